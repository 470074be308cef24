/*
 * Renders one permission row: a title and annotated description on the left, and a fixed-size
 * status button on the right. The button's label, text color and background all come from the
 * boolean that withStateHolder reads out of permissionState. The same onClick runs whether the
 * permission is granted or not, so the caller decides what a tap does. Two previews render the row
 * in the granted and the not-granted state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

@Composable
fun PermissionItem(
    title: String,
    content: AnnotatedString,
    permissionState: PermissionState<Boolean>,
    onClick: () -> Unit = {},
) {
    // Border comes before padding, so the 20dp inset sits inside the rounded outline rather than
    // around it.
    val modifier = Modifier
        .fillMaxWidth()
        .border(1.dp, ColorTheme.border, shape = RoundedCornerShape(8.dp))
        .padding(20.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all width left after the 72dp button, so long
        // descriptions wrap instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title16(title)
            AnnotatedBody14(
                content,
                modifier = Modifier.padding(top = 8.dp, end = 20.dp),
                color = ColorTheme.bodyColor()
            )
        }
        withStateHolder(permissionState) { isPermissionGranted ->
            val text = if (isPermissionGranted) "변경완료" else "변경하기"
            val textColor = if (isPermissionGranted) ColorTheme.primary else ColorTheme.highlight()
            // The fixed 72x32dp size keeps both labels in the same footprint; the granted state
            // gets a filled grey pill, otherwise a 1dp outline with the same 16dp corners.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(72.dp, 32.dp)
                    .clickable(onClick = onClick)
                    .then(
                        if (isPermissionGranted) Modifier
                            .background(
                                color = ColorTheme.grey200,
                                shape = RoundedCornerShape(16.dp),
                            ) else Modifier.border(1.dp, ColorTheme.outlineColor(), RoundedCornerShape(16.dp))
                    ),
            ) {
                Body14(text, color = textColor)
            }
        }
    }
}

@PreviewAnnotation
@Composable
private fun PreviewPermissionItemTrue() {
    // The span covers indices 13 and 14. The first line has 12 characters (0 to 11) and the
    // newline is index 12, so the exclusive end 15 highlights the first two characters of the
    // second line.
    PermissionItem(
        "블루투스",
        AnnotatedString(
            "테스트기기 연결을 위해" +
                "\n허용으로 변경해 주세요.",
            spanStyles = listOf(
                AnnotatedString.Range(
                    SpanStyle(color = ColorTheme.highlight()),
                    13,
                    15,
                ),
            ),
        ),
        permissionState = PermissionState(true),
    )
}

@PreviewAnnotation
@Composable
private fun PreviewPermissionItemFalse() {
    // Same text and span as the granted preview; only the false state differs, which shows the
    // outlined button.
    PermissionItem(
        "블루투스",
        AnnotatedString(
            "테스트기기 연결을 위해" +
                "\n허용으로 변경해 주세요.",
            spanStyles = listOf(
                AnnotatedString.Range(
                    SpanStyle(color = ColorTheme.highlight()),
                    13,
                    15,
                ),
            ),
        ),
        permissionState = PermissionState(false),
    )
}
