/*
 * Hosts the main connection screen as a Compose route and ties the injected SessionManager to this
 * activity's lifecycle. onCreate calls into the action bar through ReflectiveInvoker, sets the
 * content, sets the status bar color, sets DfuLauncher.loggingEnabled and then asks for Bluetooth
 * scan permission. onStart and onStop forward to the repository, and onDestroy calls
 * setCacheEnabled and writes loggingEnabled again. The route either finishes the activity or
 * passes it to BbiManager.finishWithResult.
 */
package com.ralvivo.bbi.ui.activity.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.BbiManager
import unnamed.SessionManager
import unnamed.DfuLauncher
import unnamed.MainConnectRoute
import unnamed.MethodInvoker
import unnamed.PermissionUtils
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.setStatusBarColor

/**
 * 主连接 Activity：承载主连接页面。
 */
@AndroidEntryPoint
class MainConnectionActivity : Hilt_MainConnectionActivity() {

    /**
     * Filled by Hilt; lateinit, so any read before injection throws instead of returning null.
     */
    @Inject
    lateinit var repository: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过方法 id 反射调用 ActionBar
        actionBar?.let {
            // Runs only when an action bar exists; the argument array has one or zero null slots,
            // picked by a decoded comparison.
            ReflectiveInvoker.call(
                it,
                ReflectiveInvoker.ACTION_BAR_CALL,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() > 1) 1 else 0
                )
            )
        }
        // The remembered controller keeps one back stack across recompositions; this inside the
        // lambdas is the activity.
        setContent {
            val navController = rememberNavController()
            MainConnectRoute(
                navController = navController,
                finish = { finish() },
                setDestination = { BbiManager.finishWithResult(this) }
            )
        }
        // The array size and the slot index come from separate decoded tests, the slot gets -1 or
        // -2, and INT_VALUE_OF boxes it; the Int? cast lets a null result reach setStatusBarColor.
        val colorArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-66377247, byteArrayOf(-17), -2021450944, false).toInt() > 0) 1 else 0
        )
        colorArgs[if (StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() > 1) 1 else 0] =
            if (StringDecoder.decode(1704948475, byteArrayOf(), -130936092, -61406078, 2042564236, false).toInt() > -2) -1 else -2
        setStatusBarColor(color = MethodInvoker.call(null, MethodInvoker.INT_VALUE_OF, colorArgs) as Int?)
        // Same flag is written again in onDestroy, so its value while the screen lives comes from
        // here.
        DfuLauncher.loggingEnabled = StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() > 1
        PermissionUtils.requestBluetoothScanPermission(this)
    }

    override fun onDestroy() {
        // Repository and logging state are set before super.onDestroy tears the activity down.
        repository.setCacheEnabled(StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() > 1)
        DfuLauncher.loggingEnabled = StringDecoder.decode(-66377247, byteArrayOf(-17), -2021450944, false).toInt() > 0
        super.onDestroy()
    }

    override fun onPause() {
        // Both arguments test the same value in opposite forms and always match: a decoded value
        // of 2 gives 1 and 1, anything up to 1 gives 0 and 0.
        overridePendingTransition(
            if (StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() > 1) 1 else 0,
            if (StringDecoder.decode(1692445311, byteArrayOf(), -865650539, -514017541, false).toInt() <= 1) 0 else 1
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Repository starts after the activity is started and stops before it stops, so it is only
        // active in between.
        repository.onStart()
    }

    override fun onStop() {
        repository.onStop()
        super.onStop()
    }

}
