/*
 * Builds the contact-picking screen: ContactsRoute wires a Hilt view model's flow, states and
 * methods into the stateless ContactsScreen, which lays out a top bar, a horizontal strip of
 * selected contacts, a search field, the contact list and a submit button. User actions travel
 * back to the view model only through the passed lambdas, and the submit path hands the string
 * from getContactsJson to setResultOk. The view model's loading holder is passed as the dialog
 * state, so the loader, the dialog and the list builder all share one StateHolder that decides
 * whether the dialog shows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvivo.ui.contacts.ContactViewModel

/**
 * Collects filteredContacts as Compose state so the screen recomposes whenever the filtered result
 * changes; canSubmit is read as a plain value on each recomposition.
 */
@Composable
fun ContactsRoute(
    setResultOk: (String) -> Unit,
    finish: () -> Unit,
    model: ContactViewModel = hiltViewModel(),
){
    val context = LocalContext.current
    val contacts = model.filteredContacts.collectAsState()

    // Keyed on Unit, this runs once when the route enters composition; the loading check skips
    // starting another fetch while the holder already reads true.
    LaunchedEffect(Unit) { if(!model.loading.value) model.getContacts(context) }

    ContactsScreen(
        contacts = contacts.value,
        dialogStateHolder = model.loading,
        canSubmit = model.canSubmit.value,
        inputContact = model::inputContact,
        queryContact = model::queryContacts,
        selectedContacts = model.selectedContacts,
        selectContact = model::selectContact,
        removeSelectedContact = model::removeSelectedContact,
        isSelectionExceedLimit = model::isSelectionExceedLimit,
        getContactsJson = model::getContactsJson,
        setResultOk = setResultOk,
        finish = finish,
    )
}

/**
 * Every value and action comes in as a parameter, which is what lets the preview below render it
 * with fixed lists and no-op lambdas.
 */
@Composable
fun ContactsScreen(
    contacts: List<Contact>,
    dialogStateHolder: StateHolder<Boolean>,
    canSubmit: Boolean,
    inputContact: () -> String,
    queryContact: (String) -> Unit,
    selectedContacts: List<Contact>,
    selectContact: (Contact) -> Unit,
    removeSelectedContact: (Contact) -> Unit,
    isSelectionExceedLimit: () -> Boolean,
    getContactsJson: () -> String,
    setResultOk: (String) -> Unit,
    finish: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    // The dialog observes the same holder it passes to its content, so visibility and content stay
    // tied to one shared state.
    StateHolderDialog(dialogStateHolder) {
        unnamed.ContactsScreenDialogContent(dialogStateHolder).renderDialog(it)
    }

    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTopBar(
            title = "일행 선택",
            clickable = finish
        )

        // weight(1f) gives this block all height left over after the top bar and the button, which
        // keeps the button pinned at the bottom; tapping empty space here clears focus, dropping
        // it from the search field.
        Column (
            modifier = Modifier
                .padding(vertical = 20.dp)
                .weight(1f)
                .clearFocusOnTap { focusManager.clearFocus() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title20(
                title = "함께 여행할 일행을\n모두 선택해 주세요",
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            // Padding on an empty Spacer gives it a 32.dp square (16.dp on each side), so this
            // leaves a 32.dp vertical gap below the title.
            Spacer(modifier = Modifier.padding(16.dp))

            // 선택 된 연락처
            LazyRow(
                modifier = Modifier
                    .padding(start = 20.dp)
            ) {
                // The builder returns a lambda that is invoked on this LazyRow's scope to emit the
                // selected-contact items.
                ContactsItemsBuilder(
                    selectedContacts = selectedContacts,
                    removeSelectedContact = removeSelectedContact
                )(this)
            }

            // 검색창
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SearchField(
                    input = inputContact,
                    query = queryContact,
                )
            }

            // 연락처 목록
            ContactList(
                contacts = contacts,
                dialogStateHolder = dialogStateHolder,
                selectedContacts = selectedContacts,
                selectContact = selectContact,
                isSelectionExceedLimit = isSelectionExceedLimit
            )
        }

        // 버튼
        val buttonText = "${selectedContacts.size}명 추가하기"
        // The label always shows the current selection count, e.g. three selected contacts give
        // "3명 추가하기"; only the submittable branch gets a click handler, while the outlined button
        // receives none.
        if(canSubmit) {
            // Keyed on both callbacks, remember keeps the same onSubmit instance across
            // recompositions until either changes; the JSON is built only when the button is
            // tapped.
            val onSubmit = remember(setResultOk, getContactsJson) {
                {
                    setResultOk(getContactsJson.invoke())
                }
            }
            SolidButtonLarge(
                label = buttonText,
                onClick = onSubmit
            )
        } else {
            LineButtonLarge(
                label = buttonText,
                backgroundColor = Color.White,
                outlineColor = AppColors.textColor()
            )
        }

    }

}

@Composable
private fun ContactList(
    contacts: List<Contact>,
    dialogStateHolder: StateHolder<Boolean>,
    selectedContacts: List<Contact>,
    selectContact: (Contact) -> Unit,
    isSelectionExceedLimit: () -> Boolean,
){
    // The 20.dp side inset matches the title's horizontal padding, so list rows line up with the
    // heading.
    LazyColumn(
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp)
    ) {
        ContactListBuilderLambda(
            contacts = contacts,
            selectedContacts = selectedContacts,
            selectContact = selectContact,
            isSelectionExceedLimit = isSelectionExceedLimit,
            dialogStateHolder = dialogStateHolder
        )(this)
    }
}

/**
 * One contact appears both in the list and in the selection, and canSubmit is false, so the
 * preview shows the outlined button.
 */
@Preview(showBackground = true)
@Composable
private fun ContactsScreenPreview() {
    val selectedContact =
        listOf(
            Contact(
                name = "김길동",
                phoneNumber = "010-0000-0000",
            )
        )
    ContactsScreen(
        contacts = listOf(
            Contact(
                name = "김길동",
                phoneNumber = "010-0000-0000",
            ),
            Contact(
                name = "이영수",
                phoneNumber = "010-1111-1111",
            )
        ),
        dialogStateHolder = StateHolder(false),
        canSubmit = false,
        inputContact = { "" },
        queryContact = {},
        selectedContacts = selectedContact,
        selectContact = {},
        removeSelectedContact = {},
        isSelectionExceedLimit = { false },
        getContactsJson = { "" },
        setResultOk = {},
        finish = {}
    )
}
