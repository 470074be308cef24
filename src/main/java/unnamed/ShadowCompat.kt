package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 阴影兼容性修饰符.
 *
 * API 28 及以上传入自定义阴影颜色, 否则使用默认阴影颜色.
 */
fun Modifier.shadowCompat(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier = if (isSdkAtLeast(28)) {
    // API 28+: 支持自定义阴影颜色
    shadow(elevation, shape, clip, ambientColor, spotColor)
} else {
    // 低于 API 28: 使用默认阴影颜色
    shadow(elevation, shape, clip)
}
