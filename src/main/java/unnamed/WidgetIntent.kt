/*
 * Maps widget button actions to a pending in-app destination, then refreshes widgets and shows a
 * toast; unrecognised actions change nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent

/**
 * 위젯 action intent 처리
 * Always returns true.
 */
fun StartupValidator.handleWidgetIntent(context: Context, intent: Intent): Boolean {
    when (intent.action) {
        "action_members_auto_widget" -> {
            updateStateDefaults(pendingDestination = "/carrot-drive")
            handleWidgetUpdate(context)
        }
        "action_permile_widget" -> {
            updateStateDefaults(pendingDestination = "/mobile/contract/management/permile-premium")
            handleWidgetUpdate(context)
        }
    }
    return true
}

/**
 * Shared by both widget actions; runs after the pending destination is stored.
 */
private fun handleWidgetUpdate(context: Context) {
    AppUiUtils.sendWidgetUpdate(context)
    context.showToast("위젯을 업데이트할게요.")
}
