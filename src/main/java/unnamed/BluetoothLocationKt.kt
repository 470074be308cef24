package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.ralvivo.swp.broadcast.EventReceiver

import kotlinx.coroutines.delay

/**
 * 블루투스 상태가 변경되었을 때 처리합니다.
 */
fun EventReceiver.handleBluetoothStateChange(context: Context, intent: Intent) {
    if (!SwpServiceLauncher.isServiceRunning(context)) return

    when {
        isBluetoothOff(intent) -> {
            val serviceIntent = createServiceIntent(context).setAction("request_bluetooth_enable")
            context.startService(serviceIntent)
        }
    }
}

/**
 * 서비스에 위치 요청을 보냅니다.
 */
fun EventReceiver.createLocationRequest(context: Context) {
    if (!SwpServiceLauncher.isServiceRunning(context)) return

    // 잠시 후 GPS 상태 확인하여 꺼져있는 경우에만 서비스에 요청함
    launchOnMain {
        delay(secondsToMillis(if (STLaxm.STLayh(-1428643030, byteArrayOf(122), -678265098, -366051903, -522383533, false).toInt() > 0) 1 else 0))

        if (isGpsOff(context)) {
            val serviceIntent = createServiceIntent(context).setAction(STLaxm.STLayd(-376300575, byteArrayOf(), 97176836, 705301458, false))
            context.startService(serviceIntent)
        }
    }
}

/**
 * 블루투스가 꺼져있는지 확인합니다.
 */
private fun isBluetoothOff(intent: Intent) = intent.getIntExtra(
    BluetoothAdapter.EXTRA_STATE,
    -1,
) == EventReceiver.BluetoothSetting.OFF.code

/**
 * GPS가 꺼져있는지 확인합니다.
 * 
 * @param context 컨텍스트
 * @return GPS가 꺼져있으면 true
 */
private fun isGpsOff(context: Context) = context.locationManager
    .isProviderEnabled(LocationManager.GPS_PROVIDER).not()
