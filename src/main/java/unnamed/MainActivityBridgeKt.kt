/*
 * Handles bridge events sent to MainActivity: each function takes one BridgeEvent subtype and
 * starts, stops or queries the swp service, or queues a device reconnection through
 * ReconnectManager. Token readiness in swpConfiguration decides most paths: with a token,
 * permissions are requested before swpManager.ensureServiceRunning; without one, or when the user
 * has changed, control falls to reconnectDevice with the event's carId.
 */
package unnamed

import com.ralvivo.activity.MainActivity

/**
 * 检查用户是否有权限使用步数采集功能服务
 */
internal fun MainActivity.checkMembersAutoSwp(call: BridgeEvent.CheckMembersAutoSwp) {
    // Returns early when the service already runs, so no user check or reconnection happens.
    if (SwpServiceLauncher.isServiceRunning(this)) return
    if (swpConfiguration.isTokenReady) {
        launchOnMain {
            // The coroutine waits here for a value on the shared channel, or goes straight on when
            // the channel is null.
            MainActivity.eventChannel?.receive()
            if (isSameUser()){
                permissionDelegate.requestPermissions()
                if (!SwpServiceLauncher.isServiceRunning(this@checkMembersAutoSwp)) {
                    swpManager.ensureServiceRunning()
                }
            }else{
                // The stored user differs, so the old session and service are cleared before
                // reconnecting.
                swpConfiguration.logout()
                swpManager.stopServiceAndClear()
                reconnectDevice(call.carId)
            }
            // Cleared after use, so a later call does not wait on this channel.
            MainActivity.eventChannel = null
        }
    } else {
        reconnectDevice(call.carId)
    }
}

internal fun MainActivity.stopSwp(call: BridgeEvent.DeleteCarMembersAutoSwp) {
    swpConfiguration.logout()
    swpManager.stopServiceAndClear()
}

internal fun MainActivity.enableSteps(call: BridgeEvent.ShowBluetoothList) {
    ReconnectManager.apply {
        reconnectPending = true
        checkLocationPermission(this@enableSteps)
    }
}

internal fun MainActivity.setCarIdAndEnable(call: BridgeEvent.ShowMembersAutoBluetoothList) {
    ReconnectManager.apply {
        accountId = call.carId
        reconnectPending = true
        checkLocationPermission(this@setCarIdAndEnable)
    }
}

internal fun MainActivity.startSwpService(call: BridgeEvent.GetPermissions) {
    if (swpConfiguration.isTokenReady) {
        permissionDelegate.requestPermissions()
        if (!SwpServiceLauncher.isServiceRunning(this)) {
            swpManager.ensureServiceRunning()

            AppLog.log("MainActivity-Bridge", "start swp service")
        }
    }
}

internal fun MainActivity.getCertificate(call: BridgeEvent.GetCertificate) {
    val hasCertificate = swpConfiguration.isTokenReady
    val json = jsonOf(
        "success" to true,
        "eventType" to "getCertificate",
        "certificate" to if (hasCertificate) 1 else 0
    )
    // The certificate field is 1 when a token is ready, else 0.
    foregroundWebView.responseWithLog(json)
}

internal fun MainActivity.logSwpToken(call: BridgeEvent.RemoveCertificate){
    val flag = swpConfiguration.isTokenReady
    AppLog.logDebug("MainActivity-Bridge","hasSwpToken = $flag")
    if (flag){
        swpConfiguration.logout()
        SwpServiceLauncher.clearCache(this)
    }
}

private fun MainActivity.isSameUser():Boolean{
    val userId = userData.userId
    return swpConfiguration.ctmno == userId
}

private fun MainActivity.reconnectDevice(carId:String?){
    launchOnMain {
        // A null or blank carId does nothing.
        if (!carId.isNullOrBlank()) {
            ReconnectManager.apply {
                accountId = carId
                promptReconnect(this@reconnectDevice)
            }
        }
    }
}
