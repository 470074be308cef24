package unnamed

import androidx.compose.runtime.Stable

@Stable
data class NotificationListUiState(
    val data: List<NotificationData> = emptyList(),
    val isCompleted: Boolean = false
)
