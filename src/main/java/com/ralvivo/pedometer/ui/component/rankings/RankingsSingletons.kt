/*
 * Holds two fixed lambdas that render Rankings inside a BoxWithConstraints scope and pass that
 * scope's maxWidth through. They differ only in the RankingUiState wrapped in StateHolder.
 */
package com.ralvivo.pedometer.ui.component.rankings

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.RankingUiState
import unnamed.Rankings
import unnamed.StateHolder

// Shared composable lambdas used by the rankings screen.
internal object RankingsSingletons {
  internal val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Rankings(uiState = StateHolder(RankingUiState.createPreview()),
        maxWidth = this.maxWidth)
  }

  /**
   * Same call as lambda1, but the state comes from createEmpty instead of createPreview.
   */
  internal val lambda2: @Composable BoxWithConstraintsScope.() -> Unit = {
    Rankings(uiState = StateHolder(RankingUiState.createEmpty()),
        maxWidth = this.maxWidth)
  }
}
