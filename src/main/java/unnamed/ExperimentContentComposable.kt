/*
 * Holds a changedFlags value but only renders Experiment, and never passes the flags on.
 */
package unnamed

import androidx.compose.runtime.Composable

class ExperimentContentComposable(private val changedFlags: Int) {

    @Composable
    fun content() {
        Experiment()
    }
}
