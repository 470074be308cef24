/*
 * Renders a vertical list of strings, each preceded by a dot icon, in two variants that differ
 * only in the text composable and the dot's top offset. Each variant puts one Row per string in a
 * Column, with the dot and text top-aligned so that a wrapping entry keeps its dot beside its
 * first line. Two previews give both variants the same sample list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType

/**
 * Both previews use sampleTexts, so the two variants can be compared on identical input.
 */
@Preview
@Composable
private fun PreviewBasicList14() {
    BulletList14(sampleTexts())
}
@Preview
@Composable
private fun PreviewBasicList16() {
    BulletList16(sampleTexts())
}


/**
 * Mixes long entries that wrap with short ones, which shows the top alignment of dot and text.
 */
private fun sampleTexts() = listOf(
    "첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트첫번째리스트",
    "두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트두번째리스트",
    "세 번째 리스트",
    "네 번째 리스트",
    "다섯"
)

/**
 * spacedBy sets the gap between rows only, not before the first or after the last. An empty
 * textList yields an empty Column.
 */
@Composable
fun BulletList14(
    textList: List<String>,
    modifier : Modifier = Modifier,
    textColor : Color = Color.Black,
    bulletColor : Color = Color.Black,
    spacedBy : Dp = 2.dp,
    bulletPadding : Dp = 0.dp
) {
    // The caller's modifier applies to the whole Column, not to the individual rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacedBy),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow list order. Rows are not keyed, so duplicate strings still render as
        // separate rows.
        textList.forEach { text ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 1.dp top padding moves the dot down relative to the top of the text beside
                // it.
                Icon20(
                    type = IconType.DOT,
                    modifier = Modifier.padding(top = 1.dp),
                    tint = bulletColor
                )
                // bulletPadding pads the text's start side, so its 0.dp default places the text
                // directly against the icon.
                Body14(
                    text = text,
                    color = textColor,
                    modifier = Modifier.padding(start = bulletPadding)
                )
            }
        }
    }
}

@Composable
fun BulletList16(
    textList: List<String>,
    modifier : Modifier = Modifier,
    textColor : Color = Color.Black,
    bulletColor : Color = Color.Black,
    spacedBy : Dp = 2.dp,
    bulletPadding : Dp = 0.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacedBy),
        horizontalAlignment = Alignment.Start
    ) {
        textList.forEach { text ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The offset here is 2.dp, against 1.dp in BulletList14, to suit the Body16 text.
                Icon20(
                    type = IconType.DOT,
                    modifier = Modifier.padding(top = 2.dp),
                    tint = bulletColor
                )
                Body16(
                    text = text,
                    color = textColor,
                    modifier = Modifier.padding(start = bulletPadding)
                )
            }
        }
    }
}
