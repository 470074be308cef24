/*
 * Contract for the signed-in user's session, with read-only login, readiness and notification
 * flags and mutable device and token fields. Its suspend calls refresh the session, request an
 * swpToken and check that token, each reporting success as a Boolean.
 */
package unnamed

interface UserSession {
    val profile: SwpLogProfile
    val isLoggedIn: Boolean
    val isAutoLogin: Boolean
    val isNotificationsEnabled: Boolean

    var deviceId: String
    var carName: String
    var macAddress: String
    var ctmno: String
    var swpToken: String

    val isTokenReady: Boolean
    val isSessionReady: Boolean

    fun setAutoLogin(enabled: Boolean)

    fun logout()

    suspend fun refreshSession(): Boolean

    suspend fun getSwpToken(carNum: String, identification: String, phone: String): Boolean

    suspend fun checkSwpTokenValidation(): Boolean

    fun clearCache()
}
