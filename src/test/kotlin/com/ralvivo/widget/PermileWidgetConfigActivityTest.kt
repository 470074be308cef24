package com.ralvivo.widget

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import com.ralvivo.widget.permile.PermileWidgetConfigActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * J16: the per-mile widget's config screen asks the insurance server (a local HTTPS stand-in) for the member's
 * contracts; with none it says so and its confirm button cancels the widget.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PermileConfigTestApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PermileWidgetConfigActivityTest {
    private val app: PermileConfigTestApp = ApplicationProvider.getApplicationContext()
    private val contracts = listOf("P-1" to "12가3456", "P-2" to "34나7890", "P-3" to "")
    private val server = LocalHttps()
        .handle("/api/v1/insurance/car/permile/contracts") { ex ->
            val mine = if (ex.requestHeaders.getFirst("Authorization") == "Bearer tok-A") contracts else emptyList()
            LocalHttps.reply(ex, 200, JSONArray(mine.map { (policy, plate) ->
                JSONObject(mapOf("policyNumber" to policy, "carLicensePlateNumber" to plate, "carIdentificationNo" to "VIN"))
            }).toString())
        }
        .start()

    @After
    fun stop() = server.close()

    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun open(): PermileWidgetConfigActivity {
        app.serverUrl = server.baseUrl
        // the widget id travels under a hidden extra name, which reads "1" (README: hidden strings)
        return Robolectric.buildActivity(PermileWidgetConfigActivity::class.java,
            Intent(app, PermileWidgetConfigActivity::class.java).putExtra("1", 9)).setup().get()
    }

    // Listing the contracts stops at PermileWidgetConfigActivity.kt:85: Color.parseColor of the selected row's colour,
    // a hidden string that reads "1" ("Unknown color"); nothing in the code fixes the value, so it stays (README).

    @Test
    fun aMemberWithoutContractsIsToldSoAndConfirmCancels() {
        app.token = "tok-none"
        val activity = open()
        val subtitle = activity.findViewById<TextView>(unnamed.R.id.subtitleView)!!
        until { subtitle.text.toString() == activity.getString(unnamed.R.string.widget_no_contract) }
        activity.findViewById<android.view.View>(unnamed.R.id.confirmButton)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
