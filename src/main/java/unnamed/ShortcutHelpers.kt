/*
 * Adds or removes a NavItem's dynamic launcher shortcut through ShortcutManagerCompat.
 */
package unnamed

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

fun Context.pushShortcut(data: NavItem){
    val shortcut = data.buildShortcut(this)
    ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
}

fun Context.removeShortcut(data: NavItem){
    // Removal matches the shortcut by the item's id alone.
    ShortcutManagerCompat.removeDynamicShortcuts(this, listOf(data.id))
}
