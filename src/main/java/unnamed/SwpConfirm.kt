/*
 * Asks the user to confirm a selected device entry and then links it. On confirm, the entry's name
 * and address go into the activity's swp configuration and the swp service is restarted if
 * running. reconnectPending then picks one of two flows. The pending flow fetches a token and
 * answers the foreground web view with JSON. The other flow checks the configuration and shows a
 * one-button result dialog. Both flows request permissions only after a successful link.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import com.google.gson.JsonObject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun ReconnectManager.showConfirmPopUp(
    backDialog: DialogFragmentBottom,
    mainActivity: MainActivity,
    item: ReconnectManager.DeviceEntry
) {

    // backDialog is dismissed as soon as a flow is started, so it is gone before either coroutine
    // finishes.
    DialogFragmentTwoButton.show(
        fragmentManager = mainActivity.supportFragmentManager,
        title = "연결할 자동차가 맞나요?",
        message = item.name,
        buttonTitleConfirm = "",
        buttonTitleCancel = "",
        onConfirm = {
            writeItemToConfig(mainActivity, item)

            mainActivity.swpManager.restartServiceIfRunning()

            if (reconnectPending) {
                // The pending flow reports back to the web view, while the other flow reports to
                // the user through a native dialog.
                onConfirm(this, mainActivity)
            } else {
                updateSwpToken(this, mainActivity)
            }

            backDialog.dismiss()
        },
        // Restyles the primary button: 60dp high, bold black centered text
        customize = { binding: ItemBinding ->
            val button = binding.primaryText
            val params = button.layoutParams as ConstraintLayout.LayoutParams
            params.height = 60.dpToPx(button.context)
            button.setBackgroundResource(R.drawable.bg_primary_button)
            button.setTextColor(Color.BLACK)
            button.textSize = 18f
            button.typeface = Typeface.DEFAULT_BOLD
            button.gravity = Gravity.CENTER
        }
    )
}

/**
 * This runs first in the confirm handler, so the service restart and both flows see the newly
 * chosen name and address.
 */
private fun writeItemToConfig(activity: MainActivity, device: ReconnectManager.DeviceEntry) {
    activity.swpConfiguration.apply {
        carName = device.name
        macAddress = device.address
    }
}

/**
 * reconnectPending is checked again here; when it is false no coroutine is launched and only the
 * analytics event is sent.
 */
private fun onConfirm(link: ReconnectManager, activity: MainActivity) {
    if (link.reconnectPending) {
        MainScope().launch {
            // The token request takes the configured base URL, the manager's accountId and the
            // third encrypted stored value; a true result means linked.
            val linked = activity.swpConfiguration.getSwpToken(activity.configuration.baseUrl, link.accountId, EncryptedPrefs.readThirdValue())
            if (linked) {
                activity.permissionDelegate.requestPermissions()
            }

            // The reply is built whatever the outcome, so the web view always gets an answer with
            // the link flag, a fixed flag of false and the device id.
            val result = JsonObject().apply {
                addProperty(StringDecoder.decodeBytesFirstShort(byteArrayOf(), -1764204464, 364388691, false), linked)
                addProperty(StringDecoder.decodeBytesLastLong(642860064, 852788723, -1278413162, 1769749941, byteArrayOf(), false), StringDecoder.decodeBytesLastLong(-520009588, 1191295901, -730330006, 627878451, byteArrayOf(), false))
                addProperty(StringDecoder.decodeBytesLastLong(247929912, 936716093, -1187600785, -432440390, byteArrayOf(), false), false)
                addProperty(StringDecoder.decodeBytesLastLong(1755771226, -427895915, -1494190619, -1216651892, byteArrayOf(), false), activity.swpConfiguration.deviceId)
            }

            activity.foregroundWebView.responseWithLog(result.toString())
        }
    }

    // This sits outside the coroutine, so it is sent on every call and before any token request
    // completes.
    AnalyticsEvents.sendEventWithValue("", "onSelect")
}

private fun updateSwpToken(link: ReconnectManager, activity: MainActivity) {
    MainScope().launch {
        // The outcome selects both the dialog's title and its message.
        val linked = link.checkSwpConfiguration(activity)

        DialogFragmentOneButton.showDialog(
            fragmentManager = activity.supportFragmentManager,
            title = if (linked) StringDecoder.decodeBytesLast(-1228496043, 1674919396, -1241527887, byteArrayOf(), false) else StringDecoder.decodeBytesFirst(byteArrayOf(), -2041531579, -1988274752, -1405719252, false),
            message = if (linked) StringDecoder.decodeBytesFirstLong(byteArrayOf(), -691266351, -583996317, 224882439, 2133687064, false) else StringDecoder.decodeBytesLastLong(1806963632, 1747245287, -283780555, 1073599793, byteArrayOf(), false),
            onClick = {
                if (linked) {
                    // Permissions are requested only after the user taps the button, and only when
                    // linking succeeded.
                    activity.permissionDelegate.requestPermissions()
                }
            }
        )
    }
}
