/*
 * A key function that returns null for every item. The single shared INSTANCE serves all callers.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ContactsScreenItemKeyNone : Lambda<Void?>(1), Function1<Any?, Void?> {
    companion object {
        @JvmField
        val INSTANCE = ContactsScreenItemKeyNone()
    }

    override fun invoke(it: Any?): Void? = null
}
