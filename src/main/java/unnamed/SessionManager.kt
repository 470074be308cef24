package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The BBI repository: plugs and their users, the trip in progress, the BBI token and the server calls. */
interface SessionManager : BbiRepository {
    var deviceAddress: String?
    var tracking: Boolean
    val deviceId: String
    val downloadTrigger: Flow<Pair<String, java.io.File?>>
    val activitySampleFlow: Flow<Pair<Long, List<Float>>>
    val stateFlow: StateFlow<Outcome>
    val trackingFlow: StateFlow<Pair<String, Boolean>>
    val loadingFlow: StateFlow<Boolean>

    fun getDeviceList(): List<String>
    fun addDeviceId(address: String)
    fun removeDeviceId(address: String)
    fun startTracking(deviceAddress: String)
    fun stopTracking()
    fun getToken(): String
    fun setToken(token: String)
    suspend fun isBbiRestoreNeeded(): Boolean
    suspend fun checkDevice(deviceId: String): DeviceCheckResult
    suspend fun registerCar(): Boolean
    suspend fun reportTrip(time: String)
    suspend fun requestBbiToken(): Boolean
    suspend fun registerTrip(userData: BbiUserData, deviceId: String): ApiResult
    fun onStart()
    fun onStop()
    fun setState(outcome: Outcome)
    fun inputPlugImu(data: ImuSample)
    fun getWindow(tripId: Long): CrashGpsData
    fun isValidDeviceId(time: String): Boolean
    fun updateLoading(address: String, isLoading: Boolean)
    fun setCacheEnabled(cacheEnabled: Boolean)
    fun getUserData(): List<BbiUserData>
    fun getUserData(address: String): BbiUserData?
    fun getUserDataByAddress(address: String): BbiUserData?
    fun saveUserData(userData: BbiUserData, isSelected: Boolean)
    fun deleteDeviceFiles(address: String)
}
