/*
 * Draws a screen that steps through scenes held by ExtraHomeScreenViewModel: a fading title, a
 * Lottie animation chosen by the scene's animationOrder, and a bottom button whose action depends
 * on which ScreenConfig variant is current. On first composition it restores stored user data and
 * then starts the launch animation. Button clicks move the view model to its next scene, or leave
 * the screen through goNext followed by reset. The three composition suppliers pass unchanged to
 * ExtraHomeAnimation, which keeps one animatable per composition and plays the one matching the
 * order.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.ralvivo.bbi.ui.screens.extrahome.ExtraHomeScreenViewModel

@Composable
fun ExtraHomeScreen(
    carNumber: String,
    invitationCode: String = "",
    registerCoDriver: suspend (String) -> Unit = {},
    goNext: () -> Unit = {},
    finish: () -> Unit = {},
    animation1: () -> LottieComposition? = { null },
    animation2: () -> LottieComposition? = { null },
    animation3: () -> LottieComposition? = { null },
    viewModel: ExtraHomeScreenViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so this runs once while the screen stays in composition, and
    // restoreBbiUserData is called before startLaunchAnimation.
    LaunchedEffect(Unit) {
        viewModel.restoreBbiUserData()
        viewModel.startLaunchAnimation()
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar("", finish)

        // Content is capped at 430dp wide; on wider screens the Column's horizontal alignment
        // centres the box.
        Box(Modifier.widthIn(max = 430.dp).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Qualified by package so the general AnimatedVisibility is used instead of the
            // ColumnScope extension that this scope would otherwise pick; both fades last 500 ms.
            androidx.compose.animation.AnimatedVisibility(
                visible = viewModel.plugVisible.value,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(500))
            ) {
                val config = viewModel.prepareSceneState.value
                // Every "%" in the title is replaced, e.g. title "Car % ready" with carNumber "12"
                // becomes "Car 12 ready".
                val title = config.title.replace("%", carNumber)
                TitleComponent(
                    title = title,
                    modifier = Modifier.align(Alignment.TopCenter).widthIn(max = 430.dp),
                    subTitle = config.subTitle,
                    isAnimated = true
                )
            }
            // The animation appears only when the scene has a non-null animationOrder; the button
            // appears only when it has a non-null button label and prepareVisible is true.
            viewModel.sceneState.withStateHolder { config ->
                config.animationOrder?.let {
                    CenterComponent(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        runCatching {
                            ExtraHomeAnimation(it, animation1, animation2, animation3)
                        }
                    }
                }
                config.button?.let { button ->
                    viewModel.prepareVisible.withStateHolder { visible ->
                        if (visible) {
                            ButtonComponent(
                                buttonLabel = button,
                                onButtonClick = {
                                    when (config) {
                                        is ScreenConfig.ScreenWithoutOrder -> Unit
                                        is ScreenConfig.ScreenWithOrder1 -> {
                                            viewModel.animateToPlugOnScene()
                                        }
                                        is ScreenConfig.ScreenWithOrder2 -> {
                                            launchOnIo {
                                                // A non-blank invitation code needs the first STLaxm
                                                // result above 0, a blank one needs the second above
                                                // 1; when the check passes, registerCoDriver
                                                // receives the code even if it is blank.
                                                val needRegisterPlugIn = if(invitationCode.isNotBlank()) {
                                                    STLaxm.STLaya(985485485, byteArrayOf(31), 939969023, false).toInt() > 0
                                                } else {
                                                    STLaxm.STLaxz(byteArrayOf(-116), 707590296, 297056284, false).toInt() > 1
                                                }
                                                if(needRegisterPlugIn) {
                                                    registerCoDriver.invoke(invitationCode)
                                                }
                                            }
                                            // Called once launchOnIo returns, whatever the result
                                            // of the registration block.
                                            viewModel.animateToPrepareScene()
                                        }
                                        is ScreenConfig.ScreenWithOrder3 -> {
                                            // The next destination is requested before the scene
                                            // state is cleared.
                                            goNext()
                                            viewModel.reset()
                                        }
                                    }
                                },
                                modifier = Modifier.align(Alignment.BottomCenter)
                                    .widthIn(max = 430.dp),
                                textButtonLabel = config.textButton,
                                onTextButtonClick = {
                                    when (config) {
                                        is ScreenConfig.ScreenWithOrder1 -> {
                                            // Only the ScreenWithOrder1 scene reacts to the text
                                            // button; every other variant ignores the click.
                                            finish()
                                        }
                                        else -> Unit
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows composition 1, 2 or 3 for the matching order; any other order passes a null composition,
 * with progress read from bbiAnimatable.
 */
@Composable
private fun ExtraHomeAnimation(
    order: Int,
    animation1: () -> LottieComposition?,
    animation2: () -> LottieComposition?,
    animation3: () -> LottieComposition?,
) {
    val drivePlusComposition = animation1()
    val plugComposition = animation2()
    val bbiComposition = animation3()
    // Separate animatables let each composition keep its own progress when the order switches.
    val drivePlusAnimatable = rememberLottieAnimatable()
    val plugAnimatable = rememberLottieAnimatable()
    val bbiAnimatable = rememberLottieAnimatable()

    LottieAnimation(
        when(order) {
            1 -> drivePlusComposition
            2 -> plugComposition
            3 -> bbiComposition
            else -> null
        },
        { when(order) {
            1 -> drivePlusAnimatable
            2 -> plugAnimatable
            else -> bbiAnimatable
        }.progress },
        modifier = Modifier.fillMaxSize()
    )

    // Restarts only when order or the first composition changes; a plug or bbi composition
    // arriving later does not restart it.
    LaunchedEffect(key1 = drivePlusComposition, key2 = order) {
        val spec = LottieClipSpec.Progress(0f, 1f)
        if(order == 1) {
            drivePlusComposition?.let {
                // Runs only once the composition is non-null; the iteration count is 1 when the
                // STLaxm result is positive, otherwise 0.
                drivePlusAnimatable.animate(it, clipSpec = spec, iterations = if(STLaxm.STLayj(-1812032595, -214040111, 85148568, byteArrayOf(94), -1110285687, false).toInt() > 0) 1 else 0)
            }
        }else if(order == 2) {
            // Unlike order 1, plugComposition is passed even while it is null.
            plugAnimatable.animate(plugComposition, clipSpec = spec, iterations = if(STLaxm.STLayj(-1812032595, -214040111, 85148568, byteArrayOf(94), -1110285687, false).toInt() > 0) 1 else 0)
        } else if(order == 3) {
            // Loops until the effect is cancelled by a change of order or of the first
            // composition.
            bbiAnimatable.animate(bbiComposition, iterations = LottieConstants.IterateForever, clipSpec = spec)
        }
    }
}
