// Stand-in for com.google.firebase:firebase-crashlytics: keeps the user id, custom keys, log lines and recorded
// exceptions in memory (nothing is sent anywhere).
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    val customKeys = LinkedHashMap<String, Any>()
    val logs = ArrayList<String>()
    val recordedExceptions = ArrayList<Throwable>()

    fun setUserId(identifier: String) { userId = identifier }
    fun log(message: String) { logs.add(message) }
    fun recordException(throwable: Throwable) { recordedExceptions.add(throwable) }
    fun setCustomKey(key: String, value: String) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Boolean) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Int) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Long) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Double) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Float) { customKeys[key] = value }

    companion object {
        private val instance = FirebaseCrashlytics()

        /**
         * Unlike Firebase, this needs no initialized FirebaseApp and returns the one in-memory
         * instance.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
