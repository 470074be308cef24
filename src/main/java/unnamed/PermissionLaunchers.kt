package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A utility component class for requesting typical permission grant types.
 */
class PermissionLaunchers {
    /**
     * A utility class for requesting a single permission via launcher.
     * You still need to register the callback for this object, and make sure to check the response.
     */
    class SinglePermissionLauncher(val permission:String) {
        lateinit var launcher:ActivityResultLauncher<String>

        /**
         * Registers for an activity result with the given activity and callback.
         * This method should be called to set up the result callback for the grant response.
         * Note that it is needed for the launcher to work, and must be called before using it.
         */
        fun register(activity: ComponentActivity, callback: (Boolean) -> Unit){
            launcher=activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()) {
            callback(it)
        }}

        /**
         * Launches the permission request for this launcher.
         * Note you'll also need to use register() to give this Launcher a listener
         */
        fun launch(){launcher.launch(permission)}
    }

    /**
     * A utility class for requesting a specific permission group via launcher.
     * The permissions are stored in the primary constructor for use.
     * You still need to register for this launcher, and make sure to check the permissions response in your listener.
     *
     * @param permissions The array of permissions to be stored in the launcher
     */
    class StoredPermissionsLauncher(val permissions:Array<String>) {
        lateinit var launcher:ActivityResultLauncher<Array<String>>

        /**
         * Registers for an activity result with the given activity and callback.
         * This method should be called to set up the result callback for the grant response.
         * Note that it is needed for the launcher to work, and must be called before using it.
         *
         * @param activity The current activity to register for the result.
         * @param callback The callback to execute when the result is available.
         */
        fun register(activity: ComponentActivity, callback: (Map<String,Boolean>) -> Unit){
            launcher=activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),){
                callback(it)
            }}

        /**
         * Launches the permission request for this launcher.
         * You'll also need to use register() to give this Launcher a listener
         */
        fun launch(){
            launcher.launch(permissions)}
    }

    /**
     * A utility class for requesting multiple permissions.
     * The permissions to request are supplied when launching.
     * You'll need to register a listener through the launcher, you'll be supplied a map as response.
     */
    class MultiplePermissionsLauncher() {
        lateinit var launcher: ActivityResultLauncher<Array<String>>

        fun register(activity: ComponentActivity, callback:(Map<String,Boolean>)->Unit) {
            launcher = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()) { callback(it) }
        }
        fun launch(permissions:Array<String>){launcher.launch(permissions)}

    }
}
