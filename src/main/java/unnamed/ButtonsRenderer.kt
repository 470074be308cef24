/*
 * Holds a NotificationData and a click callback, and hands both to NotificationCard.renderButtons
 * whenever the object is invoked as a composable lambda.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Buttons Renderer - отдельный класс для рендеринга кнопок
 */
class ButtonsRenderer(
    private val thisButtons: NotificationData,
    private val onClick: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    fun renderButtons() {
        NotificationCard.renderButtons(thisButtons, onClick)
    }

    @Composable
    override fun invoke() {
        renderButtons()
    }
}
