/*
 * A one-argument function reference bound to a ContactViewModel. It passes each Contact it
 * receives to removeSelection on that receiver, so the receiver must really be a ContactViewModel
 * or the cast fails.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactsRouteContactDeselectRef constructor(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ContactViewModel::class.java,
    Strings.decode2KeysBytesSecond(-1180028775, byteArrayOf(), 1113582919, false),
    Strings.decode2KeysBytesSecond(1827433482, byteArrayOf(), 1302293409, false),
    0
), Function1<Contact, Any?> {
    override fun invoke(contact: Contact) {
        (receiver as ContactViewModel).removeSelection(contact)
    }
}
