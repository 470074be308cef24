package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class SwpServiceModule {
    companion object {
        @Provides
        @ActivityRetainedScoped
        fun provideDevice(@ApplicationContext context: Context): SwpServiceLauncher {
            return SwpServiceLauncher(context)
        }
    }
}
