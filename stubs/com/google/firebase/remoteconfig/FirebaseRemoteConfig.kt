// Stand-in for com.google.firebase:firebase-config: there is no Remote Config backend, so the values are the
// in-app defaults set with setDefaultsAsync; fetchAndActivate activates nothing new (false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, Any?>()

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = when (val v = values[key]) {
        is Boolean -> v
        is String -> v.equals("true", ignoreCase = true) || v == "1"
        else -> false
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
