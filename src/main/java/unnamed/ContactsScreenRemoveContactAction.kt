/*
 * A remove callback bound to one contact. It takes no arguments and, when invoked, passes the
 * captured Contact to removeSelectedContact.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ContactsScreenRemoveContactAction constructor(private val removeSelectedContact: (Contact) -> Unit, private val it: Contact) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = invokeRemove()

    fun invokeRemove() {
        removeSelectedContact(it)
    }
}
