package unnamed

import android.content.Context
import android.content.Intent

import com.ralvivo.data.repository.userdata.model.UserValidationModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StartupValidator @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: UserRepository,
    private val appHeaderProvider: PreferenceStore,
) {
    private val uiState = MutableStateFlow(InspectionData())

    fun getState() = uiState.value
    fun getRepository() = repository

    fun updateState(
        adEnabled: Boolean? = null,
        adId: String? = null,
        devInputUrl: String? = null,
        widgetPath: String? = null,
        afDeepLinkPath: String? = null,
        intentPath: String? = null,
        shortcutPath: String? = null,
        navigation: String? = null,
        userValidation: UserValidationModel? = null
    ) {
        uiState.update { current ->
            current.copy(
                adEnabled = adEnabled ?: current.adEnabled,
                adId = adId ?: current.adId,
                devInputUrl = devInputUrl ?: current.devInputUrl,
                widgetPath = widgetPath ?: current.widgetPath,
                afDeepLinkPath = afDeepLinkPath ?: current.afDeepLinkPath,
                intentPath = intentPath ?: current.intentPath,
                shortcutPath = shortcutPath ?: current.shortcutPath,
                navigation = navigation ?: current.navigation,
                userValidation = userValidation ?: current.userValidation
            )
        }
    }


    suspend fun getFinalTargetUrl(): String? {
        val state = getState()
        return state.getTargetUrl(
            appContext,
            appHeaderProvider.baseUrl(),
        )
    }

    // True when any of the checks returned false
    private fun List<Boolean>.containsFlag(): Boolean {
        return this.contains(false)
    }

    suspend fun launch(
        intent: Intent,
        notifyDialogEvent: (RepairState) -> Unit,
        onComplete: () -> Unit,
    ) {
        val timeout = 11.secondsToMillis()

        val dontRoute = withTimeoutOrNull(timeout) {
            if (checkServerHealth(notifyDialogEvent)) {
                // The remaining checks run in parallel once the server check passed
                val results = awaitAll(
                    async { validateToken(notifyDialogEvent) },
                    async { checkAdInfo(appContext) },
                    async { handleDeepLink(intent) },
                    async { route(appContext, intent) },
                    async { checkAfDeepLink(appContext, intent) }
                ).containsFlag()

                if (results) {
                    AppLogger.log(
                        STLaxm.STLayb(22262950, 1147224572, byteArrayOf(), false),
                        STLaxm.STLayg(byteArrayOf(), 1082323878, -830305837, 1991900972, 1054340835, false)
                    )
                } else {
                    onComplete.invoke()
                }
            }
        }

        if (dontRoute == null) {
            AppLogger.log(
                STLaxm.STLayh(-1560737748, byteArrayOf(), -1448510826, -1049005354, -1234718486, false),
                STLaxm.STLayj(1264450320, 1707798485, 689359766, byteArrayOf(), 1901465922, false)
            )
            onComplete.invoke()
        }
    }


    private suspend fun checkServerHealth(onReceiveResponse: (RepairState) -> Unit): Boolean {
        val result = repository.checkLoggedInStatus(
            appHeaderProvider.baseUrl()
        )
        val performHealthCheck =
            performHealthCheck(appContext.applicationContext, result, onReceiveResponse)
        return performHealthCheck
    }

    private suspend fun validateToken(onReceiveResponse: (RepairState) -> Unit): Boolean {
        val result = repository.validateUserToken(
            appHeaderProvider.baseUrl()
        )
        when (result) {
            is ValidationResult.Idle -> return true
            is ValidationResult.SuccessResult -> {
                with(result.userValidation) {
                    updateState(userValidation = this)
                    reportMissingUser(memberId.toString(), userName)
                    saveUserIdentity(this)
                    return true
                }
            }
            is ValidationResult.Error -> {
                val errorMessage = result.e.stackTraceToString()
                AppLogger.logError(
                    STLaxm.STLayh(-1560737748, byteArrayOf(), -1448510826, -1049005354, -1234718486, false),
                    errorMessage
                )
            }
            is ValidationResult.Timeout -> {
                onReceiveResponse.invoke(RepairState.Done.Dismissed)
                return false
            }
            is ValidationResult.Loading -> {
                AppLogger.log(
                    STLaxm.STLayh(-1560737748, byteArrayOf(), -1448510826, -1049005354, -1234718486, false),
                    STLaxm.STLaye(-1440812055, -280715884, byteArrayOf(), 1464124089, false)
                )
                EventTracker.trackEvent(STLaxm.STLaye(-1022124708, 1028902442, byteArrayOf(), 1022298238, false))
                repository.apply {
                  flush()
                }
                onReceiveResponse.invoke(RepairState.Done.SuccessState)
                return false
            }
        }
        return true
    }

    private fun saveUserIdentity(model: UserValidationModel) {
        val shouldReset = model.userName.isNotBlank()
        if (shouldReset && model.memberId != 0) {
            repository.apply {
                setRefreshToken(model.userName)
                setAccessToken(model.memberId.toString())
            }
        }
    }

    // Registers the device when no value is stored yet
    private fun reportMissingUser(memberId: String, userName: String) {
        if (repository.accessToken.isBlank()) {
            PushManager.registerDevice(appContext, memberId, userName)
            AppLogger.log(
                STLaxm.STLayh(-1560737748, byteArrayOf(), -1448510826, -1049005354, -1234718486, false),
                STLaxm.STLayd(379784532, byteArrayOf(), -1117600099, 776013842, false)
            )
        }
    }
}
