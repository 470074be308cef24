package unnamed

/** The dev-mode URL history shared by the URL panel and its list (kept for the life of the process). */
object DevModeDataStore {
    val subscribers: MutableSet<DevModeUrlData> = LinkedHashSet()
}
