package unnamed

import org.json.JSONObject

import com.ralvivo.bbi.service.BbiService

const val PREPARE_EVENT_PATH = "/api/v1/tlog/event/prepare"

/**
 * 透過 /tlog/event/prepare 端點確認 BBI token 是否有效，
 * 若收到 401 則將 token 標記為 disabled 並記錄事件。
 * @return true 表示 token 有效（或為空白），false 表示 token 已失效（401）。
 */
suspend fun validateBbiToken(service: BbiService, token: String): Boolean {
    if (token.isBlank()) {
        return true
    }

    val endpoint = "${service.configuration.baseUrl()}$PREPARE_EVENT_PATH"
    val authHeaders = AuthorizationHeader.createBearerHeader(token)
    val headers = mapOf(authHeaders)
    val result = HttpClient.postJson(endpoint, JSONObject(), headers)

    return if (result?.code == 401) {
        service.repository.updateStatus("disabled_token")
        service.showCalibrationAlert()
        logBbiEvent(service, "invaild bbi token", service.userData.ctmno, service.userData.accountId)
        false
    } else {
        true
    }
}
