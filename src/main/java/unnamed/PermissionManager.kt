package unnamed

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivo.activity.MainActivity

/** MainActivity's permission requests (permissionDelegate); its dialogs are in PermissionDialogs.kt. */
class PermissionManager(@JvmField val activity: MainActivity) {
    // Registered while the activity is created (MainActivity.init), as the Activity Result API requires.
    private val contactPermission = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /** Asks for the contacts permission the companion picker (getOverseasContactList) reads with. */
    fun requestContactPermission() = contactPermission.launch(Manifest.permission.READ_CONTACTS)
}
