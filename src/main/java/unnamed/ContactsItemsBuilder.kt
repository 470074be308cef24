/*
 * Registers the selected contacts with a LazyListScope through one items call: one item per
 * contact, no explicit keys, a content type built from the none key and the list, and a composable
 * lambda that wraps ContactsScreenItemsContent with the list and the remove callback.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import dagger.hilt.internal.UnsafeCasts

/**
 * 将已选联系人注册为 [LazyListScope] 中的列表项。
 *
 * @param selectedContacts 当前已选的联系人集合。
 * @param removeSelectedContact 从已选列表中移除联系人的回调。
 */
class ContactsItemsBuilder(
  private val selectedContacts: List<Contact>,
  private val removeSelectedContact: (Contact) -> Unit,
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    buildItems(scope)
  }

  private fun buildItems(scope: LazyListScope) {
    // An empty selection gives a count of 0, so no items are registered.
    val count = selectedContacts.size
    val key = ContactsScreenItemKeyNone.INSTANCE
    // 结果不使用；解析失败时抛出 NumberFormatException
    StringDecoder.decode(byteArrayOf(88), 1576779888, -925636472, 1153707831, false).toInt()
    val contentType = ContactsScreenItemContentType(key, selectedContacts)
    // The group key comes from comparing a decoded number with -632812320: at or below it picks
    // -632812321, above it picks -632812320. A second decoded number above 0 turns tracking on.
    val content = composableLambdaInstance(
      if (StringDecoder.decode(-1343749953, -1844972049, byteArrayOf(), 386477102, -2011268412, false).toInt()
        <= -632812320
      ) -632812321 else -632812320,
      StringDecoder.decode(-881790297, 1963880797, byteArrayOf(), 1106979403, 814033812, false).toInt() > 0,
      ContactsScreenItemsContent(
        selectedContacts,
        removeSelectedContact,
      ),
    )
    // With a null key, the lazy list keys each item by its position.
    @Suppress("UNCHECKED_CAST")
    scope.items(
      count = count,
      key = null,
      contentType = contentType,
      // Handed on as it is: a Kotlin cast to a function type checks the arity, which a ComposableLambda fails.
      itemContent = UnsafeCasts.unsafeCast<@Composable LazyItemScope.(Int) -> Unit>(content),
    )
  }
}
