/*
 * Draws a podium of three ranking entries over a stretched background image. The first list item
 * sits raised in the centre, and the second and third sit at the lower left and right. TopRankers
 * picks an inner width from the available width and places three RankerCard calls. Each card asks
 * its RankingData for a width and height, then stacks a white rounded panel under a rank badge.
 * The previews wrap TopRankers in BoxWithConstraints, so the measured maxWidth feeds the width
 * argument.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivo.pedometer.ui.component.rankings.AverageIndex
import unnamed.ResourceIds.DrawableIds

/**
 * 排行榜视图：展示前三名的卡片（2-1-3 布局）。
 *
 * - 根据传入的 `maxWidth` 按阈值选择内部容器的宽度。
 * - 内部 Box 对子组件做对齐（TopCenter / BottomStart / BottomEnd）。
 * - `RankerCard` 为每一项渲染背景 Column 与顶部挂件图像；卡片尺寸由 `getSizePair(maxWidth)` 决定。
 *
 * @param rankers 排行榜数据（至少要有前 3）
 * @param maxWidth 可用的最大宽度
 */
@Composable
fun TopRankers(rankers: List<RankingData>, maxWidth: Dp) {
    // 根据 maxWidth 所在区间选择内部容器宽度
    val boxWidth = with(maxWidth) {
        // Bands are checked from the top, so the first bound that holds wins: 400dp fails the
        // 360dp check and passes the 428dp one, giving 326dp, while the 300dp preview gets 254dp.
        when {
            this < 360.dp -> 254.dp
            this < 428.dp -> 326.dp
            this < 500.dp -> 334.dp
            else -> 420.dp
        }
    }
    // The 245dp frame centres a 205dp inner box, which leaves 20dp above and below the cards.
    Box(
        Modifier
            .fillMaxWidth()
            .height(245.dp)
            .paint(
                painter = painterResource(DrawableIds.rankersBackground),
                contentScale = ContentScale.FillBounds,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier.size(boxWidth, 205.dp),
            Alignment.TopStart,
        ) {
            // Placement follows list order, not rankValue, so the caller must sort the list. Fewer
            // than three items makes these index reads throw IndexOutOfBoundsException.
            RankerCard(rankers[0], maxWidth, Modifier.align(Alignment.TopCenter))

            RankerCard(rankers[1], maxWidth, Modifier.align(Alignment.BottomStart))

            RankerCard(rankers[2], maxWidth, Modifier.align(Alignment.BottomEnd))
        }
    }
}

/**
 * 单个排行榜卡片的实现。
 *
 * - 背景卡片的尺寸由 `getSizePair` 返回（宽/高），并在卡片中央渲染用户信息。
 * - 头像尺寸在宽度不小于 360dp 且为第一名（rankValue == 1）时为 50，否则为 40。
 * - 使用 Box 层叠来实现顶部挂件与卡片内容的对齐。
 */
@Composable
internal fun RankerCard(ranking: RankingData, maxWidth: Dp, modifier: Modifier = Modifier) {
    // 宽度不小于 360dp 时第一名使用更大的头像
    val imageSize = if (maxWidth >= 360.dp && ranking.rankValue == 1) 50 else 40
    val (width, height) = ranking.getSizePair(maxWidth)
    // The extra 20dp matches the rank badge height. After the 1dp top padding, the bottom-aligned
    // panel starts about 19dp down, so the badge overlaps its top edge slightly.
    Box(modifier = modifier.then(Modifier.size(width.dp, (height + 20).dp).padding(top = 1.dp)), contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .size(width.dp, height.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Size is applied before padding, so the 15dp top padding comes out of the extra
            // height. The circle clip then acts on an imageSize square, for example 50 by 50 for a
            // wide first place.
            Image(
                painter = painterResource(ranking.profileLevel),
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize.dp, (imageSize + 15).dp)
                    .padding(top = 15.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
            Caption12(ranking.id, Modifier.padding(top = 12.dp), color = Color.Black)
            TotalStepsText(ranking.totalSteps)
            AverageIndex(ranking.averageIndex, Modifier.padding(top = 12.dp))
        }
        // Declared after the Column, so it is drawn on top of the panel.
        Image(painter = painterResource(ranking.rankLevel), contentDescription = null, modifier = Modifier.height(20.dp).align(Alignment.TopCenter))
    }
}

@PreviewMarker
@Preview(widthDp = 300)
@Composable
private fun PreviewTopRankers() =
    BoxWithConstraints {
        // Passes the width measured by BoxWithConstraints, 300dp from the preview annotation here,
        // so the smallest width band is used.
        TopRankers(
            listOf(
                RankingData("34389", null, 1, 1000, 326),
                RankingData("14389", null, 1, 799, 12),
                RankingData("18323", null, 1, 29998, 6),
            ),
            maxWidth,
        )
    }

@Preview
@Composable
private fun PreviewRankerNil() =
    BoxWithConstraints {
        TopRankers(
            listOf(
                RankingData("34389", null, 1, 1000, 326),
                RankingData("14389", null, 1, 799, 12),
                RankingData("18323", null, 1, 29998, 6),
            ),
            maxWidth,
        )
    }

@Preview
@Composable
private fun PreviewRankerFirst() =
    BoxWithConstraints {
        // Rank values 1, 2 and 3 let the first card use the larger avatar once the preview is at
        // least 360dp wide.
        TopRankers(
            listOf(
                RankingData("34389", null, 1, 1000, 326),
                RankingData("14389", null, 2, 799, 12),
                RankingData("18323", null, 3, 29998, 6),
            ),
            maxWidth,
        )
    }

@Preview
@Composable
private fun PreviewRankerSecond() =
    BoxWithConstraints {
        // The second and third entries carry rank values 3 and 2, yet the cards are still placed
        // by list order.
        TopRankers(
            listOf(
                RankingData("34389", null, 1, 1000, 326),
                RankingData("14389", null, 3, 799, 12),
                RankingData("18323", null, 2, 29998, 6),
            ),
            maxWidth,
        )
    }
