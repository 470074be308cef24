/*
 * Holds a lazy-list item lambda that draws the spacer from
 * ComposableSingletonsFolderViewerLambda.Content.
 */
package com.ralvivo.browsermode.explorer.ui.folderviewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFolderViewer {
  var lambda: @Composable LazyItemScope.() -> Unit = {
    with(ComposableSingletonsFolderViewerLambda) {
      Content()
    }
  }
}
