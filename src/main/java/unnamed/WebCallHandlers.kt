/*
 * Answers web-bridge events from the main activity by querying device or settings state, or by
 * starting a connection flow. Query handlers build a JSON reply whose "type" echoes the request
 * name and send it to the foreground web view. The bind and invite handlers parse the event's JSON
 * payload and start one of BbiManager's connection launches with the activity's user id and access
 * token.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import com.ralvivo.activity.MainActivity
import org.json.JSONObject

// This event needs no handling.
internal fun handleStubCall(activity: MainActivity, call: BridgeEvent.GetAboveSetting) {
}

internal fun handleGetPlugInfo(activity: MainActivity, call: BridgeEvent.GetPlugInfo) {
    val deviceId = call.deviceId
    val userData = activity.bbiRepository.findUserData(deviceId)
    val firmware = userData?.firmware ?: ""
    val webView = activity.foregroundWebView
    val type = "getPlugInfo"
    // Connecting is true whenever stored user data exists for the device id, even if its firmware
    // is blank.
    val connecting = userData != null
    val hasFirmware = firmware.isNotBlank()
    // For example, firmware "1.2" is sent as "v1.2", while blank firmware is sent as an empty
    // string.
    val firmwareLabel = if (hasFirmware) ("v" + firmware) else ""
    val response = jsonOf("type" to type, "connecting" to connecting, "firmware" to firmwareLabel)
    webView.response(response)
}

internal fun handleGetPushToggle(activity: MainActivity, call: BridgeEvent.GetPushToggle) {
    val notificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    val serviceEnabled = BbiManager.ServiceStateHelper.isBluetoothEnabled(activity)
    // The reply is true only when notifications and the Bluetooth check are both enabled.
    val toggle = notificationsEnabled && serviceEnabled
    val type = "getPushToggle"
    val response = jsonOf("type" to type, "toggle" to toggle)
    activity.foregroundWebView.responseWithLog(response)
}

internal fun handleBindDevice(activity: MainActivity, call: BridgeEvent.StartPlugConnect) {
    val json = JSONObject(call.json)
    // A missing "first" key defaults to true, so the main connection runs. The device id and car
    // number are used only for reconnection.
    val first = json.optBoolean("first", true)
    val deviceId = json.optString("device_id", "")
    val carNumber = json.optString("car_number", "")
    val services = BbiManager
    val userId = activity.userData.userId
    if (first) {
        activity.userData.accessToken.let { token -> services.launchMainConnection(activity, userId, token) }
    } else {
        activity.userData.accessToken.let { token -> services.launchReconnection(activity, userId, token, deviceId, carNumber) }
    }
}

internal fun handleInviteCode(activity: MainActivity, call: BridgeEvent.StartBbiConnect) {
    val json = JSONObject(call.json)
    val carNumber = json.optString("car_number", "")
    val inviteCode = json.optString("invite_code", "")
    // A blank or missing invite code falls back to the main connection, and the car number is then
    // ignored.
    if (inviteCode.isBlank()) {
        val services = BbiManager
        val userId = activity.userData.userId
        activity.userData.accessToken.let { token -> services.launchMainConnection(activity, userId, token) }
    } else {
        val services = BbiManager
        val userId = activity.userData.userId
        val token = activity.userData.accessToken
        services.launchExtraConnection(activity, userId, token, carNumber, inviteCode)
    }
}

internal fun handleGetAiCarePushToggle(activity: MainActivity, call: BridgeEvent.GetAiCarePushToggle) {
    // The "aiCare" value sent back is the GPS check result.
    val aiCare = BbiManager.ServiceStateHelper.isGpsEnabled(activity)
    val type = "getAiCarePushToggle"
    activity.foregroundWebView.responseWithLog(jsonOf("type" to type, "aiCare" to aiCare))
}

internal fun handleSetAiCare(activity: MainActivity, call: BridgeEvent.SetAiCarePushToggle) {
    // A malformed payload or a missing or non-boolean "aiCare" throws here. The error is logged
    // under the "WebView" tag, and no reply is sent.
    runCatching {
        val aiCare = JSONObject(call.json).getBoolean("aiCare")
        BbiManager.ServiceStateHelper.setDebugMode(activity, aiCare)
    }.onFailure { error ->
        AppLogger.logStackTrace("WebView", error.stackTraceToString())
    }
}
