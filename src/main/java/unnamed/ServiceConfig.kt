package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Writes lines about a service (re)start into the crash log. */
object ServiceConfig {
    class Lines {
        fun addLine(line: String) {
            FirebaseCrashlytics.getInstance().log(line)
        }
    }

    fun configure(block: Lines.() -> Unit) {
        Lines().block()
    }
}
