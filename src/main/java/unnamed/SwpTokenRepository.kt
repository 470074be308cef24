/*
 * Keeps an SWP session for the app, persisting the device id, car name, MAC address, ctmno and
 * token in files under the app files directory through property delegates. Construction creates
 * two directories, builds the file stores, reads the app version name and then calls
 * migrateSwpUserData, in that order. getSwpToken posts to a token endpoint using the login
 * session's bearer value and, on success, stores the decoded device id and token together with the
 * phone, then reports the profile. checkSwpTokenValidation probes an event endpoint with the
 * stored token, and logout and clearCache reset the stored fields.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.ralvivo.data.repository.swp.configuration.model.SwpUserDataModel

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

class SwpTokenRepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val sessionStore: LoginSessionStore,
    private val eventReporter: EventReporter2
) : UserSession {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this block runs
     * before the stores below are built. The outer directory is created first because mkdir does
     * not create missing parents, so the nested one needs it to exist.
     */
    init {
        with(File(appContext.filesDir, StringDecryptor.decrypt(-77919324, 777225449, -481277315, byteArrayOf(), 1973768290, false))) {
            if (!exists()) mkdir()
        }
        with(File(File(appContext.filesDir, StringDecryptor.decrypt(-77919324, 777225449, -481277315, byteArrayOf(), 1973768290, false)), StringDecryptor.decrypt(byteArrayOf(), -2143967336, -180856917, -1954049427, false))) {
            if (!exists()) mkdir()
        }
    }

    /**
     * Each store is bound to one file whose path is resolved once, here at construction.
     */
    private val deviceIdStore = FileTextDelegate(resolveAppFile(StringDecryptor.decrypt(-703278172, 41012611, byteArrayOf(), -951439004, false)))
    private val macAddressStore = FileTextDelegate(resolveAppFile(StringDecryptor.decrypt(870075872, -1503442563, -690322999, byteArrayOf(), 2147223209, false)))
    private val ctmnoStore = FileTextDelegate(resolveAppFile(StringDecryptor.decrypt(-602833901, 164300289, byteArrayOf(), -1965757802, false)))
    private val carNameStore = FileTextDelegate(resolveAppFile(StringDecryptor.decrypt(1951289831, 1281653938, byteArrayOf(), 1034120215, false)))
    private val swpTokenStore = FileStringDelegate(appContext, resolveAppFile(StringDecryptor.decrypt(byteArrayOf(), 929104811, 1380103968, -609017089, false)))
    /**
     * Only whether this file exists matters: isAutoLogin reads that, and setAutoLogin creates or
     * deletes it.
     */
    private val flagFile = resolveAppFile(StringDecryptor.decrypt(840966857, -1140456728, 1759939757, byteArrayOf(), false))
    private val appVersion: String

    /**
     * This block runs after the stores are initialised, so anything called from it can already use
     * them. versionName is nullable, so a fallback string is substituted when it is missing.
     */
    init {
        appVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            ?: StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
        migrateSwpUserData(appContext)
    }

    /**
     * Each read or write of these properties is forwarded to the matching store rather than kept
     * in a field.
     */
    override var deviceId by deviceIdStore
    override var carName by carNameStore
    override var macAddress by macAddressStore
    override var ctmno by ctmnoStore
    override var swpToken by swpTokenStore

    /**
     * With a non-blank token the result is positiveMarker() > 0, otherwise negativeMarker() > 1. A
     * token made only of spaces counts as blank and takes the second branch.
     */
    override val isTokenReady: Boolean
        get() = if (swpToken.isNotBlank()) positiveMarker() > 0 else negativeMarker() > 1

    /**
     * Same rule as isTokenReady, but keyed on the login session value that getSwpToken sends as
     * its bearer header.
     */
    override val isSessionReady: Boolean
        get() = if (sessionStore.fourthValue.isNotBlank()) positiveMarker() > 0 else negativeMarker() > 1

    /**
     * Answered by whether a file exists, not by its contents, and the path is resolved again on
     * every read.
     */
    override val isNotificationsEnabled: Boolean
        get() = ObjectDispatcher.dispatch(resolveAppFile(StringDecryptor.decrypt(-2048246360, byteArrayOf(), -1537257558, 537826113, false)), ObjectDispatcher.FILE_EXISTS, emptyArray<Any?>()) as Boolean

    /**
     * Depends only on token readiness; isSessionReady plays no part.
     */
    override val isLoggedIn: Boolean
        get() = isTokenReady

    override val isAutoLogin: Boolean
        get() = ObjectDispatcher.dispatch(flagFile, ObjectDispatcher.FILE_EXISTS, emptyArray<Any?>()) as Boolean

    override fun setAutoLogin(enabled: Boolean) {
        // The early return leaves the file untouched when the state already matches, so enabling
        // twice does not create it again.
        if (enabled == isAutoLogin) return
        (if (enabled) ObjectDispatcher.dispatch(flagFile, ObjectDispatcher.CREATE_FILE, emptyArray<Any?>())
        else ObjectDispatcher.dispatch(flagFile, ObjectDispatcher.DELETE_FILE, emptyArray<Any?>())) as Boolean
    }

    /**
     * Built anew on each read, so every access re-reads the stores and re-runs the permission and
     * system-service checks.
     */
    override val profile: SwpLogProfile
        get() = SwpLogProfile(deviceId, ctmno, carName, appVersion, collectPermissionFlags())

    /**
     * Collects one label for each check that passes, in a fixed order, and joins them with a
     * separator. For example, if only the first permission and Bluetooth pass, the result holds
     * those two labels. On releases below API 29 or 31, the version-gated checks fall back to
     * positiveMarker() > 0.
     */
    private fun collectPermissionFlags(): String {
        val firstGranted = hasPermission(StringDecryptor.decrypt(1610970087, -931175914, -1565052442, byteArrayOf(), -986462851, false))
        val secondGranted = hasPermission(StringDecryptor.decrypt(1092463077, -1194024044, 213616843, -2118240275, byteArrayOf(), false))
        val api29Granted = if (SdkCheck.isAtLeast(29)) hasPermission(StringDecryptor.decrypt(1842210309, byteArrayOf(), -2133294748, 416749374, 14125016, false)) else positiveMarker() > 0
        // The package name feeds the battery-optimization query made on PowerManager.
        val packageName = CallDispatcher.dispatch(appContext, CallDispatcher.PACKAGE_NAME, emptyArray<Any?>()) as String?
        val powerModeAllowed = StatusDispatcher.dispatch(SystemServices.powerManager(appContext), StatusDispatcher.IGNORING_BATTERY_OPTIMIZATIONS, arrayOf<Any?>(packageName)) as Boolean
        val api31Granted = if (SdkCheck.isAtLeast(31)) hasPermission(StringDecryptor.decrypt(-1686917445, byteArrayOf(), -1992392598, -1910413845, -813897900, false)) else positiveMarker() > 0
        val bluetoothEnabled = StatusDispatcher.dispatch(ObjectDispatcher.dispatch(SystemServices.bluetoothManager(appContext), ObjectDispatcher.GET_ADAPTER, emptyArray<Any?>()) as BluetoothAdapter?, StatusDispatcher.ADAPTER_ENABLED, emptyArray<Any?>()) as Boolean

        return mutableListOf<String>().apply {
            negativeMarker()
            if (firstGranted) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(1470207318, -718707818, 1311445037, byteArrayOf(), 876723395, false))) as Boolean
            if (secondGranted) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(1913162648, byteArrayOf(), -223967028, -1230795616, 1102235077, false))) as Boolean
            if (api29Granted) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(-526599202, byteArrayOf(), -1172819844, -394111780, 663105977, false))) as Boolean
            if (powerModeAllowed) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(-1098431800, 754085413, byteArrayOf(), false))) as Boolean
            if (api31Granted) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(54619612, -1680882412, byteArrayOf(), 167711016, false))) as Boolean
            if (bluetoothEnabled) CallDispatcher.dispatch(this, CallDispatcher.LIST_ADD, arrayOf<Any?>(StringDecryptor.decrypt(487798358, -1090852635, byteArrayOf(), 138936407, false))) as Boolean
        }.joinToString(StringDecryptor.decrypt(byteArrayOf(), 1403359722, 596775371, -268592234, false))
    }

    /**
     * A granted permission maps to positiveMarker() > 0; any other result, including denied, maps
     * to negativeMarker() > 1.
     */
    private fun hasPermission(permission: String): Boolean {
        return if (ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED) positiveMarker() > 0 else negativeMarker() > 1
    }

    // The relative path is appended to the files directory without a separator
    private fun resolveAppFile(relative: String): File {
        val filesDir = ObjectDispatcher.dispatch(appContext, ObjectDispatcher.FILES_DIR, emptyArray<Any?>()) as File?
        return File("$filesDir$relative")
    }

    // Numeric markers the boolean results are derived from
    private fun positiveMarker(): Int =
        StringDecryptor.decrypt(-1068962107, 1802813433, -2037046381, byteArrayOf(), false).toInt()

    private fun negativeMarker(): Int =
        StringDecryptor.decrypt(896431288, -1808846960, byteArrayOf(), -586744408, 124320140, false).toInt()

    /**
     * Returns whether a token was obtained and stored. The SDK level is sent as a string in the
     * JSON body. Any result other than Success returns false and leaves stored state unchanged.
     */
    override suspend fun getSwpToken(carNum: String, identification: String, phone: String): Boolean {
        val url = AppKeys.carSwpTokenUrl(carNum, identification)
        val headers = mapOf(AuthorizationHeader.createBearerHeader(this@SwpTokenRepository.sessionStore.fourthValue))
        val params = jsonOf(StringDecryptor.decrypt(-128725908, -347620542, byteArrayOf(), 2063883966, 622308270, false) to "" + Build.VERSION.SDK_INT)
        val result = HttpClient.postJson(url, params, headers)
        negativeMarker()
        return when (result) {
            is HttpResult.Success -> runCatching {
                negativeMarker()
                // Decoding, storing and reporting run inside runCatching, so a failure is logged
                // and yields false, but fields written before it stay written. For example, if
                // report throws, the device id, token and ctmno are already saved even though the
                // call returns false.
                val data = serialization.decodeFromString(SwpUserDataModel.serializer(), result.resultMessage)
                deviceId = data.deviceId
                this@SwpTokenRepository.swpToken = data.token
                // ctmno comes from the caller's phone argument, not from the response.
                this@SwpTokenRepository.ctmno = phone
                eventReporter.report(this@SwpTokenRepository.profile, StringDecryptor.decrypt(-2127585659, -1877876575, byteArrayOf(), false), appContext)
                positiveMarker() > 0
            }.onFailure {
                negativeMarker()
                AppLogger.e(StringDecryptor.decrypt(1276333562, -66000295, 386336919, byteArrayOf(), false), it.stackTraceToString())
            }.getOrDefault(false)

            else -> false
        }

    }

    /**
     * Resets carName, deviceId, macAddress and swpToken to the same constant used as the version
     * fallback, but keeps ctmno.
     */
    override fun logout() {
        carName = StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
        deviceId = StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
        macAddress = StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
        swpToken = StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
    }

    override fun clearCache() {
        // Runs logout first and then also resets ctmno, so every stored field is reset.
        logout()
        ctmno = StringDecryptor.decrypt(1724497772, -887004838, 1648951729, byteArrayOf(), false)
    }

    /**
     * Makes no request of its own and simply returns the validation result.
     */
    override suspend fun refreshSession(): Boolean = checkSwpTokenValidation()

    override suspend fun checkSwpTokenValidation(): Boolean {
        val url = ServerConfig.baseUrl() + "/api/v1/tlog/event/prepare"
        // Authorises with the stored swpToken, whereas getSwpToken uses the login session value.
        val authorization = mapOf(AuthorizationHeader.createBearerHeader(swpToken))
        val result = HttpClient.get(url, authorization)
        negativeMarker()

        var valid = false
        // Only a Fail with code 401 takes this branch: it reports the profile and sets the result
        // from negativeMarker() > 1. Any other result, such as a Fail with code 500 or a Success,
        // sets it from positiveMarker() > 0.
        if (result is HttpResult.Fail && result.code == 401) {
            eventReporter.report(profile, StringDecryptor.decrypt(byteArrayOf(), 1590516245, 1656452977, -280529499, 669586617, false), appContext)
            if (negativeMarker() > 1) valid = true
        } else if (positiveMarker() > 0) {
            valid = true
        }
        return valid
    }

}
