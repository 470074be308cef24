/*
 * Draws the card-scan hint: white, centered 14sp text, pushed down from the top of its column by a
 * spacer.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun Guide(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // fillMaxHeight(0.18f) makes the spacer 18% of the available height, so in a 1000px-tall
        // column the hint text starts 180px down.
        Spacer(modifier = Modifier.fillMaxHeight(0.18f))
        Text(
            text = "사각형 영역에 카드를 맞춰 주세요.\n자동으로 카드 정보를 스캔합니다.",
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
