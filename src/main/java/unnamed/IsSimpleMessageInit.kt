package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Is Simple Message Initializer - отдельный класс для инициализации isSimpleMessage состояния
 */
object IsSimpleMessageInit : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        // Returns a new state object on each call, so callers must remember it themselves.
        return mutableStateOf(
            StringDecoder.decodeK(109009314, 379407458, -333604750, -1090618514, byteArrayOf(-17), false).toInt() > 1,
        )
    }
}
