/*
 * Fetches per-mile insurance data over HTTP: a contract list, a monthly expected-premium
 * calculation and a members summary. The first two attach a bearer header built from the token.
 * They turn a non-success result or a decoding error into an empty list or the default model, so
 * parsing exceptions never reach the caller. The summary call hands back the raw HttpResult.
 */
package unnamed

import com.ralvivo.widget.permile.PermileContractModel
import com.ralvivo.widget.permile.PermileMonthCalculationModel
import java.io.ByteArrayInputStream
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.decodeToSequence

/**
 * 按里程付费相关的网络请求。
 */
object PermileRepository {

    /**
     * 拉取合同列表。token 为空时不发请求；网络失败或解析失败都返回空列表。
     */
    suspend fun getContractList(baseUrl: String, token: String): List<PermileContractModel> {
        // token 长度为 0 时不发请求，直接返回空列表。
        if ((ReflectiveInvoker.invoke(token, ReflectiveInvoker.lengthId, arrayOf()) as Int) == 0) return emptyList()
        val url = "$baseUrl/api/v1/insurance/car/permile/contracts"
        val headers = mapOf(AuthorizationHeader.createBearerHeader(token))
        val result = HttpClient.get(url, headers)
        return if (result is HttpResult.Success) {
            runCatching {
                val raw = result.resultMessage.toByteArray(Charsets.UTF_8)
                // The response is a JSON array, and ARRAY_WRAPPED decodes its elements one at a
                // time. For example, a body of [] yields an empty list.
                ByteArrayInputStream(raw).use { input ->
                    serialization
                        .decodeToSequence(
                            input,
                            PermileContractModel.serializer(),
                            DecodeSequenceMode.ARRAY_WRAPPED,
                        )
                        .toList()
                }
            }.getOrElse { emptyList() }
        } else {
            emptyList()
        }
    }

    /**
     * 月度预计保费试算。contractNo 为空白时不发请求，直接返回 empty()；
     * 网络失败或解析失败时同样返回 empty()。
     */
    suspend fun getPremium(
        baseUrl: String,
        token: String,
        contractNo: String,
    ): PermileMonthCalculationModel {
        // Blank covers empty and whitespace-only values, so "  " skips the request. The token is
        // not checked here, unlike in getContractList.
        if (contractNo.isBlank()) return PermileMonthCalculationModel.getDefaultModel()
        val url = "$baseUrl/api/v1/insurance/car/permile/monthly/expected-premium/calculate"
        val headers = mapOf(AuthorizationHeader.createBearerHeader(token))
        // The body is a one-field JSON object whose key is the string STLaxm.STLaxz returns, with
        // contractNo as its value.
        val body = jsonOf(STLaxm.STLaxz(byteArrayOf(), 243464297, 1347098512, false) to contractNo)
        val result = HttpClient.postJson(url, body, headers)
        return if (result is HttpResult.Success) {
            runCatching {
                serialization.decodeFromString(
                    PermileMonthCalculationModel.serializer(),
                    result.resultMessage,
                )
            }.getOrElse { PermileMonthCalculationModel.getDefaultModel() }
        } else {
            PermileMonthCalculationModel.getDefaultModel()
        }
    }

    /**
     * 拉取会员摘要，certNo 拼在路径末尾。
     */
    suspend fun getMembersSummary(
        baseUrl: String,
        certNo: String
    ): HttpResult? {
        // certNo is appended to the path as given, and the result, failures included, is passed
        // straight to the caller.
        return HttpClient.get(
            "${baseUrl}/api/v1/common/app/widget/members-auto/summary/${certNo}"
        )
    }
}
