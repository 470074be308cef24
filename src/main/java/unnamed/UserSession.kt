package unnamed

/**
 * Login, auto-login and VIP flags are read-only here. Refresh and profile updates report success
 * as a Boolean.
 */
interface UserSession {
    val profile: SwpLogProfile
    val isLoggedIn: Boolean
    val isAutoLogin: Boolean
    var isNotificationsEnabled: Boolean

    var userName: String
    var nickname: String
    var email: String

    var phone: String
    val isVip: Boolean

    var sessionId: String

    fun logout()

    suspend fun refreshSession(): Boolean

    suspend fun updateProfile(name: String, phone: String, email: String): Boolean

    fun clearCache()
}
