package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Breadcrumbs of the BBI service's start and stop (a line each, or a few at once through [update]),
 * kept in the crash reporter's log.
 */
class ConfigBuilder private constructor() {
    fun add(line: String) {
        FirebaseCrashlytics.getInstance().log(line)
    }

    fun update(block: (ConfigBuilder) -> Unit) = block(this)

    companion object {
        val instance = ConfigBuilder()
    }
}
