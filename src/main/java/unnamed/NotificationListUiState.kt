/*
 * Compose UI state with notification items and a completion flag.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
data class NotificationListUiState(
    val items: List<NotificationData> = emptyList(),
    val isCompletedFlag: Boolean = false
)
