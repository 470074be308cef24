/*
 * A bound, zero-argument function reference on a ContactViewModel. Invoking it casts the receiver
 * and returns that view model's isLimitReached result, computed fresh on each call.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactsRouteBooleanRef constructor(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ContactViewModel::class.java,
    Strings.decode4KeysBytesLast(1983518801, -1819273642, 1972568882, -411985996, byteArrayOf(), false),
    Strings.decode2KeysBytesLast(2050232540, 248972722, byteArrayOf(), false),
    0
), Function0<Any?> {
    override fun invoke(): Boolean = (receiver as ContactViewModel).isLimitReached()
}
