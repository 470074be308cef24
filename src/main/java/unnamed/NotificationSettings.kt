/*
 * Turns push notifications on or off by storing a boolean, logging the change, and then
 * registering or unregistering the device token. save is the only public entry point: it writes
 * the flag first, then calls PushTokenManager with channelName, and finally calls PushManager with
 * the topic. SharedPreferences access goes through ReflectiveInvoker, using argument arrays whose
 * sizes and slots are set from parsed decrypted numbers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.ralvivo.base.shared.CarrotHost

object NotificationSettings {

    /**
     * Public and mutable, and set from CarrotHost.host() when the object is first loaded; later
     * register and unregister calls use whatever value it holds at that moment.
     */
    @JvmField
    var channelName: String = CarrotHost.host()

    private fun getChannelName(): String {
        return channelName
    }

    // Persists the notification flag in shared preferences
    private fun saveNotificationEnabled(context: Context, enable: Boolean) {
        val prefsName = StringCipher.decrypt(-1363264885, 223295464, 83618674, 727953947, byteArrayOf(), false)
        val mode = if (Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false)) > 1) 1 else 0
        // Each array's length and the slot for each value depend on the parsed numbers, so when
        // both slot expressions pick the same index, the second assignment replaces the first.
        val prefsArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-467038617, 968263767, byteArrayOf(), 226717082, false)) > 3) 3 else 2)
        prefsArgs[if (Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false)) > 1) 1 else 0] = prefsName
        prefsArgs[if (Integer.parseInt(StringCipher.decrypt(-455801117, 111664565, byteArrayOf(101), 1800633607, -256732025, false)) > 0) 1 else 0] = mode
        // The preferences object is fetched and its editor opened in one chained call, and EDIT
        // gets an array of length 0 or 1, depending on the parsed value.
        val editor = ReflectiveInvoker.invoke(ReflectiveInvoker.invoke(context, ReflectiveInvoker.GET_SHARED_PREFERENCES, prefsArgs) as SharedPreferences, ReflectiveInvoker.EDIT, arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false)) > 1) 1 else 0)) as SharedPreferences.Editor

        val key = StringCipher.decrypt(496487618, byteArrayOf(), -1941686891, false)
        val putArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-467038617, 968263767, byteArrayOf(), 226717082, false)) > 3) 3 else 2)
        putArgs[if (Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false)) > 1) 1 else 0] = key
        putArgs[if (Integer.parseInt(StringCipher.decrypt(-455801117, 111664565, byteArrayOf(101), 1800633607, -256732025, false)) > 0) 1 else 0] = enable

        // The flag is written under the decrypted key and saved through SAVE_EDITS in the same
        // chain; nothing here catches exceptions, so any failure reaches save.
        ReflectiveInvoker.invoke(ReflectiveInvoker.invoke(editor, ReflectiveInvoker.PUT_BOOLEAN, putArgs) as SharedPreferences.Editor, ReflectiveInvoker.SAVE_EDITS, arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false)) <= 1) 0 else 1))
    }

    /**
     * The flag is stored before the token calls, so the saved setting stays in place even if a
     * later call throws.
     */
    fun save(context: Context, topicName: String, deviceToken: String, enable: Boolean) {
        saveNotificationEnabled(context, enable)

        AppLogger.logInfo(AppLogger.TAG, StringCipher.decrypt(-1854130775, -349553113, byteArrayOf(), -2059874938, false), "set notification [${if (enable) StringCipher.decrypt(byteArrayOf(), 342826489, -1060703615, false) else StringCipher.decrypt(-235582094, 697924661, -635656925, -1103482772, byteArrayOf(), false)}]", Integer.parseInt(StringCipher.decrypt(-1127998295, -1174194868, 2045462456, byteArrayOf(116), false))>1, if (Integer.parseInt(StringCipher.decrypt(-1237577525, byteArrayOf(32), 1995445109, 1163310808, -149487893, false))>5) 5 else 4, null)

        when {
            enable -> {
                PushTokenManager.register(this.getChannelName(), deviceToken)
            }
            else -> {
                PushTokenManager.unregister(this.getChannelName(), deviceToken)
            }
        }
        // PushManager is called for both states, after whichever token branch ran.
        PushManager.registerNotification(context, topicName, enable)
    }
}
