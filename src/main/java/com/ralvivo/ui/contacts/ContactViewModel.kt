/*
 * Backs the contact picker. getContacts reads phone contacts on the IO dispatcher, drops duplicate
 * numbers, marks those matching highlightKeys, then filters them by the current search text into
 * filteredContacts. filterContacts refilters the cached list without querying again. The selection
 * is a Compose snapshot list capped by contactLimit, and getContactsJson serialises it.
 * highlightKeys and contactLimit live in the companion, so every instance shares them, and they
 * must be set before loading and selecting.
 */
package com.ralvivo.ui.contacts

import android.content.Context
import android.provider.ContactsContract
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Contact
import unnamed.StateHolder
import javax.inject.Inject

/**
 * The companion picker: reads the phone's contacts, filters them by the search text, and keeps the selection
 * (at most [contactLimit], set by the web page with the already registered companions in [highlightKeys]).
 */
@HiltViewModel
class ContactViewModel @Inject constructor() : ViewModel() {
    /**
     * Unfiltered cache from the last read. filterContacts always works from this list, so results
     * stay empty until getContacts finishes.
     */
    private var allContacts: List<Contact> = emptyList()
    private val _filteredContacts = MutableStateFlow<List<Contact>>(emptyList())
    val filteredContacts: StateFlow<List<Contact>> = _filteredContacts

    val loading = StateHolder(false)
    val searchQuery = mutableStateOf("")
    val selectedContacts = mutableStateListOf<Contact>()
    val canSubmit: State<Boolean> = derivedStateOf { selectedContacts.isNotEmpty() }

    suspend fun getContacts(context: Context) {
        loading.value = true
        try {
            allContacts = withContext(Dispatchers.IO) { readContacts(context) }
            // Reapplies text typed before loading finished, so the first list shown already
            // respects it.
            filterContacts(searchQuery.value)
        } finally {
            // Runs even when the query throws, for example a SecurityException without contacts
            // permission, so loading never stays stuck on.
            loading.value = false
        }
    }

    suspend fun fetchContacts(context: Context) = getContacts(context)

    private fun readContacts(context: Context): List<Contact> {
        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
        val seen = HashSet<String>()
        val result = ArrayList<Contact>()
        // Rows come sorted by name. If query returns null, use is skipped and an empty list is
        // returned.
        context.contentResolver.query(phone, projection, null, null, projection[0] + " ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: continue
                val number = cursor.getString(1) ?: continue
                // The dedup key is digits only: "010-1234-5678" and "01012345678" both become
                // "01012345678", so only the first row by name is kept. Numbers with no digits all
                // share the empty key.
                if (!seen.add(digits(number))) continue
                // The third argument is true when any highlight key has the same digits as this
                // number.
                result.add(Contact(name, number, highlightKeys.any { digits(it) == digits(number) }))
            }
        }
        return result
    }

    private fun digits(number: String) = number.filter { it.isDigit() }

    fun inputContact(): String = searchQuery.value

    fun queryContacts(query: String) = filterContacts(query)

    fun filterContacts(query: String) {
        searchQuery.value = query
        val q = query.trim()
        _filteredContacts.value =
            if (q.isEmpty()) allContacts
            else allContacts.filter { it.name.contains(q, ignoreCase = true) || digits(it.phoneNumber).contains(digits(q).ifEmpty { q }) }
    }

    /** Adds the contact, or removes it when it is already chosen; registered companions and a full list add nothing. */
    fun selectContact(contact: Contact) {
        // Removing first lets a tap deselect a chosen contact even when the limit is full.
        if (selectedContacts.remove(contact)) return
        if (contact.isRegistered || isSelectionExceedLimit()) return
        selectedContacts.add(contact)
    }

    fun toggleSelection(contact: Contact) = selectContact(contact)

    fun removeSelectedContact(contact: Contact) {
        selectedContacts.remove(contact)
    }

    fun removeSelection(contact: Contact) = removeSelectedContact(contact)

    /**
     * True once size equals contactLimit, not only beyond it. With a limit of 9, the tenth add is
     * refused, and a limit of 0 or less refuses every add.
     */
    fun isSelectionExceedLimit(): Boolean = selectedContacts.size >= contactLimit

    fun isLimitReached(): Boolean = isSelectionExceedLimit()

    /**
     * Builds an array of {companionName, companionPhoneNumber} in selection order, with numbers as
     * read rather than digits only. An empty selection gives "[]".
     */
    fun getContactsJson(): String = JSONArray().apply {
        selectedContacts.forEach {
            put(JSONObject().put("companionName", it.name).put("companionPhoneNumber", it.phoneNumber))
        }
    }.toString()

    fun selectedToJson(): String = getContactsJson()

    /**
     * Companion fields outlive any one ViewModel, so a new picker keeps the previous values until
     * they are set again.
     */
    companion object {
        /** Phone numbers of the companions already registered (sent by the web page). */
        var highlightKeys: List<String> = emptyList()

        /** How many companions may be chosen (sent by the web page). */
        var contactLimit: Int = 9
    }
}
