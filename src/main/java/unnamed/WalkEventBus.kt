/*
 * Injectable holder of walk events and the device's unlocked state. events replays the latest
 * WalkData to each new collector. unlockedState starts from the keyguard's lock status when
 * constructed.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class WalkEventBus @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val eventFlow: MutableSharedFlow<WalkData> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: MutableSharedFlow<WalkData> = eventFlow

    private val unlocked = MutableStateFlow(!context.keyguardManager.isKeyguardLocked())

    val unlockedState: MutableStateFlow<Boolean> = unlocked

    fun emitEvent(walkData: WalkData) {
        // With DROP_OLDEST this tryEmit never suspends and does not fail, because a new value
        // replaces the oldest buffered one.
        eventFlow.tryEmit(walkData)
    }

    fun updateUnlocked(value: Boolean) {
        unlocked.value = value
    }
}
