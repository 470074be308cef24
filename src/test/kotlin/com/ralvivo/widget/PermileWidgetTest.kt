/*
 * Drives PermileWidget through Robolectric's app widget manager. addWidget stores the policy
 * chosen for a widget id, binds the id to the provider and delivers ACTION_APPWIDGET_UPDATE to a
 * new provider instance. viewOf then runs the main looper until the manager holds views for that
 * id. The HTTPS handler records each request's Authorization header and policy in asked, and
 * replies with a premium only for P-1 (404 otherwise). One test therefore sees a drawn widget, and
 * the other sees no views at all.
 */
package com.ralvivo.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import com.ralvivo.widget.permile.PermileWidget
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/**
 * J16: the per-mile widget, added to the home screen, asks the insurance server (a local HTTPS stand-in) for the
 * month's expected premium of the contract chosen for it and shows premium and distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PermileWidgetTest {
    private val app: WidgetTestApp = ApplicationProvider.getApplicationContext()
    private val asked = mutableListOf<String>()
    private val server = LocalHttps()
        .handle("/api/v1/insurance/car/permile/monthly/expected-premium/calculate") { ex ->
            val body = JSONObject(ex.requestBody.readBytes().decodeToString())
            // Takes the single field's value as the policy, whatever its key. single() throws if
            // the body has no field or more than one.
            val policy = body.keys().asSequence().map { body.getString(it) }.single()
            // Each entry pairs header and policy, e.g. "Bearer tok-A P-1" with WidgetTestApp's
            // default token.
            asked += "${ex.requestHeaders.getFirst("Authorization")} $policy"
            if (policy != "P-1") LocalHttps.reply(ex, 404, "{}")
            else LocalHttps.reply(ex, 200, JSONObject(mapOf("carLicensePlateNumber" to "12가3456", "driveDistance" to 321.5,
                "expectedMonthlyPremium" to 12860, "isExpirationMonth" to false, "contractStatus" to "CALCULATED")).toString())
        }
        .start()

    @After
    fun stop() = server.close()

    private fun addWidget(id: Int, policy: String): AppWidgetManager {
        // Set before the update is delivered, since the injected host setting reads this field.
        app.serverUrl = server.baseUrl
        // the window service is asked for under a hidden name, which reads "1" (README: hidden strings)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("1", app.getSystemService(WindowManager::class.java))
        // the policy the config screen stored for this widget; the hidden preferences name reads "1"
        app.getSharedPreferences("1", Context.MODE_PRIVATE).edit().putString(PermileWidget.WIDGET_POLICY_KEY + id, policy).commit()
        val manager = AppWidgetManager.getInstance(app)
        // Binding the id to this provider is what lets the shadow manager hold and return views
        // for it later.
        shadowOf(manager).bindAppWidgetId(id, ComponentName(app, PermileWidget::class.java))
        // the host delivers the update to this provider only
        PermileWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, PermileWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return manager
    }

    /**
     * Returns the first views held for id, or null once waitMs passes. Each round first runs work
     * posted to the main looper, so updates the widget posts are applied before the check.
     */
    private fun viewOf(manager: AppWidgetManager, id: Int, waitMs: Long = 20000): View? {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(manager).getViewFor(id)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun showsTheExpectedPremiumOfTheChosenContract() {
        val manager = addWidget(7, "P-1")
        val view = viewOf(manager, 7)!!
        assertEquals(listOf("Bearer tok-A P-1"), asked)
        // The reply's 12860 is expected with a thousands separator as "12,860", while 321.5 is
        // shown unchanged.
        assertEquals("12,860", view.findViewById<TextView>(unnamed.R.id.monthly_premium_text)!!.text.toString())
        assertEquals("321.5", view.findViewById<TextView>(unnamed.R.id.drive_distance_text)!!.text.toString())
    }

    @Test
    fun keepsTheWidgetUnchangedWhenTheServerKnowsNoSuchContract() {
        val manager = addWidget(8, "P-9")
        // Only 1.5 s is waited here, since no views are expected: a 404 must not lead to any
        // layout for id 8.
        assertNull(viewOf(manager, 8, waitMs = 1500))
        // The failed lookup still makes exactly one request, with the stored policy P-9 and the
        // default token.
        assertEquals(listOf("Bearer tok-A P-9"), asked)
    }
}
