package unnamed

/** Leaves a breadcrumb in crash reports when a screen starts up (MainActivity.onCreate). */
object StartupInitializer {
    fun initialize(name: String) {
        Crashlytics.log(name)
    }
}
