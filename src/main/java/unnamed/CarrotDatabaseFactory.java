/*
 * Supplies a CarrotDatabase to Dagger by handing the Context from the injected provider to
 * DatabaseModule.INSTANCE.provideCarrotDatabase. The class keeps no instance of its own, so each
 * get() call goes through the module again.
 */
package unnamed;

import android.content.Context;

import com.ralvivo.data.common.room.CarrotDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CarrotDatabaseFactory implements Factory<CarrotDatabase> {
  public final Provider<Context> contextProvider;

  public CarrotDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CarrotDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static CarrotDatabaseFactory create(Provider<Context> contextProvider) {
    return new CarrotDatabaseFactory(contextProvider);
  }

  public static CarrotDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCarrotDatabase(context));
  }
}
