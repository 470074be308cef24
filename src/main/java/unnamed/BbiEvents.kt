/*
 * Forwards an analytics event to bbiLog, adding the Bluetooth device manager's cached result; the
 * optional fields default to empty or null.
 */
package unnamed

import android.content.Context
import com.ralvivo.data.repository.bbi.model.BbiUserData

fun logBbiEvent(
    context: Context,
    event: String,
    ctmno: String = "",
    section02: String? = null,
    section03: String? = null,
    userData: BbiUserData? = null,
    extraData: Map<String, Any> = emptyMap()
) {
    // Read on each call, so the latest cached value is sent.
    val cachedResult = BluetoothDeviceManager.cachedResult

    bbiLog(
        context,
        event,
        ctmno,
        section02,
        section03,
        cachedResult,
        userData,
        extraData
    )
}
