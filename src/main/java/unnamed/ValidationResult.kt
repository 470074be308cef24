package unnamed

import com.ralvivo.data.repository.userdata.model.UserValidationModel

sealed interface ValidationResult {
    data class Success(val userValidation: UserValidationModel) : ValidationResult
    data class Error(val e: Throwable) : ValidationResult

    object Empty : ValidationResult

    object Idle : ValidationResult

    object Loading : ValidationResult
}
