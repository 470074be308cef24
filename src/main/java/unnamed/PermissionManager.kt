package unnamed

import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivo.activity.MainActivity
import com.ralvivo.ui.contacts.ContactActivity

/** MainActivity's permission requests (permissionDelegate); its dialogs are in PermissionDialogs.kt. */
class PermissionManager(@JvmField val activity: MainActivity) {
    // Registered while the activity is created (MainActivity.init), as the Activity Result API requires.
    // Once granted, the picker opens; its choice comes back to the page through ActivityBridge's request 3000.
    private val contactPermission = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) activity.startActivityForResult(Intent(activity, ContactActivity::class.java), 3000)
    }

    /** Asks for the contacts permission the companion picker (getOverseasContactList) reads with. */
    fun requestContactPermission() = contactPermission.launch(Manifest.permission.READ_CONTACTS)

    // The trip-tracking permission chain (notifications, location, background location after its notice, and
    // Bluetooth apart); once Bluetooth is granted the car list of the reconnect flow is shown.
    private val swpPermissions = PermissionCoordinator(activity, { onConfirm -> activity.showConfirmDialog(onConfirm) }) { granted ->
        if (granted == true) ReconnectManager.checkLocationPermission(activity)
    }

    /** Starts the chain; SwpService starts once location is granted. */
    fun requestPermissions() = swpPermissions.stopActive()

    /** Asks for Bluetooth connect (Android 12+), which the car list needs. */
    fun requestPermission() = swpPermissions.handleBluetooth()

    /** True while Bluetooth connect is still to be asked: the reconnect flow then explains and asks, else shows the car list. */
    fun isPermissionGranted(): Boolean = !Permissions.canConnect(activity)

    /** True while background location is still to be asked: its notice (showConfirmDialog) is shown before asking. */
    fun needsPermission(): Boolean = !swpPermissions.needsBackgroundLocation(activity)

    // The pedometer's activity-recognition request (Android 10+) with its dialogs (PermissionDialogs.kt).
    private val pedometerPermission = activity.createPedometerPermissionContract()

    /** Asks for activity recognition (handlePermissionResult, Android 10+); once granted the pedometer starts. */
    fun checkAndRequestPermissions() = pedometerPermission?.handle()
}
