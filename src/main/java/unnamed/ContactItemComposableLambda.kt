/*
 * Renders one row of a lazy contact list. For the index it is given, it looks up the contact,
 * checks it against the selected list and draws an icon, the name and the phone number, with a
 * click handler built from the same state. The lazy list calls invoke with its item scope, the
 * index, the composer and the change flags, and invoke passes them on to ContactItem through the
 * content lambda.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.internal.Lambda

/**
 * Holds the list state handed over by the builder. items is read by index, so every index that
 * invoke receives must be below items.size.
 */
class ContactItemComposableLambda(
  val items: List<Contact>,
  val selectedContacts: List<Contact>,
  val selectContact: (Contact) -> Unit,
  val isSelectionExceedLimit: () -> Boolean,
  val dialogStateHolder: StateHolder<Boolean>
) : Lambda<Unit>(4), Function4<LazyItemScope, Number, Composer, Number, Unit> {

  @Composable
  fun ContactItem(scope: LazyItemScope, index: Int) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Spacer(modifier = Modifier.padding(6.dp))
      // An index outside items throws IndexOutOfBoundsException. The builder sets the item count
      // to the size of the same contacts list, which keeps the index in range.
      val contact = items[index]
      // contains compares with equals, so a contact equal to a selected one counts as selected
      // even when it is a different instance.
      val selected = selectedContacts.contains(contact)
      val isRegistered = contact.isRegistered
      // Registered takes precedence over selected: a registered contact that is also in
      // selectedContacts still gets drawable14.
      val iconRes = if (isRegistered) AppResources2.drawable.drawable14 else if (selected) AppResources2.drawable.drawable16 else AppResources2.drawable.drawable15
      // The whole row is clickable. Its handler receives both flags computed above, so it acts on
      // the state of this composition.
      Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = ContactItemClick(isRegistered, selected, selectContact, contact, isSelectionExceedLimit, dialogStateHolder)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          Spacer(modifier = Modifier.padding(1.dp))
          // An alpha of 0.3 for registered contacts matches the light grey name below, so the
          // whole row looks dimmed. contentDescription is empty.
          Image(painter = painterResource(iconRes), contentDescription = "", contentScale = ContentScale.Fit, alpha = if (isRegistered) 0.3f else 1f)
        }
        Spacer(modifier = Modifier.padding(4.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
          Body16(text = contact.name, color = if (isRegistered) Color.LightGray else Color.Black)
          Body14(text = contact.phoneNumber, color = Color.Gray)
        }
      }
      Spacer(modifier = Modifier.padding(6.dp))
    }
  }

  // Lets invoke run ContactItem with the composer and flags it is handed.
  private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> ContactItem(scope, index) }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyItemScope, index: Number, composer: Composer, changed: Number) {
    // Each Number argument is turned into an Int through MethodProxy.call, because the content
    // lambda takes Int values for the index and the flags.
    UnsafeCasts.unsafeCast<Function4<LazyItemScope, Int, Composer, Int, Unit>>(content).invoke(
      scope,
      MethodProxy.call(index, MethodProxy.INT_VALUE,
        arrayOfNulls<Any>(if (EncodedStrings.decode(2030642374, -68262333, byteArrayOf(-49), 1466178222, false).toInt() > 1) 1 else 0)) as Int,
      composer,
      MethodProxy.call(changed, MethodProxy.INT_VALUE,
        arrayOfNulls<Any>(if (EncodedStrings.decode(2030642374, -68262333, byteArrayOf(-49), 1466178222, false).toInt() <= 1) 0 else 1)) as Int
    )
  }
}
