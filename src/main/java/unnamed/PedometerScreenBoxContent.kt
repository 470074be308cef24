/*
 * Lays out the pedometer screen as a single white, horizontally centred, vertically scrolling
 * column. The constructor holds every callback and state object the sections need, and Content
 * passes each section only its own share. The order of the calls in the column sets the order of
 * the sections on screen, and SectionDivider separates the groups.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class PedometerScreenBoxContent(
    private val scrollState: ScrollState,
    private val finish: () -> Unit,
    private val serviceStateHolder: StateHolder<PedometerServiceState>,
    private val uiState: SettingsState,
    private val showGuide: () -> Unit,
    private val moveCalendar: (Int) -> Unit,
    private val openLink: () -> Unit,
    private val reportBannerAppear: () -> Unit
) {

    // Scrollable column of the pedometer screen, laid out inside BoxWithConstraints.
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // The width is read once from the BoxWithConstraints scope and passed to every section
        // whose layout depends on it.
        val maxWidth = scope.maxWidth
        // The scroll state is owned by the caller, so the scroll position is not reset when this
        // class is rebuilt.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the title text and the finish callback are passed straight through to Header.
            Header("\uc624\ub298\ub3c4, \uad7f\uc6cc\ud06c", finish)
            TodaySteps(serviceStateHolder, uiState.primaryState)
            IndexCard(serviceStateHolder, uiState.senderConfig, uiState.loadingFlag, showGuide)
            SectionDivider()
            WeeklyIndex()
            WeeklyGraph(serviceStateHolder, uiState.secondaryState, maxWidth)
            SectionDivider()
            SmombieCalendar(serviceStateHolder, uiState, moveCalendar, maxWidth)
            SectionDivider()
            // For each value withStateHolder passes to the lambda, a new
            // PedometerScreenServiceStateContent is built and called with that value.
            withStateHolder(serviceStateHolder) { PedometerScreenServiceStateContent(uiState, maxWidth)(it) }
            Banner(maxWidth, openLink, reportBannerAppear)
            Notice()
        }
    }
}
