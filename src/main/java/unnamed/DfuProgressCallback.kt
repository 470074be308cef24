/*
 * Receives FirmwareUpgradeManager events and reports each one twice: once through DfuLogger, with
 * arguments computed from parsed ConfigValues results, and once to the DebugLog session logger
 * when that logger is enabled. The start, complete, cancel and fail events also update
 * DfuLauncher.upgradeRunning. The complete, cancel and fail events release the shared transport,
 * so each finished run frees its BLE connection. State and progress events only log.
 */
package unnamed

import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager
import io.runtime.mcumgr.exception.McuMgrException

/**
 * Owns nothing but the transport handed over by DfuLauncher, and releases it only after a terminal
 * event.
 */
internal class DfuProgressCallback(
    private val transport: McuMgrBleTransport,
) : FirmwareUpgradeCallback {
    override fun onUpgradeStarted(controller: FirmwareUpgradeController?) {
        // Every ConfigValues result fed to Integer.parseInt must be a decimal integer string, or a
        // NumberFormatException leaves the callback at that point. The last numeric argument picks
        // 5 when the parsed value exceeds 5 and 4 otherwise, so a parsed 7 gives 5 and a parsed 5
        // gives 4.
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), ConfigValues.label(byteArrayOf(), -938989490, -2048378686, -1031889409, false), Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) > 5) 5 else 4, null)
        // The prefix is fetched again for each write rather than cached.
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix dfu started")
        }
        // Unlike the terminal callbacks, this flag uses the token result compared against 0.
        DfuLauncher.upgradeRunning = Integer.parseInt(ConfigValues.token(1629421960, byteArrayOf(42), -1380689410, 1148303346, false)) > 0
    }

    override fun onStateChanged(
        previousState: FirmwareUpgradeManager.State?,
        newState: FirmwareUpgradeManager.State?
    ) {
        // Written as "<= 5 then 4 else 5", this gives the same level as the start callback's "> 5
        // then 5 else 4". A parsed 6 gives 5 in both.
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), "dfu state ($previousState -> $newState)", Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) <= 5) 4 else 5, null)
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix dfu state ($previousState -> $newState)")
        }
    }

    override fun onUploadProgressChanged(
        uploaded: Int,
        total: Int,
        timestamp: Long
    ) {
        // Here the threshold is 3, so a parsed 4 gives 4 and a parsed 3 gives 3. The cancel and
        // fail callbacks use the same rule.
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), "upload $uploaded/$total", Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) > 3) 4 else 3, null)
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix upload $uploaded/$total")
        }
    }

    override fun onUpgradeCompleted() {
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), ConfigValues.phrase(byteArrayOf(), -1170348784, 543962842, -1203364780, -1292329555, false), Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) > 5) 5 else 4, null)
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix dfu completed")
        }
        // The same comparison is passed as the third log argument, so the flag always equals that
        // boolean.
        DfuLauncher.upgradeRunning = Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1
        // The transport is released last, after both log writes, so logging does not depend on the
        // connection.
        transport.release()
    }

    override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?) {
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), "dfu canceled (state = $state)", Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) > 3) 4 else 3, null)
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix dfu canceled (state = $state)")
        }
        // The flag is set the same way as on completion.
        DfuLauncher.upgradeRunning = Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1
        transport.release()
    }

    override fun onUpgradeFailed(
        state: FirmwareUpgradeManager.State?,
        error: McuMgrException?
    ) {
        DfuLogger.log(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), "dfu failed (state = $state)", Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) > 3) 4 else 3, null)
        if (DebugLog.isEnabled()) {
            val logger: SessionLogger = DebugLog.logger()
                val prefix: String = DebugLog.prefix()
                logger.write("$prefix dfu failed (state = $state)")
        }
        // The stack trace becomes the message text. When error is null the message is null.
        DfuLogger.logWithThrowable(ConfigValues.text(-1500128796, byteArrayOf(), 759578011, false), error?.stackTraceToString(), Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1, if (Integer.parseInt(ConfigValues.numeral(-762345647, -597185470, -37893197, byteArrayOf(-77), false)) <= 5) 4 else 5, null)
        DfuLauncher.upgradeRunning = Integer.parseInt(ConfigValues.number(1078991969, 1734336306, byteArrayOf(-20), -572035696, -816082473, false)) > 1
        // Failure ends the run like completion and cancellation, so the transport is freed here
        // too.
        transport.release()
    }
}
