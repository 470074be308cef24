/*
 * Fetches the walk criteria from the pedometer server and caches the parsed model under a day key.
 * On a fresh result it also pushes the walk-image and good-walk criteria into syncRecord. A cache
 * hit returns at once; otherwise the request, decode and side effects run under a one-minute
 * timeout.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerCriterionModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 評審標準載入器
 */
suspend fun PedometerRepository2.loadCriterionFromServer(): PedometerCriterionModel? {
    // The key is the current time formatted by TimeUtils.formatDate, so a cached model is reused
    // while that formatted value stays the same.
    val timestampKey = TimeUtils.formatDate(System.currentTimeMillis())
    criterionCache[timestampKey]?.let { return it }

    return coroutineScope {
        // Returns null if the download and decode do not finish within one minute.
        withTimeoutOrNull(minutesToMillis(1)) {
            val baseUrl = pedometerSource.baseUrl
            val apiUrl = "$baseUrl/api/v1/example-app/walk/criterion"
            val userId = dataStore.userId
            val headers = mapOf(AuthorizationHeader.createBearerHeader(userId))
            val result = HttpClient.download(apiUrl, headers)
            // A non-success result or a decode failure yields null and caches nothing, so the next
            // call tries the server again.
            if (result is HttpResult.Success) {
                runCatching {
                    serializationJson.decodeFromString(PedometerCriterionModel.serializer(), result.resultMessage)
                }
                    .onSuccess {
                        criterionCache.put(timestampKey, it)
                        syncRecord.updateWalkImageCriterion(it.walkImageCriterion)
                        syncRecord.updateGoodWalkCriterion(it.goodWalkCriterion)
                        AppLogger.logInfo(
                            tag = STLaxm.STLayj(-1080162905, 547479528, -2075532872, byteArrayOf(), 1255084416, false),
                            message = "loadCriterion = $it"
                        )
                    }
                    .onFailure { error ->
                        AppLogger.logError(
                            tag = STLaxm.STLayj(-1080162905, 547479528, -2075532872, byteArrayOf(), 1255084416, false),
                            message = error.stackTraceToString()
                        )
                    }
                    .getOrNull()
            } else {
                null
            }
        }
    }
}
