/*
 * Backs up and restores per-device user data through one Firestore document whose id combines the
 * device id and the Android id. Backup loads local records and writes them as a map from each
 * record's device id to its encrypted string. Restore reads that document, decodes each value,
 * saves each record locally and registers its device address. Errors are swallowed along both
 * paths, so restore reports only whether local user data exists afterwards.
 */
package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

fun backupBbiUserData(tripTracker: TripTracker) {
    val deviceId = tripTracker.deviceInfoProvider.deviceId
    // A blank device id skips the backup, so no document is written under a bare "-androidId" id.
    if (deviceId.isNotBlank()) {
        AppLogger.debug("", "backup bbi user data")
        // Any exception from loading or writing is discarded here.
        runCatching {
            saveBbiUserDataToFireStore(deviceId, tripTracker.loadUserData(
                tripTracker.context
            ))
        }
    }
}

suspend fun restoreBbiUserDataFromFireStore(tripTracker: TripTracker): Boolean = coroutineScope {
    AppLogger.debug(
        STLaxm.STLayd(1470385905, byteArrayOf(), 976608366, 732359040, false),
        STLaxm.STLayj(-322591643, -874626480, -1499493480, byteArrayOf(), -2046809657, false)
    )
    runCatching {
        val dId: String = tripTracker.deviceInfoProvider.deviceId
        val list = restoreBbiUserData(dId)
        list.forEach { ud ->
            tripTracker.saveUserData(
                ud,
                STLaxm.STLayg(byteArrayOf(-42), -102303933, 1896939589, 98963900, -771071227, false).toInt() > 1
            )
            tripTracker.addDeviceId(ud.deviceAddress)
        }
    }
    // This is true whenever local data exists, even if the fetch above failed.
    return@coroutineScope tripTracker.getUserData().isNotEmpty()
}

private fun saveBbiUserDataToFireStore(deviceId: String, list: List<BbiUserData>) {
    val dataRef = getBbiUserDocument(deviceId)
    // With duplicate device ids, toMap keeps the last record's value.
    val map = list.map { it.deviceId to it.encrypted }.toMap()
    // set without merge options replaces the whole document with this map.
    dataRef.set(map)
}

private suspend fun restoreBbiUserData(deviceId: String): List<BbiUserData> {
    // A failed fetch throws from await, outside this try, and reaches the caller's runCatching.
    val result = getBbiUserDocument(deviceId).get().await()
    return try {
        // Non-string values are passed as null, and only non-null decoded results are kept.
        result.data?.values?.mapNotNull { BbiUserData.fromEncrypted(it as? String) } ?: emptyList()
    } catch (e: Throwable) {
        AppLogger.error("", e.stackTraceToString())
        emptyList()
    }
}

private fun getBbiUserDocument(deviceId: String): DocumentReference {
    return Firebase.firestore.collection("").document(buildDocumentId(deviceId))
}

private fun buildDocumentId(deviceId: String): String {
    // For example, device id "abc" and Android id "123" give "abc-123".
    return "${deviceId}-${AppInfo.getAndroidId()}"
}
