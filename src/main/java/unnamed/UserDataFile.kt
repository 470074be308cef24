/*
 * Reads stored BbiUserData for a TripTracker, either for one device id from its device location or
 * by searching all loaded records for a matching device address. Both functions return null rather
 * than throw when nothing matches.
 */
package unnamed

import android.content.Context

import com.ralvivo.data.repository.bbi.model.BbiUserData

fun TripTracker.readUserData(
    context: Context,
    deviceId: String,
): BbiUserData? {
    val file = getDeviceDir(context, deviceId)
    // Returns null at once when the device path is not a directory.
    if (!(FileCallDispatcher.dispatch(file, FileCallDispatcher.IS_DIRECTORY_METHOD, arrayOfNulls<Any>(0)) as Boolean)) return null
    // runCatching turns any failure in reading the text or decoding the JSON into null.
    return runCatching {
        serialization.decodeFromString<BbiUserData>(BbiUserData.serializer(), file.readText())
    }.getOrNull()
}

/**
 * Walks the loaded records in order and returns the first whose deviceAddress exactly equals
 * address. String equality is case-sensitive, so addresses that differ only in letter case do not
 * match.
 */
fun TripTracker.findUserDataByAddress(
    context: Context,
    address: String,
): BbiUserData? {
    val iterator =
        CallDispatcher.dispatch(loadUserData(context), CallDispatcher.ITERATOR, arrayOfNulls<Any>(0)) as Iterator<*>
    while (CallDispatcher.dispatch(iterator, CallDispatcher.HAS_NEXT, arrayOfNulls<Any>(0)) as Boolean) {
        val data = CallDispatcher.dispatch(iterator, CallDispatcher.NEXT, arrayOfNulls<Any>(0)) as BbiUserData
        if (data.deviceAddress == address) return data
    }
    return null
}
