/*
 * Wraps rememberLauncherForActivityResult with the RequestPermission contract, handing the granted
 * flag to onResult.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun rememberPermissionLauncher(
    onResult: (Boolean) -> Unit
) = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestPermission(),
    onResult
)
