package unnamed

import org.json.JSONObject

const val EMPTY = ""
/**
 * 자동차 등록 API 호출 및 응답 처리
 *
 * @return 등록 성공 여부
 */
suspend fun TrackerEnvironment.registerCarRemote(): Boolean {
    // ============================================================
    // HTTP 요청 전송
    // ============================================================

    val success = HttpClient.send(
        // 요청 URL: 저장 키
        url = storage.getStorageKey() + EMPTY,
        // 헤더: Bearer 토큰 포함
        headers = mapOf(
            AuthorizationHeader.createBearerHeader(device.getDeviceId())
        ),
        // 호출 시점의 현재 persona
        persona = PersonaHolder.getCurrentPersona()
    )

    // ============================================================
    // 응답 처리
    // ============================================================
    
    PersonaHolder.clearSession()

    return when (success) {
        // ✅ 등록 성공
        is HttpResult.Success -> {
            log(
                context = context,
                subject = "register car (success)",
                model = device.getDeviceModel(),
                version = device.getDeviceVersion(),
                eventData = mapOf("payload" to success.getResultMessage())
            )
            true
        }
        // ⚠️ 처리되지 않는 응답
        is HttpResult.Unhandled -> false
        // ❌ 등록 실패
        is HttpResult.Fail -> {
            runCatching {
                // 로깅: 등록 실패
                log(
                    context = context,
                    subject = "register car (fail)",
                    model = device.getDeviceModel(),
                    version = device.getDeviceVersion(),
                    eventData = mapOf("payload" to success.getResultMessage())
                )

                // 응답 JSON 파싱
                val json = JSONObject(success.getResultMessage())

                // 에러 메시지 추출
                val message = json.getString("message")

                // 사용자에게 에러 메시지 표시
                context.showToast(message)

                // 특정 에러 코드 확인
                val code = json.getInt("code")

                // 50000 또는 50011 코드이면 true
                code == 50000 || code == 50011
            }.getOrDefault(false)
        }
    }
}

fun TrackerEnvironment.canRegister(): Boolean {
    return true
}
