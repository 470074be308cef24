/*
 * Renders one intro card for an IntroPage: a header row with the page icon and title, then either
 * an image box with body text or, when the page has no image, a permission checklist. A
 * LaunchedEffect keyed on the page adds page-specific work. On the third page it repeatedly calls
 * refreshPermissionState; on the fourth it loops the Lottie animation, whose progress the image
 * box reads. Sizes and paddings switch on isNarrow.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay

@Composable
fun FailContent(
    type: IntroPage,
    isNarrow: Boolean = false,
    permissionState: BondingPermissionState = BondingPermissionState(),
    refreshPermissionState: () -> Unit = {},
) {
    // Lottie
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(unnamed.R.raw.item_three)
    )
    // Progress state held here; only the fourth-page effect drives it, and the LottieAnimation
    // lambda below reads it.
    val progress = rememberLottieAnimatable()
    // Only the fourth page swaps its static image for the Lottie animation; other pages with an
    // image draw it through painterResource.
    val playLottie = when (type) {
        is IntroPage.IntroPageFourth -> true
        else -> false
    }

    // Keying on type means a page change cancels the running coroutine, stopping the polling loop
    // or the animation, and starts the one for the new page.
    LaunchedEffect(key1 = type) {
        when (type) {
            is IntroPage.IntroPageThird -> {
                // Poll the permission state while this page is shown
                while (true) {
                    refreshPermissionState()
                    // The loop ends only through cancellation, when type changes or the card
                    // leaves composition; delay is the suspension point where that cancellation
                    // takes effect, and it spaces refreshes 500 ms apart.
                    delay(500)
                }
            }
            is IntroPage.IntroPageFourth -> {
                // With IterateForever this call suspends until the effect is cancelled; the clip
                // from 0 to 1 plays the whole composition each loop.
                progress.animate(
                    composition = composition,
                    iteration = LottieConstants.IterateForever,
                    clipSpec = LottieClipSpec.Progress(0f, 1f)
                )
            }
            else -> {
            }
        }
    }
    // Modifier order matters: the first horizontal padding is a margin outside the grey rounded
    // background, and the later paddings inset the content inside it. Height is fixed at 330 or
    // 340 dp and width is capped at 430 dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .height(if (isNarrow) 330.dp else 340.dp)
            .widthIn(max = 430.dp)
            .fillMaxWidth()
            .padding(horizontal = if (isNarrow) 20.dp else 30.dp)
            .background(
                color = ColorTheme.grey200,
                shape = RoundedCornerShape(size = 20.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(
                top = 24.dp,
                bottom = if (isNarrow) 24.dp else 0.dp
            )
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = type.iconRes),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = 1.5.dp,
                    end = 4.dp
                )
            )
            // Reserves at least 52 dp of title height on narrow screens and 26 dp otherwise, so
            // short titles still take that space.
            Title18(
                text = type.title,
                modifier = Modifier.heightIn(min = if (isNarrow) 52.dp else 26.dp)
            )
        }
        // also returns the non-null Int, so the elvis branch runs only when type.image is null.
        // That null case shows the checklist instead of the image box and body text.
        type.image?.toInt()?.also { image ->
            Box(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                    )
                    .fillMaxWidth()
                    .height(if (isNarrow) 90.dp else 150.dp)
                    .background(
                        color = Color(0x80FFFFFF),
                        shape = RoundedCornerShape(size = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (playLottie) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress.progress },
                        modifier = Modifier.padding(
                            top = if (isNarrow) 0.dp else 17.dp,
                            bottom = if (isNarrow) 8.dp else 25.dp
                        )
                    )
                } else {
                    // The converted Int from type.image is used as the drawable resource id.
                    Image(
                        painter = painterResource(id = image),
                        contentDescription = null
                    )
                }
            }
            Body16(
                text = type.content,
                modifier = Modifier
                    .padding(top = 20.dp),
                textAlign = TextAlign.Center
            )
        } ?: run {
            // Shows the permissionState passed in by the caller. Refreshes requested through
            // refreshPermissionState reach this list only if the caller passes in an updated
            // state.
            CheckList(isNarrow, permissionState)
        }
    }
}

/**
 * Previews rely on the default permission state and a no-op refresh, so the third-page preview
 * polls without changing anything.
 */
@Preview
@Composable
private fun PreviewType1() {
    FailContent(
        type = IntroPage.IntroPageFirst,
        isNarrow = false
    )
}

@Preview
@Composable
private fun PreviewType2() {
    FailContent(
        type = IntroPage.IntroPageSecond,
        isNarrow = false
    )
}

@Preview
@Composable
private fun PreviewType3() {
    FailContent(
        type = IntroPage.IntroPageThird,
        isNarrow = false
    )
}

@Preview
@Composable
private fun PreviewType4() {
    FailContent(
        type = IntroPage.IntroPageFourth,
        isNarrow = false
    )
}

/**
 * Pairs a 320 dp preview width with isNarrow so the narrow sizes can be checked.
 */
@Preview(widthDp = 320)
@Composable
private fun PreviewFailContent() {
    FailContent(
        type = IntroPage.IntroPageThird,
        isNarrow = true
    )
}
