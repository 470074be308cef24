/*
 * A one-argument function reference bound to a ContactViewModel that hands each Contact to
 * toggleSelection. The arity of 1 in the reference metadata matches the single Contact parameter
 * of invoke.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactsRouteContactSelectRef constructor(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ContactViewModel::class.java,
    Strings.decode4KeysBytesThird(-1250769012, -1229182630, byteArrayOf(), 1111898622, -1019237310, false),
    Strings.decode4KeysBytesLast(-796371837, -841679050, -285948111, 1012027459, byteArrayOf(), false),
    0
), Function1<Contact, Any?> {
    override fun invoke(contact: Contact) {
        (receiver as ContactViewModel).toggleSelection(contact)
    }
}
