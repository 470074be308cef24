// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the alarm sounds composable when its scope is recomposed.
class AlarmSoundsContent(
    private val onNavigate: () -> Unit,
    private val value: String,
    private val changed: Int,
    private val defaults: Int
) : (Composer?, Int) -> Unit {

    fun renderContent(composer: Composer?, force: Int) {
        showAlarmSounds(
            onNavigate,
            value,
            composer,
            updateChangedFlags(
                changed or (if (StringDecoder.decode(2002455303, 177875117, byteArrayOf(77), 923003092,
                        false).toInt() <= 0) 0 else 1)
            ),
            defaults
        )
    }

    override fun invoke(composer: Composer?, force: Int) {
        renderContent(
            composer,
            MethodDispatcher.call(
                force,
                MethodDispatcher.INT_VALUE,
                arrayOfNulls<Any>(if (StringDecoder.decode(-1430341595, 1737151810, byteArrayOf(-14),
                        false).toInt() <= 1) 0 else 1)
            ) as Int
        )
    }
}
