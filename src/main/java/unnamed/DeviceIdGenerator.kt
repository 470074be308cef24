package unnamed

import java.util.UUID

/** Makes the id of this install's BBI session. */
object DeviceIdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
