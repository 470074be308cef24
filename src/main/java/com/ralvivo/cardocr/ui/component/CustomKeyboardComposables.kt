package com.ralvivo.cardocr.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.R

/**
 * 커스텀 키보드 Composable 람다 상수
 *
 * 커스텀 키보드의 재배열 라벨, 아이콘, 확인 라벨, 작은 아이콘을 그리는 람다를 모아 둔다.
 * 리소스 ID는 `unnamed.ResourceIds` 의 drawable 상수를 참조한다.
 */
object CustomKeyboardComposables {

    // 재배열 라벨 람다
    val rearrangeLabelLambda: @Composable () -> Unit = { Text("재배열", color = Color(0xFF555555), fontSize = 14.sp) }

    // 원본 크기로 그리는 아이콘 람다
    @Suppress("DiscouragedApi")
    val iconLambda: @Composable () -> Unit =
        { Image(painterResource(R.drawable.ic_keyboard_backspace), null, contentScale = ContentScale.None)}

    // 확인 라벨 람다
    val confirmLabelLambda: @Composable () -> Unit = { Text("확인", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold) }

    // 18dp 크기로 그리는 아이콘 람다
    @Suppress("DiscouragedApi")
    val smallIconLambda: @Composable () -> Unit =
        { Image(painterResource(R.drawable.ic_keyboard_language), null, modifier = Modifier.size(18.dp)) }
}
