/*
 * Sets up the physical-activity permission flow for MainActivity and handles its result. On SDK 29
 * and above, createPedometerPermissionContract wraps a success and a failure callback in an
 * ActivityRecognitionPermission. On success, it may ask about battery optimization, stores a flag
 * and starts the pedometer. On failure, it stores a flag and then shows either a toast or a dialog
 * that leads to the app's settings page. Below SDK 29, handlePermissionResult takes the granted
 * path directly without asking.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton

fun MainActivity.createPedometerPermissionContract(): ActivityRecognitionPermission? {
    // Below SDK 29 no contract is built and the caller receives null, so callers must handle that
    // case.
    return if (SdkCheck.isAtLeast(29)) {
        ActivityRecognitionPermission(
            activity = this,
            onSuccess = {
                val ignored = BatteryOptimizationHelper.isBatteryOptimizationIgnored(this)
                if (!ignored) {
                    // The dialog does not block, so the flag write and the pedometer start below
                    // run right away, whatever the user picks.
                    buildBatteryOptimizationDialog(this)
                }
                SettingsStore.putFlag(
                    this,
                    StringCipher.decode(-2030367905, -1561867685, byteArrayOf(), -900823931, -452572628, false),
                    Integer.parseInt(StringCipher.decode(-1314931017, 1759865111, 1790019900, 1305005, byteArrayOf(88), false)) > 0
                )
                PedometerController.onPermissionGranted(this)
            },
            onFail = {
                SettingsStore.putFlag(
                    this,
                    StringCipher.decode(602385945, -1125935669, -269883905, byteArrayOf(), false),
                    Integer.parseInt(StringCipher.decode(byteArrayOf(84), 1236004862, 1176824019, 134074046, -1291321839, false)) > 1
                )

                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    StringCipher.decode(1763416273, 1577097829, byteArrayOf(), 523083874, 586868156, false)
                )

                if (shouldShowRationale) {
                    // The rationale check returns true when the user has denied the permission
                    // before but can still be asked again, so a short toast is enough here.
                    Toast.makeText(
                        this,
                        StringCipher.decode(byteArrayOf(), -1099892694, -621275358, false),
                        if (Integer.parseInt(StringCipher.decode(byteArrayOf(84), 1236004862, 1176824019, 134074046, -1291321839, false)) > 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A false rationale after a denial usually means the system will not show the
                    // prompt again, so the user is sent to the app's settings screen instead.
                    buildAppSettingsDialog(this)
                }
            }
        )
    } else null
}

private fun buildBatteryOptimizationDialog(activity: MainActivity) {
    DialogFragmentTwoButton.show(
        fragmentManager = activity.supportFragmentManager,
        title = "배터리 설정 안내",
        message = "휴카 캠페인 참여를 위해 배터리 사용량 최적화 중지가 필요해요. 다음 화면에서 허용을 선택해 주세요.",
        buttonTitleConfirm = "",
        onConfirm = { BatteryOptimizationHelper.openSettings(activity) }
    )
}

private fun buildAppSettingsDialog(activity: MainActivity) {
    DialogFragmentTwoButton.show(
        fragmentManager = activity.supportFragmentManager,
        message = "서비스 이용을 위해 신체 활동 권한 허용이 필요해요.",
        buttonTitleConfirm = "",
        onConfirm = {
            activity.startActivity(
                Intent(StringCipher.decode(byteArrayOf(), -1759359089, -1692498137, -1315206568, false)).apply {
                    // The URI is built as an opaque URI from a scheme and the app's own package
                    // name, with no fragment, which points the settings screen at this app.
                    data = Uri.fromParts(StringCipher.decode(byteArrayOf(), 1408167158, -743678146, false), activity.packageName, null)
                }
            )
        }
    )
}

/**
 * On SDK 29 and above, this hands off to the runtime request. Below that level, it treats the
 * permission as granted at once.
 */
fun PermissionManager.handlePermissionResult() {
    if (SdkCheck.isAtLeast(29)) {
        checkAndRequestPermissions()
    } else {
        val activity = this.activity
        if (!BatteryOptimizationHelper.isBatteryOptimizationIgnored(activity)) {
            buildBatteryOptimizationDialog(activity)
        }
        // Unlike the contract path, this branch writes a literal key and always stores true.
        SettingsStore.putFlag(
            activity,
            "health",
            true
        )
        PedometerController.onPermissionGranted(this.activity)
    }
}
