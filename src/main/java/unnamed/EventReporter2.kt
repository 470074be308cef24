/*
 * Formats one SWP event with the user profile and app package, and writes it both to Tracer and to
 * AppLog under the tag "SwpEvent". Callers fill event-specific parameters through a Params block
 * before the line is written.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

/** Logs SWP events (service lifecycle, token checks, trip uploads) with the user's profile. */
class EventReporter2 @Inject constructor() {

    /** Parameters added to one event. */
    class Params {
        /**
         * Insertion order is kept, so printed parameters follow the put calls; putting the same
         * key again replaces its earlier value.
         */
        val values = linkedMapOf<String, Any>()

        fun putNumber(key: String, value: Number) {
            values[key] = value
        }

        fun putBoolean(key: String, value: Boolean) {
            values[key] = value
        }
    }

    fun logLifecycle(profile: SwpLogProfile, event: String, context: Context) {
        report(profile, event, context)
    }

    fun report(profile: SwpLogProfile, event: String, context: Context) {
        // Passes an empty block, so values prints as {}.
        reportEvent(profile, event, context) {}
    }

    fun reportEvent(profile: SwpLogProfile, event: String, context: Context, block: (Params) -> Unit) {
        // The block runs before either log call, so each parameter it adds appears in both lines.
        val params = Params().also(block)
        Tracer.record("$event ${context.packageName} $profile ${params.values}")
        AppLog.log("SwpEvent", "$event $profile ${params.values}")
    }
}
