package unnamed

/** Status flags decoded from the low bits of [value]. */
data class StateFlag(
    private val value: Int,
    val isSosState: Boolean = (value and 0x01) != 0,
    val hasEvent: Boolean = (value and 0x02) != 0,
    val shouldSyncTimestamp: Boolean = (value and 0x04) != 0
)
