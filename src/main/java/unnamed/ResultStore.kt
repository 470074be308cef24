package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ResultStore @Inject constructor() {
    // 1. 두개의 StateFlow 선언
    private val _firstFlow = MutableStateFlow(
        EncodedStrings.decode(938244149, 403870348, -902846142, byteArrayOf(), 1811387544, false)
    )
    private val _secondFlow = MutableStateFlow(
        EncodedStrings.decode(938244149, 403870348, -902846142, byteArrayOf(), 1811387544, false)
    )

    // 2. 두개의 값을 하나로 만드는 flow
    /**
     * 1. combine<T1, T2, R>(
     *        flow: Flow<T1>,
     *        flow2: Flow<T2>,
     *        ...
     *        transform: suspend (T1, T2, ...) -> R  // 변환 함수의 타입 정의
     *    ): Flow<R>
     */
    // 2. A와 B를 묶어서 하나의 통로(flow)로 만듭니다.
    val resultStream: Flow<Pair<String, String>> =
        combine(_firstFlow, _secondFlow) { first, second ->
            first to second // Pair 타입으로 반환
        }

    // 3. 값을 읽을 때 (Getter)
    fun getFirstValue(): String = _firstFlow.value
    fun getSecondValue(): String = _secondFlow.value

    // 4. 값을 넣을 때 (Setter)
    fun setValues(first: String, second: String) {
        _firstFlow.value = first
        _secondFlow.value = second
    }

    // (참고) 만약 값을 하나씩 따로따로 넣어야 한다면 이렇게 만들 수도 있습니다.
    fun setFirst(value: String) { _firstFlow.value = value }
}
