/*
 * Suspends until the view model's fetchContacts returns for the given context.
 */
package unnamed

import android.content.Context
import com.ralvivo.ui.contacts.ContactViewModel

suspend fun ContactsRouteLoader(viewModel: ContactViewModel, context: Context) {
  viewModel.fetchContacts(context)
}
