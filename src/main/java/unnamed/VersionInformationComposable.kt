/*
 * Renders VersionInformation, passing the navigate and title-click callbacks in that order.
 * changedFlags is unused here.
 */
package unnamed

import androidx.compose.runtime.Composable

class VersionInformationComposable(
    private val onNavigate: () -> Unit,
    private val onTitleClick: () -> Unit,
    private val changedFlags: Int
) {
    @Composable
    fun content() {
        VersionInformation(onNavigate, onTitleClick)
    }
}
