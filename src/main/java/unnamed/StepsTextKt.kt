/*
 * Shows a step count formatted by formatNumber, or a single dash when the count is null, as bold
 * 18 sp text in the secondary font family. The color defaults to AppColors2.colorValue11.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun TotalStepsText(steps: Int?, color: Color = AppColors2.colorValue11) {
    Text(
        text = steps?.let { formatNumber(it) } ?: "-",
        color = color,
        fontSize = 18.sp,
        fontFamily = AppFonts.secondaryFontFamily,
        fontWeight = FontWeight.Bold,
        lineHeight = 22.sp,
        letterSpacing = -1.sp // Tight letter spacing
    )
}
