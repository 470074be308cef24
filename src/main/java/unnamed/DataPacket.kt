package unnamed

import java.util.UUID

/** One notification from the plug: who sent it, on which characteristic, and its bytes. */
class DataPacket(val address: String, val characteristic: UUID, val value: ByteArray)
