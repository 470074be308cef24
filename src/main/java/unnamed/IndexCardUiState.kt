package unnamed

import androidx.compose.runtime.Stable

/** The index card's state: the character animation for the day's human index, and that index (0-100). */
@Stable
class IndexCardUiState(
    val animationSpec: StateHolder<AnimationSpec>,
    val level: StateHolder<Int>,
) {
    companion object {
        fun createDefault(): IndexCardUiState = IndexCardUiState(StateHolder(AnimationSpec.Medium), StateHolder(0))
    }
}
