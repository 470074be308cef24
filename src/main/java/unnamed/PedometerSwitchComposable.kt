/*
 * Renders PedometerSwitch with the stored click callback. changedFlags is held but never read.
 */
package unnamed

import androidx.compose.runtime.Composable

/** 歩数計の ON/OFF スイッチ */
class PedometerSwitchComposable(private val onClick: () -> Unit, private val changedFlags: Int) {

    @Composable
    fun content() {
        PedometerSwitch(onClick)
    }
}
