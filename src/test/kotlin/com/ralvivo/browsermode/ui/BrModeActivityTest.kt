package com.ralvivo.browsermode.ui

import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvivo.browsermode.explorer.ExplorerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R

// Dev-mode menu: its five entries (titles are hidden strings, "1") are built; the fourth opens the file explorer.
@RunWith(RobolectricTestRunner::class)
class BrModeActivityTest {
    @Test fun menuListsItsFiveEntriesAndTheFourthOpensTheExplorer() {
        val activity = Robolectric.buildActivity(BrModeActivity::class.java).setup().get()
        val menu = activity.findViewById<LinearLayout>(R.id.menuContainer)!!
        assertEquals(5, menu.childCount)
        (menu.getChildAt(3) as TextView).performClick()
        assertEquals(ExplorerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The white status bar keeps the default dark icons (the call left lightStatusBar to its default, true).
    @Test fun whiteStatusBarGetsDarkIcons() {
        val activity = Robolectric.buildActivity(BrModeActivity::class.java).setup().get()
        assertEquals(-1, activity.window.statusBarColor)
        val appearance = activity.window.insetsController!!.systemBarsAppearance
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, appearance and APPEARANCE_LIGHT_STATUS_BARS)
    }
}
