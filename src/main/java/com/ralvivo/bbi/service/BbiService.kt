/*
 * Runs as an Android foreground service that starts a BLE and plug pipeline in onCreate, tears it
 * down in onDestroy, and lets onStartCommand route each incoming intent action to one operation on
 * bleScanner, bleConnector or the firmware helpers. Each action is first narrowed by the string's
 * hash code and then confirmed with an equals call against an expected string, both made through
 * ReflectiveInvoker. The companion Launcher is the client side: it starts, stops or restarts the
 * service and builds action intents, some with one int extra, which it delivers only while
 * isRunning reports the service alive. The lateinit fields without @Inject are read here but never
 * assigned in this class, so they must be set before startForegroundService, onStartCommand or
 * onDestroy touch them.
 */
package com.ralvivo.bbi.service

import android.app.ActivityManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.ralvivo.bbi.plug.ble.BleEventReceiver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.PreferenceStore
import unnamed.collectServiceEvent
import unnamed.inject as injectServiceParts
import unnamed.BeaconScanController
import unnamed.BleScanner
import unnamed.reconnectMatchingDevices
import unnamed.resolveCacheFile
import unnamed.BluetoothDeviceManager
import unnamed.isAtLeastSdk
import unnamed.ConfigBuilder
import unnamed.DeviceRegistry
import unnamed.FeatureGate
import unnamed.handleLocalData
import unnamed.Logger
import unnamed.MethodInvoker
import unnamed.pendingUri
import unnamed.Permissions
import unnamed.PlugModelMonitor
import unnamed.ReflectiveApiDispatcher
import unnamed.ReflectiveInvoker
import unnamed.SessionManager
import unnamed.getActivityManager
import unnamed.isAppForeground
import unnamed.isServiceRunning
import unnamed.buildNotification
import unnamed.cancelJob
import unnamed.logBbiEvent
import unnamed.registerReceivers
import unnamed.scheduleJob
import unnamed.showNotification
import unnamed.startForegroundServiceCompat
import unnamed.stopBeaconObserving
import unnamed.unregisterReceivers
import unnamed.createChannel
import unnamed.showToast
import unnamed.StringDecoder
import unnamed.UserData

/**
 * Foreground service that owns the plug + BLE pipeline and dispatches the
 * commands sent to it through intent actions.
 */
@AndroidEntryPoint
class BbiService : Hilt_BbiService() {
    @Inject lateinit var configuration: PreferenceStore
    @Inject lateinit var repository: SessionManager
    @Inject lateinit var userData: UserData
    /**
     * Not injected: startForegroundService reads it on API 34 and above, so it must be assigned
     * before initialize runs, or the lateinit read throws UninitializedPropertyAccessException.
     */
    lateinit var permissions: Permissions
    @Inject lateinit var jobScheduler: JobScheduler
    var isTracking: Boolean = false
    @Inject lateinit var activityManager: ActivityManager

    /**
     * onStartCommand and onDestroy call this directly; onDestroy calls disconnect on it before the
     * scopes and the job are cancelled, so an unassigned value there stops the rest of the
     * teardown.
     */
    lateinit var bleConnector: BluetoothDeviceManager
    internal lateinit var bleScanner: BleScanner
    lateinit var beaconObserver: BeaconScanController
    lateinit var crashDetector: PlugModelMonitor

    /**
     * Created once per service instance when the object is constructed, before onCreate runs.
     */
    val plugState = DeviceRegistry()
    val bleEventReceiver = BleEventReceiver()

    // Supervisor jobs keep the scope running even if a child fails
    val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Both scopes run on Dispatchers.IO and are cancelled only in onDestroy; a cancelled scope
     * cannot start new coroutines, so each new service instance gets fresh scopes from its own
     * field initializers.
     */
    val trackingScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Order matters: super.onCreate() injects the fields, injectServiceParts and initialize then
     * bring the service up, and the final event reads userData, which is only available after
     * injection.
     */
    override fun onCreate() {
        super.onCreate()
        Logger.logEvent(
            Logger.instance,
            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
            StringDecoder.decodeOffsetTriple(-2140552526, byteArrayOf(), 96783430, -1976195285, false),
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1,
            if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 359977317, 680645750, 583790353, -279166713, false).toInt() > 5) 5 else 4,
            null
        )
        ConfigBuilder.instance.add(
            StringDecoder.decodeOffsetQuad(-236098618, byteArrayOf(), -1266621953, -1388781684, -1956523522, false)
        )
        // Runs before initialize, so whatever it prepares already exists when the channel, the
        // foreground start, the receivers and the job are set up.
        injectServiceParts()
        initialize()
        logBbiEvent(
            this,
            StringDecoder.decodeOffsetQuad(-487961898, byteArrayOf(), -1141440621, 617235948, -1909985351, false),
            userData.ctmno,
            userData.accountId
        )
    }

    /**
     * createChannel comes first because on Android 8 and above a notification needs its channel to
     * exist before startForeground shows it; startForegroundService must also run early, because a
     * service started through startForegroundService has only a short window to call
     * startForeground.
     */
    private fun initialize() {
        createChannel()
        startForegroundService()
        registerReceivers(this)
        collectServiceEvent()
        // Paired with cancelJob in onDestroy, so the scheduled job lives only as long as this
        // service instance.
        scheduleJob()
    }

    /**
     * The service is started only, never bound; returning null refuses any bind request.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Teardown roughly mirrors initialize: receivers and beacon observing stop first, then the BLE
     * link, then the coroutine scopes and the job. super.onDestroy comes last, after the final
     * event has read userData.
     */
    override fun onDestroy() {
        Logger.logEvent(
            Logger.instance,
            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
            StringDecoder.decodeKeyedPair(byteArrayOf(), 702947850, -1614155118, false),
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1,
            if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 359977317, 680645750, 583790353, -279166713, false).toInt() > 3) 4 else 3,
            null
        )
        unregisterReceivers(this)
        stopBeaconObserving()
        bleConnector.disconnect()
        // Cancelling stops every coroutine still running in either scope; nothing launched into
        // them afterwards will run.
        serviceScope.cancel()
        trackingScope.cancel()
        cancelJob()
        logBbiEvent(
            this,
            StringDecoder.decodeCenteredTriple(-909777463, -1213734937, byteArrayOf(), -342015097, false),
            userData.ctmno,
            userData.accountId
        )
        super.onDestroy()
    }

    // Dispatches the command carried by the intent action
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The action is read through ReflectiveInvoker; a null intent gives a null action, and
        // then no branch runs and the method just returns START_NOT_STICKY.
        val action: String? = if (intent != null) {
            ReflectiveInvoker.invoke(
                intent,
                ReflectiveInvoker.INTENT_GET_ACTION,
                arrayOfNulls<Any>(if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1) 1 else 0)
            ) as String?
        } else {
            null
        }
        if (action != null) {
            // The hash code only selects a branch; each branch then compares the full action with
            // equals, so a different string whose hash happens to collide falls through without
            // doing anything.
            when (ReflectiveInvoker.invoke(
                action,
                ReflectiveInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1) 1 else 0)
            ) as Int) {
                -1896927411 -> {
                    val expected = StringDecoder.decodeOffsetTriple(-1051744995, byteArrayOf(), 1797345577, 595793543, false)
                    val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 2099664944, -189377562, -2003510954, -1279820504, false).toInt() > 0) 1 else 0)
                    args[if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() <= 1) 0 else 1] = expected
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, args) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeCenteredTriple(-1739731402, 672917395, byteArrayOf(), -219331881, false),
                            false,
                            4,
                            null
                        )
                        // Starts BLE scanning; the matching stop action calls stopScan on the same
                        // scanner.
                        bleScanner.startScan()
                    }
                }

                -1858101089 -> {
                    val expected = StringDecoder.decodeCenteredTriple(-1738942763, -1638339360, byteArrayOf(), 932030548, false)
                    val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 2099664944, -189377562, -2003510954, -1279820504, false).toInt() > 0) 1 else 0)
                    args[if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() <= 1) 0 else 1] = expected
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, args) as Boolean) {
                        val logger = Logger.instance
                        Logger.logDebug(
                            logger,
                            StringDecoder.decodeWrappedPair(1334964539, byteArrayOf(), -66194954, false),
                            StringDecoder.decodeWrappedPair(-419764806, byteArrayOf(), -2110924588, false),
                            false,
                            4,
                            null
                        )
                        // The extras can be absent; in that case the branch only writes the first
                        // debug log and sends nothing.
                        val extras = intent?.extras
                        if (extras != null) {
                            // Unpacks three values packed as first * 1000000 + second * 1000 + third
                            val code = extras.getInt(StringDecoder.decodeKeyedTriple(byteArrayOf(), 1673679772, -2120526699, -2104561286, false))
                            // Example: code 12034005 gives part1 = 12, part2 = (12034005 / 1000) %
                            // 1000 = 34 and part3 = 5. A missing key makes getInt return 0, so all
                            // three parts are 0, and a negative code gives negative parts because
                            // Int division truncates toward zero.
                            val part1 = code / 1000000
                            val part2 = (code / 1000) % 1000
                            val part3 = code % 1000
                            // The parts are joined with no separator, so (1, 23, 4) and (12, 3, 4)
                            // both log as "1234".
                            Logger.logDebug(
                                logger,
                                StringDecoder.decodeWrappedPair(1334964539, byteArrayOf(), -66194954, false),
                                "${part1}${part2}${part3}",
                                false,
                                4,
                                null
                            )
                            // Receives the three values that Launcher.sendPackedParameters packed
                            // into one int.
                            bleConnector.sendParameters(part1, part2, part3)
                        }
                    }
                }

                -1444062104 -> {
                    val expected = StringDecoder.decodeOffsetTriple(742833476, byteArrayOf(), 1964537413, -24819639, false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        // Runs only when the action string matches in full, like every other
                        // branch here.
                        handleLocalData()
                    }
                }

                -1289850073 -> {
                    val expected = StringDecoder.decodeShiftedQuad(1609755219, -309234891, -987233178, byteArrayOf(), -1913816223, false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeCenteredTriple(215913368, 29598147, byteArrayOf(), -770098086, false),
                            false,
                            4,
                            null
                        )
                        bleScanner.stopScan()
                    }
                }

                -396838324 -> {
                    val expected = StringDecoder.decodeOffsetQuad(-1765092020, byteArrayOf(), 34927054, 895681343, -1911105023, false)
                    val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 2099664944, -189377562, -2003510954, -1279820504, false).toInt() > 0) 1 else 0)
                    args[if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1) 1 else 0] = expected
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, args) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeOffsetTriple(-524408730, byteArrayOf(), 982002547, -2025766598, false),
                            false,
                            4,
                            null
                        )
                        // Firmware picked by the user is read through its content URI
                        val uri: Uri? = pendingUri
                        // pendingUri is cleared before the file is read, so each picked URI is
                        // used once; a second request shows the toast instead, even if this read
                        // then fails.
                        if (uri != null) {
                            pendingUri = null
                            // The MIME type comes from the content resolver; if it is null or
                            // differs from the expected type, isLB is false and the other
                            // extension is used.
                            val mimeType = MethodInvoker.invoke(contentResolver, MethodInvoker.GET_TYPE, arrayOf<Any?>(uri)) as String?
                            val isLB = mimeType == StringDecoder.decodeTrailingQuad(-61141208, 577016015, -379025059, 415181125, byteArrayOf(), false)
                            val extension = if (isLB) {
                                StringDecoder.decodeKeyedQuad(byteArrayOf(-10, -99, 82), -1364334841, 634998733, -281322304, 793983887, false)
                            } else {
                                StringDecoder.decodeKeyedQuad(byteArrayOf(-62, 94, 72), -1592945767, 950199953, 1834318700, -1598038318, false)
                            }
                            // Copy the selected file into the cache directory
                            val cacheFile = File(cacheDir, "manual_firmware.$extension")
                            // The whole stream is read into memory and any earlier file with the
                            // same name is overwritten; if openInputStream returns null, nothing
                            // is written and reconnectMatchingDevices still runs with whatever the
                            // cache file already holds.
                            contentResolver.openInputStream(uri)?.use { stream ->
                                cacheFile.writeBytes(stream.readBytes())
                            }
                            // The flag passed here is recomputed by comparing the extension string
                            // rather than reusing isLB.
                            reconnectMatchingDevices(
                                cacheFile,
                                extension == StringDecoder.decodeKeyedQuad(byteArrayOf(), -1364334841, 634998733, -281322304, 793983887, false)
                            )
                        } else {
                            // Reached when the action arrives with no pending URI, for example a
                            // repeated request after the first one consumed it.
                            showToast(
                                StringDecoder.decodeKeyedTriple(byteArrayOf(), -1948303144, -2070536404, -1585560152, false)
                            )
                        }
                    }
                }

                206659503 -> {
                    val expected = StringDecoder.decodeTrailingPair(-393745826, -1233476191, byteArrayOf(), false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        // Disconnects without stopping the service; onDestroy disconnects again on
                        // teardown.
                        bleConnector.disconnect()
                    }
                }

                1410015381 -> {
                    val expected = StringDecoder.decodeKeyedQuad(byteArrayOf(), 2007967921, 1699033491, 823323593, 1745803081, false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        val logger = Logger.instance
                        Logger.logDebug(
                            logger,
                            StringDecoder.decodeWrappedPair(1334964539, byteArrayOf(), -66194954, false),
                            StringDecoder.decodeTrailingQuad(-27521709, -1310771461, 1603940290, -549532758, byteArrayOf(), false),
                            false,
                            4,
                            null
                        )
                        val extras = intent?.extras
                        if (extras != null) {
                            // A missing key makes getInt return 0. This side does not clamp the
                            // value; only Launcher.sendBrightness limits it before sending.
                            val data = extras.getInt(StringDecoder.decodeOffsetQuad(715282858, byteArrayOf(), 2103385712, -1678004654, 2124698611, false))
                            Logger.logDebug(
                                logger,
                                StringDecoder.decodeWrappedPair(1334964539, byteArrayOf(), -66194954, false),
                                "brightness input = $data",
                                false,
                                4,
                                null
                            )
                            // The brightness value is passed on unchanged as a single int command.
                            bleConnector.sendCommand(data)
                        }
                    }
                }

                1565218149 -> {
                    val expected = StringDecoder.decodeCenteredQuad(201373715, -677490249, byteArrayOf(), -521022300, -149294378, false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeCenteredQuad(-1790150588, -799217746, byteArrayOf(), -565026456, 1244185833, false),
                            false,
                            4,
                            null
                        )
                        // Asks the connected module to reboot; the service itself keeps running.
                        bleConnector.rebootModule()
                    }
                }

                1834550015 -> {
                    val expected = StringDecoder.decodeKeyedTriple(byteArrayOf(), -1175849753, -229223373, 1176065678, false)
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeOffsetQuad(-85574160, byteArrayOf(), -2034581263, 1984232699, 267018751, false),
                            false,
                            4,
                            null
                        )
                        // This hash and the one in the next branch differ only slightly, and the
                        // two branches differ only in the isLB flag passed to runDfu.
                        runDfu(isLB = false)
                    }
                }

                1834550345 -> {
                    val expected = StringDecoder.decodeShiftedQuad(566155800, -738212782, 932403715, byteArrayOf(), 2125592300, false)
                    val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 2099664944, -189377562, -2003510954, -1279820504, false).toInt() > 0) 1 else 0)
                    args[if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1) 1 else 0] = expected
                    if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.STRING_EQUALS, args) as Boolean) {
                        Logger.logEvent(
                            Logger.instance,
                            StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                            StringDecoder.decodeWrappedPair(576464630, byteArrayOf(), -616630426, false),
                            false,
                            4,
                            null
                        )
                        runDfu(isLB = true)
                    }
                }
            }
        }

        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until something starts it again explicitly, for example Launcher.startService or
        // restartService.
        return START_NOT_STICKY
    }

    /**
     * Builds the notification, chooses its id and records in Crashlytics whether the app is in the
     * foreground. Below API 34 it calls startForeground directly; on 34 and above it either stops
     * the service or starts it with a service type. The notification is shown only when the method
     * does not return early.
     */
    private fun startForegroundService() {
        ConfigBuilder.instance.add(
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 89200154, 256112665, 407380334, false)
        )
        // Only the first argument is given (the rest keep their defaults)
        val notification = buildNotification(
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1
        )
        // toInt throws NumberFormatException if the decoded text is not a number.
        val parsedId = StringDecoder.decodeTrailingPair(-864665510, 2135032547, byteArrayOf(), false).toInt()
        var notificationId = 396398323
        // Only two ids are possible: parsedId 0 gives 396398322, and any parsedId above 396398323
        // keeps 396398323.
        if (parsedId <= 396398323) {
            notificationId = 396398322
        }
        // The same gate is passed to startForegroundServiceCompat by the Launcher, so the start
        // request and the startForeground call here use one service type.
        val gate = FeatureGate.StrictGate
        StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt()
        FirebaseCrashlytics.getInstance()
            .log(
                "startForeground (" + (if (isAppForeground()) {
                    StringDecoder.decodeTrailingTriple(-1324109355, 1348484140, -1904625445, byteArrayOf(75), false)
                } else {
                    StringDecoder.decodeTrailingQuad(1604171662, 1400588062, -1606738750, -437643474, byteArrayOf(), false)
                }) + ")"
            )
        if (!isAtLeastSdk(34)) {
            startForeground(notificationId, notification)
        } else {
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt()
            // Both branches end in a StringDecoder comparison, so the permission checks decide
            // which comparison is used, not on their own whether the start is blocked.
            val blocked = if (permissions.hasCorePermissions() && permissions.hasLocationPermissions()) {
                StringDecoder.decodeKeyedQuad(byteArrayOf(), 2099664944, -189377562, -2003510954, -1279820504, false).toInt() <= 0
            } else {
                StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() <= 1
            }
            if (blocked) {
                FirebaseCrashlytics.getInstance()
                    .log(StringDecoder.decodeTrailingPair(-382182714, -647395760, byteArrayOf(), false))
                StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt()
                Logger.logWarning(
                    Logger.instance,
                    StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                    StringDecoder.decodeShiftedQuad(1588018076, 1009183148, 264106434, byteArrayOf(), -1071565126, false),
                    StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1,
                    4,
                    null
                )
                showToast(StringDecoder.decodeCenteredTriple(541292756, -1616290850, byteArrayOf(), 1232530671, false))
                // stopSelf and the return skip startForeground and showNotification, so no
                // notification is posted for a blocked start.
                stopSelf()
                return
            }

            // Android 14+ requires the foreground service type
            startForeground(notificationId, notification, gate.flag)
        }

        // Runs after startForeground on both API paths, showing the same notification object.
        showNotification(notification)
    }

    /**
     * resolveCacheFile returns the cached firmware file for the chosen kind or null; only a
     * non-null file leads to reconnectMatchingDevices, and a null one is only logged as a warning.
     */
    private fun runDfu(isLB: Boolean) {
        val cacheFile = resolveCacheFile(this, isLB)
        if (cacheFile != null) {
            StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt()
            reconnectMatchingDevices(cacheFile, isLB)
        } else {
            Logger.logWarning(
                Logger.instance,
                StringDecoder.decodeOffsetTriple(-1956180629, byteArrayOf(), -919921522, 328269684, false),
                StringDecoder.decodeKeyedTriple(byteArrayOf(), 647872156, 1295145523, 287160799, false),
                StringDecoder.decodeKeyedTriple(byteArrayOf(), 1079438254, 512014949, -1786375223, false).toInt() > 1,
                if (StringDecoder.decodeKeyedQuad(byteArrayOf(), 359977317, 680645750, 583790353, -279166713, false).toInt() > 5) 5 else 4,
                null
            )
        }
    }

    /**
     * Helpers for other components: they start or stop the service and send it the action intents
     * that onStartCommand dispatches.
     */
    companion object Launcher {
        /**
         * Records a marker and the current permission summary in ConfigBuilder before requesting
         * the start, so the entry is there even if the start then fails.
         */
        fun startService(context: Context) {
            ConfigBuilder.instance.update { builder ->
                builder.add(StringDecoder.decodeWrappedPair(-371108660, byteArrayOf(), 762770093, false))
                builder.add(describePermissions(context))
            }
            context.startForegroundServiceCompat(
                Intent(context, BbiService::class.java),
                FeatureGate.StrictGate
            )
        }

        /**
         * Context.stopService returns true only if a running service was stopped; the call goes
         * through ReflectiveApiDispatcher and its result is cast back to Boolean.
         */
        fun stopService(context: Context): Boolean {
            val intent = Intent(context, BbiService::class.java)
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = intent
            return ReflectiveApiDispatcher.invoke(context, ReflectiveApiDispatcher.STOP_SERVICE, args) as Boolean
        }

        /**
         * Like every sendAction caller, this does nothing when the service is not running.
         */
        fun startScan(context: Context) {
            sendAction(context, StringDecoder.decodeTrailingPair(506927026, -497636268, byteArrayOf(), false))
        }

        fun stopScan(context: Context) {
            sendAction(context, StringDecoder.decodeShiftedQuad(1043164837, -621171615, -1851170491, byteArrayOf(), 985000355, false))
        }

        fun disconnect(context: Context) {
            sendAction(context, StringDecoder.decodeKeyedQuad(byteArrayOf(), -982113658, 1094534254, 1434601563, 1775791348, false))
        }

        // Picks one of three actions for true, false and null
        fun requestFirmwareUpdate(context: Context, isLB: Boolean? = null) {
            // The Boolean compared with isLB is built with Boolean.valueOf through
            // ReflectiveInvoker from a StringDecoder comparison, not written as a literal.
            val first = StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = first
            // A null isLB never equals either computed Boolean, so null always reaches the third
            // action.
            val action = if (isLB == ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF, args) as Boolean?) {
                StringDecoder.decodeCenteredQuad(1754196098, -1992822591, byteArrayOf(), -451674795, -153420762, false)
            } else {
                val second = StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1
                val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
                secondArgs[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = second
                if (isLB == ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF, secondArgs) as Boolean?) {
                    StringDecoder.decodeCenteredTriple(-483646836, -1727420204, byteArrayOf(), -2060433796, false)
                } else {
                    if (isLB != null) {
                        // Thrown only when isLB is non-null and matches neither computed Boolean.
                        throw NoWhenBranchMatchedException()
                    }
                    StringDecoder.decodeShiftedQuad(96458153, 1958197497, -972387085, byteArrayOf(), 559863020, false)
                }
            }
            sendAction(context, action)
        }

        fun reboot(context: Context) {
            sendAction(context, StringDecoder.decodeCenteredQuad(1171131514, -1447181269, byteArrayOf(), -54463644, -92413665, false))
        }

        fun exportData(context: Context) {
            sendAction(context, StringDecoder.decodeShiftedQuad(233200594, 1367002334, 209938556, byteArrayOf(), -1460009280, false))
        }

        /**
         * Same as startService apart from the marker text and the extra Boolean passed to
         * startForegroundServiceCompat.
         */
        fun restartService(context: Context) {
            ConfigBuilder.instance.update { builder ->
                builder.add(StringDecoder.decodeTrailingPair(1388808476, -20341998, byteArrayOf(), false))
                builder.add(describePermissions(context))
            }
            context.startForegroundServiceCompat(
                Intent(context, BbiService::class.java),
                FeatureGate.StrictGate,
                StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0
            )
        }

        /**
         * Puts the clamped value into a Bundle and sends it as an extra; the branch in
         * onStartCommand reads it with getInt under its own key.
         */
        fun sendBrightness(context: Context, brightness: Int) {
            val action = StringDecoder.decodeTrailingQuad(-1190289102, -1733774372, -1476925563, 903449278, byteArrayOf(), false)
            val bundle = Bundle()
            StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt()
            val key = StringDecoder.decodeShiftedQuad(619892813, -2043675738, 301031787, byteArrayOf(), -1285443935, false)
            // Example: 150 becomes 100, and -5 becomes the lower bound, which is 0 or 1 depending
            // on the StringDecoder comparison.
            val value = brightness.coerceIn(
                if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0,
                100
            )
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1045242740, 1109169601, 696931293, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = key
            args[if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0] = value
            ReflectiveApiDispatcher.invoke(bundle, ReflectiveApiDispatcher.PUT_INT, args)
            sendAction(context, action, bundle)
        }

        /**
         * Packs three values into one Int extra, which onStartCommand splits again with division
         * and modulo.
         */
        fun sendPackedParameters(context: Context, first: Int, second: Int, third: Int) {
            val action = StringDecoder.decodeTrailingPair(-1432249721, 272737603, byteArrayOf(), false)
            val bundle = Bundle()
            StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt()
            val key = StringDecoder.decodeCenteredQuad(225622843, 991184077, byteArrayOf(), 374290359, 1525822576, false)
            // Example: (12, 34, 5) packs to 12 * 1000000 + 34 * 1000 + 5 = 12034005. The split
            // gives back the inputs only when second and third are in 0..999 and the result fits
            // in Int; above that the multiplication wraps silently.
            val packed = first * (if (StringDecoder.decodeKeyedPair(byteArrayOf(), -217264575, -156057853, false).toInt() <= 1000001) 1000000 else 1000001) +
                second * 1000 + third
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeKeyedTriple(byteArrayOf(), 1045242740, 1109169601, 696931293, false).toInt() > 1) 2 else 1)
            args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = key
            args[if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0] = packed
            ReflectiveApiDispatcher.invoke(bundle, ReflectiveApiDispatcher.PUT_INT, args)
            sendAction(context, action, bundle)
        }

        /**
         * Asks the ActivityManager whether a BbiService instance is currently running; sendAction
         * relies on this check.
         */
        fun isRunning(context: Context): Boolean {
            return getActivityManager(context).isServiceRunning(BbiService::class.java)
        }

        // Only delivered while the service is already running
        private fun sendAction(context: Context, action: String, bundle: Bundle? = null) {
            // When the service is not running, the action is dropped without any error, so
            // startScan and similar calls made before startService have no effect.
            if (isRunning(context)) {
                val intent = createIntent(context, action, bundle)
                val args = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = intent
                // The service's onStartCommand receives this intent and dispatches on its action.
                ReflectiveApiDispatcher.invoke(context, ReflectiveApiDispatcher.START_SERVICE, args)
            }
        }

        /**
         * Builds an explicit intent for BbiService; Intent.setAction returns the same intent, and
         * extras are added only when a bundle is given.
         */
        private fun createIntent(context: Context, action: String, bundle: Bundle?): Intent {
            val intent = Intent(context, BbiService::class.java)
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() > 1) 1 else 0] = action
            val actionIntent = ReflectiveInvoker.invoke(intent, ReflectiveInvoker.INTENT_SET_ACTION, args) as Intent
            StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt()
            if (bundle != null) {
                val extrasArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTrailingTriple(-1674520166, -461232573, -865003421, byteArrayOf(114), false).toInt() > 0) 1 else 0)
                extrasArgs[if (StringDecoder.decodeCenteredTriple(1967423847, -1570729562, byteArrayOf(), 508965699, false).toInt() <= 1) 0 else 1] = bundle
                ReflectiveApiDispatcher.invoke(actionIntent, ReflectiveApiDispatcher.PUT_EXTRAS, extrasArgs)
            }
            return actionIntent
        }

        /**
         * The Boolean results are concatenated as text; connect and back each hold two results
         * with no separator, for example "connect(truefalse)".
         */
        private fun describePermissions(context: Context): String {
            val checker = Permissions
            return "BBI permissions: scan(" + checker.canScan(context) + "), connect(" + checker.canConnect(context) + "" +
                checker.canConnectLegacy(context) + "), coarse(" + checker.hasCoarseLocation(context) + "), fine(" +
                checker.hasFineLocation(context) + "), back(" + checker.hasBackgroundLocation(context) + "" +
                checker.needsBackgroundLocation(context) + ")"
        }
    }
}
