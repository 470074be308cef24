/*
 * Builds a white, rounded index card with a title, a graph body, a character and a link row that
 * calls onClick. The graph and the character each play a Lottie animation once and then hold a
 * still pose. The graph plays only for a non-zero key and covers itself with a still image when
 * idle. The character plays each time `playing` turns true, and the marker chip sits higher as the
 * index grows. Small helpers read and write the visibility flags and read the loaded composition,
 * which is null while the resource is still loading.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvivo.core.ui.cds.icon.IconType
import kotlinx.coroutines.delay

/**
 * Caps the card at 700 dp wide. The level from indexCardUiState goes to IndexCardBodyLambda. The
 * service state and the animation spec go together to ServiceCharacterLambda. onClick is wired to
 * both the link row and its arrow icon.
 */
@Composable
fun IndexCard(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    indexCardUiState: IndexCardUiState,
    markerStateHolder: StateHolder<Boolean>,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .widthIn(max = 700.dp)
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shadow comes before clip in the chain, so the clip cannot cut it off. Both use the same
        // 10 dp radius, so the shadow follows the card's corners.
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(371.dp)
            .shadowCompat(
                elevation = 10.dp,
                shape = RoundedCornerShape(10.dp),
                spotColor = ColorTheme.shadowColor(),
            )
        Box(
            modifier = cardModifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // The graph rises to today's index, with the marker over it; the character of the
            // day's index stands at the bottom start.
            withStateHolder(indexCardUiState.level) { level ->
                IndexCardBodyLambda(this, markerStateHolder, indexCardUiState, serviceStateHolder)(level)
            }
            // Box draws children in order, so the title sits above the graph body.
            Title14(
                text = "스몸비 면역지수",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 20.dp, top = 20.dp),
            )
            // Drawn last, so the character stays on top of both the graph and the title.
            withStateChain(serviceStateHolder, indexCardUiState.animationSpec) { serviceState, animationSpec ->
                ServiceCharacterLambda(indexCardUiState, this)(serviceState, animationSpec)
            }
        }
        Row(
            modifier = Modifier
                .clearFocusOnClick(onClick)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Body14(
                text = "스몸비 면역지수란?",
                modifier = Modifier.padding(end = 4.dp),
                color = ColorTheme.textColor(),
            )
            Icon20(
                type = IconType.ARROW_RIGHT,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(16.dp),
                tint = ColorTheme.textColor(),
                onClick = onClick,
            )
        }
    }
}

/**
 * A key of 0 shows only the final still image and never plays. Any other key plays the graph once,
 * then calls onFinished 500 ms after the end. If the composition has not loaded, onFinished still
 * fires after 500 ms. The effect is keyed on the composition, so if loading finishes during that
 * wait, the pending onFinished is cancelled and the graph plays instead.
 */
@Composable
internal fun GraphAnimation(
    animationKey: Int,
    onPlayingChanged: (Boolean) -> Unit,
    onFinished: () -> Unit,
) {
    // Starts true, so the finished graph is visible before any play begins.
    val showBitmap = remember { mutableStateOf(true) }
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId = R.raw.graph_animation))
    val animatable = rememberLottieAnimatable()
    val hasPlayed = remember { mutableStateOf(true) }
    // progress is read inside a lambda, so frame changes redraw the animation without recomposing
    // this function.
    LottieAnimation(
        composition = composition.toLottieComposition(),
        progress = { animatable.progress },
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.CenterEnd,
        contentScale = ContentScale.FillHeight,
    )
    // Drawn after the Lottie view with the same alignment and scale, so the still frame exactly
    // covers the animation whenever it is shown.
    if (showBitmap.readGraphVisible()) {
        Image(
            painter = painterResource(id = R.drawable.ic_graph_animation_last),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.FillHeight,
        )
    }
    LaunchedEffect(composition.toLottieComposition(), animationKey) {
        if (animationKey == 0) {
            hasPlayed.writeCharacterVisible(false)
            showBitmap.writeGraphVisible(true)
            return@LaunchedEffect
        }
        if (composition.toLottieComposition() == null) {
            delay(500)
            onFinished()
            return@LaunchedEffect
        }
        hasPlayed.writeCharacterVisible(false)
        showBitmap.writeGraphVisible(false)
        // Rewinds to the first frame. A new key then replays from the start instead of staying on
        // the last frame that the previous run left behind.
        animatable.snapTo(composition = composition.toLottieComposition(), progress = 0f)
        onPlayingChanged(true)
        // Suspends until the single run ends. At speed 0.6 a run lasts 1/0.6 times the
        // composition's length, so a 3 s graph takes 5 s.
        animatable.animate(
            composition = composition.toLottieComposition(),
            iterations = 1,
            speed = 0.6f,
        )
        hasPlayed.writeCharacterVisible(true)
        showBitmap.writeGraphVisible(true)
        delay(500)
        onFinished()
    }
    // Reading isPlaying here restarts the effect on every change. Only the false edge is reported,
    // because true is sent explicitly before animate. On first composition nothing is playing yet,
    // so onPlayingChanged(false) fires once right away.
    val isPlaying = animatable.isPlaying
    LaunchedEffect(isPlaying) {
        if (!animatable.isPlaying) {
            onPlayingChanged(false)
        }
    }
}

/**
 * Whenever animationSpec changes and a composition is already loaded, the character jumps to its
 * last frame (progress 1) and rests in its final pose. Actual playback waits for `playing`.
 */
@Composable
internal fun CharacterAnimation(
    animationSpec: AnimationSpec,
    playing: Boolean,
    modifier: Modifier = Modifier,
) {
    val showImage = remember { mutableStateOf(true) }
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId = animationSpec.animation))
    val animatable = rememberLottieAnimatable()
    LaunchedEffect(animationSpec) {
        if (composition.value == null) {
            showImage.writeMarkerVisible(false)
        } else {
            animatable.snapTo(composition = composition.toCharacterComposition(), progress = 1f)
        }
    }
    Box(
        modifier = modifier.then(
            Modifier
                .padding(start = 20.dp, bottom = 20.dp)
                .size(160.dp),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        LottieAnimation(
            composition = composition.toCharacterComposition(),
            progress = { animatable.progress },
            modifier = Modifier.fillMaxSize(),
        )
    }
    // Restarts whenever the composition or `playing` changes. It does nothing until both a loaded
    // composition and playing == true are present. It then rewinds to frame 0 and passes the same
    // animatable and flag to CharacterPlayCoroutine.
    LaunchedEffect(composition.toCharacterComposition(), playing) {
        if (!playing || composition.toCharacterComposition() == null) {
            return@LaunchedEffect
        }
        showImage.writeMarkerVisible(true)
        animatable.snapTo(composition = composition.toCharacterComposition(), progress = 0f)
        CharacterPlayCoroutine(playing, animatable, animationSpec, composition, showImage)
    }
}

/**
 * The bottom padding grows by 3 dp per index point on top of a 17 dp base, so the chip rises with
 * the index. For example, index 0 gives 17 dp and index 10 gives 47 dp. The chip text comes from
 * MarkerTextLambda, using this index and the current service state.
 */
@Composable
internal fun Marker(
    stateHolder: StateHolder<PedometerServiceState>,
    index: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.then(
            Modifier.padding(end = 34.dp, bottom = (index * 3 + 17).dp),
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 18 dp corner radius is half the 36 dp height, which gives round pill ends. The
        // minimum width lets the chip grow for longer text without shrinking below 58 dp.
        Box(
            modifier = Modifier
                .height(36.dp)
                .widthIn(min = 58.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(ColorTheme.chipBackground()),
            contentAlignment = Alignment.Center,
        ) {
            withStateHolder(stateHolder) { currentState ->
                MarkerTextLambda(index)(currentState)
            }
        }
        // translationX is in pixels, not dp, so the arrow tucks 2 px under the chip's edge
        // whatever the screen density.
        Image(
            painter = painterResource(id = R.drawable.ic_marker_arrow),
            contentDescription = null,
            modifier = Modifier.graphicsLayer(translationX = -2f),
        )
    }
}

/**
 * The four widths run from 280 to 700 dp. The widest one matches the card's 700 dp cap, so it
 * shows the card at its full width.
 */
@Preview(
    name = "280w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=280,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "360w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "430w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=430,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "700w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=700,height=640,unit=dp,dpi=480",
)

/**
 * The service state starts enabled and the animation spec is Medium. The remember keys are
 * constants, so the holders are created once and kept.
 */
@Composable
internal fun PreviewIndexCard() {
    BoxWithConstraints {
        // An index of 10.
        IndexCard(
            serviceStateHolder = remember(true) { StateHolder<PedometerServiceState>(PedometerServiceState.enabledState()) },
            indexCardUiState = IndexCardUiState(StateHolder(AnimationSpec.Medium), StateHolder(10)),
            markerStateHolder = remember(false) { StateHolder<Boolean>(true) },
        )
    }
}

@Preview(
    name = "280w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=280,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "360w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "430w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=430,height=640,unit=dp,dpi=480",
)

@Preview(
    name = "700w",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:shape=Normal,width=700,height=640,unit=dp,dpi=480",
)

@Composable
internal fun PreviewIndexCardEmpty() {
    BoxWithConstraints {
        // An index of 0 in the enabled state.
        IndexCard(
            serviceStateHolder = remember(true) { StateHolder<PedometerServiceState>(PedometerServiceState.enabledState()) },
            indexCardUiState = IndexCardUiState(StateHolder(AnimationSpec.Medium), StateHolder(0)),
            markerStateHolder = remember(false) { StateHolder<Boolean>(true) },
        )
    }
}

/**
 * All six helpers read or write the same MutableState value. Their names only tell which flag a
 * call site means, so swapping them changes nothing at run time.
 */
private fun MutableState<Boolean>.readGraphVisible(): Boolean = value

private fun MutableState<Boolean>.writeGraphVisible(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readCharacterVisible(): Boolean = value

private fun MutableState<Boolean>.writeCharacterVisible(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readMarkerVisible(): Boolean = value

private fun MutableState<Boolean>.writeMarkerVisible(value: Boolean) {
    this.value = value
}

/**
 * Both return the loaded composition. The value is null while the raw resource is loading or if
 * loading failed, and callers branch on that null.
 */
private fun LottieCompositionResult.toLottieComposition(): LottieComposition? = value

private fun LottieCompositionResult.toCharacterComposition(): LottieComposition? = value
