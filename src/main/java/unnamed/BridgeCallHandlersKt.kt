package unnamed

import android.content.Intent
import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.SelfTestActivity

internal fun MainActivity.handleSerialCall(call: BridgeEvent.GetSerial) {
    ReportPayload.defaultMetadata(call.playNo)
    AppLogger.log("serial capture")
}

internal fun MainActivity.handleBridgeCall(call: BridgeEvent.BridgeCall) {
    AppLogger.log("crack: received bridge")
    startActivityForResult(Intent(this, SelfTestActivity::class.java), 1200)
}

internal fun MainActivity.handlePendingCall(call: BridgeEvent.NoDataEvent) {
}

internal fun MainActivity.handleWebCheckCall(call: BridgeEvent.WebCheck) {
    val isPluggedIn =
        ReflectiveApiDispatcher.invokeApi(
            null,
            ReflectiveApiDispatcher.webCheckMethodKey,
            this,
        ) as Boolean

    foregroundWebView.responseWithLog(
        callbackJson("isSuccess" to isPluggedIn),
    )
}
