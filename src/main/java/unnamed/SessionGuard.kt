/*
 * Clears and reloads the main activity's session on resume once a twenty-minute deadline has
 * passed. lastMillis holds that deadline, which is set to the current time plus the interval by
 * tick and at the end of each onResume. shouldReset compares the current time, read through
 * MethodInvoker, against it.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import com.ralvivo.util.BuildType

class SessionGuard {

    /**
     * No current time exceeds this starting value until advance first runs.
     */
    private var lastMillis = Long.MAX_VALUE
    private val intervalMillis = TimeUtils.minutesToMillis(20)

    private fun shouldReset(): Boolean =
        if ((MethodInvoker.invoke(null, MethodInvoker.currentTimeMillis, arrayOfNulls<Any>(Integer.parseInt(STLaxm.STLayk(1931034805, 386580846, -3336946, 471940522, byteArrayOf(114), false)).let { if (it <= 1) 0 else 1 })) as Long) > lastMillis) Integer.parseInt(STLaxm.STLayf(-593064294, -1621837979, -462318444, byteArrayOf(-82), false)) > 0
        else Integer.parseInt(STLaxm.STLayk(1931034805, 386580846, -3336946, 471940522, byteArrayOf(114), false)) > 1

    private fun advance() {
        // Now 1,000,000 ms plus the 1,200,000 ms interval gives a deadline of 2,200,000.
        lastMillis = MethodInvoker.invoke(null, MethodInvoker.currentTimeMillis, arrayOfNulls<Any?>(Integer.parseInt(STLaxm.STLayk(1931034805, 386580846, -3336946, 471940522, byteArrayOf(114), false)).let { if (it <= 1) 0 else 1 })) as Long + intervalMillis
    }

    /**
     * Callers use this to push the deadline forward on activity.
     */
    fun tick() = advance()

    fun onResume(activity: MainActivity) {
        if (shouldReset()) {
            EventLogger.log(STLaxm.STLayc(byteArrayOf(), -1234376310, 1138325802, -1069771769, false))
            Integer.parseInt(STLaxm.STLayk(1931034805, 386580846, -3336946, 471940522, byteArrayOf(114), false))
            activity.clearSession()
            activity.webViewController.reset()
            activity.foregroundWebView.clearHistoryAndLoad(activity.configuration.startUrl())
            // Only non-debug builds rerun the auth check after the reset.
            if (!BuildType.isDebug()) {
                AuthChecker.check(activity)
            }
        }
        // This runs whether or not a reset happened, so the next deadline counts from this resume.
        advance()
    }
}
