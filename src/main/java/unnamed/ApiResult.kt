package unnamed

/** Result of a server call: the body on success, the cause of a network error, or a cancelled call. */
sealed class ApiResult {
    data class RemoteSuccess<T>(val resultMessage: String) : ApiResult()
    data class NetworkError(val cause: Throwable) : ApiResult()
    object Cancelled : ApiResult()
}
