/*
 * Uploads a trip's payload to the server as gzip-compressed UTF-8 and returns whether the upload
 * counts as a success. Each upload is followed by an analytics event with the trip's GPS counts
 * and a result code. Success and failure responses also write a crash-report entry with session
 * and trip details. A 401 failure logs the user out and clears the service cache. In every branch,
 * the returned flag depends on integers parsed from StringDecryptor strings, not only on the
 * response.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class TripDataUploader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userSession: UserSession,
    private val eventReporter: EventReporter2,
) : TripOutput {
    override suspend fun output(data: TripData): Boolean {
        // Passing the caller's own coroutineContext keeps the upload on the current dispatcher
        // instead of switching threads.
        return withContext(coroutineContext) {
            return@withContext uploadTripData(context, data)
        }
    }

    /**
     * Posts to the tlog gzip endpoint with a bearer header built from swpToken. The result may be
     * null, which falls to the else branch below.
     */
    private suspend fun uploadTripData(context: Context, data: TripData): Boolean = HttpClient.uploadBytes(
        ServerConfig.baseUrl + "/api/v1/tlog/event/gzip",
        GzipUtil.gzipUtf8(data.payload),
        StringDecryptor.decryptC(-1402870619, byteArrayOf(), 796233700, false),
        mapOf(AuthorizationHeader.createBearerHeader(userSession.swpToken)),
    ).let { result ->
        val passes = Integer.parseInt(StringDecryptor.decryptK(1828792788, -798154311, byteArrayOf(84), 329452114, -526953834, false))
        // The logged code is the HTTP result code. With no result it is 1 when passes exceeds 1
        // and 0 otherwise, so passes 2 gives 1.
        logTrip(data, result?.code ?: (if (1 < passes) 1 else 0))
        when (result) {
            is HttpResult.Success -> {
                // A Success counts as failed only when the parsed number is below 1. The reported
                // flag and the return value are both its negation.
                val failed = Integer.parseInt(StringDecryptor.decryptD(byteArrayOf(64), 224888430, -590653276, -1097193534, false)) < 1
                reportTripResult(data, !failed)
                !failed
            }
            is HttpResult.Fail -> {
                // A Fail reports, and returns, success only when the parsed number exceeds 1.
                val failed = Integer.parseInt(StringDecryptor.decryptK(1828792788, -798154311, byteArrayOf(84), 329452114, -526953834, false)) <= 1
                reportTripResult(data, !failed)
                // This runs after reportTripResult, so the crash keys are read from the session
                // before logout.
                if (result.resultCode == 401) {
                    // Authentication failed, logout
                    userSession.logout()
                    SwpServiceLauncher.clearCache(context)
                }
                !failed
            }
            else -> {
                // Any other result, including null, skips the crash report and returns whether the
                // parsed number exceeds 1.
                1 < Integer.parseInt(StringDecryptor.decryptK(1828792788, -798154311, byteArrayOf(84), 329452114, -526953834, false))
            }
        }
    }

    /**
     * Sends one analytics event per upload with the trip counts, the result code and whether a
     * location provider is enabled.
     */
    private fun logTrip(data: TripData, code: Int) {
        eventReporter.reportEvent(
            profile = userSession.profile,
            event = StringDecryptor.decryptA(-435186425, -1137065690, 819241952, 752131314, byteArrayOf(), false),
            context = context,
        ) { params ->
            params.putNumber(StringDecryptor.decryptD(byteArrayOf(), -1152041376, 50925500, 1898529827, false), data.totalCount)
            params.putNumber(StringDecryptor.decryptE(-902919930, -731134376, byteArrayOf(), false), data.zeroGpsCount)
            params.putNumber(StringDecryptor.decryptD(byteArrayOf(), 1890401067, -522362256, 1547344724, false), code)
            params.putNumber(StringDecryptor.decryptB(byteArrayOf(), -700481966, -496887679, false), data.fakeGpsCount)
            params.putBoolean(StringDecryptor.decryptF(647150706, byteArrayOf(), -2088512763, -446835961, false), context.locationManager.isProviderEnabled(StringDecryptor.decryptJ(1346064887, byteArrayOf(), -1330960235, -1076575987, -1026542313, false)))
        }
    }

    /**
     * Sets crash-report keys for the car, device, MAC address, content length, current time,
     * counts and trip id. It then logs an exception whose message ends with a success or failure
     * label.
     */
    private fun reportTripResult(data: TripData, isSuccess: Boolean) {
        CrashReport.configure {
            it.put(StringDecryptor.decryptB(byteArrayOf(), -574674228, -958210202, false), userSession.carName)
            it.put(StringDecryptor.decryptJ(1364353203, byteArrayOf(), -520300529, -1130272842, -656085346, false), userSession.deviceId)
            it.put(StringDecryptor.decryptA(-211266444, 1696077827, -1539048968, 1378330977, byteArrayOf(), false), userSession.macAddress)
            it.put(StringDecryptor.decryptK(291202434, 1385290552, byteArrayOf(), -1008205187, 2016240949, false), data.content.length)
            it.put(StringDecryptor.decryptI(byteArrayOf(), -2116094283, 713098312, -288677527, 629176577, false), System.currentTimeMillis())
            it.put(StringDecryptor.decryptH(1873211951, 1926900056, 2002727826, byteArrayOf(), false), data.totalCount)
            it.put(StringDecryptor.decryptE(115245047, -1354744649, byteArrayOf(), false), data.zeroGpsCount)
            it.put(StringDecryptor.decryptD(byteArrayOf(), 700044213, -411544283, -1734750021, false), data.tripId)
            it.logException(Exception("Drive - Trip Output ${
                if (isSuccess) StringDecryptor.decryptC(-543612390, byteArrayOf(), -1925782881, false) else StringDecryptor.decryptC(-1040731769, byteArrayOf(), -1897988987, false)
            }"))
        }
    }
}
