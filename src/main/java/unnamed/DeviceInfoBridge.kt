package unnamed

import android.os.Build
import com.ralvivo.activity.MainActivity
import com.ralvivo.ui.contacts.ContactViewModel
import org.json.JSONObject

/**
 * MainActivity 기기 정보 브릿지 핸들러
 *
 * 웹에서 요청한 기기/광고/앱 정보를 수집해 웹뷰에 응답한다.
 */

/**
 * 기기 정보 전송
 * 제조사·모델명·USIM 사용 가능 여부를 웹에 응답한다.
 */
fun MainActivity.sendDeviceInfo(call: BridgeEvent.LoadDeviceModel) {
    val data = jsonOf(
        "manufacturer" to Build.MANUFACTURER,
        "model" to configuration.status,
        "usimEnabled" to (this.telephonyManager.isSimReady())
    )
    
    foregroundWebView.responseWithLog(data)
}

/**
 * Google Advertising ID 전송
 * userData에 저장된 gaid를 반환한다.
 */
fun MainActivity.sendAdInfo(call: BridgeEvent.GetAdInfo) {
    foregroundWebView.sendToWebView(
        "type" to "getAdInfo",
        "gaid" to userData.gaid()
    )
}

/**
 * 앱 버전 전송
 * PackageManager에서 버전명을 읽어 '-' 이후 서픽스를 제거한 뒤 응답한다.
 */
fun MainActivity.sendAppVersion(call: BridgeEvent.GetAppVersion) {
    try {
        val data = jsonOf(
            "version" to packageManager.getPackageInfo(this.packageName, 0).versionName.orEmpty().substringBefore("-"),
            "eventType" to "getAppVersion"
        )
        
        foregroundWebView.responseWithLog(data)
    } catch (e: Exception) {
        ErrorReporter.report(Exception("WebView - getAppVersion Error", e))
    }
}

/**
 * 해외 연락처 리스트 요청
 * 웹에서 전달받은 연락처 데이터를 파싱해 ContactViewModel에 설정하고
 * 이어서 연락처 권한 요청을 트리거한다.
 */
fun MainActivity.sendOverseasContactList(call: BridgeEvent.GetOverseasContactList) {
    try {
        val json = JSONObject(call.data)
        ContactViewModel.highlightKeys = (0 until json.getJSONArray("registerCompanion").length()).map { json.getJSONArray("registerCompanion").getJSONObject(it) }.map { it.getString("companionPhoneNumber") }
        ContactViewModel.contactLimit = json.getInt("maxCount")
        permissionDelegate.requestContactPermission()
    } catch (e: Exception) {
        ErrorReporter.report(Exception("getOverseasContactList Error", e))
    }
}

/**
 * 추적 비활성화 이벤트 전송
 * 비활성 상태 이벤트를 전달한다.
 */
fun MainActivity.sendTrackerInactive() {
    createEvent(TrackerState.Inactive.Idle)
}
