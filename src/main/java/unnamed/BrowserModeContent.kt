// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the browser mode composable when its scope is recomposed.
class BrowserModeContent(
    private val changed: Int
) : (Composer?, Int) -> Unit {

    fun renderContent(composer: Composer?, force: Int) {
        showBrowserMode(
            composer,
            updateChangedFlags(
                changed or (if (StringDecoder.decode(byteArrayOf(42), -198356157, -476354910, 476412828,
                        false).toInt() <= 0) 0 else 1)
            )
        )
    }

    override fun invoke(composer: Composer?, force: Int) {
        renderContent(
            composer,
            MethodDispatcher.call(
                force,
                MethodDispatcher.INT_VALUE,
                arrayOfNulls<Any>(if (StringDecoder.decode(873880754, byteArrayOf(93), -1713246139,
                        false).toInt() <= 1) 0 else 1)
            ) as Int
        )
    }
}
