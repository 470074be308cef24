/*
 * Tells Hilt how to build a StartupValidator from the application context, a UserRepository and a
 * PreferenceStore. The arguments are passed positionally in that order, with one instance kept per
 * activity-retained scope so it survives configuration changes.
 */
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
object RepositoryModule {
    @Provides
    @ActivityRetainedScoped
    fun provideStore(
         @ApplicationContext context: Context,
        validationSource: UserRepository,
        validationRepository: PreferenceStore
    ): StartupValidator = StartupValidator(
        context,
        validationSource, validationRepository
    )
}
