/*
 * Lets a MainActivity emit a TrackerState into its eventStream from a coroutine tied to the
 * activity's lifecycle.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import com.ralvivo.activity.MainActivity

import kotlinx.coroutines.launch

fun MainActivity.createEvent(event: TrackerState) {
    lifecycleScope.launch {
        eventStream.emit(event)
    }
}
