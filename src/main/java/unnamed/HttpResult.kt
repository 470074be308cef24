package unnamed

import java.net.SocketTimeoutException
import java.net.UnknownHostException

sealed class HttpResult {
    val status: String
        get() = when (this) {
            is Success -> "Success"
            is Fail -> "Fail"
            is Error -> "Error"
        }

    val isTimeoutError: Boolean
        get() = this is Error && isTimeout

    val code: Int?
        get() = when (this) {
            is Success -> resultCode
            is Fail -> resultCode
            is Error -> null
        }

    val message: String?
        get() = when (this) {
            is Success -> resultMessage
            is Fail -> resultMessage
            is Error -> null
        }

    data class Success(val resultCode: Int = 200, val resultMessage: String) : HttpResult() {
        override fun toString(): String {
            return "HttpResult: Success($resultCode)" +
                    "\nMessage: $resultMessage"
        }
    }

    data class Fail(val resultCode: Int, val resultMessage: String = "") : HttpResult() {
        override fun toString(): String {
            return "HttpResult: Fail($resultCode)" +
                    "\nMessage: $resultMessage"
        }
    }

    data class Error(val cause: Throwable) : HttpResult() {
        val isTimeout = cause is SocketTimeoutException
        val isOffline = cause is UnknownHostException

        override fun toString(): String {
            return "HttpResult: Error" +
                    (if (isTimeout) " (timeout)"
                    else if (isOffline) " (offline)" else "") +
                    "\nMessage: ${cause.message}"
        }
    }
}
