package unnamed

import androidx.compose.runtime.Composable

/**
 * A composable that injects a state dependency into its content lambda.
 */
@Composable
fun <T> withState(
    stateProvider: () -> T,
    content: @Composable (T) -> Unit
) {
    // Nothing is remembered here, so stateProvider runs again on every recomposition and its
    // result is never cached between them.
    val state = stateProvider()
    content(state)
}

/**
 * A composable that injects the state supplied by a [StateHolder] into its content lambda.
 */
@Composable
fun <T> withStateHolder(
    stateHolder: StateHolder<T>,
    content: @Composable (T) -> Unit
) {
    val state = stateHolder.provider()
    content(state)
}

/** [withStateHolder] in the receiver form. */
@Composable
@JvmName("withStateHolderOf")
fun <T> StateHolder<T>.withStateHolder(content: @Composable (T) -> Unit) = withStateHolder(this, content)

/**
 * A composable that provides the states of two [StateHolder]s to the content lambda.
 */
@Composable
fun <T1, T2> withStates(
    state1: StateHolder<T1>,
    state2: StateHolder<T2>,
    content: @Composable (T1, T2) -> Unit
) {
    // state1's provider is always called before state2's, which matters only if the providers have
    // side effects or depend on each other.
    val state1Instance = state1.provider()
    val state2Instance = state2.provider()
    content(state1Instance, state2Instance)
}

/**
 * A composable that resolves the outer [StateHolder] first and then the inner one,
 * passing both states to the content lambda.
 */
@Composable
fun <T1, T2> withStateChain(
    outer: StateHolder<T1>,
    inner: StateHolder<T2>,
    content: @Composable (T1, T2) -> Unit
) {
    // Nesting keeps the order: outer is resolved first, and inner is resolved inside outer's
    // content lambda.
    withStateHolder(outer) { state1 ->
        withStateHolder(inner) { state2 ->
            content(state1, state2)
        }
    }
}
