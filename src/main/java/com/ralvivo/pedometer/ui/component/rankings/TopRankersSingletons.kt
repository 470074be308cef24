/*
 * Holds four fixed lambdas that each run in a BoxWithConstraints scope and forward its maxWidth.
 * Two render TopRankers, with the lists from createSampleList and createPlaceholderList, and two
 * render a single RankerCard with a hand-built RankingData.
 */
package com.ralvivo.pedometer.ui.component.rankings

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.RankingData
import unnamed.RankerCard
import unnamed.TopRankers

// Shared composable lambdas used by the top rankers UI.
internal object TopRankersSingletons {
  internal val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    TopRankers(rankers = RankingData.createSampleList(), maxWidth = this.maxWidth)
  }

  internal val lambda2: @Composable BoxWithConstraintsScope.() -> Unit = {
    TopRankers(rankers = RankingData.createPlaceholderList(), maxWidth = this.maxWidth)
  }

  /**
   * Builds a rank-1 RankingData with a null profile. lambda4 mirrors it for rank 2 with smaller
   * totals: 900000 steps and an averageIndex of 90, against 1000000 and 100 here.
   */
  internal val lambda3: @Composable BoxWithConstraintsScope.() -> Unit = {
    RankerCard(ranking =
        RankingData(
          id = "first_user",
          profile = null,
          rankValue = 1,
          totalSteps = 1000000,
          averageIndex = 100,
        ), maxWidth = this.maxWidth)
  }

  internal val lambda4: @Composable BoxWithConstraintsScope.() -> Unit = {
    RankerCard(ranking =
        RankingData(
          id = "second_user",
          profile = null,
          rankValue = 2,
          totalSteps = 900000,
          averageIndex = 90,
        ), maxWidth = this.maxWidth)
  }
}
