package unnamed

import androidx.compose.runtime.MutableState

/**
 * Set Simple Message Flag - отдельный класс для установки флага простого сообщения
 */
class SetSimpleMessageFlag(
    private val isSimpleMessage: MutableState<Boolean>,
) : () -> Unit {

    fun setSimpleMessageFlag() {
        // The flag written here is computed by StringDecoder on every call, not held as a
        // constant.
        NotificationCard.renderBooleanState(
            isSimpleMessage,
            StringDecoder.decodeH(2093246128, byteArrayOf(-42), 1924519707, 938212509, -1719065468, false).toInt() > 0,
        )
    }

    override fun invoke() {
        setSimpleMessageFlag()
    }
}
