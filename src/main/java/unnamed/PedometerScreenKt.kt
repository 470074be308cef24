/*
 * Builds the pedometer screen in Compose. PedometerRoute takes a Hilt-provided view model and the
 * service state holder, wraps model methods in callback objects, and passes them with the model's
 * uiState into PedometerScreen. It also composes separate content driven by the model's
 * quinaryState. PedometerScreen lays out its body inside BoxWithConstraints and runs a permission
 * check once when it enters composition. HandleDialogState turns the current dialog state into one
 * Show call wired to permission launchers and view-model callbacks, and two previews render the
 * screen with sample data.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvivo.pedometer.ui.PedometerScreenViewModel

@Composable
fun PedometerRoute(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    finish: () -> Unit,
    openLink: () -> Unit,
    reportBannerAppear: () -> Unit,
    model: PedometerScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // One StartPedometerAction instance serves both the screen's permission check and the
    // quinary-state content, so both start the pedometer through the same object.
    val startPedometer = StartPedometerAction(serviceStateHolder, model, context)
    PedometerScreen(
        serviceStateHolder = serviceStateHolder,
        uiState = model.uiState,
        onStartPedometer = startPedometer,
        onNavigateToMain = PedometerRouteNavigateLambda(model),
        onNavigateToDestination = PedometerRouteDestinationLambda(model),
        onMoveCalendar = PedometerRouteStepGoalRef(model),
        finish = finish,
        openLink = openLink,
        reportBannerAppear = reportBannerAppear,
    )
    // This is composed alongside the screen, not inside it, and receives whatever value
    // withStateHolder hands over from quinaryState.
    withStateHolder(
        stateHolder = model.uiState.quinaryState,
        // the content class is called from a lambda: a class can't stand as a composable function type at run time
        content = { PedometerRouteContent(model, serviceStateHolder, startPedometer)(it) },
    )
}

/**
 * Every callback has a shared default object, which is why the previews below can pass only the
 * state holder and uiState. onStartPedometer and onNavigateToMain are not handed to the box
 * content; only the permission check in LaunchedEffect uses them.
 */
@Composable
fun PedometerScreen(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    uiState: SettingsState,
    onStartPedometer: () -> Unit = PedometerScreenNoOpAction1,
    onNavigateToMain: () -> Unit = PedometerScreenNoOpAction2,
    onNavigateToDestination: () -> Unit = PedometerScreenNoOpAction3,
    onMoveCalendar: (Int) -> Unit = PedometerScreenMoveCalendarAction,
    finish: () -> Unit = PedometerScreenNoOpAction5,
    openLink: () -> Unit = PedometerScreenNoOpAction6,
    reportBannerAppear: () -> Unit = PedometerScreenNoOpAction7,
    scrollState: ScrollState = rememberScrollState(),
) {
    val context = LocalContext.current

    // BoxWithConstraints supplies a scope with the measured constraints, and Content receives that
    // scope as its receiver.
    BoxWithConstraints {
        PedometerScreenBoxContent(
            scrollState = scrollState,
            finish = finish,
            serviceStateHolder = serviceStateHolder,
            uiState = uiState,
            showGuide = onNavigateToDestination,
            moveCalendar = onMoveCalendar,
            openLink = openLink,
            reportBannerAppear = reportBannerAppear,
        ).Content(this)
    }
    // A constant key means the check runs once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled if the screen leaves composition first.
    LaunchedEffect(key1 = null) {
        PedometerScreenPermissionCheck(context, onNavigateToMain, onStartPedometer).run()
    }
}

/**
 * Shows at most one dialog, chosen by the dialog state's subtype, and gives it confirm and, for
 * some subtypes, cancel callbacks. The notification and activity-recognition permission launchers
 * are registered on every composition, whichever dialog is shown, so they exist before any confirm
 * can fire.
 */
@Composable
internal fun HandleDialogState(
    dialogState: PedometerDialogState,
    viewModel: PedometerScreenViewModel,
    serviceStateHolder: StateHolder<PedometerServiceState>,
    onNotificationResult: () -> Unit,
    onBatteryRequest: (Context) -> Unit,
    onOpenSettings: (Context) -> Unit,
) {
    val context = LocalContext.current
    // remember keyed on onNotificationResult keeps one result lambda across recompositions until
    // that callback changes. The activity-recognition lambda below is not remembered and is
    // rebuilt on each recomposition.
    val notificationContract = rememberPermissionLauncher(
        remember(onNotificationResult) { NotificationPermissionResultLambda(onNotificationResult) },
    )
    val activityRecognitionContract = rememberPermissionLauncher(
        ActivityPermissionResultLambda(viewModel, context, serviceStateHolder),
    )
    // Idle, and any subtype not listed, draws nothing.
    when (dialogState) {
        is PedometerDialogState.Idle -> Unit
        is PedometerDialogState.Notification -> dialogState.Show(
            onConfirm = {
                if (SdkCheck.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                    // The permission name is decoded at run time by StringDecoder.
                    notificationContract.launch(
                        StringDecoder.decode(
                            -1093573688,
                            -10943601,
                            byteArrayOf(
                                32, 71, 8, -100, 46, 64, 8, -64, 49, 76, 30, -125, 40, 90, 31, -121, 46, 71, 66,
                                -66, 14, 122, 56, -79, 15, 102, 56, -89, 7, 96, 47, -81, 21, 96, 35, -96, 18,
                            ),
                            1002740376,
                            false,
                        )
                    )
                }
                viewModel.goBack()
            },
        )

        is PedometerDialogState.Permission -> dialogState.Show(
            onConfirm = HandleDialogStateActivityRecognitionLambda(activityRecognitionContract, viewModel)
        )

        is PedometerDialogState.Settings -> dialogState.Show(
            onConfirm = HandleDialogStateSettingsLambda(onOpenSettings, LocalContext.current, viewModel),
            onCancel = HandleDialogStateStopRefLambda(viewModel),
        )

        is PedometerDialogState.Battery -> dialogState.Show(
            onConfirm = HandleDialogStateBatteryLambda(onBatteryRequest, LocalContext.current, viewModel)
        )
        is PedometerDialogState.Restart -> dialogState.Show(
            onConfirm = HandleDialogStateBatteryCheckLambda(context, serviceStateHolder, viewModel),
            onCancel = HandleDialogStateStopRefSecond(viewModel),
        )
        is PedometerDialogState.Guide -> dialogState.Show(
            onConfirm = HandleDialogStateStopRefThird(viewModel),
            onCancel = HandleDialogStateStopRefFourth(viewModel),
        )
        else -> Unit
    }
}

/**
 * An 8 dp band in the theme's divider colour, used to separate sections.
 */
@Composable
internal fun SectionDivider() {
    Divider(thickness = 8.dp, color = ColorTheme.dividerColor)
}
/**
 * Preview with sample steps, default settings, a randomly built calendar month and preview ranking
 * data.
 */
@DashboardPreview
@Composable
private fun DashboardScreenPreview() {
    PedometerScreen(
        serviceStateHolder = StateHolder(PedometerServiceState.enabledState()),
        uiState = SettingsState(
            todayStepsState = TodayStepsState.sample(),
            settings = IndexCardUiState.createDefault(),
            calendar = CalendarUiState.buildRandomMonth(),
            ranking = RankingUiState.createPreview(),
        )
    )
}

/**
 * Same screen on a 400 dp wide, 3000 dp tall device so the full scroll height is visible, here
 * with an empty ranking.
 */
@Preview(device = "spec:shape=Normal,width=400,height=3000,unit=dp,dpi=480", name = "400w")
@Composable
private fun PreviewDashboardScreenNil() {
    PedometerScreen(
        serviceStateHolder = StateHolder(PedometerServiceState.enabledState()),
        uiState = SettingsState(
            todayStepsState = TodayStepsState.sample(),
            settings = IndexCardUiState.createDefault(),
            calendar = CalendarUiState.buildRandomMonth(),
            ranking = RankingUiState.createEmpty(),
        )
    )
}
