/*
 * Drops the switch's checked value and just runs the given callback.
 */
package unnamed

class CrashSwitchToggleHandler(private val setCrashState: () -> Unit) : (Boolean) -> Unit {
  private fun onToggle(isChecked: Boolean) {
    setCrashState()
  }

  override fun invoke(p1: Boolean) {
    onToggle(p1)
  }
}
