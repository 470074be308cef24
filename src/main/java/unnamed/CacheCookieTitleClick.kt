package unnamed

class CacheCookieTitleClick(
    private val onTitleClick: () -> Unit
) : () -> Unit {

    fun handleTitleClick() {
        onTitleClick()
    }

    override fun invoke() {
        handleTitleClick()
    }
}
