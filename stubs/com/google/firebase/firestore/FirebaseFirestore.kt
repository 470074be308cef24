// Stand-in for com.google.firebase:firebase-firestore (not served by the registry): an in-process document
// store, so that a backup written in a run can be read back in it; nothing leaves the device.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore internal constructor() {
    internal val documents = mutableMapOf<String, Map<String, Any?>>()
    fun collection(path: String): CollectionReference = CollectionReference(this, path)

    companion object {
        internal val instance = FirebaseFirestore()
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    fun document(id: String): DocumentReference = DocumentReference(store, "$path/$id")

    /** Every document stored directly under this collection. */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(synchronized(store) {
        store.documents.filterKeys { it.substringBeforeLast('/') == path }.values.map { DocumentSnapshot(it) }
    }))
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    fun set(data: Any): Task<Void?> {
        @Suppress("UNCHECKED_CAST")
        synchronized(store) { store.documents[path] = (data as Map<String, Any?>).toMap() }
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(synchronized(store) { store.documents[path] }))
}

class DocumentSnapshot internal constructor(val data: Map<String, Any?>?)
