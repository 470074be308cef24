/*
 * Rounds the animated position to whole pixels for the thumb's x, so 12.6 gives 13; y is always 4
 * and density is not read.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

val SwitchThumbOffset: (State<Float>) -> ((Density) -> IntOffset) = { animatePosition ->
    { _ ->
        IntOffset(
            animatePosition.value.roundToInt() + 0,
            4
        )
    }
}
