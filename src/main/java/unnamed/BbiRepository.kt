package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData

/** Stored BBI users and plugs, as the BLE code reads and updates them. */
interface BbiRepository {
    /** User data stored for the plug with this Bluetooth address, if any. */
    fun findUserData(address: String): BbiUserData?

    /** Saves the user data (e.g. with the firmware version the plug reported). */
    fun sendUserData(userData: BbiUserData)

    /** Address of the plug in use, or the empty value when none. */
    fun getActiveAddress(): String

    /** Addresses of all registered plugs. */
    fun getRegisteredAddresses(): List<String>
}
