/*
 * Declares the Hilt bindings that the singleton component uses to build one shared instance each
 * of UserAuthService, HealthChecker, FirebaseChecker and LocalStorage.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppProvidersModule {

    @Provides
    @Singleton
    fun provideClientStore(): UserAuthService = UserAuthService()

    /**
     * HealthChecker is built from the FirebaseChecker bound by provideHttpConfig, so Hilt creates
     * that singleton first and both share it.
     */
    @Provides
    @Singleton
    fun provideWalkRepository(
        healthHeader: FirebaseChecker
    ): HealthChecker = HealthChecker(healthHeader)

    @Provides
    @Singleton
    fun provideHttpConfig(): FirebaseChecker = FirebaseChecker()

    @Provides
    @Singleton
    fun provideLocalStorage(
        @ApplicationContext context: Context
    ): LocalStorage = LocalStorage(context)
}
