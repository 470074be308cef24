package unnamed

/**
 * The signed-in user's tokens and ids (UserTokenRepository, bound in the singleton component), with the
 * server checks made with them. The Hilt graph hands this one binding to the parts that name it UserData,
 * DeviceInfoProvider or NotificationRepository.
 */
interface UserRepository : UserData, DeviceInfoProvider, NotificationRepository {
    val accessToken: String
    val refreshToken: String
    val userId: String
    val refreshTokenTime: String
    val accessTokenTimestamp: String

    fun setAuthValues(accessToken: String, userId: String)
    fun setRefreshToken(refreshToken: String)
    fun setAccessToken(accessToken: String)
    fun setAccessTokenCreatedAt(timeMillis: String)

    suspend fun checkLoggedInStatus(token: String): HttpResult
    suspend fun validateUserToken(token: String): ValidationResult
    suspend fun checkCredentialStatus(token: String): Pair<String, String>

    fun saveAdId(adId: String)

    /** The advertising id saved with [saveAdId]. */
    fun gaid(): String

    fun flush()
}
