/*
 * Shows a modal alert dialog with an optional title, body text and one or two buttons, plus
 * previews of it. Alert turns its dismiss flags into DialogProperties, opens a Dialog, sets that
 * window's dim amount, then centers a white rounded card in a full-size box. The card width,
 * button widths and gap all switch on whether the available width is at most 320dp.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

/**
 *
 * [title] null이면 컨텐츠 텍스트 컬러는 Black
 *
 * [onCancel] null이면 취소 버튼은 보이지 않습니다.
 *
 */

@Composable
fun Alert(
  title: String? = null,
  content: String,
  confirmLabel: String? = "확인",
  onConfirm: (() -> Unit)? = {},
  cancelLabel: String? = "취소",
  onCancel: (() -> Unit)? = null,
  onDismissRequest: () -> Unit = {},
  dismissOnBackPress: Boolean = false,
  dismissOnClickOutside: Boolean = false,
  dimAmount: Float = 0.4f
) {

  // Turning off the platform default width lets the full-size box below span the whole window, so
  // the card's own width and centering decide its placement.
  val actualDialogProperties = DialogProperties(
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    usePlatformDefaultWidth = false
  )
  // The dim amount is applied to the dialog window, reached by casting the view's parent to
  // DialogWindowProvider; the cast throws if that parent is any other type.
  Dialog(onDismissRequest, actualDialogProperties) {
    ((LocalView.current.parent) as DialogWindowProvider).window.setDimAmount(dimAmount)
    BoxWithConstraints(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      val screenMinSize = 320.dp
      val alertMinSize = 280.dp
      val alertMinSizeShortScreen = 220.dp
      // Inclusive check: a 320dp window is narrow, giving a 220dp card whose 180dp inner width
      // exactly fits 86 + 8 + 86; a 360dp window gives 280dp, leaving 240dp for 90 + 12 + 90.
      val isNarrowScreen = maxWidth <= screenMinSize
      val alertWidth = if (isNarrowScreen) alertMinSizeShortScreen else alertMinSize
      val contentColor = if (title != null) AppColors.textColor() else Color.Black
      Column(
        modifier = Modifier
          .width(alertWidth)
          .clip(RoundedCornerShape(10.dp))
          .background(color = Color.White)
          .padding(
            start = 20.dp,
            top = 30.dp,
            end = 20.dp,
            bottom = 20.dp
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {

        title?.let {
          Title18(
            modifier = Modifier.padding(bottom = 12.dp),
            text = it
          )
        }
        // Since heightIn comes before padding, the 72dp minimum includes the 28dp bottom padding,
        // so the text itself gets at least 44dp.
        Body16(
          modifier = Modifier
            .heightIn(min = 72.dp)
            .padding(bottom = 28.dp),
          text = content,
          color = contentColor,
        )
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Center
        ) {

          // Without a cancel handler, the confirm button stands alone and the Row's center
          // arrangement centers it.
          if (onCancel != null) {
            LineButton(
              title = cancelLabel,
              onClick = onCancel,
              width = if (isNarrowScreen) 86.dp else 90.dp
            )
            Spacer(modifier = Modifier.width(if (isNarrowScreen) 8.dp else 12.dp))
          }
          SolidButton(
            title = confirmLabel,
            onClick = onConfirm,
            width = if (isNarrowScreen) 86.dp else 90.dp
          )
        }
      }
    }
  }
}

/**
 * Titled preview with both buttons and custom labels.
 */
@PreviewNotificationAlert
@Composable
private fun PreviewAlertTitle() {
  Alert(
    title = "iOS 서비스 이용 안내",
    content = "현재 아이폰은 드라이브키트를 소유하신\n경우에만 굿드라이브 서비스 이용이\n가능합니다.\n\n드라이브키트를 가지고 계신가요?",
    confirmLabel = "예",
    cancelLabel = "아니요",
    onCancel = {}
  )
}


/**
 * Untitled preview with only the default confirm button.
 */
@PreviewNotificationAlert
@Composable
private fun PreviewAlertNoTitle() {
  Alert(
    content = "텍스트 영역 최소 높이는 44입니다. 타이틀이 없는 경우 텍스트 컬러는 Black"
  )
}

/**
 * A 280dp preview width is under 320dp, so this shows the narrow layout.
 */
@Preview(widthDp = 280, heightDp = 800, backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun PreviewMinimum() {
  Alert(
    content = "최소"
  )
}
