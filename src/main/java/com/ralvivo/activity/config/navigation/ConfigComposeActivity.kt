/*
 * Hosts a Compose navigation screen and returns the current Bluetooth state to the activity that
 * opened it. onCreate refreshes the notification flag, reads the account id and refresh token,
 * builds the navigation host around them and the shared notificationsEnabled state, then sets the
 * status bar color and starts the remote detector and V3 monitor. onStart refreshes the flag
 * again, and back navigation stores the result before the activity closes.
 */
package com.ralvivo.activity.config.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.StateHolder as BooleanState
import unnamed.BbiRepository
import unnamed.PreferenceStore
import unnamed.IntentInvoker
import unnamed.ReflectiveInvoker
import unnamed.RemoteDetector
import unnamed.BbiManager.ServiceStateHelper
import unnamed.StringCipher
import unnamed.UserRepository
import unnamed.V3Monitor
import unnamed.appNavHost
import unnamed.createNavGraph
import unnamed.setStatusBarColor

@AndroidEntryPoint
class ConfigComposeActivity : Hilt_ConfigComposeActivity() {

    @Inject lateinit var configuration: PreferenceStore
    @Inject lateinit var notificationManager: NotificationManagerCompat
    @Inject lateinit var userData: UserRepository
    @Inject lateinit var bbiRepository: BbiRepository

    /**
     * Shared with the navigation host so its composables can react when updateNotificationState
     * writes a new value; it holds false until onCreate first fills it.
     */
    @JvmField
    val notificationsEnabled = BooleanState(false)

    /**
     * Reads the system notification setting and publishes it through the reflective invoker; the
     * argument array's size and the slot used are chosen at run time from decoded values.
     */
    private fun updateNotificationState() {
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        // The flag is passed through the invoker before it is published to the UI state.
        val args = arrayOfNulls<Any>(
            if (StringCipher.decodeShort(byteArrayOf(-27), 882784999, 1881456986, false).toInt() > 0) 1 else 0
        )
        args[if (StringCipher.decodeKeysFirst(670647889, 1184584904, -1896336228, byteArrayOf(), false).toInt() <= 1) 0 else 1] =
            areNotificationsEnabled
        notificationsEnabled.value =
            ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF, args) as Boolean
    }

    /**
     * The result is set before calling super, because super may finish the activity and a result
     * set after finishing would not reach the caller.
     */
    override fun onBackPressed() {
        setTripStateResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so the first composition sees the real setting rather than the
        // false default.
        updateNotificationState()

        // Both values are read once and captured by the setContent lambda, so later changes in
        // UserRepository are not passed to createNavGraph.
        val memberId = userData.accountId
        val refreshToken = userData.refreshToken

        setContent {
            appNavHost(
                rememberNavController(),
                createNavGraph(this@ConfigComposeActivity, memberId, refreshToken),
                notificationsEnabled
            )
        }

        val statusBarColor =
            if (StringCipher.decodeKeysFirst(-866392261, 752819828, 367692580, byteArrayOf(), false).toInt() > -2) -1 else -2
        val colorArgs = arrayOfNulls<Any>(
            if (StringCipher.decodeShort(byteArrayOf(-27), 882784999, 1881456986, false).toInt() > 0) 1 else 0
        )
        colorArgs[if (StringCipher.decodeKeysFirst(670647889, 1184584904, -1896336228, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            statusBarColor
        // The cast allows a null Int to reach setStatusBarColor.
        setStatusBarColor(ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, colorArgs) as Int?)

        RemoteDetector.startRemoteDetector(this)
        with(V3Monitor) { activateV3() }
    }

    /**
     * Refreshed on every start because the user can change notification permission in system
     * settings while this activity is in the background.
     */
    override fun onStart() {
        super.onStart()
        updateNotificationState()
    }

    /**
     * Builds a result intent that carries the Bluetooth state under a decoded extra key.
     */
    fun setTripStateResult() {
        val resultIntent = Intent()
        val extraKey = StringCipher.decodeFourKeys(byteArrayOf(), 1811691959, 1865403930, 1111141590, -1224082654, false)
        val bluetoothEnabled = ServiceStateHelper.isBluetoothEnabled(this)
        val args = arrayOfNulls<Any>(
            if (StringCipher.decodeWrapped(-43532170, byteArrayOf(11), -1116104315, 986178274, -1033235019, false).toInt() > 1) 2 else 1
        )
        args[if (StringCipher.decodeKeysFirst(670647889, 1184584904, -1896336228, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            extraKey
        args[if (StringCipher.decodeShort(byteArrayOf(-27), 882784999, 1881456986, false).toInt() <= 0) 0 else 1] =
            bluetoothEnabled
        // Stores the flag as an extra on the result intent.
        IntentInvoker.invoke(resultIntent, IntentInvoker.PUT_EXTRA_BOOLEAN, args)
        // The result code is either -1, the value of Activity.RESULT_OK, or -2, chosen by a
        // decoded value.
        setResult(
            if (StringCipher.decodeKeysFirst(-866392261, 752819828, 367692580, byteArrayOf(), false).toInt() > -2) -1 else -2,
            resultIntent
        )
    }
}
