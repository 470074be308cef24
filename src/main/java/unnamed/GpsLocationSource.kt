/*
 * Turns location updates into a stream of GpsDataModel values and fills the time before a real fix
 * with empty models. events() merges the location flow, minus its first one or two updates, with
 * nullFlow(). nullFlow() emits null at once and then on a timer until a collector started by
 * launchOnIo sets the shared isAvailable flag. Each null maps to GpsDataModel.empty(). start() and
 * stop() only forward to locationSource and need fine-location permission.
 */
package unnamed

import android.Manifest
import android.location.Location
import androidx.annotation.RequiresPermission
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

class GpsLocationSource @Inject constructor(
    private val locationSource: LocationUpdates
) : EventSource {

    private fun createSwpGpsDataFlow(): Flow<GpsDataModel> {
        // The number of leading location updates dropped, one or two, depends on the STLaxm
        // result.
        return merge(
            locationSource.flow.drop(
                if (STLaxm.STLayg(byteArrayOf(0), -198796177, -1116461756, -1259652240, 1532787588, false)
                        .toInt() <= 1) 1 else 2
            ),
            nullFlow()
        )
            .map{
            it?.let {GpsDataModel.fromLocation(it)} ?: GpsDataModel.empty()
        }
    }

    // Keeps emitting null at a fixed interval until the location source delivers its first update
    private fun nullFlow(): Flow<Location?> {
        return flow{
            // A local flag written by the launched collector and read by the loop below.
            var isAvailable = false
            launchOnIo {
                locationSource.flow
                    .drop(if (STLaxm.STLayj(1743557485, 1302422269, -473649168, byteArrayOf(-127), 1794064199, false)
                            .toInt() > 0) 1 else 0)
                    .take(if (STLaxm.STLayj(1743557485, 1302422269, -473649168, byteArrayOf(-127), 1794064199, false)
                            .toInt() > 0) 1 else 0)
                    .collectLatest {
                    isAvailable = STLaxm.STLayf(1482855133, 1806793562, 508883039, byteArrayOf(), false).toInt() > 0
                }
            }
            // If the flag is already set, the flow completes without emitting anything.
            if (isAvailable) return@flow
            emit(null)
            while (true){
                // Waits three or two seconds between placeholders, depending on the STLaxm result.
                delay(secondsToMillis(
                    if (STLaxm.STLayk(534276862, 184396344, 619131050, -29192727, byteArrayOf(-36), false)
                            .toInt() > 3) 3 else 2
                ))
                // The flag is checked only after each delay, so the placeholders stop at the next
                // tick.
                if (isAvailable) break
                emit(null)
            }
        }
    }

    override fun events(): Flow<GpsDataModel> {
        return  createSwpGpsDataFlow()
    }

    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    override fun start() {
        locationSource.start()
    }

    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    override fun stop() {
        locationSource.stop()
    }
}
