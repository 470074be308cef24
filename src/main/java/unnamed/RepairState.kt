package unnamed

/**
 * The entrance dialog state. The start-up check (StartupValidator, HealthCheck) and the dialog code name it in three
 * shapes (RepairState.Phase.*, RepairState.Done.*, RepairState.DismissedState / ErrorState, EntranceContract.State):
 * the fullest is EntranceContract.State (one case per dialog that createErrorDialog builds); the others point at it.
 */
sealed interface RepairState {
    /** No dialog shown. */
    data object DismissedState : RepairState

    /** A dialog shown: one of EntranceContract.State. */
    sealed interface ErrorState : RepairState {
        companion object {
            val Generic: ErrorState get() = EntranceContract.State.ErrorState
        }
    }

    object Done {
        val Dismissed: RepairState get() = DismissedState
        val SuccessState: RepairState get() = EntranceContract.State.SuccessState
    }

    object Phase {
        val InitialState: RepairState get() = EntranceContract.State.InitialState
        val Timeout: RepairState get() = EntranceContract.State.ErrorState
        val AppUpdate: RepairState get() = EntranceContract.State.UpdateNotice
        fun ServerRepair(message: String): RepairState = EntranceContract.State.ServerRepair(message)
    }
}

object EntranceContract {
    sealed interface State : RepairState.ErrorState {
        data object UpdateNotice : State
        data class ServerRepair(val message: String) : State
        data object InitialState : State
        data object ErrorState : State
        data object SuccessState : State
    }
}
