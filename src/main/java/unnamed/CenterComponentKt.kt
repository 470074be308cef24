/*
 * Lays out caller content in a box that spans the full available width and is 300 dp tall, centres
 * its children, and passes the measured constraints to the content lambda through
 * BoxWithConstraintsScope.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CenterComponent(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // The caller's modifier comes before fillMaxWidth and height, so any size the caller already
    // set there constrains these two.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp),
        contentAlignment = Alignment.Center,
        content = content
    )
}
