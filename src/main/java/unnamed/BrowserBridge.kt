package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.appsflyer.AppsFlyerLib
import com.ralvivo.activity.MainActivity
import org.json.JSONObject

/**
 * MainActivity 브라우저 관련 브릿지 핸들러
 *
 * 웹에서 요청한 브라우저 동작(Clear Data/Send Ad ID/Open Tab 등)을 처리한다.
 */

// ─── 브라우저 제어 ─────────────────────────────────────────────────

/**
 * 사용자 데이터와 웹뷰 데이터 초기화
 */
fun MainActivity.clearWebData(call: BridgeEvent.DeleteAllAppData) {
    userData.clear()
    foregroundWebView.clearWebViewData()
}

/**
 * adid + 인증 토큰 전송
 * 인텐트의 adid, access_token/refresh_token을 함께 응답한다.
 */
fun MainActivity.sendAdId(call: BridgeEvent.LoadAppMain) {
    val data = buildJson(
        "resultFunction" to "sendAppMain",
        "adid" to (intent.getStringExtra("adid") ?: ""),
        "access_token" to userData.accessToken(),
        "refresh_token" to userData.refreshToken()
    )
    foregroundWebView.response(data)
}

/**
 * 텍스트 공유 시트 표시
 * 시스템 공유 Chooser를 통해 제목과 텍스트를 다른 앱으로 전달한다.
 */
fun MainActivity.shareText(call: BridgeEvent.ShareUrl) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TITLE, call.title)
        .putExtra(Intent.EXTRA_TEXT, call.text)

    startActivity(Intent.createChooser(intent, ""))
}

// ─── 외부 링크 / 등록 ─────────────────────────────────────────────

/**
 * AppsFlyer 이벤트 전송
 * 이벤트명·파라미터를 웹으로부터 받아 AppsFlyer SDK로 전달한다.
 * 실패 시 ErrorReporter에 기록한다.
 */
fun MainActivity.reportAfEvent(call: BridgeEvent.AfEvent) {
    try {
        val (eventName, eventValue) = JSONObject(call.message).run {
            getString("eventName") to mutableMapOf<String, Any?>().also { map ->
                getJSONObject("eventValueDict").toString().apply {
                    if (this != "{}") replace(Regex(""), "")
                        .split(',').map { it.split(':') }.forEach { map[it[0]] = it[1] }
                }
            }
        }

        AppsFlyerLib.getInstance().logEvent(this, eventName, eventValue)
    } catch (e: Exception) {
        ErrorReporter.instance.configure {
            setAttribute(STLaxm.STLayc(byteArrayOf(), 1081261907, -2131560513, -1985800574, false), call.message)
            recordException(Exception(STLaxm.STLayc(byteArrayOf(), 1381020817, -2051569376, 886060781, false), e))
        }
    }
}

/**
 * 새 탭 열기 — JSON 파싱 우선, 실패 시 외부 브라우저로 폴백
 * JSON이 유효하면 새 탭으로 열고, 아니면 외부 앱으로 연다.
 */
fun MainActivity.openNewTab(call: BridgeEvent.OpenNewBrowser) {
    val json = try { JSONObject(call.data) } catch (e: Exception) { null }
    json?.let { openNewTabInternal(it) } ?: openOtherBrowser(call.data)
}

/**
 * 외부 브라우저 열기
 * URL을 디코드해 외부 앱으로 연다.
 */
fun MainActivity.openExternalBrowser(call: BridgeEvent.OpenOutLink) {
    openOtherBrowser(TextDecoder.decode(call.url))
}

/**
 * 현재 탭 닫기
 * 탭 식별자를 얻으면 해당 탭만 닫고, 그렇지 않으면 전체 웹뷰 스택 초기화
 */
fun MainActivity.closeNewBrowser(call: BridgeEvent.CloseNewBrowser) {
    val targetId = try { JSONObject(call.data).getString("") } catch (e: Exception) { "" }
    closeTab(targetId)
}

// ─── 내부 구현 ─────────────────────────────────────────────────────

/**
 * 새 탭에 URL 로드 (내부)
 *
 * 파라미터 JSON에서 필드를 추출한 뒤 webViewController를 직접 호출한다.
 */
private fun MainActivity.openNewTabInternal(json: JSONObject) {
    AppLogger.commonLogger("MainActivity-Bridge", "openNewTab($json)")

    try {
        // 탭 식별자 + URL 추출
        val id: String = json.getString("")
        val url: String = json.getString("url")
        // https URL이 아니면 baseUrl 프리픽스 보완
        val fixedUrl: String = if (URLUtil.isHttpsUrl(url)) url else "${configuration.baseUrl()}$url"
        // 웹뷰 컨트롤러에서 직접 탭 로드
        webViewController.openWebView(id, fixedUrl)
    } catch (e: Exception) {
        // 실패 시 ErrorReporter 기록
        ErrorReporter.instance.configure {
            setAttribute(STLaxm.STLayh(-218979779, byteArrayOf(), 2094863473, -21920713, -270323027, false), json.toString())
            recordException(Exception(STLaxm.STLayb(572695560, -1080020180, byteArrayOf(), false), e))
        }
    }
}

/**
 * 외부 브라우저 열기 (내부)
 * ACTION_VIEW 인텐트로 시스템 브라우저를 실행한다.
 */
private fun MainActivity.openOtherBrowser(url: String) {
    AppLogger.commonLogger("MainActivity-Bridge", "openOtherBrowser($url)")

    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    catch (e: ActivityNotFoundException) {
        showToast(this, "확인 가능한 앱을 찾을 수 없습니다.")
        ErrorReporter.instance.recordException(Exception("WebView - Not Found Open App Exception", e))
    }
    catch (e: Exception) { ErrorReporter.instance.recordException(Exception("WebView - OutLink Exception", e)) }
}

/**
 * 특정 탭 닫기 (내부)
 * targetId가 있으면 해당 탭만, 없으면 스택 전체를 초기화한다.
 */
private fun MainActivity.closeTab(targetId: String) {
    AppLogger.commonLogger("MainActivity-Bridge", "closeTab($targetId)")

    // targetId 유무로 단일 탭/전체 탭 분기
    if (targetId.isNotBlank()) webViewController.popWebView(targetId)
    else webViewController.clearWebViews()
}
