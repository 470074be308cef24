/*
 * Broadcasts string messages through one shared flow, exposed unfiltered and through two filtered
 * views. sendMessage emits from a background scope, and each filtered view starts collecting the
 * source on its first subscriber and replays nothing to later ones.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class MessageBus(
    private val flow: MutableSharedFlow<String>,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    // Keeps messages whose looked-up character (argument 13) is 'E'
    val filteredFlow: SharedFlow<String> = flow
        .filter {
            // The argument array's size and the slot that receives 13 both come from comparing
            // decoded values with fixed bounds.
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(-734200697, -1824831766, byteArrayOf(), 1657507394, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(279849482, -1887282339, byteArrayOf(-29), -530776304, 1824424865, false).toInt() > 1) 1 else 0] = 13
            // If the lookup result is not a Char, the cast throws. Each branch returns another
            // decoded comparison rather than a literal boolean.
            if ((Invoker.call(it, Invoker.CHAR_LOOKUP, args) as Char) == 'E')
                StringDecoder.decode(-734200697, -1824831766, byteArrayOf(), 1657507394, false).toInt() > 0
            else
                StringDecoder.decode(279849482, -1887282339, byteArrayOf(-29), -530776304, 1824424865, false).toInt() > 1
        }
        .shareIn(scope, SharingStarted.Lazily, 0)

    // Keeps messages whose looked-up character (argument 13) sorts before 'V'
    val filteredFlowB: SharedFlow<String> = flow
        .filter {
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(192472536, byteArrayOf(-37), -208014972, 1453958268, 299645967, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(-1084693651, 1352024244, -821012914, byteArrayOf(81), false).toInt() > 1) 1 else 0] = 13
            // Chars compare by UTF-16 code unit.
            if ((Invoker.call(it, Invoker.CHAR_LOOKUP, args) as Char) < 'V')
                StringDecoder.decode(192472536, byteArrayOf(-37), -208014972, 1453958268, 299645967, false).toInt() > 0
            else
                StringDecoder.decode(-1084693651, 1352024244, -821012914, byteArrayOf(81), false).toInt() > 1
        }
        .shareIn(scope, SharingStarted.Lazily, 0)

    /**
     * This is an unfiltered read-only view of the same flow.
     */
    val sharedMessages: SharedFlow<String> = flow
        .asSharedFlow()

    fun sendMessage(message: String) {
        // Each call launches its own coroutine, so messages sent close together may be emitted in
        // any order.
        scope.launch {
            flow.emit(message)
        }
    }
}
