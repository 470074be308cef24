/*
 * Holds MainActivity extension handlers, one per bridge event type. The self-phone-check handler
 * opens the self-test activity for a result with request code 1200. The members-check handler asks
 * the reflective dispatcher for a Boolean and replies to the foreground web view with it as
 * isSuccess.
 */
package unnamed

import android.content.Intent
import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.SelfTestActivity

internal fun MainActivity.handleSerialCall(call: BridgeEvent.GetSerial) {
    ReportPayload.defaultMetadata(call.playNo)
    AppLogger.log("serial capture")
}

internal fun MainActivity.handleBridgeCall(call: BridgeEvent.SelfPhoneCheck) {
    AppLogger.log("crack: received bridge")
    startActivityForResult(Intent(this, SelfTestActivity::class.java), 1200)
}

internal fun MainActivity.handlePendingCall(call: BridgeEvent.CloseLoading) {
}

internal fun MainActivity.handleWebCheckCall(call: BridgeEvent.CheckMembersBbi) {
    val isPluggedIn =
        ReflectiveApiDispatcher.invokeApi(
            null,
            ReflectiveApiDispatcher.webCheckMethodKey,
            this,
        ) as Boolean

    foregroundWebView.responseWithLog(
        jsonOf("isSuccess" to isPluggedIn),
    )
}
