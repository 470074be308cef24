/*
 * Runs a local HTTPS server whose /session handler records each request's Cookie header and always
 * answers with a Set-Cookie. It then calls HttpGetter.get twice with ConnectionCookieCache to
 * check that the cookie makes the round trip.
 */
package unnamed

import com.ralvivo.testing.LocalHttps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cookie a response sets is sent back by the next request to the same address. */
@RunWith(RobolectricTestRunner::class)
class ConnectionCookieCacheTest {
    @Test fun theCookieSetByOneResponseGoesOutWithTheNextRequest() {
        val cookies = mutableListOf<String?>()
        LocalHttps().handle("/session") { exchange ->
            cookies += exchange.requestHeaders.getFirst("Cookie")
            exchange.responseHeaders.add("Set-Cookie", "SID=abc123; Path=/; HttpOnly")
            LocalHttps.reply(exchange, 200, "{}")
        }.start().use { server ->
            runBlocking {
                repeat(2) { HttpGetter.get(server.baseUrl + "/session", null, 5000, 5000, ConnectionCookieCache) }
            }
        }
        // The first request goes out before any response has set a cookie, so it carries no Cookie
        // header.
        assertNull(cookies[0])
        assertEquals("SID=abc123", cookies[1])
    }
}
