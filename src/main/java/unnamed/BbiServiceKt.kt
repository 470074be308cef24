/*
 * Extension functions on BbiService that pass notification, observing, address and beacon-data
 * calls straight to its beaconObserver and repository, keeping no state of their own.
 */
package unnamed

import android.app.Notification
import com.ralvivo.bbi.service.BbiService

fun BbiService.showNotification(notification: Notification) {
    beaconObserver.enableForeground(notification)
}

fun BbiService.stopBeaconObserving() {
    // BeaconScanController.start() is the one that stops both rangings
    beaconObserver.start()
}

fun BbiService.updateAddress(address: String, shouldUpdateBackend: Boolean) {
    repository.updateLoading(address, shouldUpdateBackend)
}

fun BbiService.storeBeaconData(data: DataPacket) {
    repository.saveBeaconData(data)
}
