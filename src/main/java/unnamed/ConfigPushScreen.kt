/*
 * Shows a screen for choosing the app's notification channel from the Channels enum, with a top
 * bar whose click pops the back stack. Channels are split into two groups by whether they carry
 * their own sound resource or -1. The selected channel is kept in remembered Compose state, first
 * loaded from NotificationHelper.getChannel. Tapping a row updates that state, which recolors the
 * rows, then plays the channel's sound if it has one and calls NotificationHelper.switchChannel.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralvivo.core.notification.Channels

@Composable
fun ConfigPushScreen(navController: NavController) {
    val scrollState = rememberScrollState()

    Scaffold { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .verticalScroll(scrollState)
                .background(Color.White)
        ) {
            AppTopBar(
                title = "",
                clickable = {
                    navController.popBackStack()
                }
            )

            PushSoundListView()
            
        }
    }
}

@Composable
private fun PushSoundListView() {

    val context = LocalContext.current
    // This is read on every recomposition, but remember keeps only the first value, so afterwards
    // the selection lives in channel state alone.
    val savedChannel = NotificationHelper.getChannel(context)
    val channel = remember {
        mutableStateOf(savedChannel)
    }

    // Remembering both lambdas passes the same instances to every row across recompositions; they
    // read and write the shared channel state.
    val isSelectedItem = remember { { channels: Channels -> channel.value == channels } }
    val onChangeState = remember {
        { channels: Channels ->
            channel.value = channels
        }
    }
    // Channels with their own sound first, then those using the system notification sound
    val allChannels = Channels.values()
    // mutableMapOf keeps insertion order, so the group with its own sound is always drawn before
    // the system-sound group; a channel with soundResource -1, for example, lands in the second
    // group.
    val mutableMap = mutableMapOf<String,Collection<Channels>>()
    mutableMap[""] = allChannels.filter { it.soundResource != -1 }
    mutableMap["시스템 알림음"] = allChannels.filter { it.soundResource == -1 }
    val list = mutableMap.entries

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // Each entry draws a caption from its key, then one selectable row per channel in that
        // group.
        list.forEach {
            val key = it.key
            Label14(
                text = key,
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
                color = ColorTheme.captionColor()
            )
            it.value.forEach {
                PushListItem(context, it , isSelectedItem, onChangeState)
            }

            // A divider follows every group except the one under the system-sound key, which is
            // inserted last.
            if(key != "시스템 알림음") ListDivider()
        }

        // Paints the light gray background below the list.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8F8F8)))
    }

}

@Composable
private fun PushListItem(
    context: Context,
    channels: Channels,
    isSelectedItem: (Channels) -> Boolean,
    onChangeState: (Channels) -> Unit
) {
    Row(
        modifier = Modifier
            .selectable(isSelectedItem(channels), role = Role.RadioButton, onClick = { onChangeState(channels); applyChannel(context,channels) })
            .padding(horizontal = 20.dp)
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Label16(
            text = channels.title,
            color = if(isSelectedItem(channels)) Color(0xFFFF5000) else Color.Black,
        )

        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(if(isSelectedItem(channels)) R.drawable.ic_time_selected_24dp else R.drawable.ic_time_deselected_24dp),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    }
}

private fun applyChannel(context: Context, channels: Channels) {
    // The preview sound plays before the channel is switched.
    playSound(context, channels)

    NotificationHelper.switchChannel(context,channels)
}

private fun playSound(context: Context, channels: Channels) {
    // -1 marks a channel without its own sound resource, so tapping it plays nothing here.
    if(channels.soundResource != -1) {
        MediaPlayer.create(context, channels.soundResource).start()
    }
}
