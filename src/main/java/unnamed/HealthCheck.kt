/*
 * Decodes the server's health reply and decides whether startup may go on: true lets it continue,
 * false stops it after the matching repair state has been sent to the caller's callback. A
 * successful reply is parsed and checked for an update request or a repair notice. A decode or
 * check failure is logged and falls back to true. A network error is always reported, but only a
 * timeout or an unknown host stops startup.
 */
package unnamed

import android.content.Context
import com.ralvivo.data.source.serverdata.model.ServerHealthStateModel
import java.net.UnknownHostException
import unnamed.RepairState.Phase

fun StartupValidator.checkServerHealth(
    context: Context, result: ApiResult,
    notify: (RepairState) -> Unit,
): Boolean = when (result) {
    is ApiResult.RemoteSuccess<*> ->
        runCatching {
            // If decoding throws, onFailure below logs the error and getOrDefault returns true, so
            // a malformed body never blocks startup.
            serializationJson.decodeFromString(ServerHealthStateModel.serializer(), result.resultMessage)
                .let { health -> inspectServerHealth(context, health, notify) }
        }
            .onFailure { e -> Logger.error("EntranceActivity", e.stackTraceToString()) }
            .getOrDefault(true)

    is ApiResult.NetworkError -> handleHealthError(result, notify)
    is ApiResult.Cancelled -> notify(Phase.InitialState).let { false }
}

private fun StartupValidator.inspectServerHealth(
    context: Context, model: ServerHealthStateModel,
    function: (RepairState) -> Unit,
) = runCatching {
    ServerHealthState.check(context, model)
        .let { report ->
            when {
                // This is checked before isRepairing, so a report with both flags set shows only
                // the update state.
                report.shouldUpdate -> Phase.AppUpdate.let(function)
                    .also { Logger.info("EntranceActivity", "request app update") }
                    .let { false }

                report.isRepairing -> Phase.ServerRepair(report.message)
                    .let(function)
                    .also { Logger.info("EntranceActivity", "server repair") }
                    .let { false }

                else -> true
            }
        }
}
    .onFailure {
        CrashReporter.report(Exception("Inspection - Server Health", it))
        Logger.error("EntranceActivity", it.stackTraceToString())
    }
    .getOrDefault(true)

private fun handleHealthError(
    error: ApiResult.NetworkError,
    function: (RepairState) -> Unit
) = CrashReporter.report(Exception("Inspection - Check Health Error", error.cause))
    .let {
        when {
            // Only the exact message "timeout" counts as a timeout; any other message falls
            // through to the host check.
            error.cause.message == "timeout" -> function(Phase.Timeout).let { false }
            // Any other network error has already been reported above and still returns true.
            error.cause is UnknownHostException -> function(Phase.InitialState).let { false }
            else -> true
        }
    }
