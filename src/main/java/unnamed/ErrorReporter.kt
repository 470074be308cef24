package unnamed

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Failures of the BBI upload and event handling, sent to the crash reporter. */
object ErrorReporter {
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun report(context: Context, message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
