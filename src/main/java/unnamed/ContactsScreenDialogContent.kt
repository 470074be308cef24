package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class ContactsScreenDialogContent constructor(private val dialogStateHolder: StateHolder<Boolean>) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun renderDialog(it: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(it)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1212652321, dirty, -1, "com.ralvivo.ui.contacts.ContactsScreen.<anonymous> (ContactsScreen.kt:86)")
            }
            if (it) {
                Alert("\uac00\uc785 \uac00\ub2a5\ud55c \uc778\uc6d0\uc744 \ucd08\uacfc\ud588\uc5b4\uc694", "\ub3d9\ubc18\uc778\uc740 \ucd5c\ub300 9\uba85\uae4c\uc9c0 \uac00\uc785\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.", "", ContactsScreenDialogDismiss(dialogStateHolder), null, null, null, false, false, 0.0f, composer, 438, 1008)

            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }

    override fun invoke(rawVisible: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        renderDialog(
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
