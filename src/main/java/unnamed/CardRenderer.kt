/*
 * Draws one notification card as a rounded, full-width Column whose background depends on
 * isOpened. An expanded card shows the large card and its buttons. A collapsed card shows the
 * small card, with callbacks that write the shared isSimpleMessage and state holders. Below that
 * comes either a spacer or an expand arrow, chosen by isSimpleMessage. The caller owns both
 * MutableState holders; SetSimpleMessageFlag, UpdateStateFromMessage and ExpandToggle write to
 * them.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import kotlin.Pair

/**
 * Card Renderer - отдельный класс для рендеринга всей карточки
 * Содержит основное тело composable Draw
 */
class CardRenderer(
    private val isOpened: Boolean,
    private val isExpanded: Boolean,
    private val thisDraw: NotificationData,
    private val onButtonClick: (String) -> Unit,
    private val isSimpleMessage: MutableState<Boolean>,
    private val state: MutableState<Pair<Boolean, Boolean>>,
) : @Composable () -> Unit {

    @Composable
    fun renderCard() {
        // animateContentSize is applied first so the switch between small and large content
        // animates, and clip precedes background so the fill follows the rounded corners.
        Column(
            modifier =
                Modifier.animateContentSize()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isOpened) {
                            Color.White
                        } else {
                            // Unopened cards get a tinted background and opened ones white;
                            // isOpened is fixed per instance, so the color changes only when a new
                            // renderer is composed.
                            Color(0xFFFAFFDF)
                        },
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isExpanded) {
                NotificationCard.renderLargeCard(thisDraw, bitmap = thisDraw.image)
                NotificationCard.renderButtons(thisDraw, onButtonClick)
            } else {
                val thumbnailBitMap = thisDraw.thumbnail
                // Keying remember on the state holders keeps one callback instance across
                // recompositions and rebuilds it only when a different holder is passed in.
                val setSimpleMessageFlag = remember(isSimpleMessage) { SetSimpleMessageFlag(isSimpleMessage) }
                val updateStateFromMessage =
                    remember(isSimpleMessage, state) { UpdateStateFromMessage(isSimpleMessage, state) }
                NotificationCard.renderSmallCard(thisDraw, thumbnailBitMap, setSimpleMessageFlag, updateStateFromMessage)
            }

            // Once isSimpleMessage reads true, the arrow is replaced by a fixed 20dp spacer, so no
            // expand control is shown.
            if (NotificationCard.readBooleanState(isSimpleMessage)) {
                Spacer(Modifier.height(20.dp))
            } else {
                val checkBoxModifier = Modifier.size(36.dp)
                // isExpanded is part of the key because ExpandToggle captures it; without it, a
                // cached toggle would keep writing the pair for the old expansion value.
                val expandToggle = remember(state, isExpanded) { ExpandToggle(isExpanded, state) }
                AnimatedVerticalArrow(checkBoxModifier, isExpanded, expandToggle)
            }
        }
    }

    @Composable
    override fun invoke() {
        renderCard()
    }
}
