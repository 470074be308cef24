/*
 * Runs a timed practice flow on a white full-screen Box. The view model's screenState picks a
 * DialogContent scene, which is drawn, animated with one of three Lottie compositions and timed by
 * a LaunchedEffect. The TitleOnly scene starts practice, waits PRACTICE_DELAY_MILLIS, writes
 * practiceActive and then moves screenState to FullDialogContent, whose effect stops practice. The
 * Simple scene stops practice after five or six seconds. Whenever practiceActive is true, a
 * two-button dialog is shown over the scene.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel
import kotlinx.coroutines.delay

/**
 * 20000 ms, so 20 seconds: how long the TitleOnly scene waits after startPractice before it sets
 * practiceActive and switches to the full scene.
 */
const val PRACTICE_DELAY_MILLIS = 20000L

/**
 * The three animation providers default to returning null, which gives LottieAnimation no
 * composition. The view model defaults to the Hilt-provided instance.
 */
@Composable
fun PracticeScreen(
    finish: () -> Unit = {},
    animation1: () -> LottieComposition? = { null },
    animation2: () -> LottieComposition? = { null },
    animation3: () -> LottieComposition? = { null },
    viewModel: PracticeScreenViewModel = hiltViewModel(),
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.Center
    ) {
        // 收集练习屏幕状态
        viewModel.screenState.withStateHolder {
            // The current scene draws itself. It gets the state holder too, so it can read or
            // change the scene.
            it.Draw(
                state = viewModel.screenState,
                finish = finish
            )
            runCatching {
                PracticeAnimation(
                    scene = it,
                    animation1, animation2, animation3
                )
            }
            // 根据状态启动定时器
            LaunchedEffect(it) {
                // An analytics event is logged each time the effect starts, so once per scene
                // change.
                Analytics.logEvent(
                    STLaxm.STLaye(-628096848, -1902787730, byteArrayOf(), -930026084, false),
                    STLaxm.STLayi(1135828383, 1355852551, byteArrayOf(), 1699543579, -530642818, false)
                )
                // This when has no else branch, so it handles every DialogContent case.
                when (it) {
                    is DialogContent.SimpleDialogContent -> {
                        // 简单对话框状态，延迟后重置练习
                        val displayTime = TimeUtils.secondsToMillis(
                            if (STLaxm.STLayc(byteArrayOf(-30), -1775125742, -549903357, -259562240, false).toInt() > 6) {
                                6
                            } else {
                                5
                            }
                        )
                        delay(displayTime)
                        viewModel.stopPractice()
                    }
                    is DialogContent.TitleOnlyDialogContent -> {
                        STLaxm.STLayk(448628179, 734773436, -87372255, -914375172, byteArrayOf(-63), false).toInt()
                        // The steps run in order: start practice, wait 20 s, then set
                        // practiceActive before changing the scene. Writing screenState restarts
                        // this effect with the full scene, which calls stopPractice.
                        viewModel.startPractice()
                        delay(PRACTICE_DELAY_MILLIS)
                        viewModel.practiceActive.value =
                            STLaxm.STLaya(1161571782, byteArrayOf(20), 189327307, false).toInt() > 0
                        viewModel.screenState.value = DialogContent.FullDialogContent
                    }
                    is DialogContent.FullDialogContent -> {
                        // 完整对话框状态，重置练习
                        viewModel.stopPractice()
                    }
                }
            }
        }
        // This is independent of the scene. While the flag is true, the dialog's confirm action
        // calls updatePracticeState and its cancel action calls finish.
        viewModel.practiceActive.withStateHolder { isPracticeActive ->
            if (isPracticeActive) {
                PracticeScreenEffect(
                    resetPracticeActive = viewModel::updatePracticeState, onFinish = finish
                )
            }
        }
    }
}

/**
 * 练习动画容器
 */
@Composable
private fun PracticeAnimation(
    scene: DialogContent,
    animation1: () -> LottieComposition?,
    animation2: () -> LottieComposition?,
    animation3: () -> LottieComposition?
) {
    // 使用 Box 容器
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 中心组件，带有顶部内边距
        CenterComponent(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 60.dp)
        ) {
            // All three providers are called on each recomposition, but the scene uses only one:
            // Full uses the first, TitleOnly the second and Simple the third.
            val composition1 = animation1()
            val composition2 = animation2()
            val composition3 = animation3()
            val composition = when (scene) {
                is DialogContent.SimpleDialogContent -> composition3
                is DialogContent.TitleOnlyDialogContent -> composition2
                is DialogContent.FullDialogContent -> composition1
            }
            // All three animatables are remembered on every pass, so the order of remember calls
            // stays fixed. Each scene keeps its own progress.
            val lottieAnimatable1 = rememberLottieAnimatable()
            val lottieAnimatable2 = rememberLottieAnimatable()
            val lottieAnimatable3 = rememberLottieAnimatable()
            
            // 根据屏幕状态选择对应的动画控制器
            val animatable = when (scene) {
                is DialogContent.SimpleDialogContent -> lottieAnimatable3
                is DialogContent.TitleOnlyDialogContent -> lottieAnimatable2
                is DialogContent.FullDialogContent -> lottieAnimatable1
            }
            
            // Progress is read from the animatable for the current scene, so only that one's
            // playback is visible.
            LottieAnimation(
                composition = composition,
                progress = animatable::progress,
                modifier = Modifier.fillMaxSize()
            )
            // The effect restarts when the scene or the first composition changes. When it
            // restarts, the previous animate call is cancelled.
            LaunchedEffect(composition1, scene) {
                when (scene) {
                    is DialogContent.FullDialogContent -> {
                        // The full scene plays its clip from 0 to 1. Its iteration count is 1 or
                        // 0, chosen from the STLaxm result.
                        lottieAnimatable1.animate(
                            composition,
                            if (STLaxm.STLayd(-255174917, byteArrayOf(-80), 2111848955, 650026070, false).toInt() > 0) {  1  } else {   0   },
                            clipSpec = LottieClipSpec.Progress(0f, 1f)
                        )
                    }
                    is DialogContent.TitleOnlyDialogContent -> {
                        // Either iteration count is near Int.MAX_VALUE, so this scene keeps
                        // looping until a scene change cancels the effect.
                        lottieAnimatable2.animate(
                            composition,
                            if (STLaxm.STLayi(352812053, 137748151, byteArrayOf(), 2037215981, -2142742881, false).toInt() > Int.MAX_VALUE - 1) { Int.MAX_VALUE } else {  Int.MAX_VALUE - 1   },
                            clipSpec = LottieClipSpec.Progress(0f, 1f)
                        )
                    }
                    is DialogContent.SimpleDialogContent -> {
                        // The simple scene plays its whole clip exactly once.
                        lottieAnimatable3.animate(
                            composition,
                            1,
                            clipSpec = LottieClipSpec.Progress(0f, 1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shown once the practice time ran out without the plug reporting the practice event: [resetPracticeActive] starts
 * the practice again, [onFinish] leaves the screen.
 */
@Composable
private fun PracticeScreenEffect(
    resetPracticeActive: () -> Unit,
    onFinish: () -> Unit,
) {
    ComposeDialogTwoButton(
        title = "",
        onConfirm = resetPracticeActive,
        onCancel = onFinish
    )
}
