/*
 * Connects the activity's foreground web view to runtime permission prompts along two paths. A
 * list of permission names is requested as one batch, and the results go back to the web view as a
 * JSON array. A denial the system will no longer prompt for opens a dialog that leads to the app's
 * settings. One fixed permission guards a stored payload, which is opened as a URL on grant; on
 * denial the user is sent to permission settings. Both requesters register in the constructor,
 * before any request can be made.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.ralvivo.activity.MainActivity
import com.ralvivo.base.shared.Permission
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import org.json.JSONArray
import org.json.JSONObject

class PermissionBridge(
    private val activity: MainActivity
) {

    private val single = PendingRequest()
    private val permissionHelper = PermissionRequester()

    init {
        permissionHelper.register()
        single.register()

        // Notification setup runs only from API level 26 upward.
        if (SdkCheck.isAtLeast(26)) PririraManager.initNotifications(activity)
    }

    private inner class PermissionRequester {
        private val batch = PermissionRequests.MultiRequest()

        fun register() = batch.register(activity, permissionsCallback)

        private val permissionsCallback: (Map<String, Boolean>) -> Unit = { grantedMap ->
            val results = JSONArray()

            grantedMap.forEach { (permission, granted) ->
                val typeSafePermission = Permission.fromKey(permission)
                // Keys that don't map to a known permission are not reported back
                if (typeSafePermission != null) {
                    // A denial together with false from shouldShowRequestPermissionRationale means
                    // the prompt will not appear again, so settings is the only route left; one
                    // dialog is shown per such permission.
                    if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) showRationale()

                    // Each known permission adds one object with its key and granted flag; the
                    // array is sent once after the loop, so an empty map still yields an empty
                    // array.
                    results.put(
                        JSONObject()
                            .putString(STLaxm.STLaxz(byteArrayOf(), 1615623063, 345895869, false), typeSafePermission.key)
                            .putBoolean(STLaxm.STLayc(byteArrayOf(), 1446087029, -149005685, 1481927428, false), granted)
                    )
                }
            }

            activity.foregroundWebView.response(results.toString())
        }

        fun request(perms: ArrayList<String>) = batch(perms.toTypedArray())

        // Shown when a permission was denied without a rationale; leads to the app's settings screen
        private fun showRationale() {
            DialogFragmentTwoButton.show(
                fragmentManager = activity.supportFragmentManager,
                message = STLaxm.STLayb(-2071889437, -269901649, byteArrayOf(), false),
                buttonTitleConfirm = STLaxm.STLayk(-157834224, 441890800, -88052439, -2138891944, byteArrayOf(), false),
                onConfirm = {
                    val intent = Intent(STLaxm.STLayf(-452576545, -2135058179, 989685969, byteArrayOf(), false)).apply {
                        // The package name as scheme-specific part, with no fragment, points the
                        // settings screen at this app.
                        data = Uri.fromParts(
                            STLaxm.STLayd(1627066713, byteArrayOf(), -1978382703, -1290944806, false),
                            activity.packageName,
                            null
                        )
                    }
                    activity.startActivity(intent)
                }
            )
        }
    }

    fun requestPermissions(perms: ArrayList<String>) = permissionHelper.request(perms)

    fun submitRequest(payload: String) = single.submit(payload)

    private inner class PendingRequest {
        private var payload: String = STLaxm.STLaye(-191694168, 1438991634, byteArrayOf(), 1803104389, false)

        // Inside this class, single means the SingleRequest property below, not the outer field.
        fun register() = single.register(activity, callback)

        fun submit(payload: String) {
            // The payload is stored before launching so that the callback reads this call's value.
            this.payload = payload
            single()
        }

        private val callback: (Boolean) -> Unit = { granted ->
            if (granted) {
                activity.activityResultHelper.openUrl(payload)
            } else {
                PermissionDialogHelper.movePermissionSetting(activity)
            }
        }

        private val single = PermissionRequests.SingleRequest(
            STLaxm.STLayi(-835621879, 980499764, byteArrayOf(), -1992933291, 141133858, false)
        )
    }
}
