package com.ralvivo.ui.contacts

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.core.StringTable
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
        // the key MainActivity's result handler (ActivityBridge, request 3000) reads the chosen contacts under
        val EXTRA_CONTACTS: String get() = StringTable.decode(558734490, 417078978, 470495910, byteArrayOf(), 1346284171, false)
    }
}
