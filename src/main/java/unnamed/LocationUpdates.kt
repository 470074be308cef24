package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import androidx.core.location.LocationListenerCompat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LocationUpdates @Inject constructor(private val locationManager: LocationManager): StateSource<Location> {

    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    private fun noOp() { }
    private val locationFlow = MutableSharedFlow<Location>()
    override val flow: Flow<Location> get() = locationFlow

    private val listener = LocationListenerCompat { location ->
        scope.launch { locationFlow.emit(location) }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun start() {
        launchOnIo {
            val provider = StringDecoder.decode(588707744, byteArrayOf(), 1789056638, -689293028, false)
            // Argument slots are taken from decoded values
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(-219266366, byteArrayOf(64), 1754862605, false).toInt() <= 5) 4 else 5
            )
            args[if (StringDecoder.decode(-1624061952, byteArrayOf(-30), -2052432140, false).toInt() > 1) 1 else 0] = provider
            args[if (StringDecoder.decode(1561924768, 1417578987, -128995810, byteArrayOf(-57), -1161021414, false).toInt() > 0) 1 else 0] = 0L
            args[if (StringDecoder.decode(1339238668, 1990478492, byteArrayOf(-122), 1197136367, -30676057, false).toInt() <= 1) 1 else 2] = 0f
            args[if (StringDecoder.decode(-2005290430, -2120937927, byteArrayOf(107), false).toInt() > 4) 4 else 3] = listener
            ReflectiveApiDispatcher.invokeApi(locationManager, ReflectiveApiDispatcher.requestUpdatesOp, args)
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun stop() {
        launchOnIo {
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(1989463578, byteArrayOf(-126), 212465378, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(-190377226, -683910310, -1382745878, -893286553, byteArrayOf(), false).toInt() > 1) 1 else 0] = listener
            ReflectiveCallDispatcher.invokeByCode(locationManager, ReflectiveCallDispatcher.removeUpdatesOp, args)
        }
    }
}
