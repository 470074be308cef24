/*
 * Emits a fixed 28dp vertical gap, and as a LazyItemScope extension it can only be called inside
 * lazy-list item content.
 */
package com.ralvivo.ui.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.drawSpacer() {
    Spacer(modifier = Modifier.height(28.dp))
}
