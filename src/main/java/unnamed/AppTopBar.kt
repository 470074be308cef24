/*
 * Draws a 60dp-high top bar with a white, full-width row that centres the title, and an icon image
 * at the start edge of the same Box, turned 90 degrees, that calls the passed callback when
 * tapped. Box stacks its children, so the icon is drawn on top of the title row instead of pushing
 * it aside, and the title stays centred across the full width.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun AppTopBar(
    title: String, clickable: () -> Unit
) {

    // Remembered so the same source survives recomposition; with a null indication in clickable,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppBarTitle(title)
        }
        // Because clickable comes after padding(12.dp) in the chain, only the inner 16dp square of
        // the 40dp box is drawn into and responds to taps.
        Image(
            painter = painterResource(FontResources.Icons2.icon),
            contentDescription = "",
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .padding(12.dp)
                .rotate(90f)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { clickable() }
                )
        )
    }
}
