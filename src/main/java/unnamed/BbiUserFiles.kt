package unnamed

import android.content.Context
import com.ralvivo.data.repository.bbi.model.BbiUserData

/** Writes a plug's user data to its file in the user folder; a selected plug joins the device list. */
object UserDataSaver {
    fun save(tracker: TripTracker, context: Context, userData: BbiUserData, isSelected: Boolean) {
        getDeviceDir(context, userData.deviceId).writeText(serialization.encodeToString(BbiUserData.serializer(), userData))
        if (isSelected) tracker.addDeviceId(userData.deviceAddress)
    }
}

/** Deletes the stored user data of the plug with this address and takes it off the device list. */
object DeviceFileStore {
    fun deleteDeviceFiles(tracker: TripTracker, context: Context, address: String) {
        tracker.findUserDataByAddress(context, address)?.let { getDeviceDir(context, it.deviceId).deleteRecursively() }
        tracker.removeDeviceId(address)
    }
}
