/*
 * Shows a green-button bottom dialog built from string and layout resources. Confirm either asks
 * for permission or turns the same dialog into Bluetooth content, and closing it saves a reconnect
 * timestamp through ReconnectManager.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton

/** 显示 SWP“重新连接”底部弹窗 */
fun MainActivity.showSwpReconnectDialog() {
    val dialog = DialogFragmentBottom()
    dialog.set(
        DialogFragmentBottom.DialogConfig(
            title = getString(AppResources2.string.string31),
            subtitle = getString(AppResources2.string.string30),
            buttonTitle = getString(AppResources2.string.string29),
            buttonColorResource = BrandColors.Green,
            contentLayout = AppResources2.layout.layout9,
            onConfirm = {
                if (ReconnectManager.hasLocationPermission(this)) {
                    // When ReconnectManager.hasLocationPermission returns true, a one-button
                    // dialog opens whose click calls permissionDelegate.requestPermission().
                    DialogFragmentOneButton.showDialog(
                        supportFragmentManager,
                        message = getString(AppResources2.string.string28),
                        onClick = { permissionDelegate.requestPermission() },
                    )
                } else {
                    // The open bottom dialog is reused, with its content replaced by data from
                    // ReconnectManager.
                    dialog.change(ReconnectManager.createBluetoothDialogData(dialog, this))
                }
            },
            onExit = {
                ReconnectManager.saveReconnectTimestamp(this)
            },
        )
    ).show(supportFragmentManager)
}
