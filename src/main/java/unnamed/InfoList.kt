package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A numbered list ("1.", "2.", ...): the number in [numberColor], the entry beside it in [textColor]
 * (the home screen's notes for a phone that isn't the car owner's). Laid out like [BulletList16].
 */
@Composable
fun InfoList(
    infoList: List<String>,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
    numberColor: Color = Color.Black,
    spacedBy: Dp = 2.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacedBy),
        horizontalAlignment = Alignment.Start
    ) {
        infoList.forEachIndexed { index, text ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Body16(text = "${index + 1}.", color = numberColor)
                Body16(text = text, color = textColor, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }
}
