package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The alert's two buttons: the medium solid / line buttons, for a label and a click the alert may leave out. */
@Composable
fun SolidButton(title: String?, onClick: (() -> Unit)?, width: Dp = 90.dp) {
    SolidButtonMedium(label = title.orEmpty(), onClick = { onClick?.invoke() }, width = width)
}

@Composable
fun LineButton(title: String?, onClick: (() -> Unit)?, width: Dp = 90.dp) {
    LineButtonMedium(label = title.orEmpty(), onClick = { onClick?.invoke() }, width = width)
}
