package unnamed

/**
 * Base address of the app's API server. Its real value is a hidden string; it is set by the app's host
 * configuration (and by the tests, to their local server).
 */
object ServerConfig {
    @Volatile
    var baseUrl: String = ""

    fun baseUrl(): String = baseUrl
}
