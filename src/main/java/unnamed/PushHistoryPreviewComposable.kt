/*
 * Wraps PushHistoryPreview so it can be invoked through an object's render method.
 */
package unnamed

import androidx.compose.runtime.Composable

class PushHistoryPreviewComposable {
    @Composable
    fun render() {
        PushHistoryPreview()
    }
}
