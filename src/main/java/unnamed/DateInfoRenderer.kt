package unnamed

import androidx.compose.runtime.Composable

/**
 * Date Info Renderer - отдельный класс для рендеринга информации о дате
 */
class DateInfoRenderer(
    private val thisDateInfo: NotificationData,
) : @Composable () -> Unit {

    @Composable
    fun renderDateInfo() {
        // Only delegates; date layout lives in NotificationCard.renderDateInfo.
        NotificationCard.DateInfo(thisDateInfo)
    }

    @Composable
    override fun invoke() {
        renderDateInfo()
    }
}
