/*
 * Renders a step-driven screen whose layout, title, centre animation and buttons all follow the
 * current Item held by the view model. HomeScreen lets each Item subtype choose between a spacer
 * and a top bar, show an info list or not, pick an animation order and set button labels and
 * actions. Clicks advance the view model's animations, reset it, or call the goNext, finish and
 * setDestination callbacks. PlugAnimation maps the order to one of three compositions and plays it
 * from a LaunchedEffect. A separate effect restores user data and then starts the launch
 * animation.
 */
package unnamed

import app.core.StringTable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel

/**
 * Every callback defaults to a no-op and each animation supplier to one returning null, so the
 * centre animation has no composition to draw unless the caller passes one.
 */
@Composable
fun HomeScreen(
    goNext: () -> Unit = {},
    finish: () -> Unit = {},
    setDestination: () -> Unit = {},
    animation0: () -> LottieComposition? = { null },
    animation1: () -> LottieComposition? = { null },
    animation2: () -> LottieComposition? = { null },
    viewModel: HomeScreenViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Everything below uses the currentItem that withStateHolder passes from
        // verticalTriangleState, so a new Item there changes the whole layout.
        withStateHolder(viewModel.verticalTriangleState()) { currentItem ->
            if (currentItem is Item.UnorderedItemA) {
                // UnorderedItemA gets no top bar, only 60dp of space, so it has no back action and
                // leaves only through its bottom button.
                Spacer(modifier = Modifier.height(60.dp))
            } else {
                AppTopBar("") {
                    // For UnorderedItemB the choice comes from whether a StringTable lookup is
                    // positive. For any other item only OrderZeroItem finishes; on OrderOneItem,
                    // for example, the back action calls reset instead.
                    val shouldFinish = if (currentItem == Item.UnorderedItemB) {
                        StringTable.lookupH(1730579105, byteArrayOf(7), 2068572333, -575477702, -1789217234, false).toInt() > 0
                    } else {
                        currentItem == Item.OrderZeroItem
                    }
                    if (shouldFinish) finish() else viewModel.reset()
                }
            }
            // Caps the content at 430dp wide, and the parent column centres it horizontally.
            Box(
                modifier = Modifier
                    .widthIn(max = 430.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // This runs during composition, so it is called on each recomposition of this
                // scope while OrderOneItem is current, not just once.
                if (currentItem is Item.OrderOneItem) {
                    logScreenView("BBI_연동_연동시작")
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .widthIn(max = 430.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows or hides the title with a 500ms fade according to pinwheelState. The
                    // text comes from horizontalTriangleState rather than currentItem, which is
                    // why the OrderZeroItem text button sets both states together.
                    AnimatedVisibility(
                        visible = viewModel.pinwheelState().value,
                        enter = fadeIn(animationSpec = tween(500)),
                        exit = fadeOut(animationSpec = tween(500)),
                    ) {
                        TitleComponent(title = viewModel.horizontalTriangleState().value.title, subTitle = viewModel.horizontalTriangleState().value.subTitle, isAnimated = true)
                    }

                    if (currentItem is Item.UnorderedItemA) {
                        InfoList(
                            modifier = Modifier
                                .widthIn(max = 430.dp)
                                .padding(horizontal = 20.dp)
                                .padding(top = 40.dp),
                            infoList = listOf(
                                "모아링크 최초 연동은 자동차 소유자의 휴대폰으로만 가능해요.",
                                "자동차 소유자에게 모아링크 연동 및 초대 링크를 요청해 주세요.",
                                "이후에도 연동이 되지 않는다면,\n고객센터(0000-0000)로 문의해 주세요."
                            ),
                            textColor = ColorTheme.textColor(),
                            numberColor = ColorTheme.textColor(),
                            spacedBy = 12.dp
                        )
                    }
                }

                // A null animationOrder leaves the centre empty. Otherwise the value is converted
                // to Int: 0 and 1 select their own clip, and any other value shows the third
                // composition.
                currentItem.animationOrder?.toInt()?.let {
                    CenterComponent(modifier = Modifier.align(Alignment.Center)) {
                        kotlin.runCatching {
                            PlugAnimation(
                                order = it,
                                animation0 = animation0,
                                animation1 = animation1,
                                animation2 = animation2
                            )
                        }
                    }
                }

                // A null button label returns from the Box scope, so neither the button nor the
                // text button is drawn for that item.
                ButtonComponent(
                    buttonLabel = currentItem.button ?: return@Box,
                    onButtonClick = {
                        when {
                            currentItem is Item.UnorderedItemB -> { }
                            // OrderZeroItem moves forward through a view-model animation rather
                            // than through navigation.
                            currentItem is Item.OrderZeroItem -> viewModel.animateToLaunch()
                            currentItem is Item.UnorderedItemA -> {
                                // setDestination is called before finish, so it runs before the
                                // screen is asked to close.
                                setDestination()
                                finish()
                            }
                            currentItem is Item.OrderOneItem -> viewModel.animateToPlugOn()
                            currentItem is Item.OrderTwoItem -> {
                                // goNext is called first and reset after it, so the view model is
                                // reset only once navigation has been requested.
                                goNext()
                                viewModel.reset()
                            }
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .widthIn(max = 430.dp),
                    textButtonLabel = currentItem.textButton,
                    onTextButtonClick = {
                        when {
                            // Only OrderZeroItem and OrderOneItem react to the text button; any
                            // other item ignores it.
                            currentItem is Item.OrderZeroItem -> {
                                StringTable.lookupF(2124425843, 688067427, -2093964619, byteArrayOf(-26), false).toInt()
                                // Sets both state holders so that the layout, taken from
                                // verticalTriangleState, and the title, taken from
                                // horizontalTriangleState, switch to UnorderedItemA together.
                                viewModel.verticalTriangleState().value = Item.UnorderedItemA
                                viewModel.horizontalTriangleState().value = Item.UnorderedItemA
                            }

                            currentItem is Item.OrderOneItem -> finish()
                        }
                    })
            }
        }
    }
    // Keyed on the current appLaunches value, so the block runs again in its coroutine each time
    // that value changes. User data is restored before the launch animation starts.
    LaunchedEffect(viewModel.appLaunches.value) {
        StringTable.lookupK(805039672, -1305183282, -1854089614, 1611633113, byteArrayOf(-117), false).toInt()
        viewModel.restoreBbiUserData()
        viewModel.startLaunchAnimation()
    }
}

/**
 * Draws the composition and animatable chosen by order and plays that clip from a LaunchedEffect.
 */
@Composable
private fun PlugAnimation(
    order: Int,
    animation0: () -> LottieComposition?,
    animation1: () -> LottieComposition?,
    animation2: () -> LottieComposition?
) {

    val composition0 = animation0()
    val composition1 = animation1()
    val composition2 = animation2()

    // All three animatables are remembered on every composition, so each keeps its own progress
    // while order switches between them.
    val anim0 = rememberLottieAnimatable()
    val anim1 = rememberLottieAnimatable()
    val anim2 = rememberLottieAnimatable()


    // 현재 order에 해당하는 애니메이션을 선택
    val (currentComposition, currentAnim) = when (order) {
        0 -> composition0 to anim0
        1 -> composition1 to anim1
        else -> composition2 to anim2
    }

    // LottieAnimation 컴포넌트 렌더링
    LottieAnimation(
        composition = currentComposition,
        progress = currentAnim::progress,
        modifier = Modifier.fillMaxSize()
    )

    // 애니메이션 시작 로직
    LaunchedEffect(composition0, order) {
        when (order) {
            0 -> {
                if (composition0 != null) {
                    // 진행률 0부터 1까지의 애니메이션 재생
                    val spec = LottieClipSpec.Progress(min = 0f, max = 1f)

                    // The iteration count is 1 when the StringTable lookup is positive, otherwise
                    // 0.
                    val iteration = if (StringTable.lookupA(byteArrayOf(17), -1952492362, -1911184591, false).toInt() > 0) 1 else 0

                    anim0.animate(
                        composition0,
                        iteration,
                        clipSpec = spec
                    )
                }

            }

            // The animate call suspends until the full 0-to-1 pass ends. The second call then
            // resumes from that point and loops frames 35 to 65 until the effect is cancelled.
            1 -> {
                // 애니메이션의 첫 번째 전체 루프 (0 to 1) 재생
                val firstLoopSpec = LottieClipSpec.Progress(0f, 1f)
                val iteration = if (StringTable.lookupA(byteArrayOf(17), -1952492362, -1911184591, false).toInt() > 0) 1 else 0
                anim1.animate(
                    composition1,
                    iteration,
                    clipSpec = firstLoopSpec
                )

                // 이후 35-65 프레임 구간 재생
                val definedLoopSpec = LottieClipSpec.Frame(35, 65)

                anim1.animate(
                    composition1,
                    LottieConstants.IterateForever,
                    clipSpec = definedLoopSpec,
                    continueFromPreviousAnimate = true,
                )
            }

            // Plays composition2 once, from start to end.
            2 -> {
                // 진행률 0부터 1까지의 애니메이션 재생
                val spec = LottieClipSpec.Progress(min = 0f, max = 1f)

                anim2.animate(
                    composition2,
                    1,
                    clipSpec = spec
                )
            }
        }
    }
}
