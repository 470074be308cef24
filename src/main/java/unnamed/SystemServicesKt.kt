/*
 * Exposes Android system services as Context extension properties that look up and cast the
 * manager on every access, plus plain functions for callers that pass the context. Each property
 * is inline, so the lookup is copied into the calling code. Each also carries a JvmName, so Java
 * sees a distinct static getter. A lookup that returns null makes the cast or the !! throw instead
 * of yielding null.
 */
package unnamed

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.PowerManager
import android.telephony.TelephonyManager

/**
 * Casting with as to a non-null type throws when getSystemService returns null; the same holds for
 * every cast-based property below.
 */
@get:JvmName("ContextToActivityManager")
inline val Context.activityManager: ActivityManager
    get() = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

/**
 * Uses the class-based lookup instead of a name constant; !! turns a null result into a
 * NullPointerException.
 */
@get:JvmName("ContextToBatteryManager")
inline val Context.batteryManager: BatteryManager
    get() = getSystemService(BatteryManager::class.java)!!

@get:JvmName("ContextToBluetoothManager")
inline val Context.bluetoothManager: BluetoothManager
    get() = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)

@get:JvmName("ContextToConnectivityManager")
inline val Context.connectivityManager: ConnectivityManager
    get() =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

@get:JvmName("ContextToJobScheduler")
inline val Context.jobScheduler: JobScheduler
    get() = (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)

@get:JvmName("ContextToKeyguardManager")
inline val Context.keyguardManager: KeyguardManager
    get() = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)

@get:JvmName("ContextToLocationManager")
inline val Context.locationManager: LocationManager
    get() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager)

@get:JvmName("ContextToNotificationManager")
inline val Context.notificationManager: NotificationManager
    get() = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

@get:JvmName("ContextToPowerManager")
inline val Context.powerManager: PowerManager
    get() = (getSystemService(Context.POWER_SERVICE) as PowerManager)

@get:JvmName("ContextToSensorManager")
inline val Context.sensorManager: SensorManager
    get() = (getSystemService(Context.SENSOR_SERVICE) as SensorManager)

@get:JvmName("ContextToTelephonyManager")
inline val Context.telephonyManager: TelephonyManager
    get() = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

/**
 * Plain function for callers that prefer passing the context; it only reads the extension
 * property.
 */
fun getActivityManager(context: Context): ActivityManager = context.activityManager

/**
 * Without this JvmName, the extension would compile to the same static getActivityManager(Context)
 * signature as the function above and clash with it.
 */
@JvmName("activityManagerOf")
fun Context.getActivityManager(): ActivityManager = activityManager

/**
 * Same pass-through as getActivityManager, for the connectivity service.
 */
fun getConnectivityManager(context: Context): ConnectivityManager = context.connectivityManager
