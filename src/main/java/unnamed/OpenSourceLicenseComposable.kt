/*
 * Renders OpenSourceLicense. The stored changedFlags value is never used by content.
 */
package unnamed

import androidx.compose.runtime.Composable

class OpenSourceLicenseComposable(private val changedFlags: Int) {
    @Composable
    fun content() {
        OpenSourceLicense()
    }
}
