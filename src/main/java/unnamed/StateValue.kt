package unnamed

import androidx.compose.runtime.mutableStateOf

/** A value that Compose observes: reading [value] in a composable recomposes it when the value changes. */
class StateValue<T>(initialValue: T) {
    private val state = mutableStateOf(initialValue)

    var value: T
        get() = state.value
        set(newValue) {
            state.value = newValue
        }
}
