/*
 * Result callback for the preview that discards the submitted string.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewResultCallback : (String) -> Unit {

  override fun invoke(result: String) {

  }
}
