/*
 * Supplies an ActivityManager to the dependency graph by passing a Context from the injected
 * provider to SystemServiceModule. get() and the static provideActivityManager follow the same
 * path. The singleton scope recorded here is applied by the component, so this factory itself
 * calls the module again on every get().
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ActivityManagerFactory implements Factory<ActivityManager> {
  public final Provider<Context> contextProvider;

  public ActivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return provideActivityManager(contextProvider.get());
  }

  public static ActivityManagerFactory create(Provider<Context> contextProvider) {
    return new ActivityManagerFactory(contextProvider);
  }

  public static ActivityManager provideActivityManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // instead of being injected as null.
    return Preconditions.checkNotNullFromProvides(SystemServiceModule.INSTANCE.provideActivityManager(context));
  }
}
