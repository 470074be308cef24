package com.ralvivo.browsermode.explorer.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import unnamed.TextReaderScreen
import unnamed.PathDecoder

object ComposableSingletonsNavigationLambda {
  // Decodes the route's "path" argument and shows the screen for it
  @Composable
  fun Content(
    backStackEntry: NavBackStackEntry,
  ) {
    // A missing arguments bundle or path key gives null, and null reaches the screen without
    // decoding.
    val encodedPath = backStackEntry.arguments?.getString("path")
    val path = encodedPath?.let { PathDecoder.decode(it) }
    TextReaderScreen(path)
  }
}
