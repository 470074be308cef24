/*
 * Describes step tracking as either idle or a window with start and end timestamps, step counter
 * readings, a daily total and an index, from which duration and step count are derived.
 */
package unnamed

sealed class TrackingState {

    object Idle : TrackingState() {
        override fun toString(): String = STLaxm.STLaxz(byteArrayOf(), -897205578, -566705916, false)
    }

    data class Tracking(
        val start: Long,
        val end: Long,
        val startSteps: Int,
        val endSteps: Int,
        val dailySteps: Int,
        val humanIndex: Float
    ) : TrackingState() {

        /**
         * Uses the timestamps' own unit; for example, start 1000 and end 4000 give 3000.
         */
        val duration get() = end - start

        // Counts both the start and the end step
        val blockSteps get() = endSteps - startSteps + 1

        override fun toString(): String {
            // trimIndent strips the shared indent, and humanIndex is printed under the label
            // walkingIndex.
            return """
            Tracking(
                start = ${formatTimestampPattern(start)}
                end = ${formatTimestampPattern(end)}
                startSteps = $startSteps
                endSteps = $endSteps
                dailySteps = $dailySteps
                walkingIndex = $humanIndex
                duration = $duration
                blockSteps = $blockSteps""".trimIndent()
        }
    }
}
