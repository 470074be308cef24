/*
 * Two composable lambdas draw the same full-width, 300 dp light gray box, one scrolling vertically
 * and one fixed.
 */
package com.ralvivo.core.ui.cds.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val scrollSampleLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .background(Color.LightGray)
            .verticalScroll(rememberScrollState())
    ) {
        // Padding of 500 dp outruns the 300 dp box, so the text sits out of view until scrolled,
        // giving the scroll state room to move.
        Text("test", modifier = Modifier.padding(top = 500.dp))
    }
}
/**
 * Lacks verticalScroll, so nothing in it can scroll.
 */
internal val boxSampleLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().height(300.dp)
            .background(Color.LightGray
        )
    )
}
