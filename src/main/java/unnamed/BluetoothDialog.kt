/*
 * Builds the bottom-sheet dialog that lists the phone's bonded Bluetooth devices and reports the
 * user's choice. `listing` collects the name, address and device class of each bonded device,
 * calling the platform Bluetooth API through the reflective invoker helpers.
 * `createBluetoothDialogData` then inflates one clickable row per device, and a tap on a row hands
 * that entry to `showConfirmPopUp`. The alternative button runs `notifyPostpone`, and closing the
 * dialog rewrites the manager's `reconnectPending` flag.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ralvivo.activity.MainActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject

// ========= 개별 CTA 처리 =========
private fun notifyPostpone(autoConnect: ReconnectManager, activity: MainActivity) {
    // The web view gets a postpone response only while a reconnect is pending, but the analytics
    // event below is sent either way.
    if (autoConnect.reconnectPending) {
        val json = JsonObject().apply {
            addProperty("success", ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF_METHOD, true) as Boolean)
            addProperty("eventType", "showMembersAutoBluetoothList")
            addProperty("postpone", ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF_METHOD, true) as Boolean)
            addProperty("deviceId", "")
        }
        // The JSON goes back to whichever web view is in the foreground at the time of the tap.
        activity.foregroundWebView.response(json.toString())
    }
    AnalyticsEvents.sendEventWithValue("", "onPostpone")

}

/**
 * Extension on ReconnectManager, so the click, alternative and exit callbacks can reach
 * `showConfirmPopUp` and `reconnectPending` on the same manager instance.
 */
fun ReconnectManager.createBluetoothDialogData(
    dialog: DialogFragmentBottom,
    mainActivity: MainActivity
): DialogFragmentBottom.DialogConfig {
        return DialogFragmentBottom.DialogConfig(
            title = mainActivity.getString(R.string.bluetooth_dialog_title),
            subtitle = mainActivity.getString(R.string.bluetooth_dialog_message),
            null,
            alternativeTitle = mainActivity.getString(R.string.bluetooth_dialog_button),
            contentLayout = R.layout.dialog_bluetooth_list,
            initLayout = { layout ->
                val scrollView = dialog.view?.findViewById<ScrollView>(R.id.scrollView)
                if(scrollView != null) {
                    // Recolors the scroll view only when the dialog's view already exists and
                    // contains it; otherwise the layout's own background stays.
                    scrollView.setBackgroundColor(
                         Color.parseColor(StringDecoder.unscramble(-768650807, 1455967265, 83972451, 853295838, byteArrayOf(), false))
                    )
                }

                val listContainer = layout.findViewById<LinearLayout>(R.id.bluetooth_list_container)!!

                var bluetoothList = listing(mainActivity)

                val itemList = try {
                    StringDecoder.decode(byteArrayOf(-35), -188052535, -566410639, false).toInt()
                    bluetoothList.map {
                        StringDecoder.decode(byteArrayOf(-35), -188052535, -566410639, false).toInt()
                        // Inflated without a parent, so the row's size comes only from the
                        // parameters passed to `addView` below.
                        val view = dialog.layoutInflater.inflate(R.layout.item_bluetooth_device, null)
                        val name = it.name
                        val address = it.address
                        val device = it.type
                        ReconnectManager.DeviceEntry(view, name, address, device)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Swp ListItem Error: bluetoothList = $bluetoothList"))
                    listOf<ReconnectManager.DeviceEntry>()
                }

                StringDecoder.decode(byteArrayOf(-35), -188052535, -566410639, false).toInt()
                for (item in itemList) {
                    StringDecoder.decode(byteArrayOf(-35), -188052535, -566410639, false).toInt()
                    val view = item.view
                    StringDecoder.decode(byteArrayOf(-35), -188052535, -566410639, false).toInt()

                    // Only entries whose type equals exactly 0x700 get the alternate icon; every
                    // other value keeps the icon from the row layout.
                    if (item.type == 0x700) {
                        view.findViewById<ImageView>(R.id.bluetooth_device_icon)!!
                            .setImageResource(R.drawable.ic_bluetooth_device_alt)
                    }

                    val nameText = view.findViewById<TextView>(R.id.bluetooth_device_name)!!
                    nameText.text = item.name
                    // Each listener captures its own entry, so a tap confirms that specific
                    // device.
                    view.setOnClickListener {
                        this@createBluetoothDialogData.showConfirmPopUp(dialog, mainActivity, item)
                    }

                    // The row height is fixed at 55 dp converted to pixels, while the width
                    // depends on a decoded value compared with -2.
                    listContainer.addView(
                        view,
                        if (StringDecoder.decipher(-493212373, byteArrayOf(), 844571925, -79818590, 224870797, false).toInt() > -2) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT,
                        55.dpToPx(mainActivity)
                    )
                }


            },
            onAlternative = {notifyPostpone(this@createBluetoothDialogData, mainActivity)},
            onExit = {
                this@createBluetoothDialogData.reconnectPending =
                    StringDecoder.unscramble(-939169238, -1058319017, 553791307, -1164501579, byteArrayOf(-127), false).toInt() > 1
            },
            scrollEnable = true
        )
}

private fun listing(context: Context): List<BluetoothDeviceModel> {
    // From Android 12 (S) on, reading bonded devices needs the runtime BLUETOOTH_CONNECT grant; on
    // older versions the check is skipped and treated as granted.
    val hasPermission = if (SdkCheck.isAtLeast(Build.VERSION_CODES.S)) {
        (ReflectiveInvoker.invoke(
            context,
            ReflectiveInvoker.CHECK_PERMISSION_METHOD,
            Manifest.permission.BLUETOOTH_CONNECT
        ) as Int == PackageManager.PERMISSION_GRANTED)
    } else true
    val bondedList =
        mutableListOf<BluetoothDeviceModel>()
    // Returns the still-empty list when permission is missing, when there is no adapter (124) and
    // when the bonded set is null (127), so callers never receive null.
    if (!hasPermission)
        return bondedList
    val bluetoothAdapter = MethodInvoker.invoke(
        getBluetoothManager(context), MethodInvoker.GET_DEFAULT_ADAPTER_METHOD
    ) as BluetoothAdapter?
    if (bluetoothAdapter == null)
        return bondedList
    val bondedDevices = ReflectiveCallDispatcher.invokeByCode(bluetoothAdapter, ReflectiveCallDispatcher.GET_BONDED_DEVICES_METHOD) as Set<*>?
    if (bondedDevices == null)
        return bondedList
    val iterator = ReflectiveInvoker.invoke(
        bondedDevices,
        ReflectiveInvoker.ITERATOR_METHOD
    ) as Iterator<*>
    // Walks the bonded set with its own iterator, so the rows appear in whatever order that set
    // yields.
    while (ReflectiveInvoker.invoke(
            iterator,
            ReflectiveInvoker.HAS_NEXT_METHOD
        ) as Boolean
    ) {
        val device = ReflectiveInvoker.invoke(
            iterator,
            ReflectiveInvoker.NEXT_METHOD
        ) as BluetoothDevice?
        if (device != null) {
            val name = ReflectiveInvoker.invoke(
                device,
                ReflectiveInvoker.GET_NAME_METHOD
            ) as String?
            if (name != null) {
                val address = ReflectiveInvoker.invoke(
                    device,
                    ReflectiveInvoker.GET_ADDRESS_METHOD
                ) as String?
                if (address != null) {
                    val bluetoothClass = ReflectiveCallDispatcher.invokeByCode(device, ReflectiveCallDispatcher.GET_BLUETOOTH_CLASS_METHOD)
                    val deviceClass = ReflectiveInvoker.invoke(
                        bluetoothClass as BluetoothClass?,
                        ReflectiveInvoker.GET_DEVICE_CLASS_METHOD
                    ) as Int
                    // Adds the model to the result, and the Boolean returned by the add call is
                    // cast and then discarded.
                    ReflectiveInvoker.invoke(
                        bondedList,
                        ReflectiveInvoker.ADD_METHOD,
                        BluetoothDeviceModel(name, address, deviceClass)
                    ) as Boolean
                }
            }
        }
    }
    return bondedList
}
