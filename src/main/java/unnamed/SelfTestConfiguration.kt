package unnamed

/** What the self-test screen reads from the app's host settings: the server's base URL. */
interface SelfTestConfiguration {
    fun baseUrl(): String
}
