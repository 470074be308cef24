/*
 * Shows a rounded grey card that asks the user to turn on push notifications, with a button that
 * opens the app's notification settings through OpenNotificationSettingsAction and the context
 * given to this class.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class NotificationSwitchContent(private val context: Context) {

  // 알림이 꺼져 있을 때만 알림 켜기 안내를 보여준다
  @Composable
  fun notificationContent(isLocalAlarmEnable: Boolean) {
    if (isLocalAlarmEnable.not()) {
      // Padding before background insets the card 20dp from its parent, and padding after it adds
      // 20dp of space inside the grey box.
      Column(
          modifier = Modifier.fillMaxWidth()
              .padding(20.dp)
              .background(
                  color = Color(0xFFF7F7F7),
                  RoundedCornerShape(8.dp),
              )
              .padding(20.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,

          ) {
        Title16("푸시 알림 설정을 켜주세요.")
        Body14("서비스에 대한 다양한 소식과 혜택을 알려드려요.", modifier = Modifier.padding(0.dp, 4.dp, 0.dp, 0.dp), color = ColorTheme.textColor())
        // A new action object is built on each recomposition, and it keeps the context held by
        // this class.
        SolidButtonSmall(
            "알림 켜기",
            modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp),
            onClick = OpenNotificationSettingsAction(context),
            backgroundColor = ColorTheme.primary
        )
      }
    }
  }
}
