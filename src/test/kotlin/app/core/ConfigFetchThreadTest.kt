/*
 * Each test serves one body on /config from a local HTTPS server and runs the download with run()
 * on the test thread, not start(). It then drains the main looper so the handler's messages are
 * collected, and reads ConfigStore for what was kept.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's config download (used before a tap-to-pay page): a JSON answer is kept, anything else is not. */
@RunWith(RobolectricTestRunner::class)
class ConfigFetchThreadTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns the what codes the handler got, in order; use closes the server before the looper is
     * idled, so only messages already posted are counted.
     */
    private fun fetch(body: String): List<Int> {
        val seen = mutableListOf<Int>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { seen += msg.what }
        }
        LocalHttps().handle("/config") { LocalHttps.reply(it, 200, body) }.start().use { server ->
            ConfigFetchThread(context, handler, server.baseUrl + "/config", true).run()
        }
        // Messages posted to the main looper wait in the queue under Robolectric until it is
        // idled; without this call the list would stay empty.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    private fun stored() = ConfigStore.getInstance().apply { initialize(context) }.storedString

    @Test
    fun jsonAnswerIsStoredAndReported() {
        val json = """{"debug":"true"}"""
        // Exactly one message, what 6000, is expected for a stored JSON answer.
        assertEquals(listOf(6000), fetch(json))
        assertEquals(json, stored())
    }

    @Test
    fun nonJsonAnswerIsNotStored() {
        assertEquals(emptyList<Int>(), fetch("<html>down</html>"))
        assertNull(stored())
    }
}
