/*
 * Models which pedometer dialog a screen shows as a sealed hierarchy of singleton states. Every
 * state except Idle has a composable Show that passes fixed Korean title and message text to
 * pedometerAlertDialog or pedometerBottomSheet and forwards the caller's callbacks. The caller
 * holds the current state and decides when it changes.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

sealed class PedometerDialogState {
  /**
   * Idle defines no Show, so a caller matching on it has nothing to render.
   */
  object Idle: PedometerDialogState()
  /**
   * Explains why the physical activity permission is needed before the next screen requests it,
   * and offers only a confirm action.
   */
  object Permission: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit) =
      pedometerAlertDialog(
        title = "신체 활동 권한 안내",
        message = "정확한 걸음수 측정과 기록을 위해 신체 활동 권한 허용이 필요해요. " +
          "다음 화면에서 허용을 선택해 주세요.",
        confirmText = "다음",
        onConfirm = onConfirm,
      )
  }
  /**
   * The message says Android 13 and later require the notification permission separately; only
   * confirm is wired.
   */
  object Notification: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit) =
      pedometerAlertDialog(
        title = "알림 권한 안내",
        message = "안드로이드 13 버전부터는 시스템 정책으로 인해 " +
          "별도로 알림 권한 허용이 필요해요.\n" +
          "스마트폰 알림창에서 굿워크 걸음 분석을 확인하려면, " +
          "다음 화면에서 허용을 선택해 주세요.",
        confirmText = "다음",
        onConfirm = onConfirm,
      )
  }
  object Battery: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit) =
      pedometerAlertDialog(
        title = "배터리 설정 안내",
        message = "굿워크 참여를 위해 배터리 사용량 최적화 중지가 필요해요. "+
          "다음 화면에서 허용을 선택해 주세요.",
        confirmText = "다음",
        onConfirm = onConfirm,
      )
  }
  /**
   * Guide is the only state that uses the bottom sheet, and dismissing the sheet calls onCancel.
   */
  object Guide: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit, onCancel: () -> Unit) =
      pedometerBottomSheet(
        title = "스몸비 면역지수란?",
        content = {
          Text(
            text = "양질의 걸음 데이터를 바탕으로 스몸비(스마트폰+좀비)를 안방에서 직접 해소하는 방법에 대해 적정지수를 분석하여 제공합니다.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
          )
        },
        confirmText = "확인",
        onDismiss = onCancel,
        onConfirm = onConfirm,
      )
  }
  /**
   * Warns that steps are not measured accurately without the activity permission, and offers both
   * confirm and close.
   */
  object Settings: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit, onCancel: () -> Unit) =
      pedometerAlertDialog(
        title = "확인해 주세요",
        message = "신체 활동 권한을 허용하지 않으면, " +
          "걸음수가 정확하게 측정되지 않아요. " +
          "다음 화면에서 권한을 직접 허용해 주세요.",
        confirmText = "다음",
        cancelText = "닫기",
        onConfirm = onConfirm,
        onCancel = onCancel,
      )
  }
  /**
   * No confirmText or cancelText is passed, so the button labels come from pedometerAlertDialog's
   * defaults.
   */
  object Restart: PedometerDialogState() {
    @Composable
    fun Show(onConfirm: () -> Unit, onCancel: () -> Unit) =
      pedometerAlertDialog(
        title = "굿워크를 다시 시작할까요?",
        message = "서비스 사용을 종료하셨던 이력이 있네요. "+
          "서비스 시작을 하고 싶으면 확인을 눌러주세요.",
        onConfirm = onConfirm,
        onCancel = onCancel,
      )
  }
}
