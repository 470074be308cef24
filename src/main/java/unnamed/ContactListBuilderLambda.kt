/*
 * Fills a LazyListScope with one item per contact. invoke registers contacts.size items and takes
 * each item's content type from ContactItemsContentTypeLambda, which returns null for every
 * contact. It draws each item through a ContactItemComposableLambda wrapped by
 * composableLambdaInstance, which shares the same contact and selection state.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.internal.Lambda

class ContactListBuilderLambda(
  val contacts: List<Contact>,
  val selectedContacts: List<Contact>,
  val selectContact: (Contact) -> Unit,
  val isSelectionExceedLimit: () -> Boolean,
  val dialogStateHolder: StateHolder<Boolean>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    EncodedStrings.decode(317467563, 1478692663, byteArrayOf(99), 1618120043, false).toInt()
    // Because key is null, items are keyed by position, so after a reorder the remembered item
    // state follows the index and not the contact.
    scope.items(
      count = contacts.size,
      key = null,
      contentType = ContactItemsContentTypeLambda(ContactItemsNullKeyLambda, contacts),
      // Handed on as it is: a Kotlin cast to a function type checks the arity, which a ComposableLambda fails.
      itemContent = UnsafeCasts.unsafeCast<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
        if (EncodedStrings.decode(byteArrayOf(), -1019098651, -1322693108, -1461212350, -909546669, false).toInt() <= -632812320) -632812321 else -632812320,
        EncodedStrings.decode(byteArrayOf(83), -1082837916, -1623481133, -1840457144, false).toInt() > 0,
        ContactItemComposableLambda(contacts, selectedContacts, selectContact, isSelectionExceedLimit, dialogStateHolder)
      ))
    )
  }
}
