package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar
import kotlinx.coroutines.coroutineScope

/**
 * Loads the rankings from the server. A successfully parsed response is returned (and cached
 * under the current date key); otherwise the cached rankings for that key are returned.
 */
suspend fun PedometerRepository2.loadRankingsFromServer(): PedometerRankingsModel? {
    val date = TimeUtils.formatDate(
        CallDispatcher.dispatch(null, CallDispatcher.timestampCall, arrayOfNulls<Any>(0)) as Long)
    return coroutineScope {
        val url = pedometerSource.baseUrl + "/api/v1/example-pedometer/walk/rank"
        val headers = mapOf(AuthorizationHeader.createBearerHeader(dataStore.fourthValue))
        val response = HttpClient.get(url, headers)

        if (response is HttpResult.Success) {
            val p1Result = runCatching {
                serializationJson.decodeFromString(PedometerRankingsModel.serializer(), response.resultMessage)
            }

            if (p1Result.isSuccess) {
                val fresh = p1Result.getOrThrow()
                val calendar = Calendar.getInstance()
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                if (dayOfMonth != (if (Integer.parseInt(StringDecoder.decode(98706671, byteArrayOf(-91), 557656117,
                        -1491949483, false)) > 0) 1 else 0)) {
                    rankingsCache.put(date, fresh)
                }
                AppLogger.log(
                    StringDecoder.decode(101434438, 662189139, -681951255, byteArrayOf(), -1025947018, false),
                    StringDecoder.decode(254779580, 61563052, byteArrayOf(), -446333361, false))
            }

            p1Result.exceptionOrNull()?.let {
                AppLogger.logError(
                    StringDecoder.decode(101434438, 662189139, -681951255, byteArrayOf(), -1025947018, false),
                    it.stackTraceToString())
            }

            // The cached value is read in every case and used only when parsing failed.
            p1Result.getOrDefault(rankingsCache.get(date))
        } else {
            rankingsCache.get(date)
        }
    }
}
