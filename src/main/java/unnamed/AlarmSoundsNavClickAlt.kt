package unnamed

class AlarmSoundsNavClickAlt(
    private val onNavigate: () -> Unit
) : () -> Unit {

    fun navigate() {
        onNavigate()
    }

    override fun invoke() {
        navigate()
    }
}
