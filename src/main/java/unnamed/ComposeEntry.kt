/*
 * Puts Compose content into the activity's binding composeView; the root first requests the view
 * model's default permissions, then shows MainContent.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.activity.MainActivity

fun MainActivityComposable(activity: MainActivity) {
    activity.binding.composeView.setContent {
        MainActivityComposeLayer(activity)
    }
}

@Composable
private fun MainActivityComposeLayer(activity: MainActivity) {
    RequestDefaultPermissions(activity, activity.viewModel.permissionState().permissions)
    MainContent.Show(activity)
}
