package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * The index card's place on the screen: today's human index (the card's level) while the service is on, and
 * the way to the index guide. The animated card of ServiceCardsUi (IndexCard) is left out of the build (see the
 * README); this shows the same state without its graph and character.
 */
@Composable
fun SummarySection(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    indexCardUiState: IndexCardUiState,
    markerStateHolder: StateHolder<Boolean>,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 32.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title14(text = "스몸비 면역지수")
        withStateChain(serviceStateHolder, indexCardUiState.level) { serviceState, level ->
            Text(
                text = if (serviceState.isActive && !markerStateHolder.value) "$level%" else "-",
                color = Color.Black,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.secondaryFontFamily,
            )
        }
        Body14(
            text = "스몸비 면역지수란?",
            modifier = Modifier.padding(top = 20.dp).clickableWithoutRipple(onClick),
            color = ColorTheme.textColor(),
        )
    }
}
