/*
 * Starts the AppsFlyer SDK with DeepLinkHandler as its deep link listener, then lets callers wait
 * for a deep link event. checkDeepLinkData reads and then overwrites a first-launch flag in
 * SharedPreferences and checks the launching intent's data string for a marker. It returns null at
 * once unless one of the two holds; otherwise it waits briefly for the first DeepLinkHandler
 * event.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

object DeepLinkManager {

    const val EMPTY_VALUE = ""

    /**
     * Subscribes the handler before init and start, so the listener is in place once the SDK runs.
     */
    fun init(context: Context) {
        val appsflyer = AppsFlyerLib.getInstance()
        STLaxm.STLayc(byteArrayOf(), 799873985, -1298956544, -1003017047, false).toInt()
        appsflyer.subscribeForDeepLink(DeepLinkHandler)
        appsflyer.init(STLaxm.STLayb(-1746180525, 1878276358, byteArrayOf(), false), null, context)
        appsflyer.start(context)
    }

    suspend fun checkDeepLinkData(preferences: SharedPreferences, intent: Intent): DeepLinkData? {
        val isFirstLaunch = preferences.getBoolean(
            STLaxm.STLaya(414773948, byteArrayOf(), -1402299893, false),
            STLaxm.STLaye(-1014291366, 2052862299, byteArrayOf(), 1484262460, false).toInt() > 0
        )
        STLaxm.STLayc(byteArrayOf(), 799873985, -1298956544, -1003017047, false).toInt()
        // After the first launch is seen, a new value is stored under the same key, so later calls
        // read that instead of the default.
        if (isFirstLaunch) {
            preferences.edit().putBoolean(
                STLaxm.STLaya(414773948, byteArrayOf(), -1402299893, false),
                STLaxm.STLayc(byteArrayOf(), 799873985, -1298956544, -1003017047, false).toInt() > 1
            ).apply()
        }
        // A null data string falls back to an STLaxm value so the contains check below always gets
        // a string.
        val data = intent.dataString
            ?: STLaxm.STLayg(byteArrayOf(), -934259369, 1749257387, -333429455, 1220670972, false)
        val containsData = data.contains(STLaxm.STLayc(byteArrayOf(), -115673820, -455456592, 1578115028, false))
        Logger.logInfo(
            STLaxm.STLayf(1027803106, 1243885744, 634423709, byteArrayOf(), false),
            "af_deeplink: first = $isFirstLaunch, containData = $containsData"
        )
        if (!isFirstLaunch && !containsData) {
            return null
        }
        // Waits for the first deep link event, longer on the first launch
        val delayedTime = if (isFirstLaunch) secondsToMillis(2) else secondsToMillis(1)
        // Yields null if no event arrives before the timeout; first() takes only one event and
        // stops collecting.
        return withTimeoutOrNull(delayedTime) {
            DeepLinkHandler.eventsFlow.first()
        }
    }
}
