/*
 * Stores the navigation destination's content as a composable lambda that hands each back stack
 * entry to ComposableSingletonsNavigationLambda.Content.
 */
package com.ralvivo.browsermode.explorer.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsNavigation {
  var `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    with(ComposableSingletonsNavigationLambda) {
      Content(backStackEntry)
    }
  }
}
