/*
 * Select callback for the preview; the chosen contact is ignored.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewSelectCallback : (Contact) -> Unit {

  override fun invoke(contact: Contact) {
    onContact(contact)
  }

  private fun onContact(contact: Contact) {

  }
}
