/*
 * Keeps three boolean settings in one private SharedPreferences file, under the three keys below.
 * Each getter opens the file and reads its key with a default. Each setter opens an editor, puts
 * the boolean and applies it. Every step goes through ReflectiveInvoker operations, so the value a
 * setter writes is what the matching getter reads back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

const val SERVICE_ENABLED_KEY     = "service_enabled"
const val TRIP_NOTIFICATION_KEY   = "notification_trip"
const val CRASH_NOTIFICATION_KEY  = "notification_crash"
/**
 * Passed as the file name in getPreferences, so every setting lands in the same file.
 */
const val EMPTY                   = ""

fun Context.getPreferences(): SharedPreferences {
    // Every helper calls this, so all three settings share one file. MODE_PRIVATE limits that file
    // to this app.
    return ReflectiveInvoker.invoke(
        this,
        ReflectiveInvoker.OP_GET_SHARED_PREFERENCES,
        arrayOf(EMPTY, Context.MODE_PRIVATE)
    ) as SharedPreferences
}

fun Context.isServiceEnabled(): Boolean {
    val sharedPreferences = getPreferences()
    // Defaults to false, so the service counts as disabled until true has been stored.
    return ReflectiveInvoker.invoke(sharedPreferences, ReflectiveInvoker.OP_GET_BOOLEAN,
        arrayOf(SERVICE_ENABLED_KEY, false)) as Boolean
}

fun Context.setServiceEnabled(value: Boolean) {
    val sharedPreferences = getPreferences()
    val sharedPreferencesEdit = ReflectiveInvoker.invoke(
        sharedPreferences,
        ReflectiveInvoker.OP_EDIT,
        arrayOf()
    ) as SharedPreferences.Editor
    val sharedPreferencesEditPutBoolean = ReflectiveInvoker.invoke(sharedPreferencesEdit,
        ReflectiveInvoker.OP_PUT_BOOLEAN, arrayOf(SERVICE_ENABLED_KEY, value)) as SharedPreferences.Editor
    // apply updates memory at once and writes to disk in the background. A getter called right
    // after sees the new value, but a process kill before the write finishes can lose it.
    ReflectiveInvoker.invoke(sharedPreferencesEditPutBoolean, ReflectiveInvoker.OP_APPLY, arrayOf())
}

// 운행 알림 수신 여부 (기본 true = 수신)
fun Context.isTripNotificationEnabled(): Boolean {
    val sharedPreferences = getPreferences()
    return ReflectiveInvoker.invoke(sharedPreferences, ReflectiveInvoker.OP_GET_BOOLEAN,
        arrayOf(TRIP_NOTIFICATION_KEY, true)) as Boolean
}

fun Context.setTripNotificationEnabled(value: Boolean) {
    val sharedPreferences = getPreferences()
    val sharedPreferencesEdit = ReflectiveInvoker.invoke(
        sharedPreferences,
        ReflectiveInvoker.OP_EDIT,
        arrayOf()
    ) as SharedPreferences.Editor
    val sharedPreferencesEditPutBoolean = ReflectiveInvoker.invoke(sharedPreferencesEdit,
        ReflectiveInvoker.OP_PUT_BOOLEAN, arrayOf(TRIP_NOTIFICATION_KEY, value)) as SharedPreferences.Editor
    // Uses the same edit, put and apply chain as setServiceEnabled; only the key differs.
    ReflectiveInvoker.invoke(sharedPreferencesEditPutBoolean, ReflectiveInvoker.OP_APPLY, arrayOf())
}

// 충돌 관련 알림 수신 여부 (기본 true = 수신)
fun Context.isCrashNotificationEnabled(): Boolean {
    val sharedPreferences = getPreferences()
    return ReflectiveInvoker.invoke(sharedPreferences, ReflectiveInvoker.OP_GET_BOOLEAN,
        arrayOf(CRASH_NOTIFICATION_KEY, true)) as Boolean
}

fun Context.setCrashNotificationEnabled(value: Boolean) {
    val sharedPreferences = getPreferences()
    val sharedPreferencesEdit = ReflectiveInvoker.invoke(
        sharedPreferences,
        ReflectiveInvoker.OP_EDIT,
        arrayOf()
    ) as SharedPreferences.Editor
    val sharedPreferencesEditPutBoolean = ReflectiveInvoker.invoke(sharedPreferencesEdit,
        ReflectiveInvoker.OP_PUT_BOOLEAN, arrayOf(CRASH_NOTIFICATION_KEY, value)) as SharedPreferences.Editor
    // Uses the same chain again for the crash key; the getter's default of true holds until this
    // first stores a value.
    ReflectiveInvoker.invoke(sharedPreferencesEditPutBoolean, ReflectiveInvoker.OP_APPLY, arrayOf())
}
