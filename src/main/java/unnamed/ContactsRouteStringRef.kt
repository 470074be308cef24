/*
 * A zero-argument function reference bound to a ContactViewModel. Invoking it returns the String
 * built by selectedToJson, which is computed again on every call from the receiver.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactsRouteStringRef constructor(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ContactViewModel::class.java,
    Strings.decode4KeysBytesLast(-115416945, 1463421657, -2131900634, 2141789969, byteArrayOf(), false),
    Strings.decode3KeysBytesThird(590273258, -1036359458, byteArrayOf(), -233317592, false),
    0
), Function0<Any?> {
    override fun invoke(): String = (receiver as ContactViewModel).selectedToJson()
}
