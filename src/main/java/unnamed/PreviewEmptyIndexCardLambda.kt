/*
 * Calls PreviewIndexCardEmpty whenever this object is invoked as a no-argument composable.
 */
package unnamed

import androidx.compose.runtime.Composable

object PreviewEmptyIndexCardLambda {
    @Composable
    operator fun invoke() {
        PreviewIndexCardEmpty()
    }
}
