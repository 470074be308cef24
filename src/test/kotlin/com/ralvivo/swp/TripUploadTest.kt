/*
 * Tests of trip upload against LocalHttpsServer. Before each test, the server starts and accepts
 * only the session's current token, and ServerConfig.baseUrl points at it. The server is closed
 * after each test. writeTrip writes one GPS record as a file in CacheUploadCoordinator's work
 * directory and returns a coordinator that uploads through TripDataUploader over the app session.
 * The last test runs SwpTokenRepository's session refresh against the same server.
 */
package com.ralvivo.swp

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CacheUploadCoordinator
import unnamed.EventReporter2
import unnamed.GpsDataModel
import unnamed.LoginSessionStore
import unnamed.ServerConfig
import unnamed.SwpTokenRepository
import unnamed.TripDataUploader

/** Trips go to the (local) trip-log server; the session check before a trip asks the same server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SwpTestApp::class)
class TripUploadTest {
    private val app: SwpTestApp = ApplicationProvider.getApplicationContext()
    private lateinit var server: LocalHttpsServer

    @Before
    fun startServer() {
        // The token is read at setup. A later change to the session therefore makes the server
        // answer 401.
        server = LocalHttpsServer(validToken = app.session.swpToken)
        ServerConfig.baseUrl = server.baseUrl
    }

    @After
    fun stopServer() = server.close()

    private fun writeTrip(): CacheUploadCoordinator {
        // NoGps gives the coordinator no live locations, so the only pending data is the file
        // written below.
        val coordinator = CacheUploadCoordinator(app, NoGps, TripDataUploader(app, app.session, EventReporter2()))
        val file = CacheUploadCoordinator.getWorkDirectory(app).resolve("trip")
        // The record's toString() becomes the file content. The first test later looks for the
        // latitude text in what the server received.
        file.writeText(GpsDataModel(System.currentTimeMillis(), 37.51, 127.02, 4f, false).toString())
        return coordinator
    }

    private object NoGps : unnamed.EventSource {
        override fun start() = Unit
        override fun stop() = Unit
        /**
         * An empty flow completes at once without emitting.
         */
        override fun events() = kotlinx.coroutines.flow.emptyFlow<GpsDataModel>()
    }

    @Test
    fun finishedTripIsUploadedGzippedAndDeleted() {
        val uploaded = runBlocking { writeTrip().uploadPendingData() }
        assertEquals(1, uploaded)
        // The server stores gunzipped bodies, so the plain record text can be searched.
        assertTrue(server.trips.single().contains("37.51"))
        // listFiles() returns null for a missing directory, and orEmpty() treats that as empty.
        assertTrue(CacheUploadCoordinator.getWorkDirectory(app).listFiles().orEmpty().isEmpty())
    }

    @Test
    fun refusedTokenLogsOutAndDropsTheTrips() {
        // The session's token now differs from the one the server accepts, so the upload gets 401.
        app.session.swpToken = "expired"
        val uploaded = runBlocking { writeTrip().uploadPendingData() }
        assertEquals(0, uploaded)
        assertTrue(server.trips.isEmpty())
        assertFalse(app.session.isLoggedIn)
        assertTrue(CacheUploadCoordinator.getWorkDirectory(app).listFiles().orEmpty().isEmpty())
    }

    @Test
    fun sessionRefreshFailsForATokenTheServerRefuses() {
        // The login store supplies only fourthValue.
        val login = object : LoginSessionStore { override val fourthValue = "access-token" }
        val repository = SwpTokenRepository(app, login, EventReporter2())
        // runBlocking runs the suspend call to completion on the test thread.
        assertFalse(runBlocking { repository.refreshSession() })
    }
}
