/*
 * Builds the settings screen as a vertical list of rows. Each row either navigates through
 * callbacks that ConfigRoute supplies or opens a confirmation dialog. ConfigScreen owns the
 * screen-wide state: a dev-mode flag set by a tap detector and a pedometer-permission flag. Both
 * decide which rows and dialogs appear. Taps on the version label and the cache label feed the
 * same detector. Logout and cache deletion both end in resetAppData, which clears local data and
 * recreates the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.config.UpdateVersionViewModel
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import com.ralvivo.experiment.LabActivity
import com.ralvivo.util.BuildType
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/**
 * Adapts a NavHostController to ConfigScreen by turning three navigation targets into lambdas.
 * setNotificationState is passed through unchanged to the logout and cache rows.
 */
@Composable
fun ConfigRoute(
    navController: NavHostController,
    setNotificationState:(Boolean) -> Unit
) {

    // The arguments are positional, in ConfigScreen's order: push, version, then alarmSetting.
    // Swapping two of them would send rows to the wrong route without a compile error.
    ConfigScreen(
        { navController.navigate("push") },
        { navController.navigate("version") },
        { navController.navigate("alarmSetting") },
        setNotificationState

    )
}

/**
 * Reads the notification channel title for the alarm-sound row. It then lays out rows inside a
 * scrolling column whose content depends on whether the pedometer has permission.
 */
@Composable
fun ConfigScreen(
    toPushScreen: ()->Unit,
    toVersionScreen: ()->Unit,
    toAlarmSettingScreen: ()->Unit,
    setNotificationState:(Boolean) -> Unit
)
{
    // The hard cast requires this composable to be hosted by ConfigComposeActivity. Any other host
    // throws ClassCastException at composition.
    val activity = LocalContext.current as ConfigComposeActivity
    val title = NotificationHelper.getChannel(activity).title
    val scrollState = rememberScrollState()

    // When the tap detector's handler fires, it sets this flag to true. The next recomposition
    // then passes true to showBrowserModeDialog.
    var isDevMode by remember{ mutableStateOf(false) }
    val devModeInHandler = { isDevMode = true }
    val tapDetector = MultiTapDetector(3, 3, 3000L, devModeInHandler)

    // Checked once when first composed. Afterwards it is refreshed only by
    // mViewModelPedometerSwitchNotifier, so a permission change made elsewhere does not appear
    // until that notifier runs.
    var mPedometerHasPermission by remember{mutableStateOf(PedometerController.hasPermission(activity))}

    val onDevDismiss = {
        isDevMode = false
    }

    // Called on every composition with the current flag. onDevDismiss is the only path in this
    // function that sets the flag back to false.
    BrowserModeDialog.showBrowserModeDialog(activity, isDevMode, onDevDismiss)


    Scaffold(
        containerColor = Color(0xFFF8F8F8)
    )
    { innerPadding: PaddingValues ->
        val mViewModelPedometerSwitchNotifier = { mPedometerHasPermission = PedometerController.hasPermission(activity) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(color=Color(0xFFF8F8F8))
                .verticalScroll(scrollState)
        ){
            // With permission, the alarm rows are shown and separators divide the pedometer and
            // version rows. Without permission, the alarm rows are hidden, no separators are
            // drawn, and the version row comes before the switch.
            if(mPedometerHasPermission){
                AlarmSetting {toAlarmSettingScreen()}

                AlarmSounds({toPushScreen()}, title)

                Hr(Color(0xFFD1D1D1))

                PedometerSwitch{mViewModelPedometerSwitchNotifier()}
                Hr(Color(0xFFD1D1D1))
                VersionInformation ({toVersionScreen()},{tapDetector.onTap()})
                Hr(Color(0xFFD1D1D1))

            }else{
                VersionInformation ({toVersionScreen()},{tapDetector.onTap()})
                PedometerSwitch{mViewModelPedometerSwitchNotifier()}

            }
            Experiment()
            OpenSourceLicense()
            Hr(Color(0xFFD1D1D1))

            // This label reports to onCacheTap while the version label reports to onTap. Both go
            // to the same detector instance, so they share its dev-mode handler.
            CacheCookie({tapDetector.onCacheTap()},setNotificationState)
            // The logout row and its separator appear only when registration is supported. Cache
            // deletion stays available either way and runs the same reset.
            if(Feature.SUPPORTS_REGISTRATION) {
                Hr(Color(0xFFD1D1D1))
                Logout(setNotificationState)
            }

            BrowserMode()

        }
    }

}

/**
 * Appears only while DebugFlags.isEnabled() is true. A long press on the row opens a two-button
 * dialog. Confirming stores the step value "85" on UpdateVersionViewModel and finishes the hosting
 * activity. Cancelling only hides the dialog.
 */
@Composable
private fun BrowserMode()
{
    if(DebugFlags.isEnabled()) {
        val context = (LocalContext.current as ConfigComposeActivity)
        var showState by remember { mutableStateOf(false) }

        if (showState) {
            val onPedometerOff = {
                UpdateVersionViewModel.setStep("85")

                context.finish()
            }

            val onDismiss = {
                showState = false
            }

            ComposeDialogTwoButton(
                "브라우저 모드",
                "브라우저 모드를 종료하시겠습니까?",
                onConfirm = onPedometerOff,
                onCancel = onDismiss
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .pointerInput(Unit) {
                    // Only a long press opens the dialog; a plain tap on this row does nothing.
                    detectTapGestures(onLongPress = {
                        showState = true
                    })
                }
                .padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
        ) {
            Label16("브라우저 모드")
        }
    }
}

/**
 * Shown only in non-release builds. A tap starts LabActivity from the composition's context, which
 * stays in the current task.
 */
@Composable
fun Experiment() {
    if(!BuildType.isRelease) {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(start = 20.dp)
                .clickable {
                    context.startActivity(Intent(context, LabActivity::class.java))
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
        ) {
            Label16("실험실")
        }
    }
}

/**
 * The whole row and the arrow both invoke the same callback, so either target opens the
 * alarm-setting screen. The row's ripple is turned off through a null indication.
 */
@Composable
private fun AlarmSetting(ConfigToAlarmSettingScreen: ()->Unit)
{
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(start = 20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null // disable the ripple effect
                ) {
                    ConfigToAlarmSettingScreen()
                },
            horizontalArrangement = Arrangement.SpaceBetween, // 좌우 간격 고르게
            verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Label16("알림 설정")
                Body14("서비스 이용 알림 설정", color = AppColors.BodyColor())
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                ArrowRight(AppColors.AccentColor()) {
                    ConfigToAlarmSettingScreen()
                }
                Body14("")
            }


        }
    }
}

/**
 * The label on the left and the off button on the right are pushed apart by the weighted spacer.
 * The notifier is handed unchanged to PedometerOffButton.
 */
@Composable
fun PedometerSwitch(viewModelPedometerSwitchNotifier: ()->Unit)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("굿워크")
        Spacer(Modifier.weight(1f))
        PedometerOffButton(viewModelPedometerSwitchNotifier)
    }
}


/**
 * The sound name and the arrow both navigate, but the "알림음" label itself does not respond to taps.
 * soundName defaults to an empty string, which leaves only the arrow as a visible target.
 */
@Composable
private fun AlarmSounds(ConfigToAlarmSoundsScreen: ()->Unit, soundName: String = ""  )
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("알림음")
        Spacer(Modifier.weight(1f))
        Label14(soundName, Modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ) {
                ConfigToAlarmSoundsScreen()
            }, color = Color(0xFFFF5000)
        )
        ArrowRight{
            ConfigToAlarmSoundsScreen()
        }
    }
}

/**
 * The view model is scoped to the activity, so recompositions reuse one instance. updateVersion is
 * called each time this runs. The label sends taps to the dev-mode handler, while the version text
 * and the arrow navigate. The new-version icon appears only while hasNewVersion is true.
 */
@Composable
fun VersionInformation(ConfigToVersionScreen: ()->Unit, onDevModeHandlerAction: ()->Unit)
{
    val activity = LocalContext.current as ConfigComposeActivity
    var viewModel = ViewModelProvider(activity)[UpdateVersionViewModel::class.java]
    viewModel.updateVersion()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("버전 정보", Modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ){
                onDevModeHandlerAction.invoke()
            }
        )
        if(viewModel.hasNewVersion){
            Image(
                painter = painterResource(R.drawable.ic_new_version),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .height(16.dp)
                    .width(16.dp)
            )

        }

        Spacer(Modifier.weight(1f))
        Label14(viewModel.currentVersion, Modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ) {
                ConfigToVersionScreen()
            })
        ArrowRight { ConfigToVersionScreen() }
    }
}

@Composable
fun OpenSourceLicense()
{
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ) {
                openOssLicenses(context)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("오픈소스 라이선스")
        Spacer(Modifier.weight(1f))
        ArrowRight{openOssLicenses(context)}
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets the license menu start even when the context is not an Activity, for
 * example an application context.
 */
fun openOssLicenses(context:Context){
    val intent = Intent(context, OssLicensesMenuActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * The label doubles as a dev-mode tap target through onDevModeHandlerAction. The delete icon on
 * the right opens the confirmation that resets app data.
 */
@Composable
private fun CacheCookie(onDevModeHandlerAction: ()->Unit, setNotificationState:(Boolean) -> Unit)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 20.dp, end= 20.dp),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("캐시/쿠키", Modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ) {
                onDevModeHandlerAction.invoke()
            })
        Spacer(Modifier.weight(1.2f))


        CacheCookieBtnDelete(setNotificationState)
    }
}

/**
 * Confirming runs resetAppData. That function ends in recreate, which rebuilds the activity and
 * drops this remembered showState, so the confirm path never sets it back to false. Cancelling
 * hides the dialog.
 */
@Composable
fun Logout(setNotificationState:(Boolean) -> Unit) {
    val context = LocalContext.current as Activity
    var showState by remember { mutableStateOf(false) }


    if (showState) {
        val onLogout = {
            resetAppData(context, setNotificationState)
        }

        val onDevDismiss = {
            showState = false
        }

        ComposeDialogTwoButton("로그아웃", "로그아웃하시겠습니까?", onConfirm = onLogout, onCancel = onDevDismiss)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable the ripple effect
            ) {
                showState = true
            }
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // 수직 중앙 정렬
    ) {
        Label16("로그아웃")

    }

}

/**
 * Runs the same resetAppData as Logout, so deleting cache and cookies also logs the user out, as
 * the dialog text warns. The icon is the only tap target.
 */
@Composable
private fun CacheCookieBtnDelete(setNotificationState: (Boolean) -> Unit) {
    val context = LocalContext.current as Activity
    var showState by remember { mutableStateOf(false) }

    if (showState) {
        val onResetAppData = {
            resetAppData(context, setNotificationState)
        }

        val onDevDismiss = {
            showState = false
        }
        ComposeDialogTwoButton(
            "캐시/쿠키 삭제",
            "임시로 저장된 데이터를 삭제 후 로그아웃 됩니다.\n진행하시겠습니까?",
            onConfirm = onResetAppData,
            onCancel = onDevDismiss
        )
    }

    val painter = painterResource(R.drawable.ic_cache_cookie_delete)
    val description = ""

    val clickable = Modifier
        .padding(vertical = 12.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null // disable the ripple effect
        ) {
            showState = true
        }

    Image(
        painter = painter,
        contentDescription = description,
        modifier = clickable
    )
}

/**
 * Shows an alert before the pedometer is turned off. On confirm, the notifier re-checks permission
 * first, then togglePedometerEnabled is called with GPS set to false. Any exception from these
 * calls is caught, so showState = false still runs and the alert closes.
 */
@Composable
fun PedometerOffButton(viewModelPedometerSwitchNotifier: () -> Unit) {
    val context = LocalContext.current
    var showState by remember { mutableStateOf(false) }

    if (showState) {
        val onPedometerOff = {
            val setGPS = false
            val setEnable = true

            try {
                viewModelPedometerSwitchNotifier()

                if (setEnable) {
                    PedometerController.togglePedometerEnabled(context, setGPS)
                } else {
                    PedometerController.stopBackgroundServiceAndSave(context)
                }
            } catch (e: SecurityException) {
            } catch (e: Exception) {
            }
            showState = false
        }

        val onDismiss = {
            showState = false
        }
        Alert(
            "굿워크를 종료할까요?",
            "지금 종료해도 굿워크 페이지에서 언제든지 다시 시작할 수 있어요.",
            "예",
            onPedometerOff,
            "아니요",
            onDismiss
        )
    }

    val painter = painterResource(R.drawable.ic_pedometer_off_button)
    val description = ""

    val clickable = Modifier
        .padding(vertical = 12.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null // disable the ripple effect
        ) {
            showState = true
        }

    Image(
        painter = painter,
        contentDescription = description,
        modifier = clickable
    )
}

/**
 * Order matters here. Notification state is cleared and push is logged out first. The background
 * service is stopped only if it is running. Cache and preferences are wiped, then analytics, the
 * widget and the pedometer are reset. The service is then re-enabled for later use. recreate comes
 * last, so the rebuilt activity reads the cleared state.
 */
fun resetAppData(context: Activity, setNotificationState: (Boolean) -> Unit) {
    setNotificationState(false)

    PushManager.logout(context)
    if (SwpServiceLauncher.isServiceRunning(context)) {
        val swpServiceLauncher = SwpServiceLauncher(context)
        swpServiceLauncher.stopServiceAndClear()
    }

    clearCacheDirectory(context)

    AnalyticsTracker.setBooleanProperty(false)
    AppUiUtils.sendWidgetUpdate(context)
    PedometerController.resetState(context)
    SwpServiceLauncher.setServiceEnabled(context, true)

    context.recreate()
}

/**
 * deleteRecursively removes the cache directory itself along with its contents, and its boolean
 * result is ignored. The encrypted preferences are cleared. The WebView reload flag is set on
 * MainActivity, so the next page it shows loads again instead of reusing state.
 */
private fun clearCacheDirectory(context: Context) {
    // Cache directory
    val cacheDir = context.cacheDir
    cacheDir.deleteRecursively()

    EncryptedPrefs.clearAll()

    MainActivity.pendingWebViewReload = true
}
