package unnamed

/**
 * State of the plugs the service deals with: which addresses are registered for a connection, which are connected,
 * and which are excluded from the SOS status (the connected ones, whose state comes over GATT).
 */
class DeviceRegistry {
    private val registered = mutableSetOf<String>()
    private val connected = mutableSetOf<String>()

    /** True when [address] is registered for a connection. */
    @Synchronized fun isRegistered(address: String): Boolean = address in registered

    @Synchronized fun register(address: String) { registered.add(address) }

    @Synchronized fun unregister(address: String) { registered.remove(address); connected.remove(address) }

    @Synchronized fun setConnected(address: String, isConnected: Boolean) {
        if (isConnected) connected.add(address) else connected.remove(address)
    }

    @Synchronized fun isExcluded(address: String): Boolean = address in connected
}
