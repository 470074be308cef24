package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.math.roundToInt

/**
 * J16: the per-mile widget and its config screen talk to the insurance server through PermileRepository.
 * The server is a local HTTPS stand-in on 127.0.0.1 (the app's client only speaks HTTPS) holding each
 * member's contracts; it lists them for the bearer token and works out the month's premium from distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // CarrotApp does not start in this branch yet
@ConscryptMode(ConscryptMode.Mode.OFF)
class PermileRepositoryTest {
    @get:Rule val tmp = TemporaryFolder()

    private class Contract(val policy: String, val plate: String, val vin: String, val km: Double, val wonPerKm: Double)

    private val contracts = mapOf("tok-A" to listOf(
        Contract("P-1", "12가3456", "VIN1", 321.5, 40.0),
        Contract("P-2", "34나7890", "VIN2", 80.0, 52.5),
    ))
    private val requests = mutableListOf<String>()
    private lateinit var server: HttpsServer
    private lateinit var base: String
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun startServer() {
        val pass = "local-test".toCharArray()
        val p12 = File(tmp.root, "local.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-keystore", p12.path, "-storetype", "PKCS12",
            "-storepass", String(pass), "-keypass", String(pass)).redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { p12.inputStream().use { load(it, pass) } }
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("local", keys.getCertificate("local")) }
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }.trustManagers, null)
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/api/v1/insurance/car/permile/contracts") { ex ->
                val mine = member(ex) ?: return@createContext
                reply(ex, 200, JSONArray(mine.map {
                    JSONObject(mapOf("policyNumber" to it.policy, "carLicensePlateNumber" to it.plate, "carIdentificationNo" to it.vin))
                }).toString())
            }
            createContext("/api/v1/insurance/car/permile/monthly/expected-premium/calculate") { ex ->
                val mine = member(ex) ?: return@createContext
                val raw = ex.requestBody.readBytes()
                val text = (if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(raw.inputStream()).readBytes() else raw).decodeToString()
                val asked = JSONObject(text).let { body -> body.keys().asSequence().map { body.getString(it) }.toSet() }
                val contract = mine.firstOrNull { it.policy in asked }
                if (contract == null) reply(ex, 404, "{}")
                else reply(ex, 200, JSONObject(mapOf(
                    "carLicensePlateNumber" to contract.plate, "driveDistance" to contract.km,
                    "expectedMonthlyPremium" to (contract.km * contract.wonPerKm).roundToInt(),
                    "isExpirationMonth" to false, "contractStatus" to "CALCULATED")).toString())
            }
            start()
        }
        base = "https://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
    }

    private fun member(ex: HttpExchange): List<Contract>? {
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        synchronized(requests) { requests += "${ex.requestMethod} ${ex.requestURI.path} $auth" }
        val mine = contracts[auth.removePrefix("Bearer ")]
        if (mine == null) reply(ex, 401, "{}")
        return mine
    }

    private fun reply(ex: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Test
    fun listsContractsAndWorksOutTheMonthsPremium() = runBlocking {
        val list = PermileRepository.getContractList(base, "tok-A")
        assertEquals(listOf("12가3456", "34나7890"), list.map { it.carLicensePlateNumber })
        assertEquals("GET /api/v1/insurance/car/permile/contracts Bearer tok-A", requests.single())

        val premium = PermileRepository.getPremium(base, "tok-A", list[1].policyNumber)
        assertEquals("34나7890", premium.carLicensePlateNumber)
        assertEquals(80.0, premium.driveDistance, 0.0)
        assertEquals(4200, premium.expectedMonthlyPremium)
        assertTrue(premium.isSuccess)
    }

    @Test
    fun nothingIsAskedWithoutTokenOrContract_andRefusalsGiveEmptyResults() = runBlocking {
        assertTrue(PermileRepository.getContractList(base, "").isEmpty())
        assertEquals(PermileMonthCalculationModelDefault, PermileRepository.getPremium(base, "tok-A", " "))
        assertTrue(requests.isEmpty())

        assertTrue(PermileRepository.getContractList(base, "tok-unknown").isEmpty())
        assertEquals(PermileMonthCalculationModelDefault, PermileRepository.getPremium(base, "tok-A", "P-404"))
        assertEquals(2, requests.size)
    }

    private val PermileMonthCalculationModelDefault =
        com.ralvivo.widget.permile.PermileMonthCalculationModel.getDefaultModel()
}
