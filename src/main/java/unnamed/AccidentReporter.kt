/*
 * Uploads an accident report as a gzipped body with a bearer token on an IO coroutine, then acts
 * on the HTTP result. A success logs an event with the user data. A non-timeout error is logged
 * and passed to the error reporter. Any other result waits one or two seconds, then calls
 * reportAccident again with the retry count passed on.
 */
package unnamed

import com.ralvivo.bbi.crashdetector.model.AccidentData
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.delay

const val ACCIDENT_DETECTION_PATH = "/api/v2/accident-care/detection"

fun BbiService.reportAccident(
    bbiUserData: BbiUserData,
    accidentData: AccidentData,
    retry: Int = 0
) {
    // A call with retry above 5 does nothing; for example, retry 6 returns before any coroutine is
    // launched.
    if (retry > 5) {
        return
    }

    // The function returns at once, and all network work runs inside this coroutine, so callers
    // never see the outcome.
    launchOnIo {
        val url = configuration.baseUrl() + ACCIDENT_DETECTION_PATH
        val gzippedBody = accidentData.makeGzip()
        val contentType = STLaxm.STLayd(1102444401, byteArrayOf(), 674838853, 1523033567, false)
        val headers = mapOf(
            AuthorizationHeader.createBearerHeader(
                repository.getToken()
            )
        )

        val result = HttpClient.uploadBytes(
            url = url,
            bytes = gzippedBody,
            contentType = contentType,
            headers = headers
        )
        STLaxm.STLayg(byteArrayOf(29), 1044379136, 446730999, 110183598, 1972336916, false).toInt()

        when {
            result is HttpResult.Success -> {
                logBbiEvent(
                    this@reportAccident,
                    STLaxm.STLayd(-431316615, byteArrayOf(), -1388849073, -513869320, false),
                    userData.ctmno,
                    userData.accountId,
                    userData = bbiUserData,
                    extraData = mapOf(STLaxm.STLayj(1544437875, 231700032, 1246593655, byteArrayOf(), -925162881, false) to STLaxm.STLaya(541636912, byteArrayOf(), -1564858407, false))
                )
            }

            // Timeouts are left out of this branch on purpose, so they fall through to the else
            // branch and are retried.
            result is HttpResult.Error && !result.isTimeout -> {
                AppLog.logError(
                    STLaxm.STLayd(580486867, byteArrayOf(), 324428856, 576622737, false),
                    result.cause.stackTraceToString()
                )

                ErrorReporter.report(
                    Exception(STLaxm.STLayf(1592271262, 1688862979, 393986107, byteArrayOf(), false), result.cause)
                )
            }

            else -> {
                // Wait a moment, then send the report again
                delay(
                    TimeUtils.secondsToMillis(
                        if (STLaxm.STLayb(1251999047, 1488418406, byteArrayOf(-116), false).toInt() > 1) 2 else 1
                    )
                )
                // Each retry launches a new coroutine. The chain ends at the guard above only when
                // the passed retry value grows past 5.
                reportAccident(
                    bbiUserData = bbiUserData,
                    accidentData = accidentData,
                    retry = retry + if (STLaxm.STLayg(byteArrayOf(69), -576545742, 1138006170, -396424004, -831027993, false).toInt() > 0) 1 else 0
                )
            }
        }
    }
}
