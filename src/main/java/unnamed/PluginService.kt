/*
 * Declares the contract for a device plugin: device identity and connection, an access token with
 * an enabled flag, reactive streams of file events, sensor samples and state, and per-device
 * BbiUserData records. Suspend members cover the token and user-data operations that may block.
 * The companion holds shared string constants and resolves the plugin folders on disk.
 */
package unnamed

import android.content.Context

import androidx.annotation.RequiresPermission

import com.ralvivo.data.repository.bbi.model.BbiUserData

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PluginService {

    fun getDeviceName(): String

    fun getDeviceIds(): List<String>

    fun fileEvents(): Flow<Pair<String, File>>

    fun sensorSamples(): Flow<Pair<Long, List<Float>>>

    fun deviceState(): StateFlow<DeviceState>

    /**
     * Each value pairs a token string with a Boolean, the same two parts that updateToken(data,
     * success) takes.
     */
    fun tokenState(): StateFlow<Pair<String, Boolean>>

    fun enabledState(): StateFlow<Boolean>

    fun isEnabled(): Boolean

    fun getLastToken(): String?

    fun getToken(): String

    /**
     * Both connect and disconnect require fine location permission, so callers must hold it first;
     * lint checks this at call sites.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    fun connect(vDeviceId: String)

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    fun disconnect()

    fun updateToken(data: String, success: Boolean)

    fun setEnabled(enabled: Boolean)

    fun refresh()

    fun reset()

    fun isRegistered(vDeviceId: String): Boolean

    fun removeDevice(vDeviceId: String)

    fun setDeviceState(result: DeviceState)

    fun setToken(token: String)

    fun setDeviceName(name: String)

    fun handleEvent(result: DeviceEvent)

    fun getRecord(id: Long): DeviceRecord

    fun getBbiUsers(): List<BbiUserData>

    fun findBbiUser(bbiDeviceId: String): BbiUserData?

    fun findBbiUserByDeviceId(vDeviceId: String): BbiUserData?

    fun updateBbiUserData(data: BbiUserData, ignoreCache: Boolean = true)

    fun removeBbiUser(vDeviceId: String)

    suspend fun hasValidToken(): Boolean

    suspend fun requestToken(token: String): TokenResult

    suspend fun isAvailable(): Boolean

    suspend fun activateToken(token: String)

    suspend fun hasBbiToken(): Boolean

    suspend fun submitBbiUserData(cmd: BbiUserData, token: String): HttpResult

    companion object {
        const val DEVICE_NAME = "DemoDongle"
        const val EMPTY_TOKEN = ""
        const val DISABLED_TOKEN = "disabled_token"

        fun getPluginDir(context: Context): File {
            return context.ensureFolder(STLaxm.STLayc(byteArrayOf(), 10909114, 1564652507, -1661095719, false))
        }

        /**
         * Passes getPluginDir(context) as the parent argument to ensureFolder, so each call
         * resolves the plugin directory before the nested folder.
         */
        fun getPluginFile(context: Context): File {
            return context.ensureFolder(
                STLaxm.STLayg(byteArrayOf(), 1458996585, -787865330, 722050228, 1802922499, false),
                getPluginDir(context)
            )
        }
    }
}
