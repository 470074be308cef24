/*
 * Draws the drawable named by an IconType at a fixed 20 or 24 dp, centered in a Box that carries
 * the caller's modifier and, only when a callback is given, the click handler. An optional tint
 * becomes a color filter on the image. The previews stack six icons of each size in a column, each
 * in a 100 dp box.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralvivo.core.ui.cds.icon.IconType

/**
 * The Box takes the caller's modifier and the image does not, so a larger size there widens the
 * tappable area while the drawing stays 20 dp and centered; contentDescription is null, so no
 * label is given for it.
 */
@Composable
fun Icon20(
    type: IconType,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier.then(
            if (onClick != null) Modifier.clickableWithoutRipple(onClick) else Modifier
        ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(type.resource),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
    }
}

/**
 * Same layout as Icon20, with a 24 dp image.
 */
@Composable
fun Icon24(
    type: IconType,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier.then(
            if (onClick != null) Modifier.clickableWithoutRipple(onClick) else Modifier
        ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(type.resource),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
    }
}

@ComponentPreview
@Composable
private fun PreviewIcon20() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In a 100 dp box the 20 dp icon is centered with (100 - 20) / 2 = 40 dp on each side.
        Icon20(type = IconType.ARROW_DOWN, modifier = Modifier.size(100.dp))
        Icon20(type = IconType.ARROW_LEFT, modifier = Modifier.size(100.dp))
        Icon20(type = IconType.ARROW_RIGHT, modifier = Modifier.size(100.dp))
        Icon20(type = IconType.CLOSE, modifier = Modifier.size(100.dp))
        Icon20(type = IconType.HELP, modifier = Modifier.size(100.dp))
        Icon20(type = IconType.INFO, modifier = Modifier.size(100.dp))
    }
}

@ComponentPreview
@Composable
private fun PreviewIcon24() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Here the margin on each side is (100 - 24) / 2 = 38 dp.
        Icon24(type = IconType.ARROW_DOWN, modifier = Modifier.size(100.dp))
        Icon24(type = IconType.ARROW_LEFT, modifier = Modifier.size(100.dp))
        Icon24(type = IconType.ARROW_RIGHT, modifier = Modifier.size(100.dp))
        Icon24(type = IconType.CLOSE, modifier = Modifier.size(100.dp))
        Icon24(type = IconType.HELP, modifier = Modifier.size(100.dp))
        Icon24(type = IconType.INFO, modifier = Modifier.size(100.dp))
    }
}
