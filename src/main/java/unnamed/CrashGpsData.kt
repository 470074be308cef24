package unnamed

import android.location.Location
import kotlinx.serialization.json.JsonObject

// 충돌 이벤트 전/후의 GPS 로그와 가장 가까운 위치
data class CrashGpsData(
    val beforeEvent: List<JsonObject>,
    val afterEvent: List<JsonObject>,
    val nearestLocation: Location?,
)
