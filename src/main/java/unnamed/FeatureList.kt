/*
 * Builds the navigation entries, putting NavItemFirst at the front only when a private dev-mode
 * preference is on.
 */
package unnamed

import android.content.Context

/**
 * The preference is read on every call, and the other three items always follow in fixed order.
 */
fun Context.getAvailableFeatures(): List<NavItem> {
    return buildList {
        if (isDevModeEnabled(this@getAvailableFeatures)) add(NavItem.NavItemFirst)
        addAll(
            listOf(
                NavItem.NavItemSecond,
                NavItem.NavItemThird,
                NavItem.NavItemFourth,
            )
        )
    }
}

private fun isDevModeEnabled(context: Context): Boolean {
    val prefs = context.getSharedPreferences("carrot_dev_mode", Context.MODE_PRIVATE)
    return prefs?.getBoolean("dev_mode_on", false) ?: false
}
