/*
 * Drives LauncherLinker in the order init, agree, init again, and reads the launcher's preferences
 * file (package name plus PREFS_SUFFIX) after each init to see whether the server URL was saved.
 * It then reads PrefsStore for the app key.
 */
package com.pririra.launcher

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The carrier SDK starts only under the user's agreement (job 1: init / set agreement). */
@RunWith(RobolectricTestRunner::class)
class LauncherAgreementTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private fun launcherPrefs() =
        context.getSharedPreferences(context.packageName + LauncherLinker.PREFS_SUFFIX, Context.MODE_PRIVATE)

    @Test
    fun initStoresNothingWithoutAgreementAndRegistersOnceAgreed() {
        // The callback ignores both its arguments; the test looks only at what gets stored.
        val linker = LauncherLinker(context) { _, _ -> }

        linker.initPririraSDK("app-key", "https://127.0.0.1:8443/")
        // Before agreement, init writes no KEY_SERVER.
        assertNull(launcherPrefs().getString(LauncherLinker.KEY_SERVER, null))

        linker.setServiceAgreement("user", "service", true)
        // init runs a second time because the check above shows the first call stored nothing.
        linker.initPririraSDK("app-key", "https://127.0.0.1:8443/")
        assertEquals("https://127.0.0.1:8443/", launcherPrefs().getString(LauncherLinker.KEY_SERVER, null))
        val store = PrefsStore.getInstance().apply { init(context) }
        // The app key passed to init ends up as PrefsStore's userId.
        assertEquals("app-key", store.userId)
    }
}
