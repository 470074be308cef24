/*
 * Compose-stable snapshot of today's step counts and walking index, with the step count
 * pre-formatted for display. equals and hashCode are written by hand: each boolean result and each
 * argument-array size or slot is computed at runtime from StringCipher.decode, and the int and
 * float hashing and the float comparison go through CallDispatcher. The companion object supplies
 * two sample instances.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
data class TodayStepsState(
    val dailySteps: Int,
    val smombieSteps: Int,
    val walkingIndex: Float,
) {
    /**
     * Formatted once, when the instance is built. Because it is a body property, copy() formats
     * again from the new dailySteps, and the field takes no part in the hand-written equals or
     * hashCode.
     */
    val formattedSteps: String = createCountFormat().format(dailySteps)

    // Results and argument slots are resolved from cipher strings at runtime.
    override fun equals(other: Any?): Boolean {
        // The checks run identity, type, dailySteps, smombieSteps and then walkingIndex, and
        // return at the first one that decides the result.
        if (this === other) {
            return StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0
        }
        if (other !is TodayStepsState) {
            return StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1
        }
        if (dailySteps != other.dailySteps) {
            return StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1
        }
        if (smombieSteps != other.smombieSteps) {
            return StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1
        }
        // Float.compare takes the two indexes' values: the array holds two
        val compareArgs = arrayOfNulls<Any>(2)
        compareArgs[if (StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1) 1 else 0] = walkingIndex
        compareArgs[if (StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0) 1 else 0] = other.walkingIndex
        // A nonzero result from the dispatched comparison counts as a mismatch, so equality needs
        // the comparison to report the two values as equal.
        if (CallDispatcher.dispatch(null, CallDispatcher.FLOAT_COMPARE, compareArgs) as Int != 0) {
            return StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1
        }
        return StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0
    }

    /**
     * Uses the usual 31-multiplier scheme over the three fields, in the same order equals checks
     * them: ((h(dailySteps) * 31 + h(smombieSteps)) * 31) + h(walkingIndex). Each field's hash
     * comes from CallDispatcher, with the array size and slot decided at runtime.
     */
    override fun hashCode(): Int {
        val dailyArgs = arrayOfNulls<Any>(if (StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0) 1 else 0)
        dailyArgs[if (StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1) 1 else 0] = dailySteps
        var result = (CallDispatcher.dispatch(null, CallDispatcher.INT_HASH_CODE, dailyArgs) as Int) * 31
        val smombieArgs = arrayOfNulls<Any>(if (StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0) 1 else 0)
        smombieArgs[if (StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1) 1 else 0] = smombieSteps
        result = (result + (CallDispatcher.dispatch(null, CallDispatcher.INT_HASH_CODE, smombieArgs) as Int)) * 31
        val walkingArgs = arrayOfNulls<Any>(if (StringCipher.decode(-1382616717, -1088168663, byteArrayOf(122), false).toInt() > 0) 1 else 0)
        walkingArgs[if (StringCipher.decode(-1665172773, -186420001, byteArrayOf(100), false).toInt() > 1) 1 else 0] = walkingIndex
        return result + (CallDispatcher.dispatch(null, CallDispatcher.FLOAT_HASH_CODE, walkingArgs) as Int)
    }

    companion object {
        /**
         * Both step counts are chosen as 1 or 0 at runtime, while walkingIndex is always 100f.
         */
        fun sample() =
            TodayStepsState(
                dailySteps = if (StringCipher.decode(byteArrayOf(), -697832013, 857746836, -768040437, false).toInt() > 1) 1 else 0,
                smombieSteps = if (StringCipher.decode(byteArrayOf(), -697832013, 857746836, -768040437, false).toInt() > 1) 1 else 0,
                walkingIndex = 100f,
            )

        /**
         * Fixed values, for example 16345 daily steps, which formattedSteps renders with
         * createCountFormat.
         */
        fun sampleAlt() = TodayStepsState(dailySteps = 16345, smombieSteps = 5100, walkingIndex = 80.2f)
    }
}
