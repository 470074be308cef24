// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the alarm setting composable when its scope is recomposed.
class AlarmSettingContent(
    private val toAlarmSettingScreen: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    fun renderContent(composer: Composer?, force: Int) {
        showAlarmSetting(
            toAlarmSettingScreen,
            composer,
            updateChangedFlags(
                changed or (if (StringDecoder.decode(-401200093, byteArrayOf(-82), -89619093, -968474763,
                        -2015622700, false).toInt() <= 0) 0 else 1)
            )
        )
    }

    override fun invoke(composer: Composer?, force: Int) {
        renderContent(
            composer,
            MethodDispatcher.call(
                force,
                MethodDispatcher.INT_VALUE,
                arrayOfNulls<Any>(if (StringDecoder.decode(1001145581, -14819966, byteArrayOf(18), 1851538921,
                        false).toInt() <= 1) 0 else 1)
            ) as Int
        )
    }
}
