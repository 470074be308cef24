package unnamed

/** One IMU sample of the plug: its time stamp and the axis values. */
data class ImuSample(val timestamp: Long, val data: List<Float>)
