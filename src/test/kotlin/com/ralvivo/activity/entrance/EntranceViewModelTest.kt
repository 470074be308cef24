package com.ralvivo.activity.entrance

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.HostConfig
import unnamed.UrlConfig

/**
 * Job 3, the entrance's debug starter: the URL typed on the entrance screen becomes the base URL
 * the web screens open. The host setting is handed in as Hilt would.
 */
@RunWith(RobolectricTestRunner::class)
class EntranceViewModelTest {

    private class StoredHost : HostConfig {
        private var url = ""
        private var path = ""
        override val key get() = url
        override val status get() = path
        override fun setKey(name: String) { url = name }
        override fun setValue(hostName: String) { path = hostName }
        override fun isReady() = path.isNotEmpty()
        override fun getMessage() = path
        override fun reset() { url = ""; path = "" }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun debugStarterPointsTheAppAtTheTypedServer() {
        val host = StoredHost()
        val viewModel = EntranceViewModel(app, host)
        var typed = ""
        var checked = false
        val start = viewModel.provideDebugStarter({ typed = it }, { checked = true })

        start("dev", "http://127.0.0.1:8123/main/index")

        assertEquals("http://127.0.0.1:8123/", UrlConfig.instance.getBaseUrl())
        assertEquals("dev", viewModel.getStoredUrl())
        assertEquals("http://127.0.0.1:8123/main/index", viewModel.getStoredPath())
        assertEquals("http://127.0.0.1:8123/main/index", typed)
        assertTrue(checked)
    }

    @Test
    fun refusedPathShowsAMessageAndKeepsTheHost() {
        val host = StoredHost()
        val viewModel = EntranceViewModel(app, host)
        var checked = false
        // the refused prefix is a hidden string; its placeholder reads "1"
        viewModel.provideDebugStarter({}, { checked = true })("dev", "1://refused")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", host.key)
        assertEquals(false, checked)
        assertNotNull(ShadowToast.getLatestToast())
    }
}
