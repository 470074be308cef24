/*
 * Chooses where an entry activity sends the user, based on the incoming intent's flags and action.
 * route tests its conditions in a fixed order, and the first match wins. Most branches either open
 * another screen and finish the entry activity, or run the inspector in the background. When the
 * inspector completes, it opens the main screen with its state attached as extras. The branches
 * share the activity's inspector, its dialog and debug state, and the MainActivity.splashShown
 * flag.
 */
package unnamed

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.entrance.EntranceActivity
import com.ralvivo.browsermode.ui.BrInfoActivity
import com.ralvivo.browsermode.ui.BrModeActivity
import com.ralvivo.ui.notification.NotificationHistoryActivity
import com.ralvivo.util.BuildType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The history-flag check comes first, so a relaunch from recents goes to inspection even when its
 * action would match a notification or shortcut; anything unmatched also ends in inspection.
 */
fun EntranceActivity.route() {
    when {
        hasInspectionFlag(this) -> startInspection()
        isNotificationIntent(this) -> handleNotificationIntent(this)
        isShortcutIntent(this) -> handleShortcut(this)
        isWidgetIntent(this) -> startInspection()
        isViewAction(this) -> startMainActivityNoSplash(this)
        // This branch starts no screen and does not finish the activity; it only sets a state
        // value.
        isMainAction(this) -> debugControllerState.value = true
        DebugFlags.isEnabled() -> resetAndInspect()
        else -> startInspection()
    }
}

fun EntranceActivity.startInspection() {
    // The inspector runs off the main thread; dialog events are written into dialogState, and
    // completion hands over to startMainActivity.
    lifecycleScope.launch(Dispatchers.IO) {
        inspector.launch(
            intent = intent,
            notifyDialogEvent = { dialogState.value = it },
            onComplete = { startMainActivity() }
        )
    }
}

fun EntranceActivity.startMainActivity() {
    // This coroutine uses the scope's default main dispatcher, so startActivity and finish run on
    // the UI thread. The local intent shadows the activity's own intent.
    lifecycleScope.launch {
        val intent = Intent(this@startMainActivity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        // The state is read once for the extras; the second tracking event reads it again.
        val uiState = inspector.getState()
        intent.putExtra(
            STLaxm.STLaye(-439937063, -1376033333, byteArrayOf(), 937932861, false),
            uiState.adId
        )
        intent.putExtra(
            STLaxm.STLaye(1775443138, 1356975492, byteArrayOf(), 1199202767, false),
            uiState.userValidation.isSuccess
        )
        intent.putExtra(
            STLaxm.STLayc(byteArrayOf(), 1441002625, -1536467909, 1674263278, false),
            uiState.userValidation.isMember
        )
        intent.putExtra(
            STLaxm.STLayf(-10004753, 1641295278, -900029378, byteArrayOf(), false),
            uiState.userValidation.userName
        )
        intent.putExtra(
            STLaxm.STLayg(byteArrayOf(), -610900277, -572306744, 816369087, -1492789936, false),
            inspector.getFinalTargetUrl()
        )
        // The page to open is only forwarded when one is set
        if (uiState.navigation.isNotBlank()) {
            intent.putExtra("navigation", uiState.navigation)
        }

        // Two events with the same name are sent: the first with fixed parameters, the second with
        // the whole inspector state.
        EventTracker.trackEvent(
            eventName = STLaxm.STLayg(byteArrayOf(), -264687949, -158308117, -1254551567, -774551737, false),
            parameters = STLaxm.STLayk(1904112800, -413560051, -52381191, 369443874, byteArrayOf(), false)
        )

        EventTracker.trackEvent(
            eventName = STLaxm.STLayg(byteArrayOf(), -264687949, -158308117, -1254551567, -774551737, false),
            parameters = inspector.getState()
        )

        this@startMainActivity.startActivity(intent)
        this@startMainActivity.finish()
    }
}

fun EntranceActivity.resetAndInspect() {
    // The session is cleared before inspection begins, so the inspection starts without the
    // earlier session.
    app.core.SessionCleaner.getInstance().clear()
    startInspection()
}

private fun isNotificationIntent(activity: EntranceActivity): Boolean {
    return when (activity.intent.action) {
        "ralvivo_open_notification_list",
        "ralvivo_from_notification" -> true
        else -> false
    }
}

private fun handleNotificationIntent(activity: EntranceActivity) {
    when (activity.intent.action) {
        "ralvivo_open_notification_list" -> {
            // All extras of the incoming intent are copied onto the history screen's intent.
            val intent = Intent(activity, NotificationHistoryActivity::class.java).apply {
                putExtras(activity.intent)
            }
            activity.startActivity(intent)
            activity.finish()
        }
        "ralvivo_from_notification" -> {
            // The push is reported before deciding whether the inspection can be skipped because
            // the splash was already shown.
            PushManager.reportFromIntent(activity.intent)
            if (MainActivity.splashShown) {
                startMainActivityNoSplash(activity)
            } else {
                activity.startInspection()
            }
        }
    }
}

private fun isShortcutIntent(activity: EntranceActivity): Boolean {
    val action = activity.intent.action
    return NavItem.items.contains(action)
}

private fun handleShortcut(activity: EntranceActivity) {
    val action = activity.intent?.action
    // This is null when the intent has no action or the id is unknown, and that case falls through
    // to inspection.
    val navItem = action?.let { NavItem.findById(it) }

    when (navItem) {
        is NavItem.NavItemFirst -> {
            val deps = TokenSplitter()
            // These static settings are set before BrModeActivity starts. The normalizer is bound
            // to this particular TokenSplitter instance.
            val config = BrInfoActivity.TokenSettings
            config.firstTokenProvider = EncryptedPrefs.Companion::readFirstValue
            config.secondTokenProvider = EncryptedPrefs.Companion::readSecondValue
            config.tokenNormalizer = deps::secondSegment
            activity.startActivity(Intent(activity, BrModeActivity::class.java))
        }
        is NavItem.NavItemSecond -> {
            AppContextLauncher.launchFor(activity)
        }
        is NavItem.NavItemThird,
        is NavItem.NavItemFourth -> {
            // The shortcut's path is stored in the inspector before inspecting. The return skips
            // finish here, because startMainActivity finishes the activity once inspection
            // completes.
            activity.inspector.updateStateDefaults(path = navItem.path)
            activity.startInspection()
            return
        }
        else -> {
            activity.startInspection()
            return
        }
    }
    // Only the first two shortcut branches reach this finish.
    activity.finish()
}

private fun isWidgetIntent(activity: EntranceActivity): Boolean {
    return when (activity.intent.action) {
        "action_members_auto_widget",
        "action_permile_widget" -> true
        else -> false
    }
}

// Relaunches from the recent-apps list always go through the inspection
private fun hasInspectionFlag(activity: EntranceActivity): Boolean {
    val flags = activity.intent.flags
    val flagConstant = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    if (flags and flagConstant != 0) return true
    return false
}

private fun isViewAction(activity: EntranceActivity): Boolean {
    // Until the splash has been shown, this check never matches, and route moves on to its later
    // conditions.
    if (!MainActivity.splashShown) return false
    val action = activity.intent.action
    return action != Intent.ACTION_VIEW
}

private fun isMainAction(activity: EntranceActivity): Boolean {
    if (!BuildType.isDebugBuild()) return false
    return activity.intent.action == Intent.ACTION_MAIN
}

private fun startMainActivityNoSplash(activity: EntranceActivity) {
    // Unlike startMainActivity, this attaches no inspector state and only sets a custom action.
    val intent = Intent(activity, MainActivity::class.java)
        .setAction("action_no_splash")

    activity.startActivity(intent)
    activity.finish()
}
