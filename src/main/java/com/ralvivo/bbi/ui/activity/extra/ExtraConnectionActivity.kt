/*
 * Hosts a Compose screen that reads a car number and an invitation code from intent extras and
 * passes them, with session callbacks, into ExtraConnectRoute. It also sets the status bar colour
 * and requests Bluetooth scan permission. DfuLauncher logging is switched off in onCreate, and
 * onDestroy resets it and the session cache from decoded flags. The injected SessionManager is
 * started and stopped along with the activity's onStart and onStop.
 */
package com.ralvivo.bbi.ui.activity.extra

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BbiManager
import unnamed.SessionManager
import unnamed.DfuLauncher
import unnamed.MethodInvoker
import unnamed.PermissionUtils
import unnamed.StringDecoder
import unnamed.setStatusBarColor
import unnamed.ExtraConnectRoute

// With Hilt injector
@AndroidEntryPoint
class ExtraConnectionActivity : Hilt_ExtraConnectionActivity() {

    @Inject
    lateinit var repository: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Action bar call made through the reflective invoker
        actionBar?.let {
            MethodInvoker.call(
                it,
                MethodInvoker.ACTION_BAR_SETUP,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            )
        }

        // Intent extras are read through the reflective invoker
        val carNumberArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 837642570, 420687253, false).toInt() > 0) 1 else 0
        )
        // The argument array is sized from one decoded flag and filled at an index chosen by
        // another. The stored decoded string is the extra's key.
        carNumberArgs[
            if (StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false).toInt() > 1) 1 else 0
        ] = StringDecoder.decode(2001750653, 703135876, -1859576090, byteArrayOf(), -448820425, false)
        // A missing extra falls back to a decoded default, the same one used for the invitation
        // code below.
        val carNumber = MethodInvoker.call(intent, MethodInvoker.GET_STRING_EXTRA, carNumberArgs) as String?
            ?: StringDecoder.decode(27498420, 1293267212, -1119338852, byteArrayOf(), false)

        val invitationCodeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 837642570, 420687253, false).toInt() > 0) 1 else 0
        )
        invitationCodeArgs[
            if (StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false).toInt() > 1) 1 else 0
        ] = StringDecoder.decode(byteArrayOf(), 26937123, -74049114, 322879951, false)
        val invitationCode = MethodInvoker.call(intent, MethodInvoker.GET_STRING_EXTRA, invitationCodeArgs) as String?
            ?: StringDecoder.decode(27498420, 1293267212, -1119338852, byteArrayOf(), false)

        // Initialize Compose UI with parameters
        setContent {
            val navController = rememberNavController()
            // registerCoDriver submits through SessionManager.submitInvitationCode. setDestination
            // ends the activity through BbiManager.finishWithResult, and finish closes it without
            // that call.
            ExtraConnectRoute(
                navController = navController,
                carNumber = carNumber,
                invitationCode = invitationCode,
                registerCoDriver = repository::submitInvitationCode,
                setDestination = {
                    BbiManager.finishWithResult(this)
                },
                finish = {
                    finish()
                }
            )
        }

        // A decoded value above -2 selects -1, otherwise -2. The choice passes through the
        // TO_INTEGER invoker call before reaching setStatusBarColor.
        val statusBarColor = if (StringDecoder.decode(
                -617602941, byteArrayOf(-100, 92), 1176346230, -189287816, -890817238, false
            ).toInt() > -2
        ) {
            -1
        } else {
            -2
        }
        val colorArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 837642570, 420687253, false).toInt() <= 0) 0 else 1
        )
        colorArgs[0] = statusBarColor
        setStatusBarColor(MethodInvoker.call(null, MethodInvoker.TO_INTEGER, colorArgs) as Int?)
        // Logging stays disabled until onDestroy sets it again from a decoded flag.
        DfuLauncher.loggingEnabled = false
        PermissionUtils.requestBluetoothScanPermission(this)
    }

    override fun onDestroy() {
        // The session cache flag and DfuLauncher logging are both set from decoded flags here,
        // replacing the logging value set in onCreate.
        repository.setCacheEnabled(
            StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false).toInt() > 1
        )
        DfuLauncher.loggingEnabled = StringDecoder.decode(byteArrayOf(), 837642570, 420687253, false).toInt() > 0
        super.onDestroy()
    }

    override fun onPause() {
        // Both animation arguments come from the same decoded test and always agree. A value above
        // 1 gives 1 for both, otherwise both are 0.
        overridePendingTransition(
            if (StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false)
                    .toInt() > 1
            ) 1 else 0,
            if (StringDecoder.decode(byteArrayOf(), -1343037639, 1690796543, -1520982501, false)
                    .toInt() <= 1
            ) 0 else 1
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The repository starts after super.onStart and stops before super.onStop, so its active
        // span nests inside the activity's started state.
        repository.onStart()
    }

    override fun onStop() {
        repository.onStop()
        super.onStop()
    }
}
