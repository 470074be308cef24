/*
 * Fetches advertising info and, when it is present, stores its id in the state defaults and in the
 * repository. An absent id is stored as an empty string. It then logs the time elapsed since a
 * clock value read through SystemCallTable. Failures are reported and logged, and the result is
 * still true.
 */
package unnamed

import android.content.Context

/**
 * 광고 정보를 조회해 상태와 저장소에 반영합니다.
 *
 * @return 항상 true (조회 결과가 없거나 예외가 발생해도 다음 단계를 진행)
 */
internal fun StartupValidator.checkAdInfo(context: Context) =
    (SystemCallTable.dispatch(null, SystemCallTable.CLOCK_MILLIS, arrayOf<Any?>()) as Long).let { startTime ->
        runCatching {
            AdvertisingIdFetcher.fetchAdInfo(context)?.also {
                val adId = it.id ?: ""
                updateStateDefaults(limitAdTracking = !it.isLimitAdTracking, adId = adId)
                getRepository().saveAdId(adId)
                Logger.logInfo("EntranceActivity", "adInfo complete (${System.currentTimeMillis() - startTime}")
            }

            // The result is true even when fetchAdInfo returns null.
            true
        }.onFailure { e ->
            CrashReporter.report(Exception("Inspection - ${ErrorCallTable.dispatch(e, ErrorCallTable.THROWABLE_TEXT, arrayOf<Any?>()) as String?}", e))
            Logger.logError("EntranceActivity", "adInfo error")
            Logger.logError("EntranceActivity", e.stackTraceToString())

        }.getOrDefault(true)
    }
