/*
 * Holds one composable lambda that calls Banner with the maxWidth of its receiving
 * BoxWithConstraintsScope.
 */
package com.ralvivo.pedometer.ui.component

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.Banner

@Suppress("CheckResult")
internal object BannerSingletons {
  val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Banner(maxWidth)
  }
}
