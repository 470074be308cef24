/*
 * Wraps the stored context so that invoking this no-argument click handler calls
 * openAppNotificationSettings.
 */
package unnamed

import android.content.Context

class OpenNotificationSettingsAction(private val context: Context) : () -> Unit {
  private fun openNotificationSettings() {
    openAppNotificationSettings(context)
  }

  override fun invoke() {
    openNotificationSettings()
  }
}
