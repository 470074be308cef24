/*
 * Requests the read-contacts permission through PermissionRequester, passing the caller's success
 * and failure callbacks through unchanged.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.ralvivo.core.permission.PermissionList

class ContactsPermissionRequester(
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit
) : PermissionRequester(
    PermissionList.READ_CONTACTS,
    activity,
    onSuccess,
    onFail
)
