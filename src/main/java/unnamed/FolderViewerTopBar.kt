/*
 * Draws the file list's title as a single full-width 56dp text row.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Title row above the explorer's file list.
@Composable
fun FolderViewerTopBar() {
    // wrapContentHeight after the fixed height centres the text vertically inside the 56dp row;
    // the colour comes from AppColors.textColor().
    Text(
        text = "Files",
        color = AppColors.textColor(),
        fontSize = 18.sp,
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 20.dp).wrapContentHeight(),
    )
}
