/*
 * Draws a character inside a box: the animation sits at bottom-start, fed by the card's character
 * state through withStateHolder, and a title sits at top-start with 20dp start and 46dp top
 * padding.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ServiceCharacterLambda(
    private val indexCardUiState: IndexCardUiState,
    private val boxScope: BoxScope,
) {
    @Composable
    operator fun invoke(pedometerServiceState: PedometerServiceState, character: AnimationSpec) {
        withStateHolder(indexCardUiState.characterState) { isServiceRunning ->
            CharacterBadgeLambda(boxScope, character)(isServiceRunning)
        }

        // A dash replaces the character's title whenever the service is inactive.
        Title20(
            title = if (pedometerServiceState.isActive) character.title else "-",
            modifier = with(boxScope) { Modifier.align(Alignment.TopStart) }
                .padding(start = 20.dp, top = 46.dp)
        )
    }
}
