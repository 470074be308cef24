/*
 * Draws one vertical bar as two layers: a 20 dp wide background bar whose height scales a 124 dp
 * maximum, and a bottom-aligned fill whose height is a share of that bar. A text label sits above
 * the bar. When the graph is empty, the label shows a dash and the full 124 dp bar is drawn in
 * grey with no fill, whatever portions are passed. The previews render several portion and label
 * combinations.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivo.pedometer.ui.component.graph.FloatPortion

/**
 * Both portions are expected in 0f..1f. frontHeightPortion is relative to the back bar, not to
 * 124. For example, back 0.8 and front 0.3 give a 99.2 dp bar with a 29.76 dp fill.
 */
@Composable
fun LayeredBarGraph(
    isEmpty: Boolean,
    graphValue: String, // 그래프의 레이블 텍스트
    @FloatPortion backHeightPortion: Float,    // 전체 막대 높이 비율 (0f~1f)
    @FloatPortion frontHeightPortion: Float, // 메인 영역 높이 비율 (0f~1f)
    isSmallLabel: Boolean = false,
    modifier: Modifier = Modifier,

) {

    // Arrangement.Bottom keeps the label and bar at the bottom when the caller's modifier gives
    // the column extra height, so bars of different heights share a baseline.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 전체 막대 높이 계산 (실제 높이는 이 값에 의해 결정됨)
        val totalHeight = if (isEmpty) 124f else 124 * backHeightPortion.toFloat()

        // Because the fill is a fraction of totalHeight, it stays inside the bar as long as
        // frontHeightPortion is at most 1f.
        val frontHeight = if (isEmpty) 0f else totalHeight * frontHeightPortion.toFloat()


        PercentageText(
            graphValue.takeIf {
                // Only the exact combination of both portions being 0f and the text "100%" blanks
                // the label. Any other text is shown unchanged.
                !(backHeightPortion == 0f && frontHeightPortion == 0f && it == "100%")
            } ?: "", isEmpty, isSmallLabel
        )

        // 전체 막대 (고정 너비 + 라운드 + 클리핑)
        Box(
            modifier = Modifier
                .size(20.dp, totalHeight.dp)
                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                .background(if (isEmpty) ColorTheme.grey200 else AppColors2.colorValue02),
            contentAlignment = Alignment.BottomCenter

        ) {
            // 메인 영역
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(frontHeight.dp)
                    .background(AppColors2.colorValue03)
            )
        }
    }
}


@Composable
private fun PercentageText(text: String, isEmpty: Boolean, isSmallLabel: Boolean) {
    // When isEmpty is true, the text argument is ignored and a dash is shown instead.
    Text(
        text = if (isEmpty) "-" else text,
        color = if (isEmpty) ColorTheme.textColor else AppColors2.colorValue04,
        fontSize = if (isSmallLabel) 12.sp else 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = (-0.5).sp,
        lineHeight = 15.65.sp,
    )
}


@Preview(
    showBackground = true,
    heightDp = 154,
    widthDp = 40,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PreviewGraph() {
    LayeredBarGraph(
        isEmpty = false,
        graphValue = "30%",
        backHeightPortion = 0.8f,
        frontHeightPortion = 0.3f
    )
}


@Preview(
    showBackground = true,
    heightDp = 154,
    widthDp = 40,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PreviewFullGraph() {
    LayeredBarGraph(
        isEmpty = false,
        graphValue = "100%",
        backHeightPortion = 1f,
        frontHeightPortion = 1f,

        )
}

@Preview(
    showBackground = true,
    heightDp = 154,
    widthDp = 40,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PreviewFullZeroGraph() {
    LayeredBarGraph(
        isEmpty = false,
        graphValue = "0%",
        backHeightPortion = 1f,
        frontHeightPortion = 0f,

        )
}

@Preview(
    showBackground = true,
    heightDp = 154,
    widthDp = 40,
    backgroundColor = 0xFFFFFFFF
)
/**
 * Exercises the blanked-label case: a zero-height bar with an empty label, even though "100%" is
 * passed.
 */
@Composable
private fun PreviewStartingGraph() {
    LayeredBarGraph(
        isEmpty = false,
        graphValue = "100%",
        backHeightPortion = 0f,
        frontHeightPortion = 0f,

        )
}

@Preview(
    showBackground = true,
    heightDp = 154,
    widthDp = 40,
    backgroundColor = 0xFFFFFFFF
)
/**
 * The portions here have no effect, because isEmpty forces the full grey bar and the dash label.
 */
@Composable
private fun PreviewEmptyGraph() {
    LayeredBarGraph(
        isEmpty = true,
        graphValue = "",
        backHeightPortion = 1f,
        frontHeightPortion = 0f,

        )
}
