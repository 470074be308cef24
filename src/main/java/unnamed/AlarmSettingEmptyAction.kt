package unnamed

/**
 * No-op action for places that require a () -> Unit callback.
 */
object AlarmSettingEmptyAction : () -> Unit {
  private fun doNothing() {
    // 아무 동작도 하지 않음
  }

  override fun invoke() {
    doNothing()
  }
}
