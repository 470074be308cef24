package unnamed

/** Where a finished trip goes (the server upload). */
interface TripOutput {
    suspend fun output(data: TripData): Boolean
}
