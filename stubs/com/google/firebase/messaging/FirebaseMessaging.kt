// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging): there is no FCM backend, so the
// registration token is made on this device and kept until deleteToken().
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var currentToken: String? = null

    val token: Task<String>
        get() = Tasks.forResult(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })

    fun deleteToken(): Task<Void?> {
        currentToken = null
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
