/*
 * Writes a new expand/open pair into the shared state when the arrow toggles, choosing the first
 * element by the captured isExpanded; the Boolean argument is ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.Pair

/**
 * Expand Toggle - отдельный класс для переключения expand/collapse
 */
class ExpandToggle(
    private val isExpanded: Boolean,
    private val state: MutableState<Pair<Boolean, Boolean>>,
) : (Boolean) -> Unit {

    /**
     * The first element uses one decoded comparison when collapsed and another when expanded,
     * while the second always repeats the collapsed-branch comparison.
     */
    fun onExpandToggle(@Suppress("UNUSED_PARAMETER") value: Boolean) {
        NotificationCard.writePairState(
            state,
            (if (!isExpanded) {
                StringDecoder.decodeC(byteArrayOf(-112), -1237658534, -230246825, 1264978980, false).toInt() > 0
            } else {
                StringDecoder.decodeC(byteArrayOf(-122), -362647140, -749889094, 983997705, false).toInt() > 1
            }) to (StringDecoder.decodeC(byteArrayOf(-112), -1237658534, -230246825, 1264978980, false).toInt() > 0),
        )
    }

    override fun invoke(value: Boolean) {
        onExpandToggle(value)
    }
}
