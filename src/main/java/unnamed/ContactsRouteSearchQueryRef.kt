/*
 * A one-argument function reference bound to a ContactViewModel that forwards each query String to
 * filterContacts. Nothing is returned, so callers using Function1 receive Unit.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactsRouteSearchQueryRef constructor(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ContactViewModel::class.java,
    Strings.decode2KeysBytesSecond(-825009260, byteArrayOf(), -1439338018, false),
    Strings.decode4KeysBytesFourth(-132970454, 340478521, 878277862, byteArrayOf(), -812790125, false),
    0
), Function1<String, Any?> {
    override fun invoke(query: String) {
        (receiver as ContactViewModel).filterContacts(query)
    }
}
