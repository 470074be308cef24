/*
 * Wraps content in a Surface with 8dp rounded corners and an 8dp shadow drawn through
 * shadowCompat.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 带 8dp 圆角和阴影的 Surface 容器.
 */
@Composable
fun ShadowRounded8(
    content: @Composable () -> Unit
) {
    // One shape feeds both the shadow and the Surface, so the outlines match. 0x14000000 is black
    // at alpha 20/255, and it applies only on API 28+.
    val shape = RoundedCornerShape(8.dp)
    Surface(
        modifier = Modifier.shadowCompat(
            elevation = 8.dp,
            shape = shape,
            ambientColor = Color(0x14000000),
            spotColor = Color(0x14000000)
        ),
        shape = shape,
        content = content
    )
}
