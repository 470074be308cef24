package unnamed

/** Analytics events of the entrance flow, logged through EventLogger. */
object EventTracker {
    fun trackEvent(eventName: String, parameters: Any? = null) {
        EventLogger.logEvent(eventName, parameters?.toString().orEmpty())
    }
}
