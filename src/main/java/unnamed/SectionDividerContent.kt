/*
 * Wraps SectionDivider in a two-argument function object with the same flow: invoke casts the
 * composer and converts the number, then PreviewContent ORs a computed bit into $$changed and
 * passes the result through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class SectionDividerContent(
    private val `$$changed` : Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    internal fun PreviewContent(composer : Composer? , forceRecomposeTrigger : Int) {
        // The low bit that is ORed in is 1 only when the parsed decoded value is greater than 0.
        SectionDivider(
            composer,
            updateChangedFlags(
                `$$changed` or (if (Integer.parseInt(
                        StringDecoder.decrypt(442729350, byteArrayOf(50), 105566539, 566147862, false)
                    ) <= 0) 0 else 1)
            )
        )
    }

    /**
     * p1 is cast to a nullable Composer. A non-Number p2 fails its cast before SectionDivider is
     * ever called.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        PreviewContent(
            p1 as Composer?,
            MethodInvoker.call(
                p2 as Number,
                MethodInvoker.NUMBER_INT_VALUE,
                arrayOfNulls<Any?>(
                    if (Integer.parseInt(
                            StringDecoder.decrypt(byteArrayOf(57), -1097468457, 1766780170, false)
                        ) <= 1) 0 else 1
                )
            ) as Int
        )
        return Unit
    }
}
