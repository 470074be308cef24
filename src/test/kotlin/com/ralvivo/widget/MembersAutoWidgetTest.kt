/*
 * Exercises MembersAutoWidget's enable path. The test sets WidgetTestApp's token and server URL,
 * sends ACTION_APPWIDGET_ENABLED straight to onReceive, and polls the shared
 * MembersAutoHolder.current until the widget's fetch replaces its state. The HTTPS handler answers
 * with the summary only when the path ends in /cert-77, and with 404 otherwise. The token
 * therefore decides between ParsedState and ErrorState, and each test also checks what reached the
 * widget's preferences.
 */
package com.ralvivo.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import com.ralvivo.widget.membersauto.MembersAutoWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.MembersAutoData
import unnamed.MembersAutoHolder

/**
 * J16: when the first members-auto widget is added, the widget fetches the member's driving summary from the app's
 * server (a local HTTPS stand-in) and keeps it: in memory for the views and in its preferences for offline updates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MembersAutoWidgetTest {
    private val app: WidgetTestApp = ApplicationProvider.getApplicationContext()
    /**
     * Progress distance 30.0 against a challenge distance of 120.0 is why the first test expects
     * "90" remaining (120 − 30).
     */
    private val summary = """{"isSuccess":true,"errMsg":"","payload":{
        "profile":{"level":4,"grade":"G","profileImageFilename":"frog_3.png"},
        "state":{"memberLevel":4,"progressInfo":{"distance":30.0,"perfectGreenCount":12,"regulationSpeedPercentAverage":70},
          "challengeTarget":{"challengeLevel":5,"point":10,"challengeInfo":{"distance":120.0,"perfectGreenCount":10,"regulationSpeedPercentAverage":80}}},
        "gradeMeta":{"tripDistance":12.5,"perfectGreenCount":3}}}"""
    /**
     * The handler matches a prefix and checks only the last path segment, so the token must end up
     * as that segment.
     */
    private val server = LocalHttps()
        .handle("/api/v1/common/app/widget/members-auto/summary/") { ex ->
            if (ex.requestURI.path.endsWith("/cert-77")) LocalHttps.reply(ex, 200, summary) else LocalHttps.reply(ex, 404, "{}")
        }
        .start()

    @After
    fun stop() = server.close()

    private fun enable() {
        app.serverUrl = server.baseUrl
        // A fresh widget is injected through WidgetTestApp, so serverUrl and token must be set
        // before this call.
        MembersAutoWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
    }

    // the hidden preferences name and key read "1" (README: hidden strings)
    private fun cached() = app.getSharedPreferences("1", Context.MODE_PRIVATE).getString("1", null)

    @Test
    fun fetchesAndCachesTheSummaryWhenEnabled() {
        app.token = "cert-77"
        enable()
        val end = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to 5 s. If the state never becomes ParsedState, the cast on the
        // next line fails the test.
        while (MembersAutoHolder.current !is MembersAutoData.ParsedState && System.currentTimeMillis() < end) Thread.sleep(50)
        val shown = MembersAutoHolder.current as MembersAutoData.ParsedState
        assertEquals("90", shown.distanceRemainingText)
        // The raw body, whitespace included, must be cached unchanged for this equality to hold.
        assertEquals(summary, cached())
    }

    @Test
    fun anUnknownMemberGetsTheErrorStateAndNothingCached() {
        app.token = "cert-00"
        // The holder is shared across tests, so it is reset first; otherwise a state left by the
        // earlier test would end the wait at once.
        MembersAutoHolder.current = MembersAutoData.IdleState
        enable()
        val end = System.currentTimeMillis() + 5000
        // Any state other than IdleState ends the loop, and the next line demands that it be
        // exactly ErrorState.
        while (MembersAutoHolder.current === MembersAutoData.IdleState && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(MembersAutoHolder.current === MembersAutoData.ErrorState)
        // A 404 must leave no value under the cache key.
        assertEquals(null, cached())
    }
}
