/*
 * Turns a nav item into a launcher shortcut keyed by its id, with its label and resource icon,
 * that fires an intent for its action.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

fun NavItem.buildShortcut(context: Context): ShortcutInfoCompat =
    ShortcutInfoCompat.Builder(context, id)
        .setShortLabel(label)
        .setIcon(IconCompat.createWithResource(context, icon))
        .setIntent(Intent(action))
        .build()
