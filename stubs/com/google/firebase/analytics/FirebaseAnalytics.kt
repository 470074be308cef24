// Stand-in for com.google.firebase:firebase-analytics: logged events and user properties stay in memory;
// the app instance id is made once per process.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()
    val userProperties = LinkedHashMap<String, String?>()
    private val instanceId = UUID.randomUUID().toString().replace("-", "")

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) { events.add(name to params) }
    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
