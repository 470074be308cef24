/*
 * Click handler object for a contact row: duplicated contacts ignore taps, already-selected
 * contacts or selections still under the limit go to selectContact, and otherwise the dialog state
 * holder is updated.
 */
package unnamed

class ContactItemClick(
    private val isDuplicated: Boolean,
    private val isSelected: Boolean,
    private val selectContact: (Contact) -> Unit,
    private val contact: Contact,
    private val isSelectionExceedLimit: () -> Boolean,
    private val dialogStateHolder: StateHolder<Boolean>
): () -> Unit {
    override fun invoke() {
        if(isDuplicated) return
        if(isSelected || isSelectionExceedLimit().not()) {
            selectContact(contact)
        } else {
            dialogStateHolder.value =
                StringDecoder.decode(byteArrayOf(88), -1542873523, 1991756893, false).toInt() > 0
        }
    }
}
