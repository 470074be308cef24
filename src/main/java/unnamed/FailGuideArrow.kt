/*
 * Draws a round white arrow button that points left or right. Two public wrappers fix the
 * direction and pass everything else on to one private composable, which builds the 40 dp shadowed
 * circle and its chevron icon. When disabled, the button still takes taps but ignores them, and
 * the icon is shown faded.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun FailGuideArrowLeft(
  isEnabled: Boolean = true,
  onClick: () -> Unit = {},
  modifier: Modifier = Modifier,
) {
  FailGuideArrow(isLeft = true, isEnabled = isEnabled, onClick = onClick, modifier = modifier)
}

@Composable
fun FailGuideArrowRight(
  isEnabled: Boolean = true,
  onClick: () -> Unit = {},
  modifier: Modifier = Modifier,
) {
  FailGuideArrow(isLeft = false, isEnabled = isEnabled, onClick = onClick, modifier = modifier)
}

@Composable
private fun FailGuideArrow(
  isLeft: Boolean, isEnabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier
) {
  // The caller's modifier comes first in the chain, so any padding or offset it adds sits outside
  // the fixed 40 dp size. The click handler checks isEnabled each time it is tapped, so a disabled
  // button does nothing.
  Box(
    modifier = modifier.then(
      Modifier.size(40.dp).shadowCompat(
        elevation = 8.dp,
        shape = CircleShape,
        spotColor = Color(0x90000000),
        ambientColor = Color(0x90000000)
      ).background(Color.White).clearFocusOnClick(onClick = { if (isEnabled) onClick.invoke() })
    ),
    contentAlignment = Alignment.Center
  ) {
    // The chevron is 22 dp inside the 40 dp circle. Because contentDescription is null, the icon
    // has no spoken label.
    Image(
      imageVector = ImageVector.vectorResource(
        id = if (isLeft) R.drawable.ic_arrow_chevron_left else R.drawable.ic_arrow_chevron_right
      ),
      contentDescription = null,
      modifier = Modifier.size(22.dp),
      alpha = if (isEnabled) 1f else 0.1f
    )
  }
}

@Preview
@Composable
private fun PreviewFailGuideArrow() {
  // Shows all four combinations of direction and enabled state, one above the other.
  Column(
    modifier = Modifier.background(Color.White).padding(10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    FailGuideArrowLeft()
    Spacer(modifier = Modifier.height(10.dp))
    FailGuideArrowLeft(isEnabled = false)
    Spacer(modifier = Modifier.height(10.dp))
    FailGuideArrowRight()
    Spacer(modifier = Modifier.height(10.dp))
    FailGuideArrowRight(isEnabled = false)
  }
}
