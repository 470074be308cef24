/*
 * Restarts the contact list entry. invoke turns the Number flags into an Int and calls Content.
 * Content then hands the captured contacts, dialog state, selection and callbacks to
 * ContactListEntry.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ContactListContentLambda(
  val contacts: List<Contact>,
  val dialogStateHolder: StateHolder<Boolean>,
  val selectedContacts: List<Contact>,
  val selectContact: (Contact) -> Unit,
  val isSelectionExceedLimit: () -> Boolean,
  val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Number, Unit> {

  // Recomposes the list with the flags of the enclosing call; flags is not used.
  fun Content(composer: Composer?, flags: Int) {
    // Uses the changed value captured at construction, passed through updateChangedFlags, so
    // ContactListEntry gets flags from the original call site.
    ContactListEntry(contacts, dialogStateHolder, selectedContacts, selectContact, isSelectionExceedLimit, composer,
      updateChangedFlags(changed or (if (EncodedStrings.decode(85233057, 972084221, byteArrayOf(121), -1946171437, 994561926, false).toInt() <= 0) 0 else 1)))
  }

  override fun invoke(composer: Composer?, flags: Number) = Content(composer,
    MethodProxy.call(flags, MethodProxy.INT_VALUE,
      arrayOfNulls<Any>(if (EncodedStrings.decode(855388582, -1532336779, -1461269184, 1850485500, byteArrayOf(-75), false).toInt() <= 1) 0 else 1)) as Int)
}
