package unnamed

import android.app.Activity
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The dialog that the settings screen's hidden tap sequence opens. As DialogHelper.showDayValidateDialog does for the
 * AppCompat screens, it asks for the validation value that AuthValidator checks; a match turns browser (dev) mode on.
 */
object BrowserModeDialog {
    @Composable
    fun showBrowserModeDialog(activity: Activity, show: Boolean, onDismiss: () -> Unit) {
        if (!show) return
        var value by remember { mutableStateOf("") }
        ComposeDialogTwoButton(
            "브라우저 모드",
            content = { TextField(value, { value = it }) },
            onConfirm = {
                AuthValidator.checkValidationValue(value.trim(), object : AppEventListener {
                    override fun onStart() = SettingsToggle.setDevMode(activity, true)
                    override fun onStop() {}
                    override fun onRefresh() {}
                })
                onDismiss()
            },
            onCancel = onDismiss
        )
    }
}
