package unnamed

import android.app.Notification
import com.ralvivo.bbi.service.BbiService

/**
 * These extensions only forward to beaconObserver or repository; all behaviour lives in those
 * members.
 */
fun BbiService.showNotification(notification: Notification) {
    beaconObserver.postNotification(notification)
}

fun BbiService.stopBeaconObserving() {
    beaconObserver.stop()
}

fun BbiService.updateAddress(address: String, shouldUpdateBackend: Boolean) {
    repository.saveAddress(address, shouldUpdateBackend)
}

fun BbiService.storeBeaconData(data: BeaconData) {
    repository.saveBeaconData(data)
}
