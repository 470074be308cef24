/*
 * Shows a numeric keypad that slides in from below while a caller-supplied flag is true.
 * CustomKeyboard splits keyList into rows of four NumberButtons with dividers between them, then
 * adds a fixed row of refresh, delete and confirm keys. Every key is a KeyButton that takes an
 * equal weighted share of its row, and null entries become blank cells that cannot be tapped. The
 * insert and delete callbacks receive the current FocusManager so the caller can act on focus; the
 * refresh and confirm callbacks take no arguments.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Custom Keyboard
 *
 * @param keyboardStateProvider Visible or not
 * @param keyList List of Int
 */
@Composable
fun CustomKeyboard(
    keyboardStateProvider: () -> Boolean,
    keyList: List<Int?>,
    onInsert: (String, FocusManager) -> Unit = { _, _ -> },
    onDelete: (FocusManager) -> Unit = {},
    onRefresh: () -> Unit = {},
    onConfirm: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Read once here and handed only to onDelete; NumberButton reads its own FocusManager for
    // onInsert.
    val focusManager = LocalFocusManager.current

    // The provider lambda is called on each recomposition of this function. The offset lambdas
    // return the full height, so the panel starts and ends just below its own bottom edge.
    AnimatedVisibility(
        visible = keyboardStateProvider(),
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // The clip comes before background so the white fill follows the rounded top corners. The
        // 65dp top padding pushes the first divider and the key rows down inside the fixed 287dp
        // height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(287.dp)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                .clickable(enabled = false) {}
                .padding(top = 65.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Number Buttons
            keyList.chunked(4).forEach { rowItems ->
                HorizontalDivider()
                // chunked(4) can leave a shorter last row. With 10 keys the rows hold 4, 4 and 2,
                // and because weights are shared within a row, each of the last two keys spans
                // half the width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    rowItems.forEachIndexed { index, number ->
                        NumberButton(this, number, onInsert)
                        // Dividers go only between keys, so a row of n keys gets n−1 vertical
                        // dividers.
                        if (index != rowItems.lastIndex) { // Not the last one
                            VerticalDivider()
                        }
                    }
                }
            }
            // Each number row draws a divider above itself, and this one closes the last number
            // row above the special keys.
            HorizontalDivider()
            // Special Buttons
            Buttons(
                onRefresh = onRefresh,
                onDelete = { onDelete(focusManager) },
                onConfirm = onConfirm
            )
        }
    }
}

/**
 * Other Buttons in CustomKeyboard
 *
 * @param onRefresh Click action of the first key
 * @param onDelete Click action of the second key
 * @param onConfirm Click action of the highlighted last key
 */
@Composable
private fun Buttons(onRefresh: () -> Unit, onDelete: () -> Unit, onConfirm: () -> Unit) {
    // Same 55dp height and equal weighting as the number rows, so the three special keys each take
    // a third of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        KeyButton(
            receiverScope = this,
            onClick = onRefresh,
            content = {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
        )
        VerticalDivider()
        KeyButton(
            receiverScope = this,
            onClick = onDelete,
            content = {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        )
        VerticalDivider()
        // The only key with a background other than the default white.
        KeyButton(
            receiverScope = this,
            background = ColorPalette.backgroundColor,
            onClick = onConfirm,
            content = {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        )
    }
}

/**
 * Number Button
 *
 * @param receiverScope Context receiver
 * @param number Button label
 * @param insert A lambda with insert string and manager of Fields
 */
@Composable
private fun NumberButton(
    receiverScope: RowScope,
    number: Int?,
    insert: (String, FocusManager) -> Unit
) {
    // Captured during composition so the click lambda below can pass it to insert when tapped.
    val focusManager = LocalFocusManager.current
    // The label and the inserted string are both the decimal form of the Int; for example, 7
    // inserts "7".
    if (number != null) { // Not the empty button
        KeyButton(
            receiverScope = receiverScope,
            onClick = { insert(number.toString(), focusManager) },
            content = {
                Text(
                    text = "$number",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    } else {
        // A blank key still takes its weight share, so the keys in a row with a null entry keep
        // the same widths as in a full row. No onClick is given, so this key cannot be tapped.
        KeyButton(
            receiverScope = receiverScope,
            content = {}
        )
    }
}

/**
 * KeyButton
 *
 * @param receiverScope Context receiver
 * @param background Button background color
 * @param onClick Event on click or null
 * @param content Content inside button
 */
@Composable
private fun KeyButton(
    receiverScope: RowScope,
    background: Color = Color.White,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // weight is an extension in RowScope, so the caller must pass the scope of the Row this key is
    // placed in.
    val modifier = with(receiverScope) {
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(background)
    }
    // clickable is added only when a handler exists, so blank keys show no ripple and ignore taps.
    Box(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        contentAlignment = Alignment.Center,
        content = { content() }
    )
}

/**
 * Horizontal Divider
 *
 */
@Composable
private fun HorizontalDivider() {
    Divider(color = ColorPalette.textColor)
}

/**
 * Vertical Divider
 *
 */
@Composable
private fun VerticalDivider() {
    // fillMaxHeight stretches the divider to the 55dp row height, and the width is set to the
    // standard divider thickness.
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(DividerDefaults.Thickness),
        color = ColorPalette.textColor
    )
}

@Preview
@Composable
private fun KeyboardPreview() {
    // Twelve entries give three rows of four. The nulls at indices 5 and 10 become blank cells in
    // the second column of row two and the third column of row three.
    CustomKeyboard(
        keyboardStateProvider = { true },
        keyList = listOf(0, 1, 2, 3, 4, null, 5, 6, 7, 8, null, 9)
    )
}
