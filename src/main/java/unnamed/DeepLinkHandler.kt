/*
 * Reads a VIEW intent's URI and, depending on its host, stores either a navigation path or a link
 * URL in the validator's state defaults.
 */
package unnamed

import android.content.Intent
import android.net.Uri

/**
 * Returns true in every case, including intents that are not VIEW, intents with no data and
 * unknown hosts.
 */
fun StartupValidator.handleDeepLink(intent: Intent): Boolean {
    val action = intent.action
    if (action == Intent.ACTION_VIEW) {
        val data: Uri = intent.data ?: return true
        when (data.host) {
            "navigation" -> {
                updateStateDefaults(navigationPath = data.path.orEmpty())
            }

            "link" -> {
                val originUrl = intent.dataString
                    ?.substringAfter("?url=", "")
                    ?.takeUnless { it.isBlank() }

                if (originUrl != null) {
                    updateStateDefaults(linkUrl = ensureQuerySeparator(originUrl))
                    // The intent is reported only after a non-blank URL has been stored.
                    PushManager.reportFromIntent(intent)
                }
            }
        }
    }
    return true
}

// Turns the first '&' into '?' when the URL has no query separator yet
private fun ensureQuerySeparator(input: String): String =
    if (!input.contains("?")) input.replaceFirst("&", "?") else input
