package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

object SettingsToggle {
    const val devModeOnKey = "dev_mode_on"
    const val devModeTimeKey = "dev_mode_time"
    const val browserModeKey = "BrowserMode"
    const val devShortcutKey = "dev_shortcut"
    const val PREFS_NAME = "carrot_dev_mode"

    // Chooses between two encoded flags depending on whether seven days have passed since the given time
    private fun isDevModeActive(time: Long) =
      (if (TimeUtils.toEpochDay(System.currentTimeMillis()) - TimeUtils.toEpochDay(time) >= 7L)
          Integer.parseInt(STLaxm.STLaya(-848436441, byteArrayOf(), -245661513, false)) > 0
      else Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1)

    private fun isDevModeOn(context: Context) =
        context
            .getSharedPreferences(
                STLaxm.STLaya(1863117408, byteArrayOf(), 1900122300, false),
                if (Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1) 1 else 0,
            )
            ?.getBoolean(
                STLaxm.STLayh(1424676111, byteArrayOf(), -2067387401, 1286119898, 373476088, false),
                Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1,
            )
            ?: (Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1)

    private fun updateDevShortcuts(context: Context, enabled: Boolean) {
        if (enabled) {
            ComponentSwitcher.enableComponent(context, ShortcutComponent.DevShortcutA)
            ComponentSwitcher.enableComponent(context, ShortcutComponent.DevShortcutB)
        } else {
            ComponentSwitcher.disableComponent(context, ShortcutComponent.DevShortcutA)
            ComponentSwitcher.disableComponent(context, ShortcutComponent.DevShortcutB)
        }
    }

    fun applyBrowserMode(context: Context) {
        DebugFlags.enabled = isDevModeOn(context)
        if (DebugFlags.isEnabled()) DevLogger.start(context)
    }

    fun setDevMode(context: Context, enabled: Boolean) {
        DebugFlags.enabled = enabled

        context
            .getSharedPreferences(
                STLaxm.STLaya(1863117408, byteArrayOf(), 1900122300, false),
                if (Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1) 1 else 0,
            )
            .edit()
            .putBoolean(STLaxm.STLayh(1424676111, byteArrayOf(), -2067387401, 1286119898, 373476088, false), enabled)
            .apply {
                if (enabled) putLong(
                    STLaxm.STLayd(-616074136, byteArrayOf(), 840130058, 1637215794, false),
                    System.currentTimeMillis(),
                )
            }
            .apply()

        val launcher: DevLogger = DevLogger
        if (enabled) {
            launcher.start(context)
        } else {
            launcher.stop(context)
        }

        updateDevShortcuts(context, enabled)
    }

fun checkDevMode(context: Context) =
	isDevModeActive(
			context
				.getSharedPreferences(
					STLaxm.STLaya(1863117408, byteArrayOf(), 1900122300, false),
					if (Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1) 1 else 0,
				)
				?.getLong(STLaxm.STLayd(-616074136, byteArrayOf(), 840130058, 1637215794, false), 0L) ?: 0L
	)

fun checkDevModeValidation(activity: Activity, setBrowserMode: (Boolean) -> Unit, entryProcess: () -> Unit) {
		val time = activity.getSharedPreferences(
				STLaxm.STLaya(1863117408, byteArrayOf(), 1900122300, false),
				if (Integer.parseInt(STLaxm.STLaye(-405076077, -719432775, byteArrayOf(-116), -179233303, false)) > 1) 1 else 0,
			)
			?.getLong(STLaxm.STLayd(-616074136, byteArrayOf(), 840130058, 1637215794, false), 0L) ?: 0L
		val validation = isDevModeActive(time)

	if (validation) {
		DialogHelper.showDayValidateDialog(activity, object: AppEventListener {
			override fun onStart() {
				setBrowserMode(Integer.parseInt(STLaxm.STLaxz(byteArrayOf(58), 2142744365, -1665155602, false)) > 0)
				Toast.makeText(
					activity,
					STLaxm.STLayi(-1228830751, -1510353252, byteArrayOf(), -1248132235, -1699421892, false),
					if (Integer.parseInt(STLaxm.STLaye(1607315821, -1115056284, byteArrayOf(), -1067743651, false)) > 1) 1 else 0,
				).show()

				entryProcess()
			}

			override fun onStop() {
				setBrowserMode(Integer.parseInt(STLaxm.STLaye(1607315821, -1115056284, byteArrayOf(), -1067743651, false)) > 1)
				Toast.makeText(
					activity,
					STLaxm.STLayd(850524702, byteArrayOf(), 779679186, -1066603352, false),
					if (Integer.parseInt(STLaxm.STLaye(1607315821, -1115056284, byteArrayOf(), -1067743651, false)) > 1) 1 else 0,
				).show()

				entryProcess()
			}

			override fun onRefresh() {
				Toast.makeText(
					activity,
					STLaxm.STLaye(-975591448, -496651179, byteArrayOf(), -1538755343, false),
					if (Integer.parseInt(STLaxm.STLaye(1607315821, -1115056284, byteArrayOf(), -1067743651, false)) > 1) 1 else 0,
				).show()

				entryProcess()
			}
		})
	} else entryProcess()
}

   class LogTextView(context: Context, content: String) : AppCompatTextView(context) {
        init {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            text = content
            setPadding(0, 0, 0, (16 * resources.displayMetrics.density).toInt())
            setTextColor(Color.parseColor(STLaxm.STLayg(byteArrayOf(), -1484264240, 747494251, 1859740427, 1862384383, false)))
        }
    }
}
