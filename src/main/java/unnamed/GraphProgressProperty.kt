/*
 * Gives a bound property reference over a `LottieAnimatable`. Its `get` reads the current progress
 * and passes it to `ReflectiveInvoker` at `progressIndex`, returning that call's result instead of
 * the raw float. The reference's name strings are deciphered at construction.
 */
package unnamed

import com.airbnb.lottie.compose.LottieAnimatable
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * The receiver is typed `Any?` and is cast only inside `get`, so a receiver that is not a
 * `LottieAnimatable` fails there.
 */
class GraphProgressProperty(animatable: Any?) : PropertyReference0Impl(animatable, LottieAnimatable::class.java, StringCipher.restore(byteArrayOf(), 159958893, -264942055, -1232901091, -249511017, false), StringCipher.unmask(-1571437295, byteArrayOf(), 534370614, -1965926230, false), 0) {
    override fun get(): Any? {
        val progress = (receiver as LottieAnimatable).progress
        val index = ReflectiveInvoker.progressIndex
        // The progress value is handed over as the single argument of the dispatched call.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decipher(-1796945946, -715111723, byteArrayOf(0x6b), false)) > 0) 1 else 0)
        // The slot index is chosen by a deciphered comparison and must stay inside the array sized
        // just above.
        args[if (Integer.parseInt(StringCipher.decode(byteArrayOf(0xbd.toByte()), 1009251193, 2107476417, false)) <= 1) 0 else 1] = progress
        return ReflectiveInvoker.invoke(null, index, *args)
    }
}
