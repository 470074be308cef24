package com.ralvivo.ui.contacts

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ContactsRoute

/** Picks companions from the phone's contacts and returns them to the web page as JSON. */
@AndroidEntryPoint
class ContactActivity : Hilt_ContactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContactsRoute(
                setResultOk = { json ->
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_CONTACTS, json))
                    finish()
                },
                finish = ::finish,
            )
        }
    }

    companion object {
        const val EXTRA_CONTACTS = "contacts"
    }
}
