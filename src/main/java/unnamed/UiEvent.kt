package unnamed

/** One-off events a screen's ViewModel sends to its UI. */
sealed class UiEvent {
    /** Show [message] to the user (a toast). */
    data class ShowMessage(val message: String) : UiEvent()
}
