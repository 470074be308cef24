package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CharacterBadgeLambda(
    private val boxScope: BoxScope,
    private val character: AnimationSpec,
) {
    @Composable
    operator fun invoke(isServiceRunning: Boolean) {
        // Failures here are swallowed so the rest of the card still renders
        runCatching {
            CharacterAnimation(
                character,
                isServiceRunning,
                with(boxScope) { Modifier.align(Alignment.BottomStart) }
            )
        }
    }
}
