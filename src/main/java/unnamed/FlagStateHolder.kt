package unnamed

import javax.inject.Inject

class FlagStateHolder @Inject constructor() {
    // 초기값 false인 플래그 상태
    val flagState: StateValue<Boolean> = StateValue(false)
}
