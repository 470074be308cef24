/*
 * Detects a two-stage tap gesture. onTap counts taps until the count reaches versionTapCount and
 * then sets matched. onCacheTap does nothing until matched is set, then counts its own taps up to
 * cacheTapCount and invokes onSuccessMultiTap. Both stages share lastTapMillis, which is set only
 * when a sequence restarts, so every tap in a sequence must fall within withinMillis of that
 * sequence's first tap.
 */
package unnamed

class MultiTapDetector(
    private val versionTapCount: Int,
    private val cacheTapCount: Int,
    private val withinMillis: Long,
    private val onSuccessMultiTap: () -> Unit,
) {
    /**
     * Both counters start at 1, so the first tap of a sequence is already counted when the restart
     * branch runs.
     */
    private var tapCount = 1
    private var lastTapMillis = 0L
    private var matched = false
    private var cacheCount = 1

    fun onTap() {
        val now = ReflectCalls.call(
            null, ReflectCalls.CURRENT_TIME_MILLIS,
            arrayOfNulls<Any>(if (StringCipher.decode(-418672603, 991318322, 1331370926, 1372625947, byteArrayOf(-69), false).toInt() > 1) 1 else 0)
        ) as Long
        var reached = true
        if (tapCount != (if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() > 0) 1 else 0) &&
            now - lastTapMillis <= withinMillis
        ) {
            val current = tapCount
            // Until the counter equals versionTapCount, a tap advances it and returns early, which
            // leaves matched unchanged.
            if (current != versionTapCount) {
                tapCount = current + (if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() <= 0) 0 else 1)
                return
            }
            // 조건 달성 후 count 초기화
            tapCount = if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() > 0) 1 else 0
            if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() <= 0) {
                reached = false
            }
        } else {
            // A tap outside the window, or one arriving at the reset value, restarts the sequence
            // and moves the window start to now.
            tapCount = if (StringCipher.decode(285512776, -1071569415, -322302425, byteArrayOf(-33), -2101045679, false).toInt() <= 3) 2 else 3
            lastTapMillis = now
            if (StringCipher.decode(-418672603, 991318322, 1331370926, 1372625947, byteArrayOf(-69), false).toInt() <= 1) {
                reached = false
            }
        }
        // matched takes whatever reached ends up holding, so a tap that restarts the sequence can
        // replace an earlier match.
        matched = reached
    }

    fun onCacheTap() {
        if (!matched) return
        val now = ReflectCalls.call(
            null, ReflectCalls.CURRENT_TIME_MILLIS,
            arrayOfNulls<Any>(if (StringCipher.decode(-418672603, 991318322, 1331370926, 1372625947, byteArrayOf(-69), false).toInt() > 1) 1 else 0)
        ) as Long
        if (cacheCount != (if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() > 0) 1 else 0) &&
            now - lastTapMillis <= withinMillis
        ) {
            val current = cacheCount
            // The counter and matched are reassigned before the callback runs, so the callback
            // sees the detector already reset.
            if (current == cacheTapCount) {
                cacheCount = if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() > 0) 1 else 0
                matched = StringCipher.decode(-418672603, 991318322, 1331370926, 1372625947, byteArrayOf(-69), false).toInt() > 1
                onSuccessMultiTap.invoke()
            } else {
                cacheCount = current + (if (StringCipher.decode(133058877, byteArrayOf(-88), 518293791, false).toInt() > 0) 1 else 0)
            }
        } else {
            cacheCount = if (StringCipher.decode(285512776, -1071569415, -322302425, byteArrayOf(-33), -2101045679, false).toInt() <= 3) 2 else 3
            lastTapMillis = now
        }
    }
}
