/*
 * Draws a full-width, 60 dp row with a vertically centred, left-aligned Body14 title, and runs the
 * callback through clearFocusOnClick.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextItem(
    title: String,
    onClick: () -> Unit
) {
    // Padding is applied after clearFocusOnClick, so that modifier covers the full row, including
    // the 20 dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clearFocusOnClick(onClick)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Body14(text = title)
    }
}
