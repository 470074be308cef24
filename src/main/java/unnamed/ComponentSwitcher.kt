package unnamed

import android.content.Context

/** Turns the developer shortcuts on and off (SettingsToggle.setDevMode): pushes or removes their launcher shortcut. */
object ComponentSwitcher {
    fun enableComponent(context: Context, component: NavItem) = context.pushShortcut(component)

    fun disableComponent(context: Context, component: NavItem) = context.removeShortcut(component)
}

/** The two shortcuts that only developer mode shows: the browser-mode menu and the app-context launcher. */
object ShortcutComponent {
    val DevShortcutA: NavItem get() = NavItem.NavItemFirst
    val DevShortcutB: NavItem get() = NavItem.NavItemSecond
}
