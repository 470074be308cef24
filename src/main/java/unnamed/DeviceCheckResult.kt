package unnamed

/** Answer of the server's device check: whether the plug id is known, and the body it sent. */
sealed class DeviceCheckResult {
    data class Registered(val body: String) : DeviceCheckResult()
    object NotRegistered : DeviceCheckResult()
    data class Failed(val cause: Throwable?) : DeviceCheckResult()
}
