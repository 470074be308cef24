package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * 狀態持有器，用於管理應用程式中的狀態
 * @param initialValue 初始值
 */
class StateHolder<T>(initialValue: T) {
    private val stateHolder = mutableStateOf(initialValue)

    private var state: T
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }


    /**
     * 狀態提供器，用於提供狀態給其他元件
     */
    val provider: () -> T = ::state


    var value : T
        get() = state
        set(newValue) {
            if (state != newValue) {
                state = newValue
            }
        }

    fun update(block: (T) -> T) {
        value = block(value)
    }

    /** Shows [target] in the ContentSwitcher that draws this holder. */
    fun changeTo(target: T) {
        value = target
    }
}

/** The same holder under the names its callers give it (screen state slots, the service state, previews). */
typealias ValueState<T> = StateHolder<T>

typealias ServiceStateHolder<T> = StateHolder<T>

typealias StateHolderProvider<T> = StateHolder<T>

typealias ContentState<T> = StateHolder<T>

typealias ObservableValue<T> = StateHolder<T>

typealias SceneState<T> = StateHolder<T>

typealias PermissionState<T> = StateHolder<T>

typealias SwitchStateHolder<T> = StateHolder<T>
