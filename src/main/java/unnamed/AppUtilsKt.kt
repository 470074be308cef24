/*
 * Helpers that run code with exceptions swallowed, start coroutines on the main or IO dispatcher,
 * and open an activity without a transition animation.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Any Exception thrown by block is caught and dropped, so the caller carries on; Errors are not
 * caught and still propagate.
 */
internal inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // Ignored
    }
}

internal inline fun <T> runOrDefault(defaultValue: T, block: () -> T): T =
    try {
        block()
    } catch (e: Exception) {
        defaultValue
    }

/**
 * Each call builds a fresh scope with no parent, so the returned Job is the only handle for
 * cancelling the work.
 */
internal fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Main).launch(block = block)

internal fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.IO).launch(block = block)

internal fun <T> Context.startActivityNoAnimation(destination: Class<T>) =
    Intent(this, destination).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).let {
        startActivity(it)
    }
