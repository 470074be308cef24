/*
 * Decides when to show a reconnect prompt by keeping a future timestamp in SharedPreferences,
 * gates a Bluetooth-related dialog on location permission, and asks for a token. Preferences, the
 * clock and editor calls all go through reflective invokers, and preference names, keys and
 * argument slots come from StringDecoder. isReconnectDue and saveReconnectTimestamp pass identical
 * decoder arguments for the preference file and key, so the value one writes is the value the
 * other reads. Saving the timestamp pushes it forward, and promptReconnect then stays silent until
 * that time passes. As a singleton object, its accountId is shared state read by
 * checkSwpConfiguration.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom

public object ReconnectManager {
    public const val RECONNECT_TIMESTAMP_KEY: String = "swp_reconnect_timestamp"
    public const val EMPTY_STRING: String = ""
    var reconnectPending: Boolean = false
    /**
     * Starts as EMPTY_STRING, and checkSwpConfiguration passes whatever value it holds at call
     * time to the token request.
     */
    var accountId: String = EMPTY_STRING

    /**
     * Groups a view with the name, address and integer type it shows, so callers can carry them
     * together.
     */
    class DeviceEntry(
        val view: View,
        val name: String,
        val address: String,
        val type: Int
    )

    /**
     * Returns true while the stored reconnect timestamp still lies in the future.
     */
    private fun isReconnectDue(context: Context): Boolean {
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(-48), -230948071, 1664372024, 1062334806, false).toInt()
        val prefsName = StringDecoder.decodeTwoKeysBytesKey(467764470, -2077172290, byteArrayOf(), -1983980620, false)
        val mode = if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0
        /**
         * The array length (3 or 2) and each slot index below are picked by comparing decoded
         * values to fixed thresholds, so the file name and mode land where the reflective call
         * expects them.
         */
        val prefsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeTwoKeysBytesKey(-298341675, 1941170366, byteArrayOf(), 1248868519, false).toInt() > 3) 3 else 2
        )
        prefsArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0] = prefsName
        prefsArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1090492123, -1457584162, -858810923, false).toInt() > 0) 1 else 0] = mode
        /**
         * The cast throws ClassCastException if the reflective call returns anything but
         * SharedPreferences.
         */
        val preferences = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getSharedPreferencesId, prefsArgs) as SharedPreferences
        val key = StringDecoder.decodeThreeKeysBytes(755035602, -1337841268, 1825125457, byteArrayOf(), false)
        val readArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeTwoKeysBytesKey(-298341675, 1941170366, byteArrayOf(), 1248868519, false).toInt() > 3) 3 else 2
        )
        readArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0] = key
        /**
         * 0L fills the second argument slot beside the key, so the read gets a Long default.
         */
        readArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1090492123, -1457584162, -858810923, false).toInt() > 0) 1 else 0] = 0L
        /**
         * Casting to the non-null Long throws if the dispatcher returns null or another type.
         */
        val stored = ReflectiveApiDispatcher.invokeApi(preferences, ReflectiveApiDispatcher.decodedIntKey064, readArgs) as Long
        val now = ReflectiveStaticInvoker.invoke(
            null,
            ReflectiveStaticInvoker.currentTimeMillisId,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0)
        ) as Long
        /**
         * Example: a save at time T stores T + daysToMillis(7), and a check one day after T has
         * now < stored, so the first operand is true. Once now reaches the stored value it turns
         * false. The second operand must also hold for true.
         */
        return now < stored &&
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1090492123, -1457584162, -858810923, false).toInt() > 0
    }

    fun hasLocationPermission(activity: MainActivity): Boolean {
        // Delegates entirely to the activity's permission delegate, and checkLocationPermission
        // uses the result to pick its branch.
        return activity.permissionDelegate.isPermissionGranted()
    }

    /**
     * Shows the reconnect prompt unless the stored reconnect timestamp is still in the future.
     */
    fun promptReconnect(activity: MainActivity) {
        // A destroyed activity gets no dialog, which avoids touching the UI of a finished
        // activity. isReconnectDue reads the stored timestamp, so a value written by
        // saveReconnectTimestamp suppresses the prompt.
        if (!activity.isDestroyed && !isReconnectDue(activity)) {
            activity.showSwpReconnectDialog()
            // The event is logged only after the dialog is shown, so suppressed prompts produce no
            // event.
            EventLogger.logEvent(
                EventLogger.instance,
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1697082600, -760502902, 1327332902, false),
                StringDecoder.decodeKeyBytesTwoKeys(291858223, byteArrayOf(), 817013504, 1994211723, false),
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1,
                if (StringDecoder.decodeFourKeysBytes(1990493981, -1022777548, 283477254, -1568721662, byteArrayOf(70), false).toInt() > 3) 4 else 3,
                null
            )
        }
    }

    /**
     * Continues through the permission delegate when permission is already granted,
     * otherwise shows a bottom dialog for it.
     */
    fun checkLocationPermission(activity: MainActivity) {
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt()
        // Returns before any dialog or fragment work, because a destroyed activity cannot host a
        // fragment transaction.
        if (activity.isDestroyed) return

        if (hasLocationPermission(activity)) {
            activity.permissionDelegate.requestPermission()
        } else {
            val dialog = DialogFragmentBottom()
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt()
            // The data is set before show so the dialog has its content from its first display.
            // The builder receives both the dialog and the activity.
            dialog.set(createBluetoothDialogData(dialog, activity))
            val fragmentManager = activity.supportFragmentManager
            dialog.show(fragmentManager)
            // Logged only in the not-granted branch, after the dialog is queued on the activity's
            // fragment manager.
            EventLogger.logEvent(
                EventLogger.instance,
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1697082600, -760502902, 1327332902, false),
                StringDecoder.decodeKeyBytesThreeKeys(458089679, byteArrayOf(), -930082511, 143816223, -1285704626, false),
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1,
                if (StringDecoder.decodeFourKeysBytes(1990493981, -1022777548, 283477254, -1568721662, byteArrayOf(70), false).toInt() <= 5) 4 else 5,
                null
            )
        }
    }

    /**
     * Suspends until getSwpToken returns and hands back its Boolean result unchanged.
     */
    suspend fun checkSwpConfiguration(activity: MainActivity): Boolean {
        val brandId = activity.configuration.baseUrl()
        // Copies the shared field once, so the request uses the value at entry even if accountId
        // changes while suspended.
        val accountId = this.accountId
        // The third value read from EncryptedPrefs is passed as the API key argument.
        val apiKey = EncryptedPrefs.instance.readThirdValue()
        return activity.swpConfiguration.getSwpToken(brandId, accountId, apiKey)
    }

    /**
     * Stores the current time plus TimeUtils.daysToMillis(7) as the next reconnect timestamp.
     */
    fun saveReconnectTimestamp(context: Context) {
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt()
        val prefsName = StringDecoder.decodeTwoKeysBytesKey(467764470, -2077172290, byteArrayOf(), -1983980620, false)
        val mode = if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0
        val prefsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeTwoKeysBytesKey(-298341675, 1941170366, byteArrayOf(), 1248868519, false).toInt() > 3) 3 else 2
        )
        prefsArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0] = prefsName
        prefsArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1090492123, -1457584162, -858810923, false).toInt() > 0) 1 else 0] = mode
        val prefs = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getSharedPreferencesId, prefsArgs) as SharedPreferences
        // The editor comes from the same preferences instance, so the write below targets the file
        // that isReconnectDue reads.
        val editor = ReflectiveInvoker.invoke(
            prefs,
            ReflectiveInvoker.editId,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0)
        ) as SharedPreferences.Editor
        val key = StringDecoder.decodeThreeKeysBytes(755035602, -1337841268, 1825125457, byteArrayOf(), false)
        // Adds daysToMillis(7) to the clock reading, so the stored value lies seven days ahead at
        // the moment of the call.
        val future = (ReflectiveStaticInvoker.invoke(
            null,
            ReflectiveStaticInvoker.currentTimeMillisId,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0)
        ) as Long) + TimeUtils.daysToMillis(7)
        // The comparison is inverted from the one in isReconnectDue (<= 3 gives 2, otherwise 3),
        // so both methods size the array identically.
        val writeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeTwoKeysBytesKey(-298341675, 1941170366, byteArrayOf(), 1248868519, false).toInt() <= 3) 2 else 3
        )
        writeArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -230948071, 1664372024, 1062334806, false).toInt() > 1) 1 else 0] = key
        writeArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1090492123, -1457584162, -858810923, false).toInt() <= 0) 0 else 1] = future
        // The dispatcher writes the key and time, and the editor it returns is then passed to the
        // editorApplyId invocation with no arguments, which finishes the write.
        ReflectiveInvoker.invoke(
            ReflectiveApiDispatcher.invokeApi(
                editor, ReflectiveApiDispatcher.decodedIntKey065, writeArgs
            ) as SharedPreferences.Editor,
            ReflectiveInvoker.editorApplyId,
            arrayOfNulls<Any>(0)
        )
    }
}
