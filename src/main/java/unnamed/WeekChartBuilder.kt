/*
 * Builds seven chart entries covering six days ago through today, oldest first. Each day gets a
 * formatted date label, and the labels are paired in order with fixed bar fractions and percentage
 * texts. The third entry is marked empty.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private fun buildWeekChartItems(): List<LayeredGraphData> {
    val now           = MethodInvoker.invoke(null, MethodInvoker.METHOD_GET_INSTANCE_CALENDAR, arrayOf()) as Calendar
    val sdf           = SimpleDateFormat("", Locale.KOREA)
    val labels        = ArrayList<String>(7)
    // i runs from -6 to 0, so labels[0] is six days ago and labels[6] is today.
    for (i in -6..0) {
        // 오늘 항목은 normalize 없이 현재 Calendar를 그대로 사용
        val c         = if (i == 0) now else addDays(normalize(now), i)
        val label     = ReflectiveCallDispatcher.invokeByCode(sdf, ReflectiveCallDispatcher.OP_FORMAT,
                arrayOf(MethodInvoker.invoke(null, MethodInvoker.METHOD_NEW_DATE, arrayOf(ReflectiveInvoker.invoke(c, ReflectiveInvoker.OP_GET_TIME_IN_MILLIS, arrayOf()) as Long)) as Long))
                as String
        labels.add(label)
    }
    return listOf(
        LayeredGraphData(0.60f, 0.25f, "75%", labels[0]),
        LayeredGraphData(0.80f, 0.20f, "80%", labels[1]),
        LayeredGraphData(label = labels[2], isEmpty = true),
        LayeredGraphData(0.70f, 0f,    "100%", labels[3]),
        LayeredGraphData(1.00f, 0.30f, "70%", labels[4]),
        LayeredGraphData(0.15f, 0.50f, "50%", labels[5]),
        LayeredGraphData(0.30f, 0.80f, "20%", labels[6])
    )
}
