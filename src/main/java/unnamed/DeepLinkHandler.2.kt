/*
 * Turns deep-link callbacks into events on a shared flow that replays the latest event to late
 * collectors. onDeepLinking picks a path by result status: not-found, error and any exception
 * thrown on the calling thread log and publish null through pass, while every other status parses
 * on an IO coroutine and publishes the resulting DeepLinkData, which can itself be null. Each
 * publish runs in its own newly launched coroutine, so two quick callbacks carry no ordering
 * guarantee between them.
 */
package unnamed

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Centralised handler for AppsFlyer deep-link results.
 *
 * Parsed results (or null when no deep link could be resolved) are published
 * on [eventsFlow].
 */
object DeepLinkHandler : DeepLinkListener {

    const val firstCheckKey = "af_deeplink_first_check"
    const val TAG = "AFDeepLink"

    // Replay=1 so a collector that starts after the current event still gets it.
    private val events = MutableSharedFlow<DeepLinkData?>(replay = 1)

    /**
     * Exposes the same underlying flow as read-only, so only this object can emit into it.
     */
    val eventsFlow: SharedFlow<DeepLinkData?>
        get() = events.asSharedFlow()

    /**
     * Emits the "nothing resolved" event off the caller's thread; with replay of one it replaces
     * any earlier event for new collectors.
     */
    private fun pass() {
        CoroutineScope(Dispatchers.IO).launch { events.emit(null) }
    }

    private fun parseFromResult(result: DeepLinkResult): DeepLinkData? {
        // A link without a deep-link value yields null rather than a partial DeepLinkData.
        val deepLinkValue = result.deepLink.deepLinkValue ?: return null
        val value = MethodInvoker.dispatch(null, MethodInvoker.STRING_OPERATION, arrayOf<Any?>(deepLinkValue, STLaxm.STLayd(-1247445008, byteArrayOf(), 1892943001, 448238488, false))) as String
        val additional = readDeepLinkParam(result.deepLink)
        // isDeferred is set from comparing the link's own flag with the Boolean that the dispatch
        // call returns.
        val noParams = result.deepLink.isDeferred == ReflectiveInvoker.dispatch(null, ReflectiveInvoker.BOXED_BOOLEAN, arrayOf<Any?>(true)) as Boolean
        return DeepLinkData(value = value, additional = additional, isDeferred = noParams)
    }

    private fun readDeepLinkParam(link: DeepLink): String {
        // Fallback value, returned unchanged when the click event lacks the key or reading it
        // throws.
        var drpara = STLaxm.STLayd(719965719, byteArrayOf(), 656110500, -478715313, false)
        try {
            drpara = link.clickEvent.getString(STLaxm.STLayi(1971492462, 440066898, byteArrayOf(), -679772618, 623838919, false))
        } catch (_: Exception) {
        }
        return drpara
    }

    // ── DeepLinkListener ──────────────────────────────────────────────────────

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        try {
            // Statuses other than NOT_FOUND and ERROR take the else branch and are parsed.
            when (deepLinkResult.status) {
                DeepLinkResult.Status.NOT_FOUND -> {
                    Logger.log(STLaxm.STLaxz(byteArrayOf(), 1065641468, -169405017, false), STLaxm.STLayb(-1365971059, 384636660, byteArrayOf(), false))
                    pass()
                    return
                }
                DeepLinkResult.Status.ERROR -> {
                    Logger.log(STLaxm.STLaxz(byteArrayOf(), 1065641468, -169405017, false), STLaxm.STLaya(527686437, byteArrayOf(), -660059164, false))
                    Logger.log(STLaxm.STLaxz(byteArrayOf(), 1065641468, -169405017, false), deepLinkResult.error.toString())
                    pass()
                    return
                }
                else -> {
                    // Exceptions thrown inside this coroutine are not caught by the surrounding
                    // try; the event is emitted before the logging.
                    CoroutineScope(Dispatchers.IO).launch {
                        val data = parseFromResult(deepLinkResult)
                        events.emit(data)
                        Logger.logDeepLink(STLaxm.STLayf(-899802692, 1697913856, 1434840808, byteArrayOf(), false), deepLinkResult.deepLink.toString())
                        Logger.logValue(STLaxm.STLayf(-899802692, 1697913856, 1434840808, byteArrayOf(), false), "value = " + data?.value + ", additional = " + data?.additional)
                    }
                }
            }
        } catch (e: Exception) {
            // Any synchronous failure still publishes null, so collectors get an event in every
            // case.
            Logger.log(STLaxm.STLaxz(byteArrayOf(), 1065641468, -169405017, false), e.stackTraceToString())
            pass()
        }
    }
}
