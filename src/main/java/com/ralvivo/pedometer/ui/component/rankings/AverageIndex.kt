/*
 * Draws a percentage value beside a small icon in a centred row. AverageIndex picks the icon and
 * builds the label, and IndexText styles it. The single invertIcon flag switches both the icon
 * variant and the text colour, so they always change together.
 */
package com.ralvivo.pedometer.ui.component.rankings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivo.pedometer.R
import unnamed.AppFonts
import unnamed.ColorTheme

/**
 * The label is the index followed by a percent sign, so 42 gives "42%" and null gives "- %". No
 * range check is applied, so values such as 150 or -3 are shown as given.
 */
@Composable
fun AverageIndex(index: Int?, modifier: Modifier = Modifier, invertIcon: Boolean = false) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is 10 dp wide, nudged 1 dp down. It has a null content description, so it is
        // treated as decorative.
        Image(
            painter = painterResource(
                if (invertIcon) R.drawable.icon_inverted
                else R.drawable.icon
            ),
            contentDescription = null,
            modifier = Modifier
                .width(10.dp)
                .padding(top = 1.dp)
        )
        // A missing index is shown as a dash
        IndexText((index?.toString() ?: "- ") + "%", invertIcon)
    }
}

/**
 * Text is white when inverted and the theme text colour otherwise.
 */
@Composable
private fun IndexText(text: String, inverted: Boolean) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 2.dp),
        color = if (inverted) Color.White else ColorTheme.textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = (-1).sp,
        lineHeight = 18.sp
    )
}

/**
 * Shows the non-inverted variant reading "100%".
 */
@Preview
@Composable
private fun PreviewAverageIndex() {
    AverageIndex(100)
}
