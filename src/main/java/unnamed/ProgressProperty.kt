package unnamed

import com.airbnb.lottie.compose.LottieAnimatable
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Builds a property reference bound to an animatable, with both name strings restored through
 * `StringCipher` when the object is built. Reading it samples `progress` at call time and forwards
 * the value through `ReflectiveInvoker` using `progressIndex`. Callers get back whatever that
 * dispatch returns.
 */
class ProgressProperty(animatable: Any?) : PropertyReference0Impl(animatable, LottieAnimatable::class.java, StringCipher.restore(byteArrayOf(), 1914052702, 2065015726, -191244468, 1002000158, false), StringCipher.restore(byteArrayOf(), -1556007151, 913595102, 2076121098, -1425967238, false), 0) {
    override fun get(): Any? {
        val progress = (receiver as LottieAnimatable).progress
        val index = ReflectiveInvoker.progressIndex
        // The progress value is handed over as the single argument of the dispatched call.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.recover(-1946210370, byteArrayOf(0xb6.toByte()), -1765733808, 1238537129, -1784979283, false)) > 0) 1 else 0)
        // The index must address the single slot created above; any other index throws.
        args[if (Integer.parseInt(StringCipher.unpack(-1844090112, 1825893173, 1026794447, -897556606, byteArrayOf(0x94.toByte()), false)) <= 1) 0 else 1] = progress
        // `null` goes first to `ReflectiveInvoker.invoke`, ahead of the index and the spread
        // array.
        return ReflectiveInvoker.invoke(null, index, *args)
    }
}
