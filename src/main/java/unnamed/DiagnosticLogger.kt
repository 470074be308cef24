package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Writes diagnostic lines about a service start into the crash log. */
object DiagnosticLogger {
    class Lines {
        fun log(line: String) {
            FirebaseCrashlytics.getInstance().log(line)
        }
    }

    fun configure(block: (Lines) -> Unit) {
        block(Lines())
    }
}
