/*
 * Builds a tap handler reporting the inverse of isOn, e.g. true gives false.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

val SwitchTapCallback: ((Boolean) -> Unit, Boolean) -> ((Offset) -> Unit) = { onState, isOn ->
    {
        onState(!isOn)
    }
}
