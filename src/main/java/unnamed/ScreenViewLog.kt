package unnamed

import org.json.JSONObject

/** Logs that a screen was shown: Firebase Analytics' screen_view event with the screen's name. */
fun logScreenView(screenName: String) {
    Analytics.logEvent("screen_view", JSONObject().put("screen_name", screenName))
}
