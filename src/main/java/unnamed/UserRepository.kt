package unnamed

/**
 * The signed-in user's tokens and ids (UserTokenRepository, bound in the singleton component), with the
 * server checks made with them.
 */
interface UserRepository : LoginSessionStore {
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

    fun flush()
}
