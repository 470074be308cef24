/*
 * Turns an entrance-screen state into the EntranceErrorDialog that reports it. The when expression
 * picks the dialog text for each state and attaches a confirm callback. Most branches finish the
 * activity on confirm, while the success branch calls exitApp instead.
 */
package unnamed

import com.ralvivo.activity.entrance.EntranceActivity
import unnamed.EntranceContract.State

/**
 * 다이얼로그 상태에 따라 적절한 오류 다이얼로그를 생성합니다.
 * 
 * @param dialog 표시할 다이얼로그 상태
 * @return 생성된 EntranceErrorDialog 인스턴스
 */
fun EntranceActivity.createErrorDialog(dialog: RepairState.ErrorState): EntranceErrorDialog {
    // The when is the return value, so every branch must build a dialog.
    return when (dialog) {
        is State.UpdateNotice -> {
            EntranceErrorDialog(
                title = "업데이트 안내", 
                message = getString(R.string.entrance_update_message), 
                buttonTitle = ""
            ) {
                // The activity itself is passed in before finish is called.
                AppUiUtils.openAppOrWarn(this@createErrorDialog)
                finish()
            }
        }
        is State.ServerRepair -> {
            // This uses the message carried by the state rather than a string resource.
            EntranceErrorDialog(
                title = "", 
                message = dialog.message, 
                buttonTitle = ""
            ) {
                finish()
            }
        }
        is State.InitialState -> {
            EntranceErrorDialog(
                message = getString(R.string.entrance_initial_error_message), 
                onConfirm = ::finish,
            )
        }
        is State.ErrorState -> {
            EntranceErrorDialog(
                message = getString(R.string.entrance_error_message), 
                onConfirm = ::finish,
            )
        }
        is State.SuccessState -> {
            // Confirming here calls exitApp, not finish.
            EntranceErrorDialog(
                message = getString(R.string.entrance_success_message), 
                onConfirm = {
                    exitApp()
                },
            )
        }
    }
}
