package unnamed

/**
 * Button Click Action - отдельный класс для обработки нажатия на кнопку
 */
class ButtonClickAction(
    private val onClick: (String) -> Unit,
    private val url: String,
) : () -> Unit {

    /**
     * Passes the URL captured at construction, not one from the caller.
     */
    fun invokeOnClick() {
        onClick(url)
    }

    override fun invoke() {
        invokeOnClick()
    }
}
