/*
 * Builds a card's initial state pair: the first element is isExpanded, and the second is a decoded
 * comparison when expanded or thisDraw.isOpened when collapsed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.Pair

/**
 * State Initializer - отдельный класс для инициализации состояния
 */
class StateInit(
    private val isExpanded: Boolean,
    private val thisDraw: NotificationData,
) : () -> MutableState<Pair<Boolean, Boolean>> {

    override fun invoke(): MutableState<Pair<Boolean, Boolean>> {
        return mutableStateOf(
            isExpanded to
                    if (isExpanded) {
                        StringDecoder.decodeA(1201426497, byteArrayOf(44), -14548791, false).toInt() > 0
                    } else {
                        // A collapsed card starts from the notification's own opened flag.
                        thisDraw.isOpened
                    },
        )
    }
}
