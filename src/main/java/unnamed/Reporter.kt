package unnamed

/** Reports a failed request of the self-test (its tag and the error's stack trace) to the crash report's log. */
class Reporter private constructor() {
    fun report(tag: String, error: String) = Crashlytics.log("$tag: $error")

    companion object {
        val instance = Reporter()
    }
}
