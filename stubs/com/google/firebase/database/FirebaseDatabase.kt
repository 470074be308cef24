// Stand-in for com.google.firebase:firebase-database (not served by the registry): an in-process tree of
// values with no backend; a path nobody set reads as an empty snapshot (value null). Tests may set values.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase internal constructor() {
    internal val values = mutableMapOf<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path)

    companion object {
        internal val instance = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    fun setValue(value: Any?): Task<Void?> {
        synchronized(database) { database.values[path] = value }
        return Tasks.forResult(null)
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(database, path))
}

class DataSnapshot internal constructor(private val database: FirebaseDatabase, private val path: String) {
    val value: Any? get() = synchronized(database) { database.values[path] }

    fun child(name: String): DataSnapshot = DataSnapshot(database, "$path/$name")
}
