package unnamed

import com.ralvivo.data.repository.bbi.server.model.CheckDeviceSuccessModel

/** Answer of the server's device check: the car the plug is assigned to, or the server's refusal message. */
sealed class DeviceCheckResult {
    data class Registered(val info: CheckDeviceSuccessModel) : DeviceCheckResult()
    data class NotRegistered(val message: String) : DeviceCheckResult()
    data class Failed(val cause: Throwable?) : DeviceCheckResult()
}
