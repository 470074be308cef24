/*
 * A composable content lambda that takes a visibility flag, a composer and change flags, and shows
 * an Alert only while the flag is true. The Alert gets two fixed texts, an empty string and a
 * ContactsScreenDialogDismiss that shares this lambda's StateHolder, so dismissing writes to the
 * same state the dialog was built with.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.internal.Lambda

internal class ContactsScreenDialogContent constructor(private val dialogStateHolder: StateHolder<Boolean>) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Composable
    fun renderDialog(it: Boolean) {
        // When the flag is false nothing is emitted, so the alert leaves the composition on the
        // next recomposition.
        if (it) {
            Alert("\uac00\uc785 \uac00\ub2a5\ud55c \uc778\uc6d0\uc744 \ucd08\uacfc\ud588\uc5b4\uc694", "\ub3d9\ubc18\uc778\uc740 \ucd5c\ub300 9\uba85\uae4c\uc9c0 \uac00\uc785\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.", "", ContactsScreenDialogDismiss(dialogStateHolder))
        }
    }

    // Lets invoke run renderDialog with the composer and flags it is handed.
    private val content: @Composable (Boolean) -> Unit = { renderDialog(it) }

    /**
     * Casts each raw argument and unboxes the flag and change flags through CallDispatcher. It
     * then calls the composable content as a three-argument function, with the composer and flags
     * added after the Boolean.
     */
    override fun invoke(rawVisible: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        UnsafeCasts.unsafeCast<Function3<Boolean, Composer, Int, Unit>>(content).invoke(
            CallDispatcher.dispatch(
                rawVisible as Boolean,
                CallDispatcher.BOOLEAN_VALUE_CALL,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode3KeysBytesFirst(byteArrayOf(-100), -1130845830, 7943833, -426919425, false)) > 1) 1 else 0)
            ) as Boolean,
            rawComposer as Composer,
            CallDispatcher.dispatch(
                rawChanged as Number,
                CallDispatcher.INT_VALUE_CALL,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode3KeysBytesFirst(byteArrayOf(-100), -1130845830, 7943833, -426919425, false)) <= 1) 0 else 1)
            ) as Int
        )
        return Unit
    }
}
