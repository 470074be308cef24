/*
 * A column-scoped composable lambda emits fixed-height text rows for a column to lay out and
 * scroll.
 */
package com.ralvivo.core.ui.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 스크롤바가 있는 컬럼에 넣는 샘플 항목 30개
 */
internal val itemsLambda: @Composable ColumnScope.() -> Unit = {
    for (i in 0 until 30) {
        // Thirty rows at 40 dp each give 1200 dp of content.
        Text("Item $i", modifier = Modifier.height(40.dp))
    }
}
