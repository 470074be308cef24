package unnamed

class AlarmSoundsNavClick(
    private val onNavigate: () -> Unit
) : () -> Unit {

    fun navigate() {
        onNavigate()
    }

    override fun invoke() {
        navigate()
    }
}
