package unnamed

/**
 * Buttons Click Action - отдельный класс для обработки нажатия на кнопку
 */
class ButtonsClickAction(
    private val onClick: (String) -> Unit,
    private val item: CustomDataType.MultiButton.ButtonInfo,
) : () -> Unit {

    fun invokeOnClick() {
        // Reads the URL from the button info at each click.
        onClick(item.url)
    }

    override fun invoke() {
        invokeOnClick()
    }
}
