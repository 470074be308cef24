package unnamed

import android.app.Activity
import android.os.SystemClock

/** Logs to crash reports how long an activity stayed in the foreground: from its onStart to its onStop. */
class LifecycleTracker {
    private var name: String? = null
    private var startedAt = 0L

    fun start(activity: Activity) {
        name = activity.javaClass.simpleName
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        val started = name ?: return
        Crashlytics.log("$started foreground ${SystemClock.elapsedRealtime() - startedAt}ms")
        name = null
    }
}
