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
        val url = getPedometerSource().getBaseUrl() + "/api/v1/example-pedometer/walk/rank"
        val headers = mapOf(AuthorizationHeader.createBearerHeader(getDataStore().getToken()))
        val response = HttpClient.request(url, headers)

        if (response is NetworkResult.Success) {
            val p1Result = runCatching {
                getSerializationJson().decodeFromString(PedometerRankingsModel.serializer(), response.getResultMessage())
            }

            if (p1Result.isSuccess) {
                val fresh = p1Result.getOrThrow()
                val calendar = Calendar.getInstance()
                val dayOfMonth = calendar.dayOfMonth
                if (dayOfMonth != (if (Integer.parseInt(StringDecoder.decode(98706671, byteArrayOf(-91), 557656117,
                        -1491949483, false)) > 0) 1 else 0)) {
                    getRankingsCache().put(date, fresh)
                }
                ServiceLogger.log(
                    StringDecoder.decode(101434438, 662189139, -681951255, byteArrayOf(), -1025947018, false),
                    StringDecoder.decode(254779580, 61563052, byteArrayOf(), -446333361, false))
            }

            p1Result.exceptionOrNull()?.let {
                ServiceLogger.logError(
                    StringDecoder.decode(101434438, 662189139, -681951255, byteArrayOf(), -1025947018, false),
                    it.stackTraceToString())
            }

            // The cached value is read in every case and used only when parsing failed.
            p1Result.getOrDefault(getRankingsCache().get(date))
        } else {
            getRankingsCache().get(date)
        }
    }
}
