/*
 * Models each state of a user validation: idle, loading, success carrying the model, error
 * carrying its throwable, or timeout.
 */
package unnamed

import com.ralvivo.data.repository.userdata.model.UserValidationModel

sealed interface ValidationResult {
    data class SuccessResult(val userValidation: UserValidationModel) : ValidationResult
    data class Error(val e: Throwable) : ValidationResult

    object Timeout : ValidationResult

    object Idle : ValidationResult

    object Loading : ValidationResult
}
