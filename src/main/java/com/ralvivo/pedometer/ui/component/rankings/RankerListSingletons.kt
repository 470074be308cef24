package com.ralvivo.pedometer.ui.component.rankings

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.RankerList
import unnamed.RankingUiState

// Shared composable lambda used by the ranker list UI.
internal object RankerListSingletons {
  /**
   * Sample state drawn at the width measured by the enclosing BoxWithConstraints.
   */
  internal val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    RankerList(uiState = RankingUiState.createPreview(), maxWidth = this.maxWidth)
  }
}
