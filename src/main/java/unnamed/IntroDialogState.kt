package unnamed

/** Step of the bonding screen's intro dialog; the ViewModel resets it to the first step. */
enum class IntroDialogState {
    STEP_1
}
