/*
 * Re-runs showPreviewCalendarEmpty with the given Composer and the captured flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class PreviewCalendarEmptyContent(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 is added only when the EncodedStrings call returns more than zero.
        showPreviewCalendarEmpty(
            composer,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeBytesIntIntIntInt(byteArrayOf(-62), -222086225, -923807729,
                        -910409672, 949906154, false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
