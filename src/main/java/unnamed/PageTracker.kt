package unnamed

/** Marks in crash reports which lifecycle step a screen last reached (MainActivity calls it on each step). */
object PageTracker {
    fun trackPage(page: String, step: String) {
        Crashlytics.setCustomKey(page, step)
    }
}
