/*
 * Item content for a lazy list of selected contacts. Each call renders the contact at the given
 * index as a RoundedNameTag, and its action removes that contact. invoke receives four untyped
 * arguments, unboxes the index and change flags, and forwards them with the composer to the
 * composable content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.internal.Lambda

class ContactsScreenItemsContent internal constructor(private val items: List<Contact>, private val removeSelectedContact: (Contact) -> Unit) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Only index picks the contact; the scope argument is not read.
     */
    @Composable
    fun renderItem(scope: LazyItemScope?, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the list handing out indices
        // must not be longer than items.
        val contact = this@ContactsScreenItemsContent.items.get(index)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Remembers the remove action per callback and contact
            val onRemove = remember(this@ContactsScreenItemsContent.removeSelectedContact, contact) {
                ContactsScreenRemoveContactAction(this@ContactsScreenItemsContent.removeSelectedContact, contact)
            }
            RoundedNameTag(contact.name, onRemove)
        }
    }

    // Lets invoke run renderItem with the composer and flags it is handed.
    private val content: @Composable (LazyItemScope?, Int) -> Unit = { scope, index -> renderItem(scope, index) }

    override fun invoke(rawScope: Any?, rawIndex: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val scope = rawScope as LazyItemScope?
        val number = rawIndex as Number
        // One call id serves both unboxing steps, for the index and for the change flags. The
        // argument array passed with each has a length of 0 or 1, depending on a parsed number.
        val callId = CallDispatcher.INT_VALUE_CALL
        @Suppress("UNCHECKED_CAST")
        UnsafeCasts.unsafeCast<Function4<LazyItemScope?, Int, Composer, Int, Unit>>(content).invoke(
            scope,
            CallDispatcher.dispatch(
                number,
                callId,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode2KeysBytesLast(-1759405352, 1848578609, byteArrayOf(-43), false)) > 1) 1 else 0)
            ) as Int,
            rawComposer as Composer,
            CallDispatcher.dispatch(
                rawChanged as Number,
                callId,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode2KeysBytesLast(-1759405352, 1848578609, byteArrayOf(-43), false)) <= 1) 0 else 1)
            ) as Int
        )
        return Unit
    }
}
