/*
 * Renders a fixed notice block as a full-width column stacked from the top: a title, a bulleted
 * list of participation rules, then a small grey footer line. All text is hard-coded, so the
 * output never depends on state or arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Notice() {
    // The 62dp bottom padding is larger than the other sides, leaving extra room below the footer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 62.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title18(text = "꼭 읽어주세요 \uD83D\uDE4B\uD83C\uDFFB")

        // The 20dp top padding separates the list from the title, and the bullets share the text
        // color.
        BulletList14(
            textList = listOf("아이디당 1회 참여할 수 있습니다.", "스마트폰으로 집계된 걸음수에 한하며 갤럭시워치, 애플워치 등 스마트워치로 집계된 걸음수는 포함되지 않습니다.", "서비스 이용 중 앱을 삭제하거나, 로그아웃 했을 경우 걸음 데이터가 초기화 됩니다."),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            textColor = ColorTheme.textColor,
            bulletColor = ColorTheme.textColor,
        )

        // The -1sp letter spacing and the grey colour set this footer apart from the body text.
        Text(
            text = "심의필-예시-제2024-504668-자체(2024.02.21~2025.02.20)",
            modifier = Modifier.padding(top = 20.dp),
            color = Color(0xFFB4B4B4),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.getPrimaryFontFamily(),
            letterSpacing = (-1).sp,
            lineHeight = 18.sp,
        )
    }
}

@DebugPreview
@Composable
private fun PreviewNotice() {
    // Notice takes no parameters, so the preview shows exactly the runtime content.
    Notice()
}
