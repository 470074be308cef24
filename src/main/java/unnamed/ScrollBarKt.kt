/*
 * Wraps a Column in a Box and, when scrolling is enabled, lays a Canvas over it that draws a
 * rounded bar along the right edge. One ScrollState links the two: verticalScroll on the Column
 * updates its position, and the Canvas reads value and maxValue to size and place the bar.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 可带滚动条的Column
 *
 * @param modifier 本组件的Modifier
 * @param scrollEnabled 是否可滚动并显示滚动条
 * @param contentPadding 内容区的内边距
 * @param barWidth 滚动条宽度
 * @param barHeight 滚动条高度（为null时，滚动条高度为 组件高度 - 滚动状态最大值，且不小于60dp）
 * @param barColor 滚动条颜色
 * @param barRightPadding 滚动条右侧内边距
 */
@Composable
fun ColumnWithScrollBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(all = 0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    barWidth: Dp = 3.dp,
    barHeight: Dp? = null,
    barRightPadding: Dp = 0.dp,
    barColor: Color = ColorTheme.scrollBarColor(),
    scrollEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so the scroll position survives recomposition; the same instance must reach both
    // the Column and ColumnScrollbar, or the bar will not follow the content.
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before verticalScroll, so contentPadding surrounds the scrolling viewport
        // and does not scroll with the content.
        Column(
            modifier = if (scrollEnabled) Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(scrollState)
            else Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
        // Declared after the Column so the bar is drawn on top of the content inside the Box.
        if (scrollEnabled) {
            ColumnScrollbar(scrollState, barWidth, barHeight, barRightPadding, barColor)
        }
    }
}

@Composable
private fun ColumnScrollbar(
    scrollState: ScrollState,
    width: Dp = 3.dp,
    height: Dp? = null,
    rightPadding: Dp = 0.dp,
    color: Color = ColorTheme.scrollBarColor()
) {
    // A maxValue of 0 means the content fits and there is nothing to scroll. Int.MAX_VALUE is what
    // ScrollState reports before layout has measured the content.
    if (scrollState.maxValue == 0 || scrollState.maxValue == Int.MAX_VALUE) return
    Canvas(modifier = Modifier.fillMaxSize()) {
        val barWidthPx = width.toPx()
        // The 60dp floor applies only to the computed fallback; an explicit height is used as
        // given. Example: a 700px box with maxValue 2000 gives -1300, which is raised to 60dp in
        // pixels.
        val barHeightPx = height?.toPx() ?: (size.height - scrollState.maxValue)
            .coerceAtLeast(60.dp.toPx())
        // Scrolled fraction from 0 at the top to 1 at the bottom.
        val alpha = scrollState.value / scrollState.maxValue.toFloat()
        // Example: box 700px, bar 160px, alpha 0.5 gives a top offset of 270px.
        val offsetY = (size.height - barHeightPx) * alpha
        // The bar's right edge sits rightPadding in from the Box's right edge.
        drawRoundRect(
            color = color,
            topLeft = Offset(size.width - barWidthPx - rightPadding.toPx(), offsetY),
            size = Size(barWidthPx, barHeightPx),
            cornerRadius = CornerRadius(barWidthPx)
        )
    }
}

/**
 * The 1500dp spacer is taller than the 700dp preview, so there is something to scroll and the bar
 * appears.
 */
@Preview(widthDp = 360, heightDp = 700, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewScrollBar() {
    ColumnWithScrollBar(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        contentPadding = PaddingValues(horizontal = 30.dp, vertical = 0.dp),
        barRightPadding = 10.dp
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(1500.dp))
    }
}
