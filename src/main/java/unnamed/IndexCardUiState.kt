package unnamed

import androidx.compose.runtime.Stable

/**
 * The index card's state: the character animation for the day's human index, that index (0-100), and whether the
 * character plays (set once the graph has played).
 */
@Stable
class IndexCardUiState(
    val animationSpec: StateHolder<AnimationSpec>,
    val level: StateHolder<Int>,
    val characterState: StateHolder<Boolean> = StateHolder(false),
) {
    companion object {
        fun createDefault(): IndexCardUiState = IndexCardUiState(StateHolder(AnimationSpec.Medium), StateHolder(0))
    }
}
