/*
 * Fetches walk history for a date range from the server and decodes the JSON array into models.
 * The repository's cacheKeys set makes each successfully loaded range return data only once.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.decodeToSequence
import java.util.Calendar

suspend fun PedometerRepository2.loadHistoryFromServer(
    startDate: Calendar,
    endDate: Calendar
): List<PedometerHistoryModel> {
    val s = formatTimestampChecked(startDate.timeInMillis)
    val e = formatTimestampChecked(endDate.timeInMillis)
    // Both formatted timestamps are joined, so a repeated range gives the same key.
    val cacheKey = s + e
    // This range has already been loaded
    if (cacheKeys.contains(cacheKey)) {
        // An already-loaded range returns an empty list, the same result as a failed request or a
        // failed decode.
        return emptyList()
    }

    val url =
        pedometerSource.baseUrl + "/api/v1/carrot-go-walk/walk" + "?startDate=${s}&endDate=${e}"
    val nonUrl =
        HttpClient.get(url, mapOf(AuthorizationHeader.createBearerHeader(dataStore.fourthValue)))
    val list = if (nonUrl is HttpResult.Success) {
        nonUrl.resultMessage.byteInputStream().use { buffer ->
            runCatching {
                // ARRAY_WRAPPED reads one top-level JSON array lazily; toList forces the full
                // decode inside runCatching, so parse errors are caught.
                serializationJson.decodeToSequence<PedometerHistoryModel>(buffer, DecodeSequenceMode.ARRAY_WRAPPED)
                    .toList()
            }.onSuccess {
                // Only a fully decoded response marks the range as loaded, so HTTP or parse
                // failures are retried on a later call.
                cacheKeys.add(cacheKey)
            }.onFailure {
                AppLogger.error("test", it.stackTraceToString())
            }.getOrElse {
                emptyList()
            }
        }
    } else emptyList()
    AppLogger.info("Pedometer", "loadHistory (${s}-${e})")
    AppLogger.logResult("Pedometer", list)
    return list

}
