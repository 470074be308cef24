/*
 * Extension functions on MainActivity that turn each BridgeEvent into one activity action: opening
 * screens or settings, checking and requesting permissions, or running the in-app review. They use
 * the activity's helpers and keep no state of their own.
 */
package unnamed

import android.Manifest
import android.content.Intent
import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import com.ralvivo.base.shared.Permission
import com.google.android.play.core.review.ReviewManagerFactory
import org.json.JSONArray

fun MainActivity.handleShowCardScan(call: BridgeEvent.ShowCardScan) {
    // This only records a card OCR tracker state keyed by the event's scanId.
    createEvent(TrackerState.Active.CardOcr(call.scanId))
}

fun MainActivity.handleOpenCamera(call: BridgeEvent.OpenCamera) {
    // If the camera permission is already held, the key goes straight to the URL opener. Otherwise
    // the same key is submitted with a permission request.
    if (PermissionUtils.isGranted(this@handleOpenCamera, Manifest.permission.CAMERA)) {
        activityResultHelper.openUrl(call.key)
    } else {
        permissionHelper.submitRequest(call.key)
    }
}

fun MainActivity.requestReview(call: BridgeEvent.ShowReview) {
    val manager = ReviewManagerFactory.create(this@requestReview)
    // The review runs in two steps. requestReviewFlow must succeed first, and then
    // ReviewRequestLauncher launches the flow with the ReviewInfo. A failure at this step is only
    // logged.
    manager.requestReviewFlow().addOnSuccessListener(ReviewRequestLauncher(manager, this@requestReview)).addOnFailureListener { error ->
        AppLogger.log(tag = "MainActivity-Bridge", message = "request review fail")
        AppLogger.log(tag = "MainActivity-Bridge", message = error.toString())
    }
}

fun MainActivity.openAppSettings(call: BridgeEvent.StartGame) {
    GameLauncher.launchGame(this@openAppSettings)
}

fun MainActivity.startConfigComposeActivity(call: BridgeEvent.ShowNotificationList) {
    startActivityForResult(Intent(this, ConfigComposeActivity::class.java), 1600)
}

fun MainActivity.openPermissionPage(call: BridgeEvent.ShowBluetoothList) {
    AppContextLauncher.launch(this@openPermissionPage)
}

fun MainActivity.getDevicePermission(call: BridgeEvent.GetDevicePermission) {
    try {
        val permissionArray = JSONArray(call.jsonArray)
        // Only the first entry's type picks the path. "health" goes to the delegate, and any other
        // type requests permissions for every entry. An empty array or a missing field throws, so
        // the call ends without a request.
        val firstPermission = permissionArray.getJSONObject(0)
        val type = firstPermission.getString("type")
        if (type == "health") {
            permissionDelegate.handlePermissionResult()
        } else {
            val permissions = arrayListOf<String>()
            permissionArray.forEachObject { permissionJson ->
                val permissionKey = permissionJson.getString(STLaxm.STLayj(1533757949, -1964647531, -227455069, byteArrayOf(), 468225324, false))
                // Unknown keys add nothing, and duplicate permissions are kept.
                permissions.addAll(getPermissionList(permissionKey))
            }
            permissionHelper.requestPermissions(permissions)
        }
    } catch (error: Exception) {
        return
    }
}

fun MainActivity.openNotificationSettings(call: BridgeEvent.SetPushNotification) {
    val intent = Intent()
    if (SdkCheck.isAtLeast(26)) {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
    } else {
        // Older versions read the legacy package and uid extras
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    }
    startActivity(intent)
}

private fun getPermissionList(key: String): List<String> {
    // If no Permission key matches, the result is an empty list, not null.
    return (Permission.values().find { permission -> permission.key == key }?.permission ?: return emptyList())
}
