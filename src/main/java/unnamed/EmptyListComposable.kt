// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recompose callback that runs the empty list content again with updated change flags.
class EmptyListComposable(
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        var flags =
            changedFlags or (if (
                Integer.parseInt(
                    StringDecoder.decode(
                        -674091789,
                        byteArrayOf(-82),
                        1835396998,
                        1970598732,
                        -1979796229,
                        false,
                    ),
                ) <= 0
            ) {
                0
            } else {
                1
            } )
        NotificationListScreen.EmptyListEntry(composer, updateChangedFlags(flags))
    }
}
