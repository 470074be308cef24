/*
 * Lays out a full-width column, padded 16dp on top, with a large solid button and, only when a
 * text label is given, an underlined text button below it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ButtonComponent(
    buttonLabel: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    textButtonLabel: String? = null,
    onTextButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom padding is 16dp when textButtonLabel is null and 0dp when the 54dp-high text
        // button follows.
        SolidButtonLarge(buttonLabel, modifier = Modifier.padding(bottom = if (textButtonLabel != null) 0.dp else 16.dp), onClick = onButtonClick)
        // A label with no handler still shows the button, but clicks do nothing because the
        // handler is called through a safe call.
        if (textButtonLabel != null) TextButtonUnderlined(textButtonLabel, modifier = Modifier.height(54.dp), onClick = { onTextButtonClick?.invoke() })
    }
}
