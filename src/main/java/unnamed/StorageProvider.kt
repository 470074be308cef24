package unnamed

/** Server settings TripTracker reads (Hilt hands it the app's PreferenceStore): the BBI server's base URL. */
interface StorageProvider {
    val baseUrl: String
}
