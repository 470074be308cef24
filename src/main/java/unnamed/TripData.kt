package unnamed

/** One recorded trip file ready for upload, with the counts of its GPS records. */
data class TripData(
    val tripId: String,
    val content: String,
    val totalCount: Int = 0,
    val zeroGpsCount: Int = 0,
    val fakeGpsCount: Int = 0,
) {
    val payload: String get() = content
}
