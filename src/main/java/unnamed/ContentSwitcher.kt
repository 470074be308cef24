package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws only the current content of [state]; a changeTo fades to the new one. */
@Composable
fun <T> ContentSwitcher(
    state: ContentState<T>,
    content: @Composable BoxScope.(T) -> Unit,
) {
    Crossfade(targetState = state.value) { current ->
        Box(modifier = Modifier.fillMaxSize()) {
            content(current)
        }
    }
}
