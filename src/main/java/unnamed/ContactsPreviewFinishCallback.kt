/*
 * Finish callback for the preview; invoking it does nothing.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewFinishCallback : () -> Unit {

  override fun invoke() {
    onFinish()
  }

  private fun onFinish() {

  }
}
