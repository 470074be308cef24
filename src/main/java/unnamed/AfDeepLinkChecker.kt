/*
 * Gets deep-link data for the intent from DeepLinkManager, passes any path-like value to the
 * validator as its default deep link, logs the elapsed time and always returns true.
 */
package unnamed

import android.content.Context
import android.content.Intent

suspend fun checkAfDeepLink(validator: StartupValidator, context: Context, intent: Intent): Boolean {
    val startTime = System.currentTimeMillis()
    val pref = context.getPreferences()

    DeepLinkManager.checkDeepLinkData(pref, intent)?.value.let {
        // A null result from checkDeepLinkData, a blank value or one without a leading slash, such
        // as "home", leaves the validator untouched.
        if(it?.isNotBlank() == true && it.startsWith("/")) {
            validator.updateStateDefaults(
                deepLink = it,
            )
        }
    }

    Logger.log("EntranceActivity", "afDeepLink complete (${System.currentTimeMillis() - startTime}")
    return true
}
