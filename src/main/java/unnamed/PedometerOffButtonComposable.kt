/*
 * Renders PedometerOffButton with the stored click callback. changedFlags is not read.
 */
package unnamed

import androidx.compose.runtime.Composable

class PedometerOffButtonComposable(private val onClick: () -> Unit, private val changedFlags: Int) {
    @Composable
    fun content() {
        PedometerOffButton(onClick)
    }
}
