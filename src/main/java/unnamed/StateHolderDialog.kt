package unnamed

import androidx.compose.runtime.Composable

/** A dialog bound to a [StateHolder]: [content] gets the holder's value (shown or not) and recomposes when it changes. */
@Composable
fun StateHolderDialog(stateHolder: StateHolder<Boolean>, content: @Composable (Boolean) -> Unit) {
    content(stateHolder.value)
}
