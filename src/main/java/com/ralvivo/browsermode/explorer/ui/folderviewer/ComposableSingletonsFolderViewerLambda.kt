/*
 * Draws a fixed 20 dp vertical gap with an empty Spacer, which ComposableSingletonsFolderViewer
 * uses as a lazy-list item.
 */
package com.ralvivo.browsermode.explorer.ui.folderviewer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFolderViewerLambda {
  @Composable
  fun Content() {
    Spacer(Modifier.height(20.dp))
  }
}
