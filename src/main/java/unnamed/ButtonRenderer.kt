/*
 * Wraps one button's label, url, top padding and click callback so that invoking the object as a
 * composable function passes all four to NotificationCard.renderButton.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Button Renderer - отдельный класс для рендеринга кнопки
 */
class ButtonRenderer(
    private val label: String,
    private val url: String,
    private val topPadding: Int,
    private val onClick: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    fun renderButton() {
        NotificationCard.renderButton(label, url, topPadding, onClick)
    }

    @Composable
    override fun invoke() {
        renderButton()
    }
}
