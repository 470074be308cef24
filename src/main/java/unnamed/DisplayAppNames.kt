/*
 * Turns a Display into a label naming a remote-viewing tool, and keeps alongside it the package
 * names, an activity name and a two-line warning text.
 */
package unnamed

import android.view.Display

object DisplayAppNames {
    /**
     * Each branch reads the string again through the dispatcher with opCode040. A value containing
     * "quicksupport" maps to "QuickSupport", one containing "screencap" maps to "AnyDesk", and any
     * other value is returned unchanged. The match is case-sensitive and the first branch wins, so
     * a value containing both words gives "QuickSupport".
     */
    fun identify(display: Display): String =
        when {
            (ReflectiveCallDispatcher.invokeByCode(display, ReflectiveCallDispatcher.opCode040, arrayOf()) as String).contains("quicksupport", ignoreCase = false) -> "QuickSupport"
            (ReflectiveCallDispatcher.invokeByCode(display, ReflectiveCallDispatcher.opCode040, arrayOf()) as String).contains("screencap", ignoreCase = false) -> "AnyDesk"
            else -> ReflectiveCallDispatcher.invokeByCode(display, ReflectiveCallDispatcher.opCode040, arrayOf()) as String
        }

    const val TEAMVIEWER_TEXT_SELECTION_ACTIVITY = "com.teamviewer.incomingsessionlib.activity.TextSelectionActivity"
    const val RSUPPORT_AGENT_PACKAGE = "com.rsupport.mobile.agent"
    const val TEAMVIEWER_MARKET_PACKAGE = "com.teamviewer.host.market"
    const val SCREEN_MIRRORING_WARNING =
        "\uae30\uae30\uc5d0\uc11c \ud654\uba74 \ubbf8\ub7ec\ub9c1\uc744 \uc0ac\uc6a9 \uc911\uc785\ub2c8\ub2e4.\n\uc548\uc804\ud55c \uc774\uc6a9\uc744 \uc704\ud574 \ubbf8\ub7ec\ub9c1 \uc571 \uc885\ub8cc \ud6c4 \uc774\uc6a9\ud574 \uc8fc\uc2ed\uc2dc\uc624."
}
