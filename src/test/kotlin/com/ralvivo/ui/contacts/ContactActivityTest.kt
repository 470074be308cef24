package com.ralvivo.ui.contacts

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dagger.hilt.android.internal.lifecycle.testComposeActivityComponent
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ContactActivityEntryPoint

/** Plays the Hilt activity / ViewModel components for ContactActivity (the app's own are not built yet). */
class ContactTestApp : Application(), GeneratedComponentManager<Any> {
    private val singleton = testSingletonComponent {
        testComposeActivityComponent(listOf(ContactActivityEntryPoint::class.java),
            ContactViewModel::class.java to { ContactViewModel() })
    }
    override fun generatedComponent(): Any = singleton
}

/** The contacts provider of a phone with no contacts; it keeps the columns it was asked for. */
class PhoneContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        asked = projection?.toList()
        return MatrixCursor(projection)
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
@Config(application = ContactTestApp::class)
class ContactActivityTest {
    init { Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY) }

    @get:Rule val compose = createAndroidComposeRule<ContactActivity>()

    // The picker reads the phone's names and numbers; with none chosen its button adds nobody.
    // (Listed contacts are not shown here: each row's icon is a resource id written as a number in the code,
    // AppResources2.drawable.drawable14-16, which no resource holds yet.)
    @Test fun pickerReadsThePhoneContacts() {
        compose.waitUntil(10_000) { PhoneContacts.asked != null }
        compose.waitForIdle()
        assertEquals(listOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            PhoneContacts.asked)
        compose.onNodeWithText("일행 선택").assertExists()
        compose.onNodeWithText("0명 추가하기").performClick()
        assertFalse(compose.activity.isFinishing)
    }
}
