// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the cache and cookie composable when its scope is recomposed.
class CacheCookieContent(
    private val onTitleClick: () -> Unit,
    private val setNotificationState: (Boolean) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    fun renderContent(composer: Composer?, force: Int) {
        showCacheCookie(
            onTitleClick,
            setNotificationState,
            composer,
            updateChangedFlags(
                changed or (if (StringDecoder.decode(-1187875460, byteArrayOf(9), -1484458567, 18098291,
                        -239294023, false).toInt() <= 0) 0 else 1)
            )
        )
    }

    override fun invoke(composer: Composer?, force: Int) {
        renderContent(
            composer,
            MethodDispatcher.call(
                force,
                MethodDispatcher.INT_VALUE,
                arrayOfNulls<Any>(if (StringDecoder.decode(694470317, 2147425978, -1307670815, byteArrayOf(52),
                        -348660369, false).toInt() <= 1) 0 else 1)
            ) as Int
        )
    }
}
