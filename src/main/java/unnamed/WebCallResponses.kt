/*
 * Answers web bridge calls on MainActivity: it starts the pedometer tracker, reports the daily
 * walk from a "before-after" string, and reports whether step tracking is usable, sending JSON
 * replies through foregroundWebView.
 */
package unnamed

import android.content.Context
import com.ralvivo.activity.MainActivity

fun MainActivity.sendCallResponse(call: BridgeEvent.StartCarrotWalk) {
    createEvent(TrackerState.Active.Pedometer(call.entry))
}

fun MainActivity.respondDailyCarrotWalk() {
    // A stored value with no dash, or with steps that are not numeric, throws here and is logged
    // instead of answered.
    runCatching {
        val isGranted = isPermissionGranted(this)
        // Without permission the reply carries 0 steps and percent "0".
        val split = if (isGranted) CarrotWalkStore.dailyWalk(this).split("-") else "0-0".split("-")
        val (before, after) = split
        val json = buildDailyCarrotWalkJson(before, after)
        foregroundWebView.responseWithLog(json)
    }.onFailure {
        ErrorLogger.log("GetDailyCarrotWalk", it.stackTraceToString())
    }
}

fun MainActivity.respondGoodWalkPermission(call: BridgeEvent.GoodWalkPermission) {
    val isGood = isPermissionGranted(this)
    val json = jsonStringOf(
        "type" to "goodWalkPermission",
        "result" to isGood
    )
    foregroundWebView.responseWithLog(json)
}

private fun isPermissionGranted(context: Context): Boolean {
    // both checks always run
    val hasPermission = PedometerController.hasPermission(context)
    val isAvailable = StepSensor.isAvailable(context)
    // True only when the permission is held and the step sensor is available.
    return hasPermission && isAvailable
}

private fun buildDailyCarrotWalkJson(before: String, after: String) = jsonStringOf(
    "type" to "getDailyCarrotWalk",
    "data" to jsonOf(
        "step" to before.toInt(),
        "percent" to after
    )
)
