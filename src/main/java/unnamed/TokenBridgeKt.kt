/*
 * Handles token bridge events on MainActivity: saving tokens sent as a pipe-separated pair,
 * answering a token request to the foreground web view as JSON, and clearing session state on
 * removal. Saving stores the pair, then on an IO coroutine replaces the shared event channel,
 * reads stored credentials for the base URL, registers the device for push, saves notification
 * settings and finally sends a value on the channel. Removal runs all of its cleanup on the main
 * thread.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import kotlinx.coroutines.channels.Channel

fun MainActivity.saveTokens(call: BridgeEvent.SaveToken) {
    // data must hold at least one '|' separator: for "a|b" accessToken is "a" and refreshToken is
    // "b", while with no separator tokens[1] throws IndexOutOfBoundsException.
    val tokens = call.data.split("|")
    val accessToken = tokens[0]
    val refreshToken = tokens[1]
    // Token values are masked in the log output.
    AppLogger.log("MainActivity-Bridge", "access  = ***")
    AppLogger.log("MainActivity-Bridge", "refresh = ***")
    userData.setAuthValues(accessToken, refreshToken)
    AnalyticsTracker.setBooleanProperty(true)
    launchOnIo {

        // A fresh channel is assigned before the send at the end of this block, so any receiver
        // must read from the instance set here.
        MainActivity.eventChannel = Channel()

        val (previousToken, previousTokenInCache) = userData.checkCredentialStatus(configuration.baseUrl)
        // Each token falls back to the other one when it is blank
        val previousTokenNotBlank: String = previousToken.ifBlank {
            StringCipher.decodeC(
                byteArrayOf(58),
                106333338,
                70104929,
                -1834958771,
                false
            ).toInt()
            // If both stored values are blank, both results stay blank.
            previousTokenInCache
        }
        val previousTokenInCacheNotBlank: String = previousTokenInCache.ifBlank {
            StringCipher.decodeC(
                byteArrayOf(58),
                106333338,
                70104929,
                -1834958771,
                false
            ).toInt()
            previousToken
        }

        StringCipher.decodeC(
            byteArrayOf(58),
            106333338,
            70104929,
            -1834958771,
            false
        ).toInt()
        userData.setRefreshToken(previousTokenNotBlank)
        userData.setAccessToken(previousTokenInCacheNotBlank)
        // Push registration uses the same cross-filled values: the cache-derived one as memberNo
        // and the other as ctmNo.
        PushManager.registerDevice(
            context = this@saveTokens,
            memberNo = previousTokenInCacheNotBlank,
            ctmNo = previousTokenNotBlank
        )
        NotificationSettings.save(
            this@saveTokens,
            previousTokenInCacheNotBlank,
            userData.fourthValue,
            StringCipher.decodeB(
                byteArrayOf(65),
                1265601868,
                -843009797,
                676068158,
                -1901783372,
                false
            ).toInt() > 0
        )
        // The safe call skips the send if the shared channel has been set to null, and send
        // suspends until a receiver takes the value, because Channel() with no capacity is a
        // rendezvous channel.
        MainActivity.eventChannel?.send(previousTokenNotBlank)
    }
    // Runs at once on the calling thread, without waiting for the IO work above to finish.
    AppUiUtils.sendWidgetUpdate(this)
}

fun MainActivity.respondTokens(call: BridgeEvent.LoadToken) {
    // A missing adid extra is sent as an empty string.
    val activityId = intent.getStringExtra("adid") ?: ""
    val response = jsonOf(
        "adid" to activityId,
        "AccessToken" to userData.userId,
        "RefreshToken" to userData.fourthValue
    )
    // The call's own fields are not read, and the reply goes through the foreground web view.
    foregroundWebView.responseWithLog(response)
}

fun MainActivity.removeToken(call: BridgeEvent.RemoveToken) {
    // Cleanup runs on the main thread, which WebView calls such as clearing its data require.
    launchOnMain {
        AnalyticsTracker.setBooleanProperty(StringCipher.decodeA(
            264570140,
            -1083664254,
            byteArrayOf(122),
            -2013515400,
            false
        ).toInt() > 1)
        NotificationSettings.save(
            this@removeToken,
            userData.accountId,
            userData.fourthValue,
            StringCipher.decodeA(
                264570140,
                -1083664254,
                byteArrayOf(122),
                -2013515400,
                false
            ).toInt() > 1
        )
        // Notification settings are saved with the current accountId and fourthValue before this
        // flush, so those values are read before stored user data is cleared.
        userData.flush()
        PushManager.logout(this@removeToken)
        AppUiUtils.sendWidgetUpdate(this@removeToken)

        foregroundWebView.clearWebViewData()
        // The service is stopped only when it is running.
        if (SwpServiceLauncher.isServiceRunning(this@removeToken)) swpManager.stopServiceAndClear()
        PedometerController.stopBackgroundServiceAndSave(this@removeToken)
        SwpServiceLauncher.setServiceEnabled(this@removeToken, StringCipher.decodeB(
            byteArrayOf(-58),
            -1533150724,
            -2001232972,
            15671678,
            -632898093,
            false
        ).toInt() > 0)
    }
}
