/*
 * Draws a 20 dp arrow icon that flips between collapsed and expanded on each tap. It reports the
 * new state through onClick and animates a half turn between the two states.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVerticalArrow(
    modifier: Modifier = Modifier, initialState: Boolean = false, onClick: (Boolean) -> Unit
) {
    // Saved across recreation, so initialState only seeds the first composition; later changes to
    // that argument are ignored.
    var isExpanded by rememberSaveable { mutableStateOf(initialState) }

    // Targets 180 degrees when expanded and 0 when collapsed; a tap during the animation retargets
    // from the current angle.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f, label = "ArrowRotation"
    )

    Box(
        modifier = modifier.then(
            Modifier.clickableWithoutRipple { isExpanded = !isExpanded; onClick(isExpanded) }
        ),
        contentAlignment = Alignment.Center,
    ) {

        Image(
            modifier = Modifier
                .width(20.dp)
                .rotate(arrowRotation),
            painter = painterResource(
                id = FontResources.Icons2.verticalArrow
            ),
            contentDescription = null
        )

    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun AnimatedVerticalArrowPreview() {
    AnimatedVerticalArrow(
        modifier = Modifier.size(50.dp), onClick = {}
    )
}
