package unnamed

import android.content.Context
import java.io.IOException

/**
 * The server health check of the start-up inspection: the health.json answer (HttpResult) read by
 * checkServerHealth (HealthCheck.kt). Returns true when the start may go on; otherwise the dialog state was sent.
 */
fun StartupValidator.performHealthCheck(
    context: Context,
    result: HttpResult,
    notify: (RepairState) -> Unit,
): Boolean = checkServerHealth(
    context,
    when (result) {
        is HttpResult.Success -> ApiResult.RemoteSuccess<String>(result.resultMessage)
        is HttpResult.Fail -> ApiResult.NetworkError(IOException(result.toString()))
        is HttpResult.Error -> ApiResult.NetworkError(result.cause)
    },
    notify,
)
