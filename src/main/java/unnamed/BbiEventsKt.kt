/*
 * Connects BbiService to three event streams and reacts to each one. collectServiceEvent passes
 * each (address, file) download trigger to handleBbiData, which reads the file as text, gzips it
 * and reports it, deleting the file only when the report returns true. collectTrackingEvent
 * collects two flows at the same time. Connection pairs trigger an E-Call and then a BLE
 * disconnect. Crash detector results are combined with user data, a location window and a resolved
 * address into AccidentData and reported. A failed user-data or validation lookup logs the problem
 * and stops that event early.
 */
package unnamed

import com.ralvivo.bbi.crashdetector.model.AccidentAdditionalData
import com.ralvivo.bbi.crashdetector.model.AccidentData
import com.ralvivo.bbi.service.BbiService
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import java.io.File

/**
 * Each call launches another collector, so calling this twice would handle every download trigger
 * twice.
 */
fun BbiService.collectServiceEvent() {
    serviceScope.launch {
        repository.downloadTrigger.collect { pair -> handleBbiData(pair) }
    }
}

fun BbiService.collectTrackingEvent() {
    trackingScope.launch {
        // The two collectors are sibling children of one trackingScope job, because collect
        // suspends until its flow ends and would otherwise block the second flow; cancelling the
        // scope stops both.
        launch {
            repository.trackingFlow.collect { pair -> handleSosEvent(pair) }
        }

        launch {
            crashDetector.resultFlow.collect { event -> handleCrashEvent(event) }
        }
    }
}

/**
 * This starts its own coroutine in serviceScope, so the collector resumes at once and several
 * files can be processed at the same time.
 */
fun BbiService.handleBbiData(event: Pair<String, File?>) {
    serviceScope.launch {
        val (address, file) = event

        val userData = repository.findUserData(address) ?: run {
            AppLogger.log(STLaxm.STLayd(-495600025, byteArrayOf(), 650185564, -820701040, false), "no bbi user data ($address)")
            logBbiEvent(
                this@handleBbiData,
                event = STLaxm.STLayh(1990935019, byteArrayOf(), 1591868941, 283767694, -938132851, false)
            )
            return@launch
        }

        // In this branch ctmno and accountId come from the service's own userData property, while
        // the locally looked-up userData is passed as a separate argument.
        if (file == null || !file.exists()) {
            logBbiEvent(
                context = this@handleBbiData,
                event = STLaxm.STLayc(byteArrayOf(), 1777690134, -986311088, -1696338521, false),
                ctmno = this@handleBbiData.userData.ctmno,
                section02 = this@handleBbiData.userData.accountId,
                userData = userData
            )
            return@launch
        }

        // Reading, compressing and reporting share one runCatching, so an exception from any of
        // them is wrapped and sent to ErrorReporter. The file stays on disk unless
        // reportBbiTripData returns true.
        runCatching {
            val content = file.bufferedReader().use { reader -> reader.readText() }

            val compressedData = GzipUtil.gzipUtf8(content)
            val result = this@handleBbiData.reportBbiTripData(compressedData, userData)

            if (result) {
                file.delete()
            }
        }.onFailure {
            ErrorReporter.report(
                Exception(STLaxm.STLayh(1729253512, byteArrayOf(), 1538091132, -304037045, 1411419993, false), it)
            )
        }
    }
}

/**
 * Only connected pairs do anything; a pair with false is ignored.
 */
private fun BbiService.handleSosEvent(pair: Pair<String, Boolean>) {
    val (address, isConnected) = pair
    if (isConnected) {
        launchOnIo {
            // When there is no user data or no deviceId, sendECall is skipped and isSuccess is
            // null.
            val isSuccess = repository.getUserDataByAddress(address)?.let { bbiUserData ->
                bbiUserData.deviceId?.let { deviceId ->
                    sendECall(this@handleSosEvent, deviceId)
                }
            }

            logBbiEvent(
                this@handleSosEvent,
                event = "E-Call${if (isSuccess.equalsTrue()) STLaxm.STLayb(-1707162329, 2073740240, byteArrayOf(), false) else STLaxm.STLayg(byteArrayOf(), -45292590, 815712517, 1670962759, -1170696090, false)}"
            )
            // 전송에 실패하면 1분 뒤에 블루투스 연결을 해제함
            delay(if (isSuccess.equalsTrue()) 0L else minutesToMillis(1))
            bleConnector.disconnect()
        }
    }
}

private fun BbiService.handleCrashEvent(event: CrashEvent) {
    // The tutorial check runs before any coroutine is launched, so crash events during the
    // tutorial start no work.
    if (repository.isTutorial()) {
        AppLogger.log("", "ignore crash event (tutorial)")
        return
    }

    launchOnIo {
        val userData = repository.findUserData(event.deviceId) ?: run {
            AppLogger.log(
                STLaxm.STLayf(-1684143458, -604909761, -1228935054, byteArrayOf(), false),
                STLaxm.STLaya(1628810146, byteArrayOf(), 1558525511, false)
            )
            return@launchOnIo
        }

        // A null result from checkAccidentCareValidation ends the handling without a report.
        val accidentCareData =
            checkAccidentCareValidation(this@handleCrashEvent, userData)
        if (accidentCareData == null) {
            AppLogger.log(
                STLaxm.STLayf(-1684143458, -604909761, -1228935054, byteArrayOf(), false),
                STLaxm.STLayh(24838957, byteArrayOf(), -1660516550, 1516883863, -1902319846, false)
            )
            return@launchOnIo
        }

        // GPS 데이터를 조회하기 전에 대기함
        delay(secondsToMillis(31))

        // The window is chosen by the crash model's timestamp. Its nearestLocation may be null.
        val model = repository.getWindow(event.modelResult.timestamp)

        val eventLocation = model.nearestLocation
        // The address is awaited inside the AccidentData arguments; a null location skips
        // resolution and uses the fallback string.
        val address = async {
            eventLocation?.let { AddressResolver.toAddressString(it) }
                ?: STLaxm.STLayi(-1629996917, -533782183, byteArrayOf(), -1078582516, 1238195356, false)
        }

        val accidentData = AccidentData(
            memberId = accidentCareData.memberId,
            deviceId = accidentCareData.deviceId,
            policyNumber = accidentCareData.policyNumber,
            insuranceStatus = accidentCareData.insuranceStatus,
            accidentCareStatus = accidentCareData.accidentCareStatus,
            carPlateNumber = accidentCareData.carPlateNumber,
            accidentAt = event.modelResult.timestamp,
            address = address.await(),
            latitude = eventLocation?.latitude ?: 0.0,
            longitude = eventLocation?.longitude ?: 0.0,
            imuDat = event.payload,
            additionalInfo = AccidentAdditionalData(
                modelNorm = event.modelResult.probability1,
                modelScore = event.modelResult.probability2,
                beforeSpeedData = JsonArray(model.beforeEvent),
                afterSpeedData = JsonArray(model.afterEvent),
            ),
        )

        reportAccident(userData, accidentData)
    }
}
