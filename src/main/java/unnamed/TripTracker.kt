/*
 * Keeps a set of registered device addresses in private SharedPreferences as one delimited string,
 * and runs trip tracking around it. startTracking makes tripBuffer collect configProvider.flow,
 * starts the updates and builds a TripReporter. stopTracking closes the buffer, stops the updates
 * and completes that reporter on an IO scope. Events, IMU samples, outcomes and loading states go
 * into the mutable flows of one TripFlows instance, which the SessionManager getters expose as
 * read-only types. Most user-data, token and network work is handed to top-level functions, which
 * receive context or this.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.RequiresPermission

import com.ralvivo.data.repository.bbi.model.BbiUserData

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 호출자가 DI 주입으로 받아 [startTracking] / [stopTracking] 으로 트리거.
 * deviceId / loading 등 동작에 필요한 state 가 한 곳에 모여있다.
 */
class TripTracker @Inject constructor(
    @ApplicationContext val context: Context,
    private val configProvider: LocationUpdates,
    val deviceInfoProvider: DeviceInfoProvider,
    val storageProvider: StorageProvider,
) : SessionManager {
    /**
     * Set at the end of startTracking and cleared by stopTracking. getActiveAddress turns null
     * into an empty string.
     */
    override var deviceAddress: String? = null
    /**
     * In the code shown, only onStart and onStop write this, and both use decoded values.
     */
    override var tracking = false

    /**
     * Generated once for each TripTracker instance, because it is a val with an initializer.
     */
    override val deviceId: String = DeviceIdGenerator.generateId()
    /**
     * The device-list methods below read and write only this preferences file. MODE_PRIVATE limits
     * it to this app.
     */
    private val preferences =
        context.getSharedPreferences(
            StringDecoder.decode(-445822990, byteArrayOf(), -432821008, false),
            Context.MODE_PRIVATE
        )

    // Stored device list, filtered of blank entries; calls go through the call dispatcher.
    private fun loadDeviceList(): List<String> {
        // addDeviceId and removeDeviceId write under this same decoded key, so what they store is
        // what this method reads back.
        val key = StringDecoder.decode(-673125487, 870563038, 1639856476, byteArrayOf(), -1634993493, false)
        // getString returns this value when the key has never been written.
        val defaultValue = StringDecoder.decode(byteArrayOf(), 838091897, 153948852, 19773666, 207344710, false)
        // getString / putString take (key, value): the two slots below are filled, so the array holds two.
        val args = arrayOfNulls<Any>(2)
        // The slot for the key and the slot for the default each come from a decoded comparison.
        // addDeviceId and removeDeviceId use the same expressions for their own arguments.
        args[if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        ) 1 else 0] = key
        args[if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                .toInt() > 0
        ) 1 else 0] = defaultValue
        // GET_STRING runs on preferences with args. The cast to String? lets a missing or null
        // entry fall through to the empty list at the end.
        val raw = CallDispatcher.call(preferences, CallDispatcher.GET_STRING, args) as String?
        if (raw != null) {
            // Uses the same decoded delimiter that addDeviceId and removeDeviceId pass to
            // joinToString. Example: {"A","B"} joined with delimiter d is stored as "A" + d + "B"
            // and splits back to ["A","B"].
            val parts = raw.split(
                StringDecoder.decode(-1780753104, -495719616, -366766168, byteArrayOf(), -1759245809, false)
            )
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false).toInt()
            val result = ArrayList<String>()
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false).toInt()
            // The size of the argument array comes from a decoded comparison. The iterator walks
            // parts in stored order.
            val iterator = CallDispatcher.call(
                parts,
                CallDispatcher.ITERATOR,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Iterator<*>
            // hasNext and next both go through the dispatcher with an empty argument array.
            while (CallDispatcher.call(iterator, CallDispatcher.HAS_NEXT, arrayOfNulls<Any>(0)) as Boolean) {
                val item = CallDispatcher.call(iterator, CallDispatcher.NEXT, arrayOfNulls<Any>(0))
                // Drops blank pieces. Example: a stored empty string splits to [""], and that
                // element is skipped, so the method returns an empty list.
                if (!(item as String).isBlank()) {
                    CallDispatcher.call(result, CallDispatcher.ADD, arrayOf<Any?>(item))
                }
            }
            // Returns the ArrayList typed as List, in stored order, with blanks removed.
            return result
        }
        return emptyList()
    }

    /**
     * Reads preferences again on every call, so callers always see the latest write.
     */
    override fun getDeviceList(): List<String> {
        return loadDeviceList()
    }

    override fun addDeviceId(address: String) {
        // The set union removes duplicates. Example: stored [A,B] plus B gives "A" + d + "B"
        // again, and stored [A] plus C gives "A" + d + "C", with the new address last.
        val joined = (loadDeviceList().toSet() + address).joinToString(
            StringDecoder.decode(-1780753104, -495719616, -366766168, byteArrayOf(), -1759245809, false)
        )
        // A fresh editor is taken on every write. The size of its argument array comes from a
        // decoded comparison.
        val editor = CallDispatcher.call(
            preferences,
            CallDispatcher.EDIT,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as SharedPreferences.Editor
        val key = StringDecoder.decode(-673125487, 870563038, 1639856476, byteArrayOf(), -1634993493, false)
        // getString / putString take (key, value): the two slots below are filled, so the array holds two.
        val args = arrayOfNulls<Any>(2)
        args[if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        ) 1 else 0] = key
        args[if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                .toInt() > 0
        ) 1 else 0] = joined
        // putString returns the editor, which is then applied. SharedPreferences.apply updates the
        // in-memory values at once and writes to disk later, so an immediate loadDeviceList
        // already sees the new string.
        CallDispatcher.call(
            MethodDispatcher.call(editor, MethodDispatcher.PUT_STRING, args) as SharedPreferences.Editor,
            CallDispatcher.APPLY,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                        .toInt() > 1
                ) 1 else 0
            )
        )
    }

    override fun removeDeviceId(address: String) {
        // Removing an address that is not stored rewrites the same content. Removing the last one
        // stores an empty string, which loadDeviceList reads back as an empty list.
        val joined = (loadDeviceList().toSet() - address).joinToString(
            StringDecoder.decode(-1780753104, -495719616, -366766168, byteArrayOf(), -1759245809, false)
        )
        val editor = CallDispatcher.call(
            preferences,
            CallDispatcher.EDIT,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as SharedPreferences.Editor
        val key = StringDecoder.decode(-673125487, 870563038, 1639856476, byteArrayOf(), -1634993493, false)
        // getString / putString take (key, value): the two slots below are filled, so the array holds two.
        val args = arrayOfNulls<Any>(2)
        args[if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        ) 1 else 0] = key
        args[if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                .toInt() > 0
        ) 1 else 0] = joined
        CallDispatcher.call(
            MethodDispatcher.call(editor, MethodDispatcher.PUT_STRING, args) as SharedPreferences.Editor,
            CallDispatcher.APPLY,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                        .toInt() > 1
                ) 1 else 0
            )
        )
    }

    /**
     * Uses the IO dispatcher. Because of SupervisorJob, one failed launch does not cancel the
     * other coroutines started on this scope.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Created once with the instance and reused across every start/stop cycle. getWindow reads
     * from it.
     */
    private val tripBuffer: LocationTracker = LocationTracker(100)
    /**
     * Holds a value from startTracking until the coroutine in stopTracking finishes complete().
     * setState checks it to decide whether to drop Loading.
     */
    private var tripReporter: TripReporter? = null

    /**
     * Passed to TripReporter as a callback. The emit runs in a launched coroutine, so the caller
     * never suspends waiting for collectors.
     */
    private fun reportTrip(deviceId: String, file: File?) {
        scope.launch {
            // flows is declared below scope but is set during construction, so it exists before
            // any callback can run.
            flows.mutableEventFlow.emit(deviceId to file)
        }
    }

    /**
     * Decides whether updateLoading writes to trackingFlow (true) or loadingFlow (false).
     */
    private var isCacheEnabled: Boolean = true

    /**
     * Holds every mutable flow. The overrides below hand them out only as Flow or StateFlow.
     */
    private val flows = TripFlows()

    override val downloadTrigger: Flow<Pair<String, File?>>
        get() = flows.mutableEventFlow

    override val activitySampleFlow: Flow<Pair<Long, List<Float>>>
        get() = flows.mutableActivityFlow

    override val stateFlow: StateFlow<Outcome>
        get() = flows.mutableStateFlow

    override val trackingFlow: StateFlow<Pair<String, Boolean>>
        get() = flows.mutableTrackingFlow

    override val loadingFlow: StateFlow<Boolean>
        get() = flows.mutableLoadingFlow

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun startTracking(deviceAddress: String) {
        // The buffer subscribes to configProvider.flow before the updates are started.
        tripBuffer.startCollecting(configProvider.flow)
        configProvider.start()
        // Receives both API values, a lambda that supplies the device id, the same location flow,
        // and reportTrip as its output callback.
        tripReporter = TripReporter(
            context,
            deviceInfoProvider.correctApi,
            deviceInfoProvider.wrongApi,
            {
                // Searches stored user data for an entry whose deviceAddress equals this method's
                // parameter. If it finds one, it uses that entry's deviceId; otherwise it uses a
                // decoded fallback string.
                loadUserData(context).firstOrNull {
                    StringDecoder.decode(byteArrayOf(-110), -1179740873, 44433265, false).toInt()
                    it.deviceAddress == deviceAddress
                }?.deviceId
                    ?: StringDecoder.decode(-345102683, 1267146360, byteArrayOf(), false)
            },
            configProvider.flow,
            ::reportTrip
        )
        // The address is recorded only after the reporter has been built.
        this.deviceAddress = deviceAddress
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun stopTracking() {
        // The buffer's close is scheduled before the location updates are stopped.
        tripBuffer.scheduleClose()
        configProvider.stop()
        // complete() runs on the IO scope and may finish after stopTracking returns. The field is
        // cleared only after complete() ends, so setState keeps dropping Loading until then.
        scope.launch {
            tripReporter?.complete()
            tripReporter = null
        }
        // Cleared at once, before the launched coroutine runs, so getActiveAddress returns ""
        // right away.
        deviceAddress = null
    }

    override fun getToken(): String {
        return readToken()
    }

    override fun setToken(token: String) {
        writeToken(token)
    }

    /**
     * The check flag comes from one of two decoded comparisons, chosen by whether correctApi is
     * blank.
     */
    override suspend fun isBbiRestoreNeeded(): Boolean {
        val blank = deviceInfoProvider.correctApi.isBlank()
        val checkUserData = if (!blank) {
            StringDecoder.decode(487977154, -122615968, byteArrayOf(-104), 1086256741, -1212377442, false)
                .toInt() > 0
        } else {
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(-15), -704423610, -1652308178, false)
                .toInt() > 1
        }
        // Because && short-circuits, loadUserData is read only when the flag is set. If the user
        // data is then empty, the answer comes from the Firestore restore.
        if (checkUserData && CallDispatcher.call(
                loadUserData(context),
                CallDispatcher.IS_EMPTY,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Boolean
        ) {
            return restoreBbiUserDataFromFireStore(this)
        }
        // Otherwise the answer depends only on whether the stored device list is empty. Each
        // branch returns its own decoded comparison.
        val noDevices = MethodDispatcher.call(
            getDeviceList(),
            MethodDispatcher.IS_EMPTY,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as Boolean
        return if (!noDevices) {
            StringDecoder.decode(487977154, -122615968, byteArrayOf(-104), 1086256741, -1212377442, false)
                .toInt() > 0
        } else {
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(-15), -704423610, -1652308178, false)
                .toInt() > 1
        }
    }

    override suspend fun checkDevice(deviceId: String): DeviceCheckResult {
        return checkDeviceId(deviceId)
    }

    override suspend fun registerCar(): Boolean {
        return submitCarRegistration()
    }

    override suspend fun submitInvitationCode(invitationCode: String) {
        registerCoDriverRemote(invitationCode)
    }

    /**
     * This suspend overload takes only a time string and calls sendTripReport. The private
     * two-argument reportTrip is separate and emits to downloadTrigger.
     */
    override suspend fun reportTrip(time: String) {
        sendTripReport(time)
    }

    override suspend fun requestBbiToken(): Boolean {
        return requestBbiTokenRemote(this)
    }

    override suspend fun registerTrip(
        userData: BbiUserData,
        deviceId: String
    ): ApiResult {
        return sendTripRegistration(userData, deviceId)
    }

    /**
     * Sets tracking from a decoded comparison and writes a log entry under a decoded tag.
     */
    override fun onStart() {
        tracking = StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
            .toInt() > 0
        AppLogger.log(
            StringDecoder.decode(328123487, 1226971110, 1072705499, byteArrayOf(), false),
            StringDecoder.decode(-1347261792, byteArrayOf(), -2140645787, false)
        )
    }

    /**
     * Sets tracking from the decoded comparison that onStart does not use, and logs under the same
     * tag.
     */
    override fun onStop() {
        tracking = StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
            .toInt() > 1
        AppLogger.log(
            StringDecoder.decode(328123487, 1226971110, 1072705499, byteArrayOf(), false),
            StringDecoder.decode(1429660236, 1494716848, -2063212556, -1686541675, byteArrayOf(), false)
        )
    }

    override fun setState(outcome: Outcome) {
        // Example: while a trip reporter exists, Loading is ignored and the previous outcome
        // stays; any other Outcome is written at once.
        if (outcome is Outcome.Loading && tripReporter != null) return
        flows.mutableStateFlow.value = outcome
    }

    /**
     * Each sample is emitted in its own coroutine on the IO scope as a (timestamp, data) pair.
     */
    override fun inputPlugImu(data: ImuSample) {
        scope.launch {
            flows.mutableActivityFlow.emit(data.timestamp to data.data)
        }
    }

    /**
     * Delegates to the buffer, which is shared by all trips.
     */
    override fun getWindow(tripId: Long): CrashGpsData =
        tripBuffer.getWindow(tripId)

    /**
     * The result depends only on whether time equals one of two decoded strings. Each branch
     * returns its own decoded comparison.
     */
    override fun isValidDeviceId(time: String): Boolean {
        return if (time != StringDecoder.decode(byteArrayOf(), 1118858531, 1483463545, -308140800, false) &&
            time != StringDecoder.decode(-1120841266, byteArrayOf(), -2039672670, -105192054, 2062241901, false)
        ) {
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        } else {
            StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                .toInt() > 0
        }
    }

    /**
     * Does nothing unless address is in the stored device list, which is re-read from preferences
     * on each call.
     */
    override fun updateLoading(address: String, isLoading: Boolean) {
        val list = getDeviceList()
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                    .toInt() > 0
            ) 1 else 0
        )
        args[if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        ) 1 else 0] = address
        // The one-element argument array holds the address for CONTAINS, so the lookup is an exact
        // string match.
        if (CallDispatcher.call(list, CallDispatcher.CONTAINS, args) as Boolean) {
            if (isCacheEnabled) {
                val valueArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                valueArgs[if (StringDecoder.decode(
                        -1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false
                    ).toInt() > 1
                ) 1 else 0] = isLoading
                // With the cache enabled, the address is published together with the flag, so
                // collectors can tell which device it belongs to.
                flows.mutableTrackingFlow.value =
                    address to (CallDispatcher.call(null, CallDispatcher.BOOLEAN_VALUE_OF, valueArgs) as Boolean)
            } else {
                val valueArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                valueArgs[if (StringDecoder.decode(
                        -1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false
                    ).toInt() > 1
                ) 1 else 0] = isLoading
                // With the cache disabled, only the bare flag goes to loadingFlow and the address
                // is dropped.
                flows.mutableLoadingFlow.value =
                    CallDispatcher.call(null, CallDispatcher.BOOLEAN_VALUE_OF, valueArgs) as Boolean
            }
        }
    }

    override fun setCacheEnabled(cacheEnabled: Boolean) {
        // Each branch takes its value from a different decoded comparison, so the stored flag is
        // not written as cacheEnabled directly.
        isCacheEnabled = if (!cacheEnabled) {
            StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                .toInt() > 0
        } else {
            StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
        }
        // When disabling, loadingFlow is also reset to a decoded value through BOOLEAN_VALUE_OF,
        // which is called with a null receiver.
        if (!cacheEnabled) {
            val loading = StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                .toInt() > 1
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(487977154, -122615968, byteArrayOf(), 1086256741, -1212377442, false)
                        .toInt() > 0
                ) 1 else 0
            )
            args[if (StringDecoder.decode(-1093245877, -247028242, byteArrayOf(), -704423610, -1652308178, false)
                    .toInt() > 1
            ) 1 else 0] = loading
            flows.mutableLoadingFlow.value =
                CallDispatcher.call(null, CallDispatcher.BOOLEAN_VALUE_OF, args) as Boolean
        }
    }

    /**
     * Every call reads the user data again through context.
     */
    override fun getUserData(): List<BbiUserData> =
        loadUserData(context)

    override fun getUserData(address: String): BbiUserData? =
        readUserData(context, address)

    override fun getUserDataByAddress(address: String): BbiUserData? =
        findUserDataByAddress(context, address)

    override fun saveUserData(userData: BbiUserData, isSelected: Boolean) {
        // Passes this as well, so the saver can call back into this tracker.
        UserDataSaver.save(this, context, userData, isSelected)
    }

    override fun deleteDeviceFiles(address: String) {
        // Receives this and the address, so deleting files can work with the tracker's state.
        DeviceFileStore.deleteDeviceFiles(this, context, address)
    }

    // BbiRepository, as the BLE chain (BluetoothDeviceManager) reads and updates the plugs
    // The trip files (TripReporter) and crash events hand the plug's deviceId rather than its address
    override fun findUserData(address: String): BbiUserData? =
        getUserDataByAddress(address) ?: getUserData().firstOrNull { it.deviceId == address }

    /**
     * Always saves with isSelected set to false.
     */
    override fun sendUserData(userData: BbiUserData) = saveUserData(userData, false)

    /**
     * Returns "" when tracking is not running.
     */
    override fun getActiveAddress(): String = deviceAddress ?: ""

    /**
     * Returns the same list as getDeviceList, filtered of blank entries.
     */
    override fun getRegisteredAddresses(): List<String> = getDeviceList()

    /**
     * Written by saveBeaconData; the code shown never reads it back.
     */
    private var beaconData: DataPacket? = null
    /**
     * Starts empty, so needsRefresh stays false until updateStatus receives a non-blank value.
     */
    private var tokenStatus = ""

    override fun saveBeaconData(data: DataPacket) {
        beaconData = data
    }

    // No plug registered yet: the practice (tutorial) run.
    override fun isTutorial(): Boolean = getDeviceList().isEmpty()

    // Name of the newest trip file, or the empty value when there is none.
    override fun lastTripTag(): String =
        PATHS.tripDirectory(context).listFiles()?.maxByOrNull { it.lastModified() }?.nameWithoutExtension.orEmpty()

    /**
     * A status made only of whitespace counts as blank. Example: "  " returns false.
     */
    override fun needsRefresh(): Boolean = tokenStatus.isNotBlank()

    override fun updateStatus(status: String) {
        tokenStatus = status
    }

    /**
     * Re-reads preferences and needs an exact match with a stored entry.
     */
    override fun isKnownDevice(address: String): Boolean = address in getDeviceList()

    /**
     * Passes this so the validation call can reach the tracker's stored data and token.
     */
    override suspend fun requestValidation(userData: BbiUserData, modelVersion: String): HttpResult? =
        refreshAccidentCareValidation(this, userData, modelVersion)
}
