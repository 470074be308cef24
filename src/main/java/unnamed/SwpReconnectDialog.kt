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
            description = getString(AppResources2.string.string30),
            primaryButtonText = getString(AppResources2.string.string29),
            primaryButtonTextColor = BrandColors.green,
            iconResId = AppResources2.layout.layout9,
            onClickPrimaryButton = {
                if (ReconnectPolicy.hasLocationPermission(this)) {
                    DialogFragmentOneButton.show(
                        supportFragmentManager,
                        text = getString(AppResources2.string.string28),
                        onConfirm = { permissionDelegate.requestPermission() },
                    )
                } else {
                    dialog.change(ReconnectPolicy.createConfig(dialog, this))
                }
            },
            onClickSecondButton = {
                ReconnectPolicy.saveReconnectTimestamp(this)
            },
            outSideCancel = false,
        )
    ).show(supportFragmentManager)
}
