/*
 * A two-argument lambda, taking a composer and change flags, that calls ContactsRoute again with
 * the result callback, finish callback, view model and flags it captured when built.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.Lambda

class ContactsRouteContent internal constructor(
    private val setResultOk: (String) -> Unit,
    private val finish: () -> Unit,
    private val viewModel: ContactViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun renderContent(composer: Composer?, changed: Int) {
        // The captured changedFlags get a low bit ORed in, set or left clear depending on a parsed
        // number, then pass through updateChangedFlags before reaching ContactsRoute. defaultFlags
        // pass through unchanged.
        ContactsRoute(
            setResultOk,
            finish,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or (if (Integer.parseInt(Strings.decode3KeysBytesLast(-945723634, -492145238, -950069488, byteArrayOf(18), false)) <= 0) 0 else 1)),
            defaultFlags
        )
    }

    /**
     * Casts the composer, unboxes rawChanged to an Int through CallDispatcher, and runs
     * renderContent. It returns Unit because Function2 needs a result.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        renderContent(
            rawComposer as Composer?,
            CallDispatcher.dispatch(
                rawChanged as Number,
                CallDispatcher.INT_VALUE_CALL,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode4KeysBytesLast(-314304565, 2023655809, -1363311339, -464138177, byteArrayOf(-90), false)) <= 1) 0 else 1)
            ) as Int
        )
        return Unit
    }
}
