/*
 * Starts and stops trip tracking for one device address, as extension functions on BbiService.
 * startTracking sets isTracking and then, in serviceScope, looks up stored user data and gates all
 * setup on checkBbiToken. When the check passes it picks the notification in a child coroutine,
 * then starts location updates and crash detection and logs an event; when it fails it disconnects
 * bleConnector. stopTracking undoes this setup. The shared isTracking flag makes a repeated start
 * or stop return at once.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

fun BbiService.startTracking(deviceAddress: String) {
    // The flag is set before the coroutine runs, so a second call made while setup is still
    // pending also returns here.
    if (isTracking) return

    DebugLog.log("test", "start tracking")
    isTracking = true
    serviceScope.launch {
        // existing is null when no user data is stored for this address.
        val existing = repository.findUserData(deviceAddress)
        if (checkBbiToken()) {
            // The notification choice runs in a child coroutine, so the setup below does not wait
            // for it.
            launch {
                if (existing == null) {
                    // registered is always null, so watchEnabled gets equalsTrue() of null.
                    val registered: Boolean? = null
                    showNotification(
                        aggressive = Integer.parseInt(STLaxm.STLayf(-67632713, 1337628450, 952249846, byteArrayOf(-108), false)) > 0,
                        watchEnabled = registered.equalsTrue(),
                    )
                    return@launch
                }

                // Both branches parse an integer from an STLaxm string; whether the token is blank
                // decides which string is parsed.
                val tokenMissing = if (!existing.bbiToken.isBlank()) {
                    Integer.parseInt(STLaxm.STLayf(-67632713, 1337628450, 952249846, byteArrayOf(-108), false)) <= 0
                } else {
                    Integer.parseInt(STLaxm.STLayc(byteArrayOf(), 1333196241, -25645466, 719561960, false)) <= 1
                }
                // The calibration branch is reached only when tokenMissing is false and the
                // repository reports no refresh needed.
                if (tokenMissing || repository.needsRefresh()) {
                    val registered = Integer.parseInt(STLaxm.STLayc(byteArrayOf(), 1333196241, -25645466, 719561960, false)) > 1
                    showNotification(
                        aggressive = Integer.parseInt(STLaxm.STLayf(-67632713, 1337628450, 952249846, byteArrayOf(-108), false)) > 0,
                        watchEnabled = registered.equalsTrue(),
                    )
                } else {
                    // The notification's watchEnabled follows the result of
                    // prepareAccidentCareValidation for the stored data.
                    val calibrated = prepareAccidentCareValidation(existing)
                    showNotification(
                        aggressive = Integer.parseInt(STLaxm.STLayf(-67632713, 1337628450, 952249846, byteArrayOf(-108), false)) > 0,
                        watchEnabled = calibrated.equalsTrue(),
                    )
                }
            }
            collectTrackingEvent()
            refreshLocation(deviceAddress)
            crashDetector.start(this@startTracking)
            logBbiEvent(
                context = this@startTracking,
                event = STLaxm.STLayd(-1451098600, byteArrayOf(), 10217180, 1081641988, false),
                ctmno = userData.ctmno,
                section02 = userData.accountId,
                userData = existing,
            )
        } else {
            // A failed token check sets isTracking from a parsed-integer comparison, then drops
            // the BLE link.
            isTracking = Integer.parseInt(STLaxm.STLayd(2037542226, byteArrayOf(), 2135919094, 1408978827, false)) > 1
            bleConnector.disconnect()
            DebugLog.log(
                STLaxm.STLayh(-513829677, byteArrayOf(), 60710993, 1859715195, -1668104550, false),
                STLaxm.STLaya(37710117, byteArrayOf(), -1664101651, false),
            )
        }
    }
}

fun BbiService.stopTracking(address: String) {
    if (!isTracking) return
    DebugLog.log("test", "stop tracking")
    // Repository tracking is stopped only when fine location is granted, matching refreshLocation,
    // which starts it only then.
    if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        repository.stopTracking()
    }
    crashDetector.stop()
    // cancelChildren cancels the running jobs but leaves trackingScope usable for a later start.
    trackingScope.coroutineContext.cancelChildren()
    isTracking = false
    showNotification(
        aggressive = false,
    )
    // The stop event is logged only when user data exists for the address.
    val bbiUserData = repository.findUserData(address)
    if (bbiUserData != null) {
        logBbiEvent(
            context = this,
            event = "stop tracking",
            ctmno = userData.ctmno,
            section02 = userData.accountId,
            userData = bbiUserData,
        )
    }
}

private fun BbiService.refreshLocation(address: String) {
    val hasLocationPermission = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    if (hasLocationPermission) {
        repository.startTracking(address)
        // The battery saver alert is shown only after repository tracking has started.
        if (shouldShowBatterySaverAlert(this)) {
            showBatterySaverAlert()
        }
    } else {
        // Without the permission, a toast is shown and no repository tracking starts.
        showToast("\uc815\ud655\ud55c \uc704\uce58 \uad8c\ud55c\uc774 \ud544\uc694\ud574\uc694.")
    }
}

/**
 * True only when checkSelfPermission returns PERMISSION_GRANTED.
 */
private fun BbiService.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

// Checks the stored BBI token unless it is blank or needs refreshing.
private suspend fun BbiService.checkBbiToken(): Boolean = coroutineScope {
    val tokenMissing = if (!repository.getToken().isBlank()) {
        // tokenMissing comes from a parsed STLaxm integer, chosen by whether the stored token is
        // blank.
        Integer.parseInt(STLaxm.STLayj(-492748721, 2064248832, -312237033, byteArrayOf(-70), 440951255, false)) <= 0
    } else {
        Integer.parseInt(STLaxm.STLayh(1071538168, byteArrayOf(12), 828323247, -295688150, -1852602786, false)) <= 1
    }
    if (tokenMissing || repository.needsRefresh()) {
        // When BondingScreenViewModel.initialized is set, the result is a parsed comparison and no
        // alert is shown.
        if (BondingScreenViewModel.initialized) {
            Integer.parseInt(STLaxm.STLayj(-492748721, 2064248832, -312237033, byteArrayOf(-70), 440951255, false)) > 0
        } else {
            // Otherwise the status is updated, the calibration alert is shown and an event is
            // logged without userData before the result is returned.
            repository.updateStatus(STLaxm.STLayc(byteArrayOf(), -807222962, 1896471449, -1906118528, false))
            showCalibrationAlert()
            logBbiEvent(
                context = this@checkBbiToken,
                event = STLaxm.STLaya(-139600349, byteArrayOf(), 1391797233, false),
                ctmno = userData.ctmno,
                section02 = userData.accountId,
            )
            Integer.parseInt(STLaxm.STLayh(1071538168, byteArrayOf(12), 828323247, -295688150, -1852602786, false)) > 1
        }
    } else {
        // With a usable token, the result comes from validateBbiToken on the stored token.
        validateBbiToken(this@checkBbiToken, repository.getToken())
    }
}
