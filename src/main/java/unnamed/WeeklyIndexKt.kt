/*
 * Lays out a weekly summary section in Compose: a heading, a one-line description and a legend
 * row. WeeklyIndex stacks these in a Column. GraphIndex builds the legend from two pairs, each an
 * IndexColor swatch followed by an IndexLabel text, and takes its colors from AppColors2. A
 * private preview renders WeeklyIndex on its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WeeklyIndex() {
    // The 20.dp side padding and 40.dp top and bottom padding frame the whole section, and
    // Top/Start stack the children from the upper left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title18("주간 스몸비 면역지수")
        Body14(
            text = "지난 7일간 걸음수와 스몸비 면역지수를 확인해 보세요.",
            modifier = Modifier.padding(top = 6.dp),
            color = AppColors2.colorValue01
        )
        GraphIndex()
    }
}

@Composable
private fun GraphIndex() {
    // Arrangement.End pushes both swatch-label pairs to the right edge, and the 5.dp Spacer
    // separates the first pair from the second.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IndexColor(color = AppColors2.colorValue02)
        IndexLabel(text = "인간 걸음")
        Spacer(modifier = Modifier.width(5.dp))
        IndexColor(color = AppColors2.colorValue03)
        IndexLabel(text = "스몸비 걸음")
    }
}

@Composable
private fun IndexColor(color: Color) {
    // The 18.dp box minus the uneven padding leaves a 12 by 12 dp swatch (18-3-3 wide, 18-4-2
    // tall), set 1 dp below centre. Clip and background come after the padding, so the rounded
    // fill covers only that inner square.
    Spacer(
        modifier = Modifier
            .size(18.dp)
            .padding(
                start = 3.dp,
                top = 4.dp,
                end = 3.dp,
                bottom = 2.dp
            )
            .clip(RoundedCornerShape(2.dp))
            .background(color)
    )
}

@Composable
private fun IndexLabel(text: String) {
    // The negative letter spacing tightens the small 11.sp label text.
    Text(
        text = text,
        color = AppColors2.colorValue01,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = (-1).sp,
        lineHeight = 18.sp
    )
}

@Custom
@Composable
private fun PreviewWeeklyIndex() {
    WeeklyIndex()
}
