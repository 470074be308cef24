/*
 * Plays a looping Lottie loading animation from a raw resource, and shows it centred over the full
 * available space while a supplied flag is true. The overlay takes a lambda rather than a Boolean,
 * so the state is read inside the overlay and a change recomposes only that scope.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingBar(
    modifier: Modifier = Modifier
) {
    // The composition is null until the resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(ResourceIds.raw.loading_bar)
    )

    // The fixed 46×23 dp size is chained after the caller's modifier; ContentScale.Inside keeps
    // the animation within that box without enlarging it.
    LottieAnimation(
        composition,
        modifier = modifier.size(46.dp, 23.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Inside
    )
}

@Composable
fun LoadingBarOverlay(
    loadingStateProvider: () -> Boolean
) {
    // When the provider returns false, nothing is emitted, so the overlay takes no space and does
    // not cover other content.
    if (loadingStateProvider()) {
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingBar()
        }
    }
}

@Preview
@Composable
private fun PreviewLoadingBar() {
    LoadingBar()
}

@PreviewAnnotation
@Composable
private fun PreviewLoadingBarOverlay() {
    // The provider always returns true here, so the preview renders the overlay in its loading
    // state.
    LoadingBarOverlay { true }
}
