/*
 * Drives CacheUploadCoordinator with a scripted EventSource, Points, and a TripOutput, Server,
 * that records each upload and returns a fixed answer. record begins a trip and waits until the
 * work directory's files hold two closing braces in total. It then ends the trip and waits for the
 * job from checkPendingData. An accepted upload leaves the directory empty. A refused one leaves
 * the trip file, which a new coordinator's uploadPendingData then sends.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service's trip recorder: GPS points go into a trip file, finished trips are uploaded and deleted. */
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val now = System.currentTimeMillis()

    private class Points(private val points: List<GpsDataModel>) : EventSource {
        // started shows whether beginTrip and endTrip reached the source.
        var started = false
        override fun start() { started = true }
        override fun stop() { started = false }
        override fun events(): Flow<GpsDataModel> = flow {
            points.forEach { emit(it) }
            // Suspending after the last point keeps the flow open, so the trip ends only through
            // endTrip and not because the source ran out.
            awaitCancellation()
        }
    }

    private class Server(private val accept: Boolean) : TripOutput {
        val received = mutableListOf<TripData>()
        /**
         * Every call is recorded, and accept alone decides what the coordinator is told about
         * delivery.
         */
        override suspend fun output(data: TripData): Boolean {
            received += data
            return accept
        }
    }

    private fun record(source: Points, server: Server): CacheUploadCoordinator {
        val coordinator = CacheUploadCoordinator(context, source, server)
        coordinator.beginTrip()
        assertTrue(source.started)
        val dir = CacheUploadCoordinator.getWorkDirectory(context)
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, until two records' worth of closing braces are in the trip
        // files.
        while (dir.listFiles().orEmpty().sumOf { it.readText().count { c -> c == '}' } } < 2 &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        coordinator.endTrip()
        assertFalse(source.started)
        // Joining the job means the upload has finished before the assertions run.
        runBlocking { coordinator.checkPendingData().join() }
        return coordinator
    }

    @Test
    fun tripPointsAreRecordedAndUploadedWithoutMockLocations() {
        val source = Points(listOf(
            GpsDataModel(now, 37.5, 127.0, 5f, false),
            GpsDataModel(now + 1000, 37.6, 127.1, 50f, true),
            GpsDataModel(now + 2000, 0.0, 0.0, 0f, false),
        ))
        val server = Server(accept = true)
        record(source, server)

        val trip = server.received.single()
        // From the three points, the trip reports a totalCount of 2, one zero-coordinate point and
        // one mock point.
        assertEquals(2, trip.totalCount)
        assertEquals(1, trip.zeroGpsCount)
        assertEquals(1, trip.fakeGpsCount)
        assertTrue(trip.payload.contains("37.5"))
        // The mock point's latitude 37.6 is absent from the payload, while the genuine 37.5 is
        // present.
        assertFalse(trip.payload.contains("37.6"))
        assertTrue(CacheUploadCoordinator.getWorkDirectory(context).listFiles().orEmpty().isEmpty())
    }

    @Test
    fun refusedUploadKeepsTheTripForTheNextCheck() {
        val server = Server(accept = false)
        record(Points(listOf(GpsDataModel(now, 37.5, 127.0, 5f, false), GpsDataModel(now + 1, 37.7, 127.2, 3f, false))), server)

        assertTrue(server.received.isNotEmpty())
        val pending: List<File> = CacheUploadCoordinator.getWorkDirectory(context).listFiles().orEmpty().toList()
        // A refused upload leaves exactly one trip file in the work directory.
        assertEquals(1, pending.size)

        val retry = Server(accept = true)
        // A new coordinator with an empty source uploads the kept file, and uploadPendingData
        // returns 1 for that single trip.
        runBlocking { assertEquals(1, CacheUploadCoordinator(context, Points(emptyList()), retry).uploadPendingData()) }
        assertTrue(retry.received.single().payload.contains("37.7"))
    }
}
