/*
 * Re-runs showPreviewCalendar with the given Composer and the captured flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class PreviewCalendarContent(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A positive EncodedStrings result sets bit 0; any other result leaves changedFlags
        // unchanged.
        showPreviewCalendar(
            p1,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntBytesIntInt(75007115, byteArrayOf(-122), -1717620907,
                        430958582, false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
