/*
 * Wraps PreviewDashboardScreenNil in a two-argument function object, so it can be called with an
 * untyped composer and changed-flags value. invoke casts both arguments and delegates to
 * PreviewContent. PreviewContent merges the stored $$changed flags with a computed low bit, then
 * passes them through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class PreviewDashboardScreenNilContent(
    private val `$$changed` : Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    internal fun PreviewContent(composer : Composer? , forceRecomposeTrigger : Int) {
        // The stored flags are ORed with 0 or 1, depending on whether the parsed decoded value is
        // at most 0.
        PreviewDashboardScreenNil(
            composer,
            updateChangedFlags(
                `$$changed` or (if (Integer.parseInt(
                        StringDecoder.decrypt(1720283839, -2048944652, -577945231, -1242367451, byteArrayOf(104), false)
                    ) <= 0) 0 else 1)
            )
        )
    }

    /**
     * p2 must be a Number, because the cast throws otherwise. MethodInvoker obtains its int value,
     * using an argument array of size 0 or 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        PreviewContent(
            p1 as Composer?,
            MethodInvoker.call(
                p2 as Number,
                MethodInvoker.NUMBER_INT_VALUE,
                arrayOfNulls<Any?>(
                    if (Integer.parseInt(
                            StringDecoder.decrypt(byteArrayOf(-41), 1908003114, -1467321577, -1015903532, 1080688861, false)
                        ) <= 1) 0 else 1
                )
            ) as Int
        )
        // Function2 declares an Any? result, so Unit is returned.
        return Unit
    }
}
