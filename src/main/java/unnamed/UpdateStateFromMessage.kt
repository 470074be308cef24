/*
 * Callback for the small card that overwrites the shared state pair with two decoded comparison
 * results, but only while isSimpleMessage reads true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.Pair

/**
 * Update State From Message - отдельный класс для обновления состояния из сообщения
 */
class UpdateStateFromMessage(
    private val isSimpleMessage: MutableState<Boolean>,
    private val state: MutableState<Pair<Boolean, Boolean>>,
) : () -> Unit {

    fun updateStateFromMessage() {
        // When the flag reads false nothing is written, so this takes effect only after
        // isSimpleMessage has been set true.
        if (NotificationCard.readBooleanState(isSimpleMessage)) {
            NotificationCard.writePairState(
                state,
                (StringDecoder.decodeF(278190522, 294604843, 1905227514, byteArrayOf(-7), false).toInt() > 1) to
                        (StringDecoder.decodeA(676742128, byteArrayOf(-78), -1417830507, false).toInt() > 0),
            )
        }
    }

    override fun invoke() {
        updateStateFromMessage()
    }
}
