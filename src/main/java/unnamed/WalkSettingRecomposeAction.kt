package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

// Re-runs WalkSetting with the same arguments when its scope recomposes.
internal class WalkSettingRecomposeAction(
    val notificationStateHolder: StateHolder<Boolean>,
    val viewModel: AlarmSettingViewModel
) {
    /**
     * Each recomposition passes the same holder and view model instances given at construction.
     */
    @Composable
    fun content() = WalkSetting(notificationStateHolder, viewModel)
}
