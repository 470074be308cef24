/*
 * Robolectric test of the JavaScript bridge's PIN check. A WebView in a bare Activity gets the
 * bridge, and the test registers PIN 2580 for service "svc". It asks to authenticate with callback
 * name "onAuth", types a password into the dialog that opens and clicks its second button. The
 * last script the WebView evaluated is the outcome: a call to onAuth for the right PIN, nothing
 * for a wrong one.
 */
package com.seltavel.vestpin

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import com.seltavel.vestpin.fingerprint.FingerprintAuthenticationDialogFragment
import com.seltavel.vestpin.service.VestPinLibImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.enableJavascriptBridge

@RunWith(RobolectricTestRunner::class)
class VestPinBridgeTest {

    private fun pageWithBridge(): Triple<Activity, WebView, VestPinLibImpl> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        activity.setContentView(webView)
        webView.enableJavascriptBridge(activity)
        val bridge = shadowOf(webView).getJavascriptInterface("vestfin") as VestPinLibImpl
        return Triple(activity, webView, bridge)
    }

    private fun authenticateWith(password: String): String? {
        val (activity, webView, bridge) = pageWithBridge()
        bridge.registerPin("svc", "2580")
        bridge.authenticate("svc", "", "onAuth")
        // Idling the main looper lets the dialog fragment be committed before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.fragmentManager.findFragmentByTag("vestpin") as FingerprintAuthenticationDialogFragment
        // no fingerprint reader here: the dialog is already on its password page
        assertEquals(2, dialog.mStage)
        dialog.view!!.findViewById<EditText>(R.id.password)!!.setText(password)
        dialog.view!!.findViewById<Button>(R.id.second_dialog_button)!!.performClick()
        // Runs the work the click posted, so any callback script has been evaluated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun pageAuthenticatesWithItsPin() {
        assertEquals("onAuth(\"{\\\"result\\\":\\\"0000\\\"}\")", authenticateWith("2580"))
    }

    @Test
    fun wrongPinKeepsTheDialogAndAnswersNothing() {
        assertEquals(null, authenticateWith("1111"))
    }
}
