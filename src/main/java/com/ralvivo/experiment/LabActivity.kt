/*
 * Hilt-injected activity that renders LabNavigation with its own nav controller and a callback
 * that finishes the activity. After setting that content, it gets a colour through a reflective
 * call and applies it to the status bar.
 */
package com.ralvivo.experiment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LabNavigation
import unnamed.ReflectiveInvoker
import unnamed.setStatusBarColor

@AndroidEntryPoint
class LabActivity : Hilt_LabActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val rootNavController = rememberNavController()
            // Keyed on the activity so that recompositions reuse one finish reference instead of
            // creating a new lambda each time.
            val onFinishActivity = remember(this@LabActivity) { this@LabActivity::finish }
            LabNavigation(rootNavController, onFinishActivity)
        }

        // The result is cast to Int, so a null or non-Int return throws here before the status bar
        // colour is set.
        val color = ReflectiveInvoker.invoke(
            null,
            ReflectiveInvoker.lastResolvedFlag,
            arrayOf<Any?>(-1)
        ) as Int

        setStatusBarColor(color)
    }

    override fun onPause() {
        // No transition animation when the activity goes to the background
        overridePendingTransition(0, 0)
        super.onPause()
    }
}
