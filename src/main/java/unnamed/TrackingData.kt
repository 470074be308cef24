package unnamed

/**
 * One step event handed from the step store to its walk tracker ([UploadController]): when it came, the steps of
 * the event, the device counter after it, the day's steps and the day's human index.
 */
data class TrackingData(
    val timestamp: Long,
    val totalSteps: Int,
    val deviceSteps: Int,
    val dailySteps: Int,
    val gradient: Float,
)
