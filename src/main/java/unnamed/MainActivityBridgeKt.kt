package unnamed

import com.ralvivo.activity.MainActivity

/**
 * 检查用户是否有权限使用步数采集功能服务
 */
internal fun MainActivity.checkMembersAutoSwp(call: BridgeEvent.CheckMembersAutoSwp) {
    if (SwpServiceLauncher.isServiceRunning(this)) return
    if (swpConfiguration.hasSwpToken()) {
        launchOnMain {
            MainActivity.pendingChannel?.receive()
            if (isSameUser()){
                permissionDelegate.requestPermissions()
                if (!SwpServiceLauncher.isServiceRunning(this@checkMembersAutoSwp)) {
                    swpManager.start()
                }
            }else{
                swpConfiguration.clearToken()
                swpManager.stop()
                reconnectDevice(call.carId)
            }
            MainActivity.pendingChannel = null
        }
    } else {
        reconnectDevice(call.carId)
    }
}

internal fun MainActivity.stopSwp(call: BridgeEvent.DeleteCarMembersAutoSwp) {
    swpConfiguration.clearToken()
    swpManager.stop()
}

internal fun MainActivity.enableSteps(call: BridgeEvent.ShowBluetoothList) {
    ReconnectManager.apply {
        isReconnectPending = true
        attemptReconnect(this@enableSteps)
    }
}

internal fun MainActivity.setCarIdAndEnable(call: BridgeEvent.ShowMembersAutoBluetoothList) {
    ReconnectManager.apply {
        accountId = call.carId
        isReconnectPending = true
        attemptReconnect(this@setCarIdAndEnable)
    }
}

internal fun MainActivity.startSwpService(call: BridgeEvent.GetPermissions) {
    if (swpConfiguration.hasSwpToken()) {
        permissionDelegate.requestPermissions()
        if (!SwpServiceLauncher.isServiceRunning(this)) {
            swpManager.start()

            SwpLog.log("MainActivity-Bridge", "start swp service")
        }
    }
}

internal fun MainActivity.getCertificate(call: BridgeEvent.GetCertificate) {
    val hasCertificate = swpConfiguration.hasSwpToken()
    val json = build(
        "success" to true,
        "eventType" to "getCertificate",
        "certificate" to if (hasCertificate) 1 else 0
    )
    foregroundWebView.responseWithLog(json)
}

internal fun MainActivity.logSwpToken(call: BridgeEvent.RemoveCertificate){
    val flag = swpConfiguration.hasSwpToken()
    SwpLog.logDetail("MainActivity-Bridge","hasSwpToken = $flag")
    if (flag){
        swpConfiguration.clearToken()
        SwpServiceLauncher.clearCache(this)
    }
}

private fun MainActivity.isSameUser():Boolean{
    val userId = userData.getUserId()
    return swpConfiguration.userId == userId
}

private fun MainActivity.reconnectDevice(carId:String){
    launchOnMain {
        if (carId.isNotBlank()) {
            ReconnectManager.apply {
                accountId = carId
                retryConnect(this@reconnectDevice)
            }
        }
    }
}
