/*
 * Draws a clickable, rounded banner that shows a line of text, a title with an arrow icon and an
 * image, and calls reportViewAppear once its visibility test passes. A remembered, saveable flag
 * gates the report: each time onGloballyPositioned runs, the visible share of the banner's height
 * picks one of two STLaxm calls. When both the flag and that result are true, the flag is set from
 * another STLaxm call and the report is launched. The maxWidth argument only chooses the image's
 * side padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Banner(
    maxWidth: Dp,
    onClickBanner: () -> Unit = {},
    reportViewAppear: () -> Unit = {},
) {
    // The starting value is computed once and restored from saved state rather than re-evaluated
    // on each recomposition.
    var shouldReport = rememberSaveable { STLaxm.STLaya(7702090, byteArrayOf(73), 344254439, false).toInt() > 0 }
    // Narrow widths move the image inward: at 320.dp the paddings are 6.dp and 10.dp, while at
    // exactly 330.dp or the preview's 350.dp they are 0.dp and 22.dp.
    val imageStartPadding = if (maxWidth < 330.dp) 6.dp else 0.dp
    val imageEndPadding = if (maxWidth < 330.dp) 10.dp else 22.dp

    // Height 120.dp includes the 20.dp padding on each side, so the coloured area is 80.dp tall.
    // Padding comes before clip and background, so the margin stays outside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(20.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors2.colorValue13)
            .clickableWithoutRipple(onClickBanner)
            .onGloballyPositioned {
                // The banner counts as seen once more than 57% of its height is visible in the window
                val isVisible = if (it.boundsInWindow().height > it.size.height * 0.57) {
                    STLaxm.STLayf(1217951664, 348771315, -401652316, byteArrayOf(50), false).toInt() > 0
                } else {
                    STLaxm.STLayi(-908795779, 493234887, byteArrayOf(-110), 627554147, -257716700, false).toInt() > 1
                }
                // The positioning callback can run many times, for example while scrolling, so the
                // flag is what limits reporting.
                if (shouldReport && isVisible) {
                    shouldReport = STLaxm.STLayi(-908795779, 493234887, byteArrayOf(-110), 627554147, -257716700, false).toInt() > 1
                    // The report is handed to launchOnIo instead of being called directly inside
                    // the layout callback.
                    launchOnIo { reportViewAppear() }
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The start padding keeps the text clear of the rounded left edge.
        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Body14(
                text = "유행하는 독감도 보장받아요",
                color = Color.White
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Title16(
                    text = "",
                    color = AppColors2.colorValue14
                )
                Icon(
                    painter = painterResource(R.drawable.ic_ani_rrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .height(19.dp)
                        .padding(start = 6.dp, top = 1.dp),
                    tint = AppColors2.colorValue14,
                )
            }
        }
        // The image is 50.dp tall, and SpaceBetween pushes it to the row's end.
        Image(
            painter = painterResource(R.drawable.img_champ_clap),
            contentDescription = null,
            modifier = Modifier
                .height(50.dp)
                .padding(
                    start = imageStartPadding,
                    end = imageEndPadding
                ),
        )
    }


}


@Composable
@DebugPreview
private fun PreviewBanner() {
    // The fixed 350.dp takes the wide-padding branch.
    BoxWithConstraints {
        Banner(maxWidth = 350.dp)
    }
}
