package unnamed

import java.util.Calendar

/**
 * The pedometer screen's week graph: one bar per day of the last seven ([LayeredGraphData], oldest first) and
 * the top of its step axis, the week's highest daily steps.
 */
data class GraphScale(
    val entries: List<LayeredGraphData>,
    val limit: Int,
) {
    companion object {
        /** Seven empty days ending today, before the store has answered. */
        val defaultScale: GraphScale
            get() = GraphScale(
                (6 downTo 0).map { daysAgo ->
                    LayeredGraphData.create(CalendarUtils.getWeekdayName(CalendarUtils.addDays(Calendar.getInstance(), -daysAgo)))
                },
                0,
            )
    }
}

/**
 * One day's bar: [mainProgress] is the day's steps against the week's highest, [stepGoalLevel] the part of them
 * walked looking at the phone, [dataStepLevel] the label over the bar (the day's human index), [dateLabel] the
 * weekday under it. A day without a record has an empty label and draws as the empty bar.
 */
data class LayeredGraphData(
    val mainProgress: Float,
    val stepGoalLevel: Float,
    val dataStepLevel: String,
    val dateLabel: String,
) {
    companion object {
        fun create(dateLabel: String): LayeredGraphData = LayeredGraphData(0f, 0f, "", dateLabel)
    }
}
