package unnamed

/** Results of the self-test hand-off (ActivityBridge, request 1200) as crash-report keys and errors. */
class ResultLog private constructor() {
    fun putBoolean(key: String, value: Boolean) = Crashlytics.setCustomKey(key, value)

    fun putError(error: Throwable) = Crashlytics.recordException(error)

    fun configure(block: (ResultLog) -> Unit) = block(this)

    companion object {
        val instance = ResultLog()
    }
}
