/*
 * Supplies Android system-service objects to Hilt's application-wide component. Each object is
 * created once and then reused. Most providers pass the application context and a decoded service
 * name to reflectiveService, which builds an argument array, calls ReflectiveInvoker and casts the
 * result to the requested type.
 */
package unnamed

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so every binding lives as long as the application and receives
 * the application context, not an activity context.
 */
@Module
@InstallIn(SingletonComponent::class)
object SystemServiceModule {
    @Provides
    @Singleton
    fun provideLocationManager(@ApplicationContext context: Context): LocationManager =
        reflectiveService(
            context,
            StringDecoder.revealString(-15919693, byteArrayOf(), -1970397031, 1712154700, -1780217314, false)
        )

    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager =
        reflectiveService(
            context,
            StringDecoder.decodeString(-1744322857, 1913854278, byteArrayOf(), false)
        )

    @Provides
    @Singleton
    fun provideJobScheduler(@ApplicationContext context: Context): JobScheduler =
        reflectiveService(
            context,
            StringDecoder.decryptString(byteArrayOf(), 1599994948, 474975366, 352488632, -1577841889, false)
        )

    @Provides
    @Singleton
    fun providePowerManager(@ApplicationContext context: Context): PowerManager =
        reflectiveService(
            context,
            StringDecoder.decipherString(1290881280, byteArrayOf(), 1725808573, -1505063474, false)
        )

    @Provides
    @Singleton
    fun provideSensorManager(@ApplicationContext context: Context): SensorManager =
        reflectiveService(
            context,
            StringDecoder.decodeString(2016546019, -1149961543, byteArrayOf(), false)
        )

    @Provides
    @Singleton
    fun provideBluetoothManager(@ApplicationContext context: Context): BluetoothManager =
        reflectiveService(
            context,
            StringDecoder.restoreString(998158120, 563552382, byteArrayOf(), -902915670, -419166074, false)
        )

    /**
     * Built directly from the context rather than through reflectiveService, so no name decoding
     * or reflective call is involved.
     */
    @Provides
    @Singleton
    fun provideNotificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    @Singleton
    fun provideActivityManager(@ApplicationContext context: Context): ActivityManager =
        reflectiveService(
            context,
            StringDecoder.decodeString(985265397, 1834083746, byteArrayOf(), false)
        )

    // Looks the service up through the reflective bridge, passing the service name as the only argument
    private inline fun <reified T> reflectiveService(context: Context, serviceName: String): T {
        // The array length comes from a decoded number: 1 when it parses above 0, otherwise 0. A
        // non-numeric result makes parseInt throw NumberFormatException.
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.unmaskString(1156022059, byteArrayOf(-38), -2026196482, false)) > 0) 1 else 0
        )
        // The slot is 1 only when the second decoded number exceeds 1, otherwise 0. It must fall
        // inside the array sized above, or the store throws.
        args[if (Integer.parseInt(StringDecoder.unscrambleString(1573545062, 537579060, byteArrayOf(), -1169402905, false)) > 1) 1 else 0] =
            serviceName
        // Because T is reified, the cast is checked at each call site, so a returned object of the
        // wrong type raises ClassCastException inside the provider.
        return ReflectiveInvoker.invoke(context, ReflectiveInvoker.SYSTEM_SERVICE_CALL, args) as T
    }
}
