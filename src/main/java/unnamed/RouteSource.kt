package unnamed

/** Custom push data that carries its own link: opening the push routes to this URL. */
interface RouteSource {
    val url: String

    fun route(): String = url
}
