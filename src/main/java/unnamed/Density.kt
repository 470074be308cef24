/*
 * Converts a dp value to pixels by reading the display density from the context's resources and
 * multiplying by it.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

fun Int.dpToPx(context: Context): Int {
    val resources = BridgeCalls.call(
        context, BridgeCalls.GET_RESOURCES,
        arrayOfNulls<Any>(if ("0".toInt() > 1) 1 else 0)
    ) as Resources
    val density = (ReflectCalls.call(
        resources, ReflectCalls.DISPLAY_METRICS,
        arrayOfNulls<Any>(if ("0".toInt() > 1) 1 else 0)
    ) as DisplayMetrics).density
    // toInt truncates toward zero, so 3 dp at density 1.5 gives 4.5, which returns 4.
    return (this * density).toInt()
}
