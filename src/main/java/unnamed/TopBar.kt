/*
 * Draws a camera-style top bar as one row: a flash toggle on the left, a fixed bold title in the
 * middle and an exit icon on the right. TopBar only lays these out and passes its two callbacks
 * down. FlashButton keeps its own on/off state and reports each change through controlFlash, and a
 * tap on the exit icon calls finish. Both callbacks default to doing nothing, so the preview
 * renders without any wiring.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TopBar(
    controlFlash: (Boolean) -> Unit = {},
    finish: () -> Unit = {}
){
    // The 35 dp top padding inside the 85 dp height leaves 50 dp for content, matching the 50 dp
    // icons. SpaceBetween pushes the icons to the edges with the title between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .padding(top = 35.dp, start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        FlashButton(controlFlash)
        Text(
            text = "카드 촬영",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Image(
            painter =painterResource(R.drawable.outline_exit_to_app_24),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clickable(onClick = finish),
            contentScale = ContentScale.Inside
        )
    }
}

// Toggles the flash state on each click and reports the new state.
@Composable
private fun FlashButton(controlFlash: (Boolean) -> Unit){
    // The state starts off and is kept only by remember, so it resets to off whenever the button
    // leaves composition.
    var isOn by remember{ mutableStateOf(false) }
    Image(
        painter =painterResource(if(isOn) R.drawable.flash_on_24px else R.drawable.stat_minus_1_24px),
        contentDescription = null,
        modifier = Modifier
            .size(50.dp)
            .clickable{
                // Flipping before the call means controlFlash gets the new value, for example true
                // on the first tap.
                isOn = !isOn
                controlFlash(isOn)
            },
        contentScale = ContentScale.Inside
    )
}

@Preview
@Composable
private fun TopBarPreview(){
    TopBar()
}
