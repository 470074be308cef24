package unnamed

import androidx.compose.runtime.Stable

import java.util.Calendar

/**
 * 그래프 화면 UI 상태.
 *
 * @property data 그래프에 표시할 [LayeredGraphData] 목록
 * @property max 그래프 최대값
 */
@Stable
data class GraphUiState(
    val data: List<LayeredGraphData>,
    val max: Int,
) {

    companion object {

        /**
         * 기본 그래프 데이터로 만든 상태.
         */
        fun initial(): GraphUiState {
            return GraphUiState(defaultGraphData(), 15000)
        }

        /**
         * 오늘을 포함한 최근 7일의 날짜 라벨로 만든 상태.
         */
        fun lastSevenDays(): GraphUiState {
            val data = ArrayList<LayeredGraphData>(7)
            for (i in 0 until 7) {
                val calendar = Calendar.getInstance()
                // 6일 전부터 오늘까지 순서대로
                val label = calendar.addDays(i - 6).toDateLabel()
                data.add(LayeredGraphData.fromLabel(label))
            }
            return GraphUiState(data, 15000)
        }
    }
}
