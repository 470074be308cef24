/*
 * Compose modifier extensions for tap handling: a click with no visual indication, a tap detector
 * over a whole area that clears focus, and a click that clears focus before it runs its callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit
): Modifier {
    // A new interaction source is made on each call, so pressed state is not shared with other
    // components, and indication = null draws no ripple.
    return this.clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        onClick = onClick,
    )
}

fun Modifier.addFocusCleaner(
    focusManager: FocusManager,
    doOnClear: () -> Unit = {}
): Modifier {
    return this.pointerInput(Unit) {
        // doOnClear runs before focus is cleared, and only taps are caught, so drags and long
        // presses on the area leave focus in place.
        detectTapGestures(onTap = {
            doOnClear()
            focusManager.clearFocus()
        })
    }
}

/** A click that first takes the focus away (closing the keypad), then runs [onClick]. */
fun Modifier.clearFocusOnClick(onClick: () -> Unit): Modifier = composed {
    // composed is needed here because LocalFocusManager can only be read inside composition.
    val focusManager = LocalFocusManager.current
    clickable {
        focusManager.clearFocus()
        onClick()
    }
}
