/*
 * Sends a diagnostic event as JSON to a remote endpoint, enriched with device, battery and
 * permission state. bbiLog is the entry point: inside the block given to launchOnIo it builds a
 * top-level object of event and device fields plus a nested object of runtime readings, then posts
 * it through RemoteApiClient. buildPermissionSummary supplies one of those fields by turning a set
 * of permission and radio checks into a comma-separated label list. Optional arguments fall back
 * to the matching BbiUserData fields, and absent values leave their keys out.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.ralvivo.data.repository.bbi.model.BbiUserData

/**
 * Reads all eight checks up front, then appends a fixed label for each check that is true, in the
 * order the checks are made.
 */
private fun buildPermissionSummary(context: Context): String {
    val coarseLocation = PermissionUtils.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    val fineLocation = PermissionUtils.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    // Background location and the two Bluetooth permissions go through isGrantedSince with an API
    // level, while coarse and fine location use plain isGranted.
    val backgroundLocation = PermissionUtils.isGrantedSince(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q)
    val powerManager = context.powerManager
    // Checked against this app's own package name, so the flag shows whether this app is exempt
    // from battery optimizations.
    val ignoringOptimizations = powerManager.isIgnoringBatteryOptimizations(context.packageName)
    val bluetoothConnect = PermissionUtils.isGrantedSince(context, Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S)
    val bluetoothScan = PermissionUtils.isGrantedSince(context, Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S)
    val bluetoothAdapter = context.bluetoothManager.adapter
    val bluetoothEnabled = bluetoothAdapter.isEnabled
    val locationManager = context.locationManager
    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val summaryItems = mutableListOf<String>()
    if (coarseLocation) {
        summaryItems.add("coarse")
    }
    if (fineLocation) {
        summaryItems.add("fine")
    }
    if (backgroundLocation) {
        summaryItems.add("background")
    }
    if (ignoringOptimizations) {
        summaryItems.add("battery")
    }
    if (bluetoothConnect) {
        summaryItems.add("bluetooth_connect")
    }
    if (bluetoothScan) {
        summaryItems.add("bluetooth_scan")
    }
    if (bluetoothEnabled) {
        summaryItems.add("bluetooth_enabled")
    }
    if (gpsEnabled) {
        summaryItems.add("gps_enabled")
    }
    
    // Labels are joined with a comma and a space: with coarse, fine and GPS true and the rest
    // false the result is "coarse, fine, gps_enabled", and with no check true the result has no
    // labels.
    return summaryItems.joinToString(", ")
}

/**
 * The JSON is built and posted inside the launchOnIo block, so every reading, including the
 * timestamp from formatNow and the battery state, is taken when that block runs.
 */
fun bbiLog(
    context: Context,
    event: String,
    ctmno: String = "",
    memberId: String? = null,
    deviceId: String? = null,
    rssi: Int? = null,
    bbiUserData: BbiUserData? = null,
    extraData: Map<String, Any> = emptyMap()
) {
    launchOnIo {
        RemoteApiClient.post(
            STLaxm.STLaye(146737261, 2039496368, byteArrayOf(), -265582222, false),
            buildJson {
                putString(STLaxm.STLayf(-166792835, -487845002, -387959260, byteArrayOf(), false), event)
                putString(STLaxm.STLayk(-1519469880, -946073091, 1572017532, 1480113216, byteArrayOf(), false), ctmno)
                putString(
                    STLaxm.STLaya(46473923, byteArrayOf(), -551937858, false),
                    STLaxm.STLayi(599520976, 251140149, byteArrayOf(), -1280346016, 1000984854, false)
                )
                putInt(STLaxm.STLayh(-2006448067, byteArrayOf(), -1813781549, 1982586789, 1684647755, false), AppInfo.getSdkVersion())
                putString(STLaxm.STLayc(byteArrayOf(), -464531741, -2048868682, 1533269040, false), AppInfo.getOsVersion())
                putString(STLaxm.STLayb(-1979600541, -2010770057, byteArrayOf(), false), AppInfo.getDeviceName())
                putString(STLaxm.STLayf(-110102838, 2098253205, -1516145468, byteArrayOf(), false), buildPermissionSummary(context))
                (deviceId ?: bbiUserData?.deviceId)?.let {
                    // Reached only when deviceId or bbiUserData's deviceId is non-null; the
                    // explicit argument takes precedence, and when both are null the key is left
                    // out.
                    putString(STLaxm.STLayk(1773538320, -1218701512, 1949548777, -1880713167, byteArrayOf(), false), it)
                }
                // Runtime readings go into a nested object under their own key rather than at the
                // top level.
                putJsonObject(STLaxm.STLayj(-1475853649, 1405572918, -1360087019, byteArrayOf(), 885397291, false), buildJson {
                    putString(STLaxm.STLayf(-33138892, 180040282, 118813952, byteArrayOf(), false), formatNow())
                    putString(STLaxm.STLayj(-1808053569, -1441414980, -1416499168, byteArrayOf(), 565471809, false), AppInfo.getAndroidId())
                    putInt(STLaxm.STLayb(828780895, -834400597, byteArrayOf(), false), BatteryUtils.getBatteryLevel(context))
                    putBoolean(STLaxm.STLayg(byteArrayOf(), 725734989, 758856919, -1455683584, -1222791069, false), BatteryUtils.isCharging(context))
                    putBoolean(STLaxm.STLaye(-1584727606, -1792296435, byteArrayOf(), -792293619, false), PermissionUtils.hasAllRequiredPermissions(context))
                    // rssi is added only when the caller passes one.
                    rssi?.let {
                        putInt(STLaxm.STLayj(-1468423926, 1386323408, 652411143, byteArrayOf(), -1508050278, false), it)
                    }
                    (memberId ?: bbiUserData?.memberId)?.let {
                        // memberId follows the same precedence as deviceId: the argument first,
                        // then bbiUserData, otherwise no key.
                        putString(STLaxm.STLayf(1508409370, -1297522249, -311915983, byteArrayOf(), false), it)
                    }
                    // Each extra entry keeps the caller's key as is, and its value is converted
                    // with toString, so an Int 5 is sent as the string "5".
                    extraData.entries.forEach { (k, v) -> putString(k, v.toString()) }
                    // The three BbiUserData fields are added only when a BbiUserData is supplied,
                    // and they are written after the extra entries.
                    bbiUserData?.let {
                        putString(STLaxm.STLayj(203653781, -327059942, 1944802334, byteArrayOf(), -1756088878, false), it.policyNumber)
                        putString(STLaxm.STLayh(1834461875, byteArrayOf(), 471737180, 1522028133, 1286371034, false), it.firmware)
                        putString(STLaxm.STLaxz(byteArrayOf(), 457727518, -1180304382, false), it.insuranceStatus)
                    }
                })
            }
        )
    }
}
