/*
 * Keeps the user's tokens and ids in a local store and checks them against an auth service,
 * refreshing the tokens when the server rejects one. Token getters and setters pass straight
 * through to tokenStore. validateUserToken calls authApi.validate and turns each HttpResult into a
 * ValidationResult. On some 401 replies it calls refreshUserToken, which stores new tokens through
 * setCredentials and then calls validateUserToken again. No validation runs while the stored
 * userId is blank, so setAuthValues has to run first.
 */
package unnamed

import com.ralvivo.data.repository.userdata.model.UserValidationModel.Companion.toData
import com.ralvivo.data.source.userdata.model.UserValidationResponse
import javax.inject.Inject
import org.json.JSONObject

/**
 * DeviceInfoProvider members that are not overridden below are forwarded to tokenStore. The
 * members overridden here, such as accountId, ctmno, deviceAddress and deviceKey, do not go
 * through the store.
 */
class UserTokenRepository @Inject constructor(
    private val tokenStore: LocalStorage,
    private val authApi: UserAuthService,
    private val loginApi: HealthChecker,
) : UserRepository, DeviceInfoProvider by tokenStore {

    // The member id and ctmno the BBI parts and the notification box read: the store's own (DeviceInfoProvider)
    override val accountId: String
        get() = correctApi

    override val ctmno: String
        get() = wrongApi

    /**
     * The history key is the same value as accountId, so it follows whatever accountId reads.
     */
    override fun getHistoryKey(): String = accountId

    // No store of this repository holds a plug's address or key (BbiService's connector reads them): blank
    override val deviceAddress: String
        get() = ""

    override val deviceKey: String
        get() = ""

    override val accessToken: String
        get() = tokenStore.getFirstValue()

    override val refreshToken: String
        get() = tokenStore.getSecondValue()

    override val userId: String
        get() = tokenStore.getStoredFirstValue()

    override val refreshTokenTime: String
        get() = tokenStore.getFourthValue()

    /**
     * fourthValue is another name for refreshTokenTime; both read the store's getFourthValue.
     */
    override val fourthValue: String
        get() = refreshTokenTime

    override val accessTokenTimestamp: String
        get() = tokenStore.getStoredFourthValue()

    /**
     * setCredentials writes the same pair of store slots through setPair, passing a new access
     * token and refresh token.
     */
    override fun setAuthValues(accessToken: String, userId: String) {
        tokenStore.setPair(accessToken, userId)
    }

    override fun setRefreshToken(refreshToken: String) {
        tokenStore.removeFirst(refreshToken)
    }

    override fun setAccessToken(accessToken: String) {
        tokenStore.removeSecond(accessToken)
    }

    // The advertising id found by the start-up check, kept for this process
    private var adId: String = ""

    /**
     * The id lives only in this object, not in tokenStore, so gaid() returns the initial blank
     * value in a new process until saveAdId runs again.
     */
    override fun saveAdId(adId: String) {
        this.adId = adId
    }

    override fun gaid(): String = adId

    override fun setAccessTokenCreatedAt(timeMillis: String) {
        tokenStore.removeThird(timeMillis)
    }

    /**
     * Passes the call straight to loginApi; this method does not look at the result.
     */
    override suspend fun checkLoggedInStatus(token: String): HttpResult =
        loginApi.checkHealth(token)

    override suspend fun validateUserToken(token: String): ValidationResult {
        // Without a stored userId there is no user to send to validate, so Idle is returned before
        // any network call.
        if (userId.isBlank()) return ValidationResult.Idle
        return try {
            // Value unused; parsed for its effect only.
            StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt()
            when (val result = authApi.validate(token, userId)) {
                is HttpResult.Success -> {
                    try {
                        StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt()
                        // A failure to parse the success body is logged with its stack trace and
                        // reported as Idle, not Error.
                        val dto = serializationJson.decodeFromString(
                            UserValidationResponse.serializer(),
                            result.resultMessage,
                        )
                        ValidationResult.SuccessResult(dto.toData())
                    } catch (e: Throwable) {
                        StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt()
                        Logger.logError(
                            StringDecoder.decode(101729553, -2006992668, -997233152, byteArrayOf(), -898647311, false),
                            e.stackTraceToString(),
                        )
                        ValidationResult.Idle
                    }
                }
                is HttpResult.Fail -> {
                    when {
                        // A 401 starts a refresh only when the body is not blank and one field of
                        // its JSON equals an expected value; every other 401 gives Idle. A body
                        // that is not JSON makes JSONObject throw, and the outer catch turns that
                        // into Error.
                        result.resultCode == 401 -> {
                            val needsRefresh = if (result.resultMessage.isNotBlank()) {
                                StringDecoder.decode(byteArrayOf(), -2057923590, 2030884245, 1723749014, false)
                                    .toInt() > 0 &&
                                    JSONObject(result.resultMessage).getString(
                                        StringDecoder.decode(2026248485, -823579012, byteArrayOf(), false),
                                    ) == StringDecoder.decode(1547643631, 1985855694, -172871211, byteArrayOf(), false)
                            } else false
                            if (needsRefresh) {
                                Logger.logWarning(
                                    StringDecoder.decode(101729553, -2006992668, -997233152, byteArrayOf(), -898647311, false),
                                    StringDecoder.decode(-1366954426, byteArrayOf(), -570306627, -170230656, 80078431, false),
                                )
                                // Returns whatever the refresh path gives back, which may be the
                                // result of a second validation after the new tokens are stored.
                                refreshUserToken(token)
                            } else ValidationResult.Idle
                        }
                        // A 500 maps to Loading. Any other failure code ends as Idle.
                        result.resultCode == 500 -> ValidationResult.Loading
                        else -> ValidationResult.Idle
                    }
                }
                is HttpResult.Error -> {
                    if (result.isTimeout) ValidationResult.Timeout
                    else ValidationResult.Error(result.cause)
                }
            }
        } catch (e: Throwable) {
            // Every Throwable, including those thrown by the JSON reads, is wrapped in an
            // Exception and returned, so this method does not throw to its caller.
            ValidationResult.Error(Exception(e))
        }
    }

    /**
     * The stored userId is sent even when it is blank, unlike validateUserToken, which returns
     * early in that case.
     */
    override suspend fun checkCredentialStatus(token: String): Pair<String, String> =
        authApi.checkCtmnoAndMemberId(token, userId)

    override fun flush() {
        // Only the store is cleared. The adId field here keeps its value.
        tokenStore.resetAll()
    }

    private suspend fun refreshUserToken(token: String): ValidationResult {
        try {
            // Value unused; parsed for its effect only.
            StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt()
            Tracer.record(StringDecoder.decode(byteArrayOf(), 1752623870, -1612493166, 1647195857, false))
            // The refresh call sends the token along with refreshTokenTime, which is the store's
            // fourth value.
            when (val result = authApi.refresh(token, refreshTokenTime)) {
                is HttpResult.Success -> {
                    val hasMessage = if (result.resultMessage.isNotBlank()) {
                        StringDecoder.decode(byteArrayOf(), -2057923590, 2030884245, 1723749014, false).toInt() > 0
                    } else {
                        StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt() > 1
                    }
                    if (hasMessage) {
                        // The new tokens are stored before validateUserToken runs again, but that
                        // second call still gets the original token argument.
                        setCredentials(result.resultMessage)
                        return validateUserToken(token)
                    } else {
                        // A success with no usable message gives Loading, the same result as a
                        // Fail.
                        return ValidationResult.Loading
                    }
                }
                is HttpResult.Fail -> return ValidationResult.Loading
                is HttpResult.Error -> {
                    return if (result.isTimeout) {
                        ValidationResult.Timeout
                    } else {
                        ValidationResult.Error(result.cause)
                    }
                }
                else -> return ValidationResult.Idle
            }
        } catch (e: Throwable) {
            StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt()
            // Errors from the refresh call and from setCredentials end up here as Error. These
            // include bad JSON, a failed String cast and a failed decryption.
            return ValidationResult.Error(Exception(e))
        }
    }

    /**
     * Reads one field from the refresh response through a reflective call and decrypts it with
     * StringCipher. The decrypted text is parsed as JSON, two fields are read from it the same
     * way, and they are stored as the new token pair. Each "as String" cast throws if the
     * reflective call returns anything other than a String, and refreshUserToken's catch then
     * turns that into Error.
     */
    private fun setCredentials(json: String) {
        val s = StringCipher
        val jsonString = JSONObject(json)
        val outerKey = StringDecoder.decode(byteArrayOf(), -2129883157, -915580622, false)
        val methodCode = ReflectiveCallDispatcher.METHOD_CODE
        val outerArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), -2057923590, 2030884245, 1723749014, false).toInt() > 0) 1 else 0,
        )
        outerArgs[if (StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt() > 1) 1 else 0] = outerKey
        val rawAccessToken = ReflectiveCallDispatcher.invokeByCode(
            jsonString,
            methodCode,
            outerArgs,
        ) as String
        // The decrypted text must itself be a JSON object, or JSONObject throws.
        val accessToken = s.decrypt(rawAccessToken)
        val jsonObject = JSONObject(accessToken)
        val firstKey = StringDecoder.decode(byteArrayOf(), -377016904, 571142238, -1828121933, false)
        val firstArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), -2057923590, 2030884245, 1723749014, false).toInt() > 0) 1 else 0,
        )
        firstArgs[if (StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt() > 1) 1 else 0] = firstKey
        val at = jsonObject.run { ReflectiveCallDispatcher.invokeByCode(this, methodCode, firstArgs) as String }
        val secondKey = StringDecoder.decode(-1985115831, -1601736240, -832676379, 631022835, byteArrayOf(), false)
        val secondArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), -2057923590, 2030884245, 1723749014, false).toInt() > 0) 1 else 0,
        )
        secondArgs[if (StringDecoder.decode(369618374, byteArrayOf(), 1371032493, false).toInt() > 1) 1 else 0] = secondKey
        val rt = jsonObject.run { ReflectiveCallDispatcher.invokeByCode(this, methodCode, secondArgs) as String }
        // at and rt fill the same two slots that setAuthValues writes, and they replace whatever
        // was there.
        tokenStore.setPair(at, rt)
        Logger.log(
            StringDecoder.decode(101729553, -2006992668, -997233152, byteArrayOf(), -898647311, false),
            StringDecoder.decode(805977035, byteArrayOf(), 748258244, -1908967428, false),
        )
    }
}
