/*
 * Holds a target value and two callbacks so that a composable can render GraphAnimation with them.
 */
package unnamed

import androidx.compose.runtime.Composable

class GraphAnimationContent(
    private val target: Int,
    private val showMarker: (Boolean) -> Unit,
    private val onInitialized: () -> Unit,
) {
    @Composable
    fun drawContent() {
        GraphAnimation(target, showMarker, onInitialized)
    }
}
