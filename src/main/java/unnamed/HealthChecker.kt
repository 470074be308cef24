/*
 * checkHealth fetches basePath/static/health.json with a timeStamp query built from a Long
 * returned by CallDispatcher, logs an event on a timeout error, and then returns the
 * FirebaseChecker result when that result is non-null.
 */
package unnamed

import javax.inject.Inject

/**
 * 헬스 체크: health.json을 요청하고, 결과가 타임아웃 오류이면
 * [FirebaseChecker] 결과(있을 경우)로 대체한다.
 */
class HealthChecker @Inject constructor(
    private val repository: FirebaseChecker,
) {
    private fun buildTimeStampQuery(): String {
        val argCount = if (STLaxm.STLayi(776845640, 162459781, byteArrayOf(-43), -810035854, 425909829, false).toInt() <= 1) 0 else 1
        val epoch = CallDispatcher.dispatch(null, CallDispatcher.TIMESTAMP, arrayOfNulls<Any>(argCount)) as Long
        return "?timeStamp=$epoch"
    }

    private suspend fun fetchHealthJson(basePath: String): HttpResult {
        val timestamp = buildTimeStampQuery()
        // The !! turns a null response from HttpClient.get into a NullPointerException thrown out
        // of checkHealth.
        return HttpClient.get("$basePath/static/health.json$timestamp")!!
    }

    suspend fun checkHealth(basePath: String): HttpResult {
        val videoResult = fetchHealthJson(basePath)
        // 타임아웃 오류일 때만 대체 결과를 조회한다
        if (videoResult.isTimeoutError) {
            EventLogger.logEvent(
                STLaxm.STLayf(273206447, 2137595470, 1246561762, byteArrayOf(), false),
                STLaxm.STLayh(494880896, byteArrayOf(), -786989691, -988627325, 1060730572, false),
            )
            val fallbackResult = repository.checkFromFirebase()
            // When the fallback is null, the timed-out result is returned unchanged.
            if (fallbackResult != null) return fallbackResult
        }
        return videoResult
    }
}
