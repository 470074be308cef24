/*
 * Draws a 60dp-high top bar with a back arrow pinned left and a one-line title centered across the
 * full width; two previews show short and long titles.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType

@Composable
internal fun Header(
    title: String,
    onBack: () -> Unit
) {
    // Square touch area for the back icon, equal to the bar height.
    val side = 60.dp
    // Both children overlay in one Box, so the title centers on the whole bar, not beside the
    // icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Back Button
        Icon24(
            type = IconType.ARROW_LEFT,
            modifier = Modifier
                .size(side)
                .align(AbsoluteAlignment.CenterLeft),
            onClick = onBack
        )

        // Title Text (Centered)
        Title16(
            title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 52.dp), // 좌우 여백 확보
            maxLines = 1
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewHeader() {
    Header(
        title = "테스트 타이틀",
        onBack = {}
    )
}

@PreviewAnnotation
@Composable
private fun PreviewHeaderLongTitle() {
    // Shows the one-line limit with a title too long for the bar.
    Header(
        title = "타이틀이 긴 경우 예시입니다. 타이틀이 긴 경우 예시입니다.",
        onBack = {}
    )
}
