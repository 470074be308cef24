/*
 * Renders a device-bonding screen whose content follows two view-model streams. The scene from
 * screenState picks the main panel and its animation, and the event from eventState may add a
 * wrong-device or failure scene on top. Callbacks passed in by the caller report results and close
 * the activity. On entering composition, the screen checks the Bluetooth adapter and a location
 * provider and shows one long toast naming whichever are still off.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel

@Composable
fun BondingScreen(
    isMain: Boolean = false,
    isReconnect: Boolean = true,
    finishActivity: () -> Unit = {},
    goNext: () -> Unit = {},
    setWrongDeviceResult: () -> Unit = {},
    setReconnectResult: () -> Unit = {},
    animation1: () -> LottieComposition? = { null },
    animation2: () -> LottieComposition? = { null },
    viewModel: BondingScreenViewModel = hiltViewModel()
) {
    // This is reassigned on every recomposition, so the isMain passed to BondingScreenSuccess
    // below always follows the current argument.
    viewModel.canRegister = isMain
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.Center
    ) {
        viewModel.screenState.withStateHolder { scene ->
            when (scene) {
                is PluginState.Connected -> {
                    // A Connected scene shows the home panel, and the button there starts a scan
                    // through the view model.
                    BondingScreenHome(scene, isReconnect, viewModel::startScan)
                }

                is PluginState.Mismatched -> {
                    // This is called during composition, so it runs each time this branch
                    // recomposes, not just once per Mismatched scene.
                    setReconnectResult()
                    BondingScreenSuccess(
                        scene = scene,
                        isMain = viewModel.canRegister,
                        alertState = viewModel.loadingState,
                        carPlate = viewModel.deviceAddress,
                        register = viewModel::register,
                        goNext = goNext
                    )
                }
            }
            // The animation is drawn after the scene panel inside the Box, so it sits above that
            // panel.
            runCatching { BondingAnimation(scene, animation1, animation2) }
        }
        // Event scenes come after the screen state in the Box, so any wrong-device or fail scene
        // covers the panel and animation.
        viewModel.eventState.withStateHolder { event ->
            when (event) {
                is ServiceState.IdleState -> Unit
                is ServiceState.StoppedState -> {
                    // In the finish callback, the wrong-device result is set before the activity
                    // is finished, so the caller sees it.
                    BondingScreenWrongDeviceScene(
                        call = { viewModel.openAppSettings(context) },
                        finish = {
                            setWrongDeviceResult()
                            finishActivity()
                        }
                    )
                }

                is ServiceState.ActiveState -> {
                    // In the cancel callback, permissions are checked before the activity
                    // finishes.
                    BondingScreenFailScene(
                        failContentState = viewModel.dialogState,
                        permissionState = viewModel.scanHelper,
                        refreshPermissionState = viewModel::stopScan,
                        retry = viewModel::retry,
                        cancel = {
                            viewModel.checkPermissions()
                            finishActivity()
                        }
                    )
                }
            }
        }
    }
    // Tell the user which of Bluetooth and location still has to be switched on
    LaunchedEffect(null) {
        // The constant key makes this effect run once when the screen enters composition, not on
        // recomposition.
        val isBleEnabled =
            context.bluetoothManager.getAdapter().isEnabled
        val isLocationEnabled =
            context.locationManager.isProviderEnabled(
                STLaxm.STLaya(27778241, byteArrayOf(), -1861326056, false)
            )
        // The toast is skipped only when both Bluetooth and location are on.
        val isServiceReady = isBleEnabled && isLocationEnabled
        if (isServiceReady.not()) {
            // Each disabled service adds one entry. For example, with Bluetooth off and location
            // on, the list holds one item, so the joined message has no separator.
            val messages = buildList {
                if (isBleEnabled.not()) {
                    add(STLaxm.STLayh(651316978, byteArrayOf(), -2022968048, 1834538205, -1006508735, false))
                }
                if (isLocationEnabled.not()) {
                    add(STLaxm.STLaxz(byteArrayOf(), 723629358, 735480661, false))
                }
            }
            val message = messages.joinToString(
                STLaxm.STLayk(979986095, 258346901, 1612922196, 362558869, byteArrayOf(89, 122), false)
            )
            // A fixed suffix follows the joined names, so a single toast covers one or both
            // missing services.
            context.showToast("$message \uD65C\uC131\uD654\uAC00 \uD544\uC694\uD574\uC694", Toast.LENGTH_LONG)
        }
    }
}

/**
 * Plays the Lottie composition that matches the scene. Connected uses the first supplier and loops
 * forever, while Mismatched uses the second and plays once from progress 0 to 1.
 */
@Composable
private fun BoxScope.BondingAnimation(
    scene: PluginState,
    animation1: () -> LottieComposition?,
    animation2: () -> LottieComposition?
) {
    CenterComponent(Modifier.align(Alignment.Center).padding(top = 60.dp)) {
        // Both suppliers are read on every recomposition, even though only one composition is
        // shown for the current scene.
        val logicImageComposition: LottieComposition? = animation1()
        val logoImageComposition = animation2()
        // A separate animatable for each scene keeps their progress independent, so switching
        // scenes does not reuse the other clip's position.
        val logicImageAnimatable = rememberLottieAnimatable()
        val logoImageAnimatable = rememberLottieAnimatable()
        LottieAnimation(
            composition = when (scene) {
                is PluginState.Connected -> {
                    logicImageComposition
                }

                is PluginState.Mismatched -> {
                    logoImageComposition
                }
            }, modifier = Modifier.fillMaxSize(), progress = when (scene) {
                is PluginState.Connected -> logicImageAnimatable::progress
                is PluginState.Mismatched -> logoImageAnimatable::progress
            }
        )
        // The effect restarts when the scene changes, which cancels the previous animate call and
        // starts the clip for the new scene.
        LaunchedEffect(logicImageComposition, scene) {
            when (scene) {
                is PluginState.Connected -> {
                    logicImageAnimatable.animate(
                        logicImageComposition,
                        LottieConstants.IterateForever,
                        clipSpec = LottieClipSpec.Progress(min = 0f, max = 1f)
                    )
                }

                is PluginState.Mismatched -> {
                    // An iteration count of 1 makes this clip stop at its last frame instead of
                    // looping.
                    logoImageAnimatable.animate(
                        logoImageComposition,
                        1,
                        clipSpec = LottieClipSpec.Progress(min = 0f, max = 1f)
                    )
                }
            }
        }
    }
}
