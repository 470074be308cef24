package com.ralvivo.activity.entrance

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.EntranceContract
import unnamed.FirebaseChecker
import unnamed.HealthChecker
import unnamed.LocalStorage
import unnamed.PreferenceStore
import unnamed.RepairState
import unnamed.RepositoryModule
import unnamed.UserAuthService
import unnamed.UserTokenRepository

/**
 * Job 3, the entrance's start-up check: StartupValidator (as RepositoryModule provides it) asks the app's server for
 * static/health.json; a maintenance answer shows the repair dialog and stops the start, a healthy one lets the
 * start go on to the main screen. The server is a local HTTPS replacement that the host setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class StartupValidatorTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private class Host(private val url: String) : PreferenceStore {
        override val key get() = url
        override val status get() = ""
        override fun setKey(name: String) {}
        override fun setValue(hostName: String) {}
        override fun isReady() = true
        override fun getMessage() = url
        override fun reset() {}
    }

    private fun launchAgainst(repair: String): Pair<List<RepairState>, Boolean> =
        LocalHttps().handle("/static/health.json") {
            LocalHttps.reply(it, 200, """{"repair":{"flag":"$repair","start":"202612160100","end":"202612160300"}}""")
        }.start().use { server ->
            val repository = UserTokenRepository(LocalStorage(app), UserAuthService(), HealthChecker(FirebaseChecker()))
            val validator = RepositoryModule.provideStore(app, repository, Host(server.baseUrl))
            val dialogs = mutableListOf<RepairState>()
            var completed = false
            runBlocking {
                validator.launch(Intent(Intent.ACTION_MAIN), { dialogs += it }, { completed = true })
            }
            dialogs to completed
        }

    @Test
    fun maintenanceAnswerShowsRepairDialogAndStops() {
        val (dialogs, completed) = launchAgainst("Y")
        assertTrue(dialogs.single() is EntranceContract.State.ServerRepair)
        assertFalse(completed)
    }

    @Test
    fun healthyAnswerGoesOnToMain() {
        // "1" is the hidden "not repairing" flag as the placeholder gives it
        val (dialogs, completed) = launchAgainst("1")
        assertEquals(emptyList<RepairState>(), dialogs)
        assertTrue(completed)
    }
}
