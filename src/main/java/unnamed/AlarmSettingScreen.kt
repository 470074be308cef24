/*
 * Builds the notification settings screen in Compose: a top bar, a notification row, then driving,
 * walking and ARS sections split by thick grey dividers, with a grey filler at the bottom. One
 * StateHolder<Boolean> is passed down to every section, and each row hands it to withStateHolder
 * with a content object that draws that row. The driving section also reads trip and crash states
 * from AlarmSettingViewModel and sends their clicks to method references on small action wrappers.
 * A helper opens the system notification settings page, picking the intent by API level.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvivo.activity.config.screen.AlarmSettingViewModel

@Composable
fun AlarmSettingScreen(
    notificationStateHolder: StateHolder<Boolean>,
    onBackClick: () -> Unit = AlarmSettingEmptyAction
) {
    // The composition's Context is read once here and passed only to NotificationSwitchContent; no
    // other section on this screen uses it.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTopBar("알림 설정", onBackClick)

        withStateHolder(notificationStateHolder) { NotificationSwitchContent(context).notificationContent(it) }

        DriveSetting(notificationStateHolder)

        Divider(
            thickness = 8.dp, // 더 굵은 선
            color = ColorTheme.grey200
        )

        WalkSetting(notificationStateHolder)

        Divider(
            thickness = 8.dp, // 더 굵은 선
            color = ColorTheme.grey200
        )

        ArsSetting(notificationStateHolder)

        // Inside the Column, weight(1f) gives this Spacer all the height left over after the
        // sections, so the space below ARS is grey down to the bottom of the screen.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f) // 남은 공간을 채우기 위해 가중치 적용
            .background(ColorTheme.grey200) // 회색 배경 적용
        )
    }
}

/**
 * model defaults to hiltViewModel(), as in WalkSetting and ArsSetting; under the same
 * ViewModelStoreOwner these calls get one shared AlarmSettingViewModel instance.
 */
@Composable
fun DriveSetting(
    notificationStateHolder: StateHolder<Boolean>,
    model: AlarmSettingViewModel = hiltViewModel()
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // Modifiers apply in order: height 90dp first, then 20dp padding on all sides plus 4dp
        // more at the end. This leaves a 50dp-tall content area with 24dp of space at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(20.dp)
                .padding(end = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween, // 좌측과 우측 정렬
            verticalAlignment = Alignment.CenterVertically

        ) {
            withStateHolder(notificationStateHolder) { DriveSettingColumnContent(model).renderContent(it) }
        }
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            thickness = Dp.Hairline
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Trip and crash rows get their own state holders from the model and still take the shared
        // notification holder. Their clicks go to invokeFirstAction and invokeSecondAction, which
        // are bound to the same model.
        TripSwitch(notificationStateHolder, model.getTripState(), DriveSettingFirstActionRef(model)::invokeFirstAction)

        CrashSwitch(notificationStateHolder, model.getAlarmState(), DriveSettingSecondActionRef(model)::invokeSecondAction)

        Spacer(modifier = Modifier.height(20.dp))

    }
}

@Composable
fun TripSwitch(
    notificationStateHolder: StateHolder<Boolean>,
    tripState: StateHolder<Boolean>,
    onTripClick : () -> Unit
) {
    // Height 56dp minus 16dp at top and bottom leaves 24dp for content, the same as Switch's
    // default track height. The 40dp start inset pushes these rows further in than the 20dp
    // section headers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp) // 고정된 높이 설정
            .padding(vertical = 16.dp)
            .padding(start = 40.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        withStateHolder(notificationStateHolder) { TripSwitchContent(tripState, onTripClick).content(it) }
    }
}

@Composable
fun CrashSwitch(
    notificationStateHolder: StateHolder<Boolean>,
    alarmState: StateHolder<Boolean>,
    onCrashClick : () -> Unit) {
    // Uses the same geometry as TripSwitch so the two rows line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp) // 동일한 높이 설정
            .padding(vertical = 16.dp)
            .padding(start = 40.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        withStateHolder(notificationStateHolder) { CrashSwitchContent(alarmState, onCrashClick).crashSwitchContent(it) }
    }
}

@Composable
fun WalkSetting(
    notificationStateHolder: StateHolder<Boolean>,
    model: AlarmSettingViewModel = hiltViewModel()
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(20.dp)
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween, // 좌측과 우측 정렬
        verticalAlignment = Alignment.CenterVertically
    ) {
        withStateHolder(notificationStateHolder) { WalkSettingSwitchContent(model).content(it) }
    }
}

@Composable
fun ArsSetting(
    notificationStateHolder: StateHolder<Boolean>,
    model: AlarmSettingViewModel = hiltViewModel()
) {
    // 64dp minus 40dp of vertical padding leaves 24dp of content height, so this row is shorter
    // than the 90dp drive and walk headers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(20.dp)
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween, // 좌측과 우측 정렬
        verticalAlignment = Alignment.CenterVertically

    ) {
        withStateHolder(notificationStateHolder) { ArsSettingContent(model).arsContent(it) }
    }
}

// 스위치 생성 함수 (토글할 수 있게 구현된 커스텀 스위치)
@Composable
fun Switch(
    trackWidth : Dp = 45.dp,
    trackHeight : Dp = 24.dp,
    thumbPadding : Dp = 1.dp,
    checked: Boolean = true,
    stateHolder: StateHolder<Boolean>,
    onCheckedChange: (Boolean) -> Unit = SwitchNoOpCallback
) {
    // With the defaults, this draws a 45×24dp track with 1dp thumb padding and checked = true; all
    // size and callback arguments are passed straight to SwitchThumb.
    withStateHolder(stateHolder) { SwitchThumb(trackHeight, thumbPadding, trackWidth, checked, onCheckedChange).content(it) }
}

// Android 버전에 따른 알림 설정 화면으로 이동하는 함수
fun openAppNotificationSettings(context: Context) {
    // From API level 26, the app's own notification page is opened by package extra; below that,
    // the general app details page is opened by a package: URI.
    val intent = if (SdkVersions.isAtLeast(26)) {
        // Android 8.0 (Oreo) 이상은 APP_NOTIFICATION_SETTINGS 인텐트 사용
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // EXTRA_APP_PACKAGE picks which app's notification settings are shown; the package
            // name comes from the given context.
            putExtra(
                Settings.EXTRA_APP_PACKAGE,
                context.packageName
            )
        }
    } else {
        // Android 8.0 미만에서는 APPLICATION_DETAILS_SETTINGS 사용
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
    }
    context.startActivity(intent)
}

@Preview
@Composable
fun PreviewAlarmSettingScreen() {
    // The preview passes a holder built from true and leaves onBackClick at its default.
    AlarmSettingScreen(StateHolder(true))
}
