/*
 * Holds two composable lambdas, run in a BoxWithConstraintsScope, that each build IndexCard inputs
 * and call IndexCard. Both pass a Medium animation spec, level 0 and a false expanded flag. They
 * differ only in the service state: enabled in the first, disabled in the second.
 */
package com.ralvivo.pedometer.ui.component

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.AnimationSpec
import unnamed.IndexCardUiState
import unnamed.PedometerServiceState
import unnamed.IndexCard
import unnamed.StateHolder

@Suppress("CheckResult")
internal object IndexCardSingletons {
  /**
   * Each run constructs fresh StateHolder objects, since nothing here is wrapped in remember.
   */
  val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    val service = StateHolder(PedometerServiceState.enabledState())
    val uiState = IndexCardUiState(
      animationSpec = StateHolder(AnimationSpec.Medium),
      level = StateHolder(0)
    )
    val isExpanded = StateHolder(false)
    IndexCard(
      service,
      uiState,
      isExpanded
    )
  }

  val lambda2: @Composable BoxWithConstraintsScope.() -> Unit = {
    val service = StateHolder(PedometerServiceState.disabledState())
    val uiState = IndexCardUiState(
      animationSpec = StateHolder(AnimationSpec.Medium),
      level = StateHolder(0)
    )
    val isExpanded = StateHolder(false)
    IndexCard(
      service,
      uiState,
      isExpanded
    )
  }
}
