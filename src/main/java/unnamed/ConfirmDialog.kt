/*
 * Adds a MainActivity extension that shows a two-button confirmation dialog wired to onConfirm,
 * but only when permissionDelegate.needsPermission() returns true.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton

fun MainActivity.showConfirmDialog(
    onConfirm: () -> Unit
) {
    if (!permissionDelegate.needsPermission()) return
    DialogFragmentTwoButton.show(
        fragmentManager = supportFragmentManager,
        title = getString(R.string.confirm_dialog_title),
        message = getString(R.string.confirm_dialog_message),
        onConfirm = onConfirm,
    )
}
