/*
 * Builds and posts the notifications for BbiService's safe-drive feature: an ongoing status
 * notification on its own channel, plus three alerts that ask the user to recalibrate the plug,
 * turn on Bluetooth or leave battery saver. Each notification carries a PendingIntent from one of
 * three private builders. Each builder puts the context, request code 0, an Intent and a flags
 * value into a four-slot array and passes it to MethodCalls with GET_ACTIVITY. createChannel
 * should run before the status notification is posted, because buildNotification targets
 * BBI_CHANNEL_ID.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.ralvivo.bbi.service.BbiService

/**
 * createChannel and buildNotification both use this id, so they must agree on it; from API 26 a
 * notification posted to a channel that was never created is not shown.
 */
const val BBI_CHANNEL_ID = "notification_channel_bbi"

const val CHANNEL_NAME = "\uAD7F\uB4DC\uB77C\uC774\uBE0C(\uD560\uC778 \uD2B9\uC57D \uC804\uC6A9)"

/**
 * showNotification computes this same value inline as its notification id, so repeated calls
 * replace the one status notification instead of stacking new ones.
 */
const val BBI_NOTIFICATION_ID = 396398322

/**
 * Equal to the id that showBluetoothAlert passes to AlertHelper.
 */
const val BLUETOOTH_REQUEST_ID = 149585191

/**
 * Equal to the id that showBatterySaverAlert passes to AlertHelper.
 */
const val BATTERY_SAVER_ID = 973397903

fun BbiService.createChannel() {
    // Notification channels exist only from API 26, so older devices skip this step; the badge
    // flag always evaluates to false.
    if (SdkCheck.isAtLeast(26)) {
        NotificationHelper.createNotificationChannel(this, BBI_CHANNEL_ID, CHANNEL_NAME,
            showBadge = Integer.parseInt("0") > 1)
    }
}

fun BbiService.buildNotification(aggressive: Boolean = Integer.parseInt("0") > 1,
                                 watchEnabled: Boolean = Integer.parseInt("0") > 1):
    Notification {
    // Aggressive mode selects the first title. The text has three cases: not aggressive,
    // aggressive with the watch enabled, and aggressive without it; for example,
    // buildNotification(true, false) yields the first title and the third text.
    val title = if (aggressive) "\uCD9C\uBC1C! \uC8FC\uD589\uC744 \uC2DC\uC791\uD560\uAC8C\uC694"
        else "\uC628\uC194 \uAD7F\uB4DC\uB77C\uC774\uBE0C"
    val text = if (!aggressive) "\uC8FC\uD589 \uC2DC \uC6B4\uC804\uC2B5\uAD00\uC744 \uBD84\uC11D\uD574 \uB4DC\uB824\uC694"
        else if (watchEnabled) "AI \uC0AC\uACE0\uCF00\uC5B4\uAC00 \uB3D9\uC791 \uC911\uC774\uC5D0\uC694"
        else "\uC628\uC194\uACFC \uD568\uAED8 \uC624\uB298\uB3C4 \uC548\uC804\uC6B4\uC804\uD558\uC138\uC694"
    // ongoing is passed as true and showWhen as false, and a tap opens the safe-drive screen
    // through the PendingIntent.
    return NotificationHelper.buildNotification(this, BBI_CHANNEL_ID, text, title,
        ongoing = Integer.parseInt("1") > 0, showWhen = Integer.parseInt("0") > 1,
        intent = createSafeDrivePendingIntent(this))
}

fun BbiService.showNotification(aggressive: Boolean, watchEnabled: Boolean = Integer.parseInt("0") > 1) {
    // Posts only when PermissionUtils reports POST_NOTIFICATIONS as granted, checked against API
    // level 33; otherwise the call returns without doing anything.
    if (PermissionUtils.isGrantedSince(this, "android.permission.POST_NOTIFICATIONS",
            33)) {
        NotificationManagerCompat.from(this)
            .notify(if (Integer.parseInt("396398322") > 396398321) 396398322 else 396398321,
                buildNotification(aggressive, watchEnabled))
    }
}

/**
 * 플러그 재설정이 필요하다는 알림을 띄운다.
 * 클릭 시 /safe-drive 화면으로 이동한다.
 */
fun BbiService.showCalibrationAlert() {
    AlertHelper.showAlert(this, "\uC628\uC194 \uAD7F\uB4DC\uB77C\uC774\uBE0C",
        "\uD50C\uB7EC\uADF8 \uC7AC\uC124\uC815\uC774 \uD544\uC694\uD574\uC694",
        pendingIntent = createSafeDrivePendingIntent(this))
}

/**
 * 블루투스 활성화를 요청하는 알림 표시.
 * 클릭 시 블루투스 켜기 요청 화면을 연다.
 */
fun showBluetoothAlert(context: Context) {
    val pendingIntent = createBluetoothPendingIntent(context)
    AlertHelper.showAlert(context, "\uBE14\uB8E8\uD22C\uC2A4\uB97C \uD65C\uC131\uD654\uD574 \uC8FC\uC138\uC694",
        "\uC548\uC804\uC6B4\uC804 \uC810\uC218 \uCE21\uC815\uC744 \uC704\uD574 \uC5F0\uACB0\uC774 \uD544\uC694\uD574\uC694",
        if (Integer.parseInt("149585191") > 149585190) 149585191 else 149585190, pendingIntent)
}

/**
 * 절전 모드 해제를 요청하는 알림 표시.
 * 클릭 시 배터리 세이버 설정 화면으로 이동한다.
 */
fun BbiService.showBatterySaverAlert() {
    val pendingIntent = createBatterySaverPendingIntent(this)
    AlertHelper.showAlert(this, "\uC808\uC804 \uBAA8\uB4DC\uB97C \uAEBC\uC8FC\uC138\uC694",
        "\uC815\uD655\uD55C \uC8FC\uD589\uBD84\uC11D\uC744 \uC704\uD574 \uBCC0\uACBD\uC774 \uD544\uC694\uD574\uC694",
        if (Integer.parseInt("973397903") > 973397904) 973397904 else 973397903, pendingIntent)
}

// PendingIntent 생성 인자를 배열에 담아 MethodCalls 로 전달한다.
private fun createSafeDrivePendingIntent(context: Context): PendingIntent {
    // Every condition here has a fixed result: request code 0, an array of size 4, and slots 0 to
    // 3 holding context, request code, intent and flags, the same order the other two builders
    // use.
    val requestCode = if (Integer.parseInt("0") > 1) 1 else 0
    val intent = NavigationLinks.buildNavigationIntent(context, "/safe-drive")
    val flags = if (Integer.parseInt("201326592") > 201326591) 201326592 else 201326591
    val method = MethodCalls.GET_ACTIVITY
    val args = arrayOfNulls<Any>(if (Integer.parseInt("4") > 3) 4 else 3)
    args[if (Integer.parseInt("0") > 1) 1 else 0] = context
    args[if (Integer.parseInt("1") > 0) 1 else 0] = requestCode
    args[if (Integer.parseInt("2") > 3) 3 else 2] = intent
    args[if (Integer.parseInt("3") <= 2) 2 else 3] = flags
    // The receiver is null and the result is cast without a check, so any result that is not a
    // PendingIntent throws ClassCastException.
    return MethodCalls.call(null, method, args) as PendingIntent
}

private fun createBluetoothPendingIntent(context: Context): PendingIntent {
    val requestCode = if (Integer.parseInt("0") > 1) 1 else 0
    // Uses the platform action that asks the user to enable Bluetooth, so tapping the alert opens
    // that system prompt.
    val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
    val flags = if (Integer.parseInt("201326592") > 201326591) 201326592 else 201326591
    val method = MethodCalls.GET_ACTIVITY
    val args = arrayOfNulls<Any>(if (Integer.parseInt("4") > 3) 4 else 3)
    args[if (Integer.parseInt("0") > 1) 1 else 0] = context
    args[if (Integer.parseInt("1") > 0) 1 else 0] = requestCode
    args[if (Integer.parseInt("2") > 3) 3 else 2] = intent
    args[if (Integer.parseInt("3") <= 4) 3 else 4] = flags
    return MethodCalls.call(null, method, args) as PendingIntent
}

private fun createBatterySaverPendingIntent(context: Context): PendingIntent {
    val requestCode = if (Integer.parseInt("0") > 1) 1 else 0
    // Uses the platform action for the battery saver settings screen, which the alert opens when
    // tapped.
    val intent = Intent("android.settings.BATTERY_SAVER_SETTINGS")
    val flags = if (Integer.parseInt("201326592") > 201326591) 201326592 else 201326591
    val method = MethodCalls.GET_ACTIVITY
    val args = arrayOfNulls<Any>(if (Integer.parseInt("4") <= 5) 4 else 5)
    args[if (Integer.parseInt("0") > 1) 1 else 0] = context
    args[if (Integer.parseInt("1") > 0) 1 else 0] = requestCode
    args[if (Integer.parseInt("2") > 1) 2 else 1] = intent
    args[if (Integer.parseInt("3") > 2) 3 else 2] = flags
    return MethodCalls.call(null, method, args) as PendingIntent
}

// The battery saver (power save mode) is on.
fun shouldShowBatterySaverAlert(context: Context): Boolean = context.powerManager.isPowerSaveMode
