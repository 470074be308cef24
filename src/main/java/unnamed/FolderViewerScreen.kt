/*
 * Shows a scrollable list of a folder's entries. The view model is asked to load them once, when
 * the screen first composes. The list draws a top bar, then one row per entry in viewModel.files.
 * A tapped row sends the entry's absolute path to openFolder if the entry is a directory, or to
 * openFile otherwise.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivo.browsermode.explorer.ui.folderviewer.FolderViewerViewModel

@Composable
fun FolderViewerScreen(
    folderPath: String?,
    openFolder: (String) -> Unit,
    openFile: (String) -> Unit,
    viewModel: FolderViewerViewModel = viewModel()
) {
    // The constant null key makes the effect run only once while the screen stays composed, so a
    // later change to folderPath does not reload the list.
    LaunchedEffect(null) {
        viewModel.loadFiles(folderPath)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor())
    ) {
        // The top bar is the list's first item, so it scrolls away with the entries instead of
        // staying pinned.
        item {
            FolderViewerTopBar()
        }

        items(viewModel.files) {
            val name = it.name

            // The two branches differ only in the isDirectory flag and the callback; inside
            // FileItem the flag only picks the icon.
            if (it.isDirectory) {
                FileItem(
                    isDirectory = true,
                    title = name,
                    onClick = {
                        openFolder(it.absolutePath)
                    }
                )
            } else {
                FileItem(
                    isDirectory = false,
                    title = name,
                    onClick = {
                        openFile(it.absolutePath)
                    }
                )
            }
        }
    }
}

@Composable
private fun FileItem(
    isDirectory: Boolean,
    title: String,
    onClick: () -> Unit
) {
    // The clickable comes after the padding, so the tap area is the 60 dp row minus the 20 dp
    // margin on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 20.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With contentDescription null, accessibility services announce only the title text;
        // directories get the Menu icon and other entries the Search icon.
        Icon(
            modifier = Modifier.size(20.dp),
            imageVector = if (isDirectory) {
                Icons.Filled.Menu
            } else {
                Icons.Filled.Search
            },
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(20.dp))

        Text(
            text = title,
            color = AppColors.textColor()
        )
    }
}

/**
 * The two previews cover both icon branches on a white background, with click handlers that do
 * nothing.
 */
@Composable
@Preview(showBackground = true, name = "Folder", backgroundColor = 0xFFFFFFFF)
private fun FolderPreview() {
    FileItem(
        isDirectory = true,
        title = "Folder",
        onClick = {}
    )
}

@Composable
@Preview(showBackground = true, name = "File", backgroundColor = 0xFFFFFFFF)
private fun FilePreview() {
    FileItem(
        isDirectory = false,
        title = "File",
        onClick = {}
    )
}
