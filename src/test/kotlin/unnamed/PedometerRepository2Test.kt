/*
 * Serves one walk day from a local HTTPS handler that logs each query string with its
 * Authorization header. PedometerRepository2 is built from reflection proxies of PreferenceStore
 * and UserRepository. The test calls fetchHistory twice with the same Calendar range and counts
 * how many requests reach the server.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Calendar

/**
 * Job 2, step history synced with the app's server: PedometerRepository2.fetchHistory asks the local HTTPS
 * replacement for a date range with the bearer token and decodes the walk days; the range is then cached.
 */
@RunWith(RobolectricTestRunner::class)
class PedometerRepository2Test {
    private val queries = mutableListOf<String>()
    private val server = LocalHttps().handle("/api/v1/carrot-go-walk/walk") { ex ->
        queries += ex.requestURI.query + " " + ex.requestHeaders.getFirst("Authorization")
        LocalHttps.reply(ex, 200, """[{"walkingDate":"2026-12-01","steps":4321,"smombieRate":3,"stampStatus":"X","extra":1}]""")
    }.start()

    @After
    fun stopServer() = server.close()

    /**
     * Creates a dynamic proxy where every method returns answer(methodName) and ignores its
     * arguments. Any other method returns null, which throws on unboxing if its return type is
     * primitive.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun fetchHistoryDecodesTheServersDaysOncePerRange() = runBlocking {
        // getBaseUrl and getMessage both answer with the server address, so the repository reaches
        // the local server whichever one it reads.
        val host = fake<PreferenceStore> { if (it == "getBaseUrl" || it == "getMessage") server.baseUrl else null }
        val user = fake<UserRepository> { if (it == "getFourthValue") "token-4" else null }
        val repo = PedometerRepository2(host, user, ContextStore(ApplicationProvider.getApplicationContext()))
        val start = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 1) }
        val end = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 31) }

        val days = repo.fetchHistory(start, end)

        assertEquals(listOf(4321), days.map { it.steps })
        assertEquals(listOf("startDate=${formatTimestampChecked(start.timeInMillis)}&endDate=" +
            "${formatTimestampChecked(end.timeInMillis)} Bearer token-4"), queries)
        // The same range asked again returns an empty list without a second request, as the count
        // of one below shows.
        assertEquals(emptyList<Any>(), repo.fetchHistory(start, end))
        assertEquals(1, queries.size)
    }
}
