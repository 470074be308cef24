package unnamed

import com.ralvivo.data.repository.userdata.model.UserValidationModel.Companion.toData
import com.ralvivo.data.source.userdata.model.UserValidationResponse
import javax.inject.Inject

class UserAuthService @Inject constructor() {

    /** Pairs the auth field key with the encrypted value. */
    private fun buildAuthField(fcmToken: String): Pair<String, String> = Pair(
        StringDecoder.decode(1856221142, byteArrayOf(), 871163792, 1335440103, -18172375, false),
        StringCipher.encrypt(fcmToken)
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun validate(baseUrl: String, fcmToken: String): HttpResult {
        val url = "$baseUrl/api/v1/auth/validate"
        // Array sizes and slots are taken from decoded values
        val bodyFields = arrayOfNulls<Pair<String, String>>(
            if (StringDecoder.decode(-1191206474, byteArrayOf(), -1847440855, -221059066, 1662145905, false).toInt() > 0) 1 else 0
        )
        val bodyIndex = if (StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt() > 1) 1 else 0
        val tokenFields = arrayOfNulls<Pair<String, String>>(
            if (StringDecoder.decode(-1191206474, byteArrayOf(), -1847440855, -221059066, 1662145905, false).toInt() > 0) 1 else 0
        )
        tokenFields[if (StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt() > 1) 1 else 0] =
            Pair(StringDecoder.decode(-2133499013, byteArrayOf(), -44235881, -1703020697, -2052343427, false), fcmToken)
        bodyFields[bodyIndex] = buildAuthField(
            jsonStringOf(*(tokenFields as Array<Pair<String, String>>))
        )
        val userInfo = jsonOf(*(bodyFields as Array<Pair<String, String>>))

        val headers = arrayOfNulls<Pair<String, String>>(
            if (StringDecoder.decode(byteArrayOf(), 1118688769, 1662881481, -1595470838, false).toInt() > 1) 2 else 1
        )
        headers[if (StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt() > 1) 1 else 0] =
            Pair(StringDecoder.decode(-2133499013, byteArrayOf(), -44235881, -1703020697, -2052343427, false), fcmToken)
        headers[if (StringDecoder.decode(-1191206474, byteArrayOf(), -1847440855, -221059066, 1662145905, false).toInt() <= 0) 0 else 1] =
            Pair(StringDecoder.decode(1856221142, byteArrayOf(), 871163792, 1335440103, -18172375, false), fcmToken)

        return HttpClient.postJson(
            url = url,
            json = userInfo,
            headers = mapOf(*(headers as Array<Pair<String, String>>))
        )!!
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun refresh(baseUrl: String, fcmToken: String): HttpResult {
        val url = "$baseUrl/api/v1/auth/refresh"
        val fields = arrayOfNulls<Pair<String, String>>(
            if (StringDecoder.decode(-1191206474, byteArrayOf(), -1847440855, -221059066, 1662145905, false).toInt() > 0) 1 else 0
        )
        fields[if (StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt() <= 1) 0 else 1] =
            buildAuthField("\"$fcmToken\"")
        val body = jsonOf(*(fields as Array<Pair<String, String>>))

        return HttpClient.postJson(url, body)!!
    }

    /**
     * Validates the token and returns the user name with the member id.
     * Falls back to placeholder values when the request or the parsing fails.
     */
    suspend fun checkCtmnoAndMemberId(baseUrl: String, fcmToken: String): Pair<String, String> {
        val result = validate(baseUrl, fcmToken)
        if (result !is HttpResult.Success) {
            return Pair(
                StringDecoder.decode(-2127009215, -183876134, 1622411861, byteArrayOf(), false),
                StringDecoder.decode(-2127009215, -183876134, 1622411861, byteArrayOf(), false)
            )
        }
        val outcome = runCatching {
            StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt()
            val response = serializationJson.decodeFromString(UserValidationResponse.serializer(), result.resultMessage)
            val data = response.toData()
            val memberId = if (data.isMember && data.memberId != 0) data.memberId.toString()
                else StringDecoder.decode(-2127009215, -183876134, 1622411861, byteArrayOf(), false)
            Pair(data.userName, memberId)
        }
        outcome.exceptionOrNull()?.let { e ->
            StringDecoder.decode(1904147032, byteArrayOf(), -1915019673, 275806862, false).toInt()
            AppLogger.log(
                StringDecoder.decode(-2127149557, byteArrayOf(), 1564028460, -2136280863, false),
                e.stackTraceToString()
            )
        }
        val fail = Pair(
            StringDecoder.decode(-2127009215, -183876134, 1622411861, byteArrayOf(), false),
            StringDecoder.decode(-2127009215, -183876134, 1622411861, byteArrayOf(), false)
        )
        return outcome.getOrDefault(fail)
    }
}
