/*
 * Renders the marker's white, bold, centered label from the pedometer service state. While the
 * service is active it shows the index as a percentage in the secondary font at 21sp with no
 * bottom padding. Otherwise it shows a fixed message in the primary font at 14sp with 3dp bottom
 * padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MarkerTextLambda(private val index: Int) {
    @Composable
    operator fun invoke(pedometerServiceState: PedometerServiceState) {
        // For index 72 with an active service this shows "72%"; the index is printed as given,
        // with no range check.
        Text(
            text = if (pedometerServiceState.isActive) "$index%"
            else "\uc2a4\ubab8\ube44 \uba74\uc5ed\uc9c0\uc218\ub97c \uc54c\ub824\ub4dc\ub824\uc694.",
            modifier = Modifier.padding(
                start = 10.dp,
                end = 10.dp,
                bottom = if (pedometerServiceState.isActive) 0.dp else 3.dp
            ),
            color = Color.White,
            fontSize = if (pedometerServiceState.isActive) 21.sp else 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = if (pedometerServiceState.isActive) AppFonts.secondaryFontFamily else AppFonts.primaryFontFamily,
            letterSpacing = (-1).sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
