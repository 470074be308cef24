package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun TextButtonUnderlined(
    text: String,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClick: () -> Unit = {}
) {
    // A run of literal \uXXXX escapes is decoded and shown without underline
    val unicodePattern = Regex("(\\\\u\\w{4})+")
    val unicodeString = unicodePattern.find(text)?.value
    val processedText = unicodeString?.let { text.substringAfter(it) } ?: text

    Row(
        modifier = modifier.then(Modifier.clearFocusOnClick(onClick)),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // A space follows the decoded prefix, and trimStart below strips any leading space from
        // the remainder, so the gap stays single.
        if (unicodeString != null)
            Body14(
                text = "${TextDecoder.decodeUnicodeEscape(unicodeString)} ",
                color = AppColors.textColor()
            )

        Body14(
            text = processedText.trimStart().toString(),
            color = AppColors.textColor(),
            textDecoration = TextDecoration.Underline
        )
    }
}
