/*
 * Hosts a Compose explorer screen rooted near the app's files directory and keeps the status bar
 * color in step with a status value the screen reports. The screen's callback emits each value
 * into a state flow, and a lifecycle-scoped collector animates the bar and switches the light-icon
 * flag. onCreate applies the flow's current value before starting the collector, and onPause sets
 * the pending transition animations.
 */
package com.ralvivo.browsermode.explorer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.ExplorerEntry
import unnamed.StringDecoder
import unnamed.animateStatusBarColor
import unnamed.applyStatusBarColor
import unnamed.clearLightStatusBar
import unnamed.setLightStatusBar

class ExplorerActivity : ComponentActivity() {

    /**
     * Starts at -1; a StateFlow skips a value equal to its current one, so reporting the same
     * status twice starts no new animation.
     */
    private val statusBarColorFlow = MutableStateFlow(-1)

    // Duration of the status bar color transition.
    private val statusBarColorDuration = 250L

    private fun collectStatusBarColorState() {

        // collectLatest cancels a running handler when a newer status arrives, so only the latest
        // status runs to completion.
        lifecycleScope.launch {
            statusBarColorFlow
                .drop(if (Integer.parseInt(StringDecoder.decodeWithSalt(173300045, -1145991653, -671546039, byteArrayOf(-27), -129301811, false)) > 0) 1 else 0)
                .collectLatest { _status ->
                    if (_status == (if (Integer.parseInt(StringDecoder.decodeFromBytes(byteArrayOf(), -1909023185, -2113471235, -744322027, 369050526, false)) > -2) -1 else -2)) {
                        // Only this value and AppColors.Background change the bar; any other
                        // status is ignored.
                        animateStatusBarColor(
                            AppColors.Background,
                            if (Integer.parseInt(StringDecoder.decodeFromBytes(byteArrayOf(), -1909023185, -2113471235, -744322027, 369050526, false)) <= -2) -2 else -1,
                            statusBarColorDuration
                        )
                        setLightStatusBar()
                    } else if (_status == AppColors.Background) {
                        animateStatusBarColor(
                            if (Integer.parseInt(StringDecoder.decodeFromBytes(byteArrayOf(), -1909023185, -2113471235, -744322027, 369050526, false)) <= -2) -2 else -1,
                            AppColors.Background,
                            statusBarColorDuration
                        )
                        clearLightStatusBar()
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Falls back to the files directory's own path when it has no parent.
            val _usersRoot = filesDir.parent ?: filesDir.absolutePath
            ExplorerEntry(_usersRoot, { status: Int ->
                lifecycleScope.launch { statusBarColorFlow.emit(status) }
            })
        }

        // Applied before collecting so the bar has a color even when the first flow value is
        // dropped.
        applyStatusBarColor(statusBarColorFlow.value)
        collectStatusBarColorState()
    }

    override fun onPause() {
        val _forwardTransition = if (Integer.parseInt(StringDecoder.decodeWithSalt(-1084950866, -104193936, 51420026, byteArrayOf(108), 507219523, false)) > 1) 1 else 0
        val _targetFrame = if (Integer.parseInt(StringDecoder.decodeWithSalt(-1084950866, -104193936, 51420026, byteArrayOf(108), 507219523, false)) <= 1) 0 else 1
        overridePendingTransition(_forwardTransition, _targetFrame)
        super.onPause()
    }

}
