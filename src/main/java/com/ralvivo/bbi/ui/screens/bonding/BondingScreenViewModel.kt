/*
 * Drives the bonding screen. It watches the session repository's state flow, and when a connection
 * succeeds it polls for the user record behind the reported address, then checks that device with
 * the repository and either stores the enriched car data or stops the service and shows a message.
 * startScan resets the per-scan flow state, starts the scan service after an optional wait, and
 * arms a ten-second timer that stops the service if no connection arrives. retry resets every
 * observable state and scans again. register asks for a token (only when canRegister is true) and
 * registers the car, and onCleared may register once more in the background.
 */
package com.ralvivo.bbi.ui.screens.bonding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivo.data.repository.bbi.model.BbiUserData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.SessionManager
import com.ralvivo.bbi.service.BbiService
import unnamed.BondingPermissionState
import unnamed.BondingScreenState
import unnamed.DeviceInfoProvider
import unnamed.logBbiEvent
import unnamed.ServiceState
import unnamed.Outcome
import unnamed.IntroPage
import unnamed.StateHolder
import unnamed.PluginState
import unnamed.StringDecoder
import unnamed.secondsToMillis
import unnamed.DeviceCheckResult
import unnamed.launchOnIo
import unnamed.showToast

/**
 * Hilt supplies the application context, so the service calls, toasts and permission refresh here
 * never use an activity context.
 */
@HiltViewModel
class BondingScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SessionManager,
    private val deviceInfo: DeviceInfoProvider
) : ViewModel() {

    /**
     * Starts as Connected. startScan only launches a scan while it is still Connected, and the
     * uiState collector moves it to Mismatched.
     */
    val screenState = StateHolder<PluginState>(PluginState.Connected)
    /**
     * Holds the pending timeout from setTimer. cancelTimer clears it, so an old timeout cannot
     * stop the service after a connection succeeds or after a retry.
     */
    private var timerJob: Job? = null
    /**
     * Set only when a device check returns Registered. register passes it to logging, so it is
     * null if registration happens before that.
     */
    private var userData: BbiUserData? = null
    val eventState = StateHolder<ServiceState>(ServiceState.IdleState)
    val dialogState = StateHolder<IntroPage>(IntroPage.IntroPageFirst)

    /**
     * When false, register skips the token request, and onCleared requires it to be false before
     * its final registration.
     */
    var canRegister: Boolean = true

    val loadingState = StateHolder(false)
    private val uiState = MutableStateFlow(BondingScreenState())
    val scanHelper = BondingPermissionState()
    /**
     * Overwritten with the car plate number once a device check returns Registered.
     */
    var deviceAddress: String =
        StringDecoder.decode(-1556837459, 1058136615, byteArrayOf(), -1461629540, 1032302025, false)

    init {
        // The repository starts in Failed, which the collector ignores, so only a later Success
        // triggers the lookup. The timeout in setTimer also sees Failed until a connection
        // arrives.
        repository.setState(Outcome.Failed)
        // Companion flag shared by all instances; onCleared reassigns it.
        initialized = true

        viewModelScope.launch {
            launch {
                // On Success the timeout is cancelled before the lookup, so the timer cannot stop
                // the service while the user record is being polled.
                repository.stateFlow.collect { state ->
                    if (state is Outcome.Success) {
                        cancelTimer()
                        checkDeviceRegistered(state.address)
                    } else if (state is Outcome.Loading) {
                        eventState.value = ServiceState.ActiveState
                    }
                }
            }

            launch {
                uiState.collect {
                    // Any emission with readyToProceed set moves the screen to Mismatched. Nothing
                    // here moves it back; only retry does.
                    if (it.readyToProceed) {
                        screenState.value = PluginState.Mismatched
                    }
                }
            }
        }
    }

    // Polls every 500 ms until the device shows up in the repository.
    private fun checkDeviceRegistered(deviceAddress: String) {
        // Each attempt launches a new coroutine and recurses after the delay with no attempt
        // limit. Polling ends only when a user is found or viewModelScope is cancelled.
        viewModelScope.launch {
            val user = repository.getUserDataByAddress(deviceAddress)
            if (user != null) {
                checkUser(user)
            } else {
                delay(500)
                checkDeviceRegistered(deviceAddress)
            }
        }
    }

    private fun checkUser(userData: BbiUserData) {
        viewModelScope.launch {
            // Each of the three check results leads to a different screen outcome.
            when (val result = repository.checkDevice(userData.deviceId)) {
                is DeviceCheckResult.Registered -> {
                    // Copies the plate, model name and model code from the check result into the
                    // user record, then sends it to the repository and caches it for logging.
                    val updatedUser = userData.copy(
                        carPlate = result.info.carPlateNumber,
                        carName = result.info.carModelName,
                        carCode = result.info.carModelCode
                    )
                    repository.sendUserData(updatedUser)
                    this@BondingScreenViewModel.userData = updatedUser

                    deviceAddress = result.info.carPlateNumber
                    uiState.update {
                        it.copy(
                            deviceBonded = StringDecoder.decode(
                                -747915214, -1116840585, byteArrayOf(-95), -280481912, 2025351139, false
                            ).toInt() > 0
                        )
                    }
                }
                is DeviceCheckResult.NotRegistered -> {
                    // Stores the address and id and starts the service. If the device list is
                    // still empty afterwards, the service is stopped again at once, before the
                    // state becomes Stopped and the message is shown.
                    repository.deviceAddress = userData.deviceAddress
                    repository.addDeviceId(userData.deviceId)
                    BbiService.startService(context)

                    if (repository.getDeviceList().isEmpty()) {
                        BbiService.stopService(context)
                    }
                    eventState.value = ServiceState.StoppedState
                    context.showToast(result.message)
                }
                is DeviceCheckResult.Failed -> {
                    // A failed check only marks the service active and does not poll again.
                    eventState.value = ServiceState.ActiveState
                }
            }
        }
    }

    private fun setTimer() {
        timerJob = viewModelScope.launch {
            // After 10000 ms it acts only if the repository is still Failed and the screen is
            // still Connected, meaning no connection and no mismatch happened. It then logs, stops
            // the service and marks it active.
            delay(10000)
            if (repository.stateFlow.value == Outcome.Failed && screenState.value == PluginState.Connected) {
                Analytics.logEvent(
                    StringDecoder.decode(-983571037, -2134820942, -396502204, 888148941, byteArrayOf(), false),
                    StringDecoder.decode(121076582, byteArrayOf(), -777796063, false)
                )
                BbiService.stopService(context)
                eventState.value = ServiceState.ActiveState
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun checkPermissions() {
        // Stops the service only when no device is stored; otherwise it does nothing.
        val devices = repository.getDeviceList()
        if (devices.isEmpty()) {
            BbiService.stopService(context)
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 681178856, -1576323595, 193672520, false),
            Uri.parse(StringDecoder.decode(-1642994240, -379942360, byteArrayOf(), 1435135451, 1949296533, false))
        )
        context.startActivity(intent)
    }

    fun stopScan() {
        // Only refreshes the permission helper with the application context.
        scanHelper.refresh(context)
    }

    suspend fun register(): Boolean {
        // When canRegister is false, the decision comes from a decoded value instead of a token
        // request.
        val shouldRegister = if (!canRegister) {
            StringDecoder.decode(byteArrayOf(), 139962781, -474162281, -32994703, -1048691194, false).toInt() > 0
        } else {
            repository.requestBbiToken()
        }

        // Returns false without calling registerCar when no registration should happen.
        if (!shouldRegister) return false

        val result = repository.registerCar()

        // Logs the attempt with the device API fields and the cached userData, with a flag chosen
        // by the registration result.
        logBbiEvent(
            context,
            StringDecoder.decode(1556731569, -1081607913, 70701643, -2015614907, byteArrayOf(), false),
            deviceInfo.wrongApi,
            deviceInfo.correctApi,
            userData = userData,
            extraData = mapOf(
                StringDecoder.decode(-556470852, 364759130, byteArrayOf(), false) to if (result) {
                    StringDecoder.decode(byteArrayOf(4), 139962781, -474162281, -32994703, -1048691194, false)
                        .toInt() > 0
                } else {
                    StringDecoder.decode(1025434264, -98729731, byteArrayOf(-8), -1716544927, false).toInt() > 1
                }
            )
        )

        // A failed registration always yields false; a successful one yields the decoded
        // comparison.
        return if (result) {
            StringDecoder.decode(byteArrayOf(), 139962781, -474162281, -32994703, -1048691194, false).toInt() > 0
        } else {
            false
        }
    }

    fun startScan() {
        // Replaces uiState with a fresh default before each scan, so flags from an earlier attempt
        // do not carry over.
        uiState.value = BondingScreenState()

        // A null address compares as an empty string. If it matches the decoded value, it is
        // replaced with another decoded value.
        if ((repository.deviceAddress ?: "") == StringDecoder.decode(-524341254, 952856749, byteArrayOf(), false)) {
            repository.deviceAddress =
                StringDecoder.decode(-1556837459, 1058136615, byteArrayOf(), -1461629540, 1032302025, false)
        }

        viewModelScope.launch {
            // The two child coroutines run at once. One waits 4 or 5 seconds and then sets
            // shouldStay, while the other starts the scan.
            launch {
                delay(
                    secondsToMillis(
                        if (StringDecoder.decode(byteArrayOf(-88), -1051043127, -686038134, -958888444, false)
                                .toInt() > 4
                        ) 5 else 4
                    )
                )

                uiState.update {
                    it.copy(
                        shouldStay = StringDecoder.decode(-1019105186, -2102948193, byteArrayOf(-25), 1100246700, false)
                            .toInt() > 1
                    )
                }
            }

            launch {
                // If the screen has already left Connected, the scan only logs an event and never
                // starts the service scan or the timer.
                if (screenState.value !is PluginState.Connected) {
                    Analytics.logEvent(
                        StringDecoder.decode(1099869697, 1746711407, byteArrayOf(), -811220791, -67350883, false),
                        StringDecoder.decode(byteArrayOf(), 874069466, -970382494, 1661345374, -1896171828, false)
                    )
                } else {
                    // Whether stored user data exists decides the flag. When it is set, the scan
                    // waits 2 or 3 seconds before starting.
                    val foundUnknownDevice = if (!repository.getUserData().isEmpty()) {
                        StringDecoder.decode(-991730968, 1580800321, -2042356618, -1776075490, byteArrayOf(-91), false)
                            .toInt() > 0
                    } else {
                        StringDecoder.decode(byteArrayOf(), 701433770, 1148325678, 910707080, 1257135630, false)
                            .toInt() > 1
                    }

                    if (foundUnknownDevice) {
                        delay(
                            secondsToMillis(
                                if (StringDecoder.decode(byteArrayOf(30), -2140028589, 238574919, -468130015, false)
                                        .toInt() <= 2
                                ) 2 else 3
                            )
                        )
                    }

                    BbiService.startScan(context)
                    // The timer is armed right after the scan starts, so the ten seconds count
                    // from the scan start and not from the call.
                    setTimer()
                }
            }
        }
    }

    fun retry() {
        // Cancels the old timeout first, then resets every state and sets the repository back to
        // Failed, so the collector and a new timer start clean before startScan runs.
        cancelTimer()
        eventState.value = ServiceState.IdleState
        dialogState.value = IntroPage.IntroPageFirst
        screenState.value = PluginState.Connected
        repository.setState(Outcome.Failed)
        viewModelScope.launch {
            startScan()
        }
    }

    override fun onCleared() {
        initialized = StringDecoder.decode(1025434264, -98729731, byteArrayOf(-8), -1716544927, false).toInt() > 1
        // Requires all three conditions: the screen is Mismatched, the repository address is null
        // or blank, and canRegister is false.
        val wasForceClosed = screenState.value == PluginState.Mismatched &&
                (repository.deviceAddress ?: "").isBlank() && !canRegister

        if (wasForceClosed) {
            // Runs through launchOnIo rather than viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            launchOnIo {
                val registrationSucceeded = repository.registerCar()

                Analytics.logEvent(
                    StringDecoder.decode(-1723630231, byteArrayOf(), 498768310, 1236196697, -1480840506, false),
                    StringDecoder.decode(byteArrayOf(), 1259102340, 1016947907, false)
                )

                // Logs the final registration result as an extra-data flag. Unlike register, it
                // passes no userData.
                logBbiEvent(
                    context,
                    StringDecoder.decode(byteArrayOf(), 1259102340, 1016947907, false),
                    deviceInfo.wrongApi,
                    deviceInfo.correctApi,
                    extraData = mapOf(
                        StringDecoder.decode(1261221016, -497635047, byteArrayOf(), false) to
                                if (registrationSucceeded) {
                                    StringDecoder.decode(
                                        -1756917489, byteArrayOf(), -1340276282, -1534827743, 1742994006, false
                                    ).toInt() > 0
                                } else {
                                    StringDecoder.decode(
                                        -1145124285, 465309973, 1046187437, 851425162, byteArrayOf(), false
                                    ).toInt() > 1
                                }
                    )
                )
            }
        }

        super.onCleared()
    }

    companion object {
        /**
         * Lives in the companion object, so all instances read and write one shared value.
         */
        var initialized = false
    }
}
