package com.ralvivo.ui.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The contacts provider of a phone with one contact; it keeps the columns it was asked for. */
class PhoneContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        asked = projection?.toList()
        return MatrixCursor(projection).apply { addRow(arrayOf("Kim", "010-1234-5678")) }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        @Volatile var asked: List<String>? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {
    init { Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY) }

    @get:Rule val compose = createAndroidComposeRule<ContactActivity>()

    // The picker reads the phone's names and numbers and lists them (each row's icon is a resource id written as a
    // number, AppResources2.drawable.drawable15/16, pinned in public.xml); with none chosen its button adds nobody,
    // a tap on a row chooses that contact.
    @Test fun pickerReadsThePhoneContacts() {
        compose.waitUntil(10_000) { PhoneContacts.asked != null }
        compose.waitForIdle()
        assertEquals(listOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            PhoneContacts.asked)
        compose.onNodeWithText("일행 선택").assertExists()
        compose.onNodeWithText("0명 추가하기").performClick()
        assertFalse(compose.activity.isFinishing)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Kim").performClick()
        compose.onNodeWithText("1명 추가하기").assertExists()
    }
}
