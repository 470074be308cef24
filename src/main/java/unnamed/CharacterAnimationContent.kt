/*
 * Holds a character spec, its initialization flag and a modifier so `content` can render
 * `CharacterAnimation` with them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CharacterAnimationContent(private val character: AnimationSpec, private val isInitialized: Boolean, private val modifier: Modifier) {
    @Composable
    fun content() {
        CharacterAnimation(character, isInitialized, modifier)
    }
}
