package unnamed

/** One entry of the dev-mode URL history: when it was visited and the URL. */
data class DevModeUrlData(private val time: String, val url: String) {
    fun getTime(): String = time
}
