package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.decodeToSequence
import java.util.Calendar

suspend fun PedometerRepository2.loadHistoryFromServer(
    startDate: Calendar,
    endDate: Calendar
): List<PedometerHistoryModel> {
    val s = startDate.timeInMillis.formatTimestampChecked()
    val e = endDate.timeInMillis.formatTimestampChecked()
    val cacheKey = s + e
    // This range has already been loaded
    if (cacheKeys.contains(cacheKey)) {
        return emptyList()
    }

    val url =
        pedometerSource.baseUrl + "/api/v1/carrot-go-walk/walk" + "?startDate=${s}&endDate=${e}"
    val nonUrl =
        ApiClient.request(url, mapOf(HeaderProvider.createBearerHeader(tokenStore.fourthValue)))
    val list = if (nonUrl is ApiResult.RemoteSuccess<String>) {
        nonUrl.resultMessage.byteInputStream().use { buffer ->
            runCatching {
                json.decodeToSequence<PedometerHistoryModel>(buffer, DecodeSequenceMode.ARRAY_WRAPPED)
                    .toList()
            }.onSuccess {
                cacheKeys.add(cacheKey)
            }.onFailure {
                AppLogger.error("test", it.stackTraceToString())
            }.getOrElse {
                emptyList()
            }
        }
    } else emptyList()
    AppLogger.info("Pedometer", "loadHistory (${s}-${e})")
    AppLogger.infoObject("Pedometer", list)
    return list

}
