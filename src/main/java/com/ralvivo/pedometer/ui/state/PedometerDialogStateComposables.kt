/*
 * Provides the help content for the immunity index as a composable lambda: a padded bullet list of
 * green help sentences followed by a full-width illustration. The lambda emits these two elements
 * as siblings with no wrapping layout, so the caller's container decides how they are arranged.
 */
package com.ralvivo.pedometer.ui.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.BulletList
import unnamed.ColorTheme
import unnamed.ResourceIds

/**
 * Declared internal, so this single shared instance is visible only within its module.
 */
internal object PedometerDialogStateComposables {

    val immunityIndexHelpContent: @Composable () -> Unit = {
        val texts =
            listOf(
                "오늘의 걸음수 중에 스마트폰을 보지 않은 걸음수의 비율을 말해요.",
                "스몸비 면역지수가 높다는 건 걸어다니면서 스마트폰을 덜 본다는 뜻으로, 그만큼 안전하게 걷고 있다고 볼 수 있어요. 스마트폰을 보지 않고 걸어다니면 스몸비 면역지수가 높아져요.",
                "스몸비 면역지수는 매일 밤 12시에 초기화돼요.",
                "가끔 스마트폰에서 걸음을 인지하는 반응 속도차로 인해 실제 걸음수와 차이가 생길 수 있어요.",
            )
        BulletList(
            texts = texts,
            modifier = Modifier.padding(horizontal = 20.dp),
            bulletColor = ColorTheme.greenText,
            textColor = ColorTheme.greenText,
            textSize = 12.dp,
            spaceBetween = 4.dp,
        )
        Image(
            painter = painterResource(ResourceIds.DrawableIds.immunityIndexHelpImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 40.dp
                ),
            contentScale = ContentScale.FillWidth
        )
    }
}
