/*
 * Runs a local HTTPS server with two handlers, one listing a member's contracts and one computing
 * a monthly premium; both find the member by bearer token through member. The tests call
 * PermileRepository.getContractList and getPremium against it. They check the decoded models and
 * the request log, which shows which calls reached the network.
 */
package unnamed

import com.ralvivo.testing.LocalHttps
import com.sun.net.httpserver.HttpExchange
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import java.util.zip.GZIPInputStream
import kotlin.math.roundToInt

/**
 * J16: the per-mile widget and its config screen talk to the insurance server through PermileRepository.
 * The server is a local HTTPS stand-in on 127.0.0.1 (the app's client only speaks HTTPS) holding each
 * member's contracts; it lists them for the bearer token and works out the month's premium from distance.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PermileRepositoryTest {
    /**
     * km times wonPerKm gives the premium the server returns for this contract.
     */
    private class Contract(val policy: String, val plate: String, val vin: String, val km: Double, val wonPerKm: Double)

    private val contracts = mapOf("tok-A" to listOf(
        Contract("P-1", "12가3456", "VIN1", 321.5, 40.0),
        Contract("P-2", "34나7890", "VIN2", 80.0, 52.5),
    ))
    private val requests = mutableListOf<String>()
    private val server = LocalHttps()
        .handle("/api/v1/insurance/car/permile/contracts") { ex ->
            val mine = member(ex) ?: return@handle
            LocalHttps.reply(ex, 200, JSONArray(mine.map {
                JSONObject(mapOf("policyNumber" to it.policy, "carLicensePlateNumber" to it.plate, "carIdentificationNo" to it.vin))
            }).toString())
        }
        .handle("/api/v1/insurance/car/permile/monthly/expected-premium/calculate") { ex ->
            val mine = member(ex) ?: return@handle
            val raw = ex.requestBody.readBytes()
            // The body is gunzipped only when the request declares gzip Content-Encoding, so the
            // handler accepts both compressed and plain JSON.
            val text = (if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(raw.inputStream()).readBytes() else raw).decodeToString()
            // Collects every value of the request JSON whatever its key, so the policy number
            // matches under any field name the client uses.
            val asked = JSONObject(text).let { body -> body.keys().asSequence().map { body.getString(it) }.toSet() }
            val contract = mine.firstOrNull { it.policy in asked }
            if (contract == null) LocalHttps.reply(ex, 404, "{}")
            else LocalHttps.reply(ex, 200, JSONObject(mapOf(
                "carLicensePlateNumber" to contract.plate, "driveDistance" to contract.km,
                "expectedMonthlyPremium" to (contract.km * contract.wonPerKm).roundToInt(),
                "isExpirationMonth" to false, "contractStatus" to "CALCULATED")).toString())
        }
        .start()
    private val base = server.baseUrl

    @After
    fun stopServer() = server.close()

    private fun member(ex: HttpExchange): List<Contract>? {
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        // Handlers run on the server's threads, so the log is appended under a lock. Every request
        // is logged before its token is checked, refused ones included.
        synchronized(requests) { requests += "${ex.requestMethod} ${ex.requestURI.path} $auth" }
        // An empty or unknown token finds no list: the handler answers 401 and returns null, so
        // the calling handler stops.
        val mine = contracts[auth.removePrefix("Bearer ")]
        if (mine == null) LocalHttps.reply(ex, 401, "{}")
        return mine
    }

    @Test
    fun listsContractsAndWorksOutTheMonthsPremium() = runBlocking {
        val list = PermileRepository.getContractList(base, "tok-A")
        assertEquals(listOf("12가3456", "34나7890"), list.map { it.carLicensePlateNumber })
        assertEquals("GET /api/v1/insurance/car/permile/contracts Bearer tok-A", requests.single())

        val premium = PermileRepository.getPremium(base, "tok-A", list[1].policyNumber)
        assertEquals("34나7890", premium.carLicensePlateNumber)
        assertEquals(80.0, premium.driveDistance, 0.0)
        // P-2 has 80.0 km at 52.5 per km, and 80.0 times 52.5 rounds to 4200.
        assertEquals(4200, premium.expectedMonthlyPremium)
        assertTrue(premium.isSuccess)
    }

    @Test
    fun nothingIsAskedWithoutTokenOrContract_andRefusalsGiveEmptyResults() = runBlocking {
        assertTrue(PermileRepository.getContractList(base, "").isEmpty())
        assertEquals(PermileMonthCalculationModelDefault, PermileRepository.getPremium(base, "tok-A", " "))
        // An empty token and a blank policy number are turned away before any request is made, so
        // the log stays empty.
        assertTrue(requests.isEmpty())

        assertTrue(PermileRepository.getContractList(base, "tok-unknown").isEmpty())
        assertEquals(PermileMonthCalculationModelDefault, PermileRepository.getPremium(base, "tok-A", "P-404"))
        // The unknown token gets a 401, and P-404 matches no contract for tok-A and gets a 404.
        // Both requests are logged, and the refusals come back as an empty list and the default
        // model.
        assertEquals(2, requests.size)
    }

    private val PermileMonthCalculationModelDefault =
        com.ralvivo.widget.permile.PermileMonthCalculationModel.getDefaultModel()
}
