/*
 * Calls PreviewIndexCard whenever this object is invoked as a no-argument composable.
 */
package unnamed

import androidx.compose.runtime.Composable

object PreviewIndexCardLambda {
    @Composable
    operator fun invoke() {
        PreviewIndexCard()
    }
}
