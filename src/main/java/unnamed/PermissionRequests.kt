package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Runtime-permission requests registered on an activity (before it starts) and launched later. */
object PermissionRequests {
    /** Asks for several permissions at once; the callback gets each permission's grant. */
    class MultiRequest {
        private lateinit var launcher: ActivityResultLauncher<Array<String>>

        fun register(activity: ComponentActivity, callback: (Map<String, Boolean>) -> Unit) {
            launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
        }

        operator fun invoke(permissions: Array<String>) = launcher.launch(permissions)
    }

    /** Asks for one permission; the callback gets whether it was granted. */
    class SingleRequest(private val permission: String) {
        private lateinit var launcher: ActivityResultLauncher<String>

        fun register(activity: ComponentActivity, callback: (Boolean) -> Unit) {
            launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)
        }

        operator fun invoke() = launcher.launch(permission)
    }
}
