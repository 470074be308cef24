/*
 * A zero-argument dismiss action that writes a Boolean into the shared dialog StateHolder. The
 * value comes from comparing a parsed number against 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ContactsScreenDialogDismiss constructor(private val dialogStateHolder: StateHolder<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = updateDialogState()

    fun updateDialogState() {
        dialogStateHolder.value = Integer.parseInt(Strings.decode4KeysBytesFirst(byteArrayOf(
            -92), -1051469495, 1358503320, -1940193789, 1436054343, false)) > 1
    }
}
