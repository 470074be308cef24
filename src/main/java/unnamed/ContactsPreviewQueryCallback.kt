/*
 * Query callback for the preview that ignores the given text.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewQueryCallback : (String) -> Unit {

  override fun invoke(query: String) {

  }
}
