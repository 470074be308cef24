/*
 * Shows a full-size column of two text rows. Tapping the title calls finish, and tapping the
 * second row runs an ExperimentContextAction built from the current context.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** The lab's start screen: its title closes the lab; the row runs the lab's action (the app-context launcher). */
@Composable
fun ExperimentScreen(finish: () -> Unit) {
    val context = LocalContext.current
    // Keyed on context, so the same action object is reused across recompositions until the
    // context changes.
    val launchAction = remember(context) { ExperimentContextAction(context) }
    Column(modifier = Modifier.fillMaxSize()) {
        // clickable comes after padding, so the 20dp start inset is outside the tap area; the same
        // holds for the row below.
        Text("실험실", modifier = Modifier.fillMaxWidth().height(56.dp).padding(start = 20.dp).clickable { finish() })
        Text("앱 정보", modifier = Modifier.fillMaxWidth().height(64.dp).padding(start = 20.dp).clickable { launchAction() })
    }
}
