/*
 * Hosts the reconnect flow as a Compose route for a car number read from the launching intent. It
 * shares its lifecycle pattern with the main connection screen: onStart and onStop forward to the
 * injected SessionManager, and onDestroy calls setCacheEnabled and sets
 * DfuLauncher.loggingEnabled. The route gets setResultOk, which copies a device id extra from the
 * incoming intent into the activity result. While the activity is created, logging is forced off.
 */
package com.ralvivo.bbi.ui.activity.reconnect

import android.os.Bundle
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.AppLogger
import unnamed.SessionManager
import unnamed.DfuLauncher
import unnamed.MethodInvoker
import unnamed.PermissionUtils
import unnamed.ReconnectRoute
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.setStatusBarColor

/**
 * 重连 Activity：托管“重新连接”流程的 UI 与导航。
 */
@AndroidEntryPoint
class ReconnectionActivity : Hilt_ReconnectionActivity() {
    @Inject
    lateinit var repository: SessionManager

    @Inject
    lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过方法 id 反射调用 ActionBar
        actionBar?.let {
            // Skipped when there is no action bar; the argument array has one or zero null slots
            // chosen by a decoded comparison.
            ReflectiveInvoker.call(
                it,
                ReflectiveInvoker.ACTION_BAR_CALL,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1) 1 else 0
                )
            )
        }
        // Builds the argument for MethodInvoker.STRING_EXTRA: a decoded extra key placed at a slot
        // chosen by a decoded test.
        val extraArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-102), 524207248, -279863349, false).toInt() > 0) 1 else 0
        )
        extraArgs[if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1) 1 else 0] =
            StringDecoder.decode(-1722832020, byteArrayOf(), 417857557, false)
        // A missing extra falls back to a decoded default, so carNumber is never null when passed
        // to the route.
        val carNumber = MethodInvoker.call(intent, MethodInvoker.STRING_EXTRA, extraArgs) as String?
            ?: StringDecoder.decode(ByteArray(0), -1041148769, 2098184708, 1121126570, -2081938983, false)
        setContent {
            val navController = rememberNavController()
            // setResultOk is passed as a function reference; the route decides when it runs, and
            // it must run before finish for the caller to see the result.
            ReconnectRoute(
                navController = navController,
                carNumber = carNumber,
                finish = { finish() },
                setResultOk = ::setResultOk
            )
        }
        // Same color path as the main screen: -1 or -2 goes into a chosen slot, then INT_VALUE_OF
        // boxes it, and a null result is allowed through.
        val colorArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-102), 524207248, -279863349, false).toInt() > 0) 1 else 0
        )
        colorArgs[if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1) 1 else 0] =
            if (StringDecoder.decode(504649480, -1671948698, byteArrayOf(), -1465146122, 30583228, false).toInt() > -2) -1 else -2
        setStatusBarColor(color = MethodInvoker.call(null, MethodInvoker.INT_VALUE_OF, colorArgs) as Int?)
        // Fixed to false here, whereas onDestroy sets it from a decoded test.
        DfuLauncher.loggingEnabled = false
        PermissionUtils.requestBluetoothScanPermission(this)
    }

    override fun onDestroy() {
        // Cache and logging state change before super.onDestroy runs.
        repository.setCacheEnabled(
            StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1
        )
        DfuLauncher.loggingEnabled = StringDecoder.decode(byteArrayOf(-102), 524207248, -279863349, false).toInt() > 0
        super.onDestroy()
    }

    override fun onPause() {
        // Both animation arguments test one value in opposite forms, so they are always equal,
        // either both 1 or both 0.
        overridePendingTransition(
            if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1) 1 else 0,
            if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() <= 1) 0 else 1
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Repository runs only between this activity's start and stop.
        repository.onStart()
    }

    override fun onStop() {
        repository.onStop()
        super.onStop()
    }

    /**
     * 将设备号作为结果返回给调用方。
     */
    private fun setResultOk() {
        // Logs on entry, then reads a string extra from the launching intent.
        AppLogger.log(
            StringDecoder.decode(byteArrayOf(), 1194488590, 993662722, 1368251276, false),
            StringDecoder.decode(654184309, 1327308214, byteArrayOf(), -667917332, 2124337341, false)
        )
        val extraArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-102), 524207248, -279863349, false).toInt() > 0) 1 else 0
        )
        // The key decoded here matches the one used in putExtra below, so the id goes back under
        // the key it arrived with.
        extraArgs[if (StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt() > 1) 1 else 0] =
            StringDecoder.decode(2104539295, byteArrayOf(), 685708611, 549734992, false)
        (MethodInvoker.call(intent, MethodInvoker.STRING_EXTRA, extraArgs) as String?)?.let { deviceId ->
            StringDecoder.decode(381539784, -1400270295, -362840152, byteArrayOf(), 1039081197, false).toInt()
            // Runs only when the extra exists; without it no result is set and the caller keeps
            // the default RESULT_CANCELED.
            AppLogger.log(
                StringDecoder.decode(byteArrayOf(), 1194488590, 993662722, 1368251276, false),
                "device id = $deviceId"
            )
            val resultIntent = Intent().putExtra(
                StringDecoder.decode(2104539295, byteArrayOf(), 685708611, 549734992, false),
                deviceId
            )
            // The result code is -1 or -2 from a decoded test; -1 matches Activity.RESULT_OK.
            setResult(
                if (StringDecoder.decode(504649480, -1671948698, byteArrayOf(), -1465146122, 30583228, false).toInt() > -2) -1 else -2,
                resultIntent
            )
        }
    }

}
