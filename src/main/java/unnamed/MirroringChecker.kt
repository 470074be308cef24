/*
 * Checks an Android device for screen mirroring or remote-control apps and returns a single
 * Result, while also publishing a flag to observers. checkMirroring combines three checks: a scan
 * of presentation displays, a match of installed packages against a fixed list, and a
 * component-state check that runs only when one particular package is installed. It returns the
 * collected result with the highest enum ordinal. mirroringFlow is shared state rewritten on every
 * checkMirroring call, and mirroringState is a read-only view of it.
 */
package unnamed

import android.content.ComponentName
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.view.Display
import com.ralvivo.remotedetection.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MirroringChecker {
    @JvmField
    val mirroringPackages: List<String> = listOf(
        "com.teamviewer.host.market",
        "com.rsupport.mobile.agent"
    )

    @JvmField
    val mirroringFlow = MutableStateFlow(false)

    val mirroringState: StateFlow<Boolean>
        get() = mirroringFlow.asStateFlow()

    private fun findMirroringPackages(
        packageManager: PackageManager
    ): List<String> {
        // Only matches are kept, in the order the package manager reports them.
        val installedPackages = packageManager.getInstalledPackages(0)
            .filter { info: PackageInfo -> mirroringPackages.contains(info.packageName) }
            .map { info: PackageInfo -> info.packageName }

        return installedPackages
    }

    private fun checkMirroringDisplays(displayManager: DisplayManager): Result {
        // The flags must equal FLAG_PRESENTATION exactly, so a presentation display that also has
        // other flag bits set is left out.
        val displays = displayManager.getDisplays().filter { it.flags == Display.FLAG_PRESENTATION }
        if(displays.any { display ->
                display.name.contains(StringCipher.decrypt(-1341230393, 1642156793, 354453855, byteArrayOf(), false)) ||
                        display.name.contains(StringCipher.decrypt(1984631010, -883566853, 1360988771, byteArrayOf(), -2130262506, false))
            }) {
            val message: String = "기기에서 화면 미러링을 사용 중입니다.\n" +
                    "안전한 이용을 위해 미러링 앱 종료 후 이용해 주십시오.\n(" +
                    displays.joinToString(StringCipher.decrypt(-1375924228, 1974535366, byteArrayOf(), false), transform = DisplayAppNames::identify) + ")"

            val result = Result.TERMINATE
            result.setMessage(message)
            return result
        }
        // Presentation displays whose names match neither substring give SECURE_FLAG, and no
        // presentation displays gives PASS.
        return if (displays.isNotEmpty()) Result.SECURE_FLAG else Result.PASS
    }

    private fun checkComponentEnabled(packageManager: PackageManager): Result {
        var result = Result.PASS

        try {
            val chk = packageManager.getComponentEnabledSetting(
                ComponentName(
                    StringCipher.decrypt(-390624003, 275976826, byteArrayOf(), false),
                    StringCipher.decrypt(byteArrayOf(), 81310244, 650376362, -619096816, false)
                )
            )

            // Only the explicit enabled state counts; the default or disabled states leave PASS.
            if(chk == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                result = Result.TERMINATE
                result.setMessage(StringCipher.decrypt(1379048075, byteArrayOf(), -183572430, 1408674355, false))
            }
        }
        catch (e: Exception) {}

        return result
    }

    fun checkMirroring(displayManager: DisplayManager, packageManager: PackageManager): Result {
        val foundPackages = findMirroringPackages(packageManager)

        val results = mutableListOf<Result>()

        var result = checkMirroringDisplays(displayManager)
        results.add(result)

        if(foundPackages.isNotEmpty()) {
            results.add(Result.SECURE_FLAG)
        }

        // These cipher arguments are the same as the ComponentName package in
        // checkComponentEnabled.
        if(StringCipher.decrypt(-390624003, 275976826, byteArrayOf(), false) in foundPackages) {
            // 추가 탐지 메소드
            results.add(checkComponentEnabled(packageManager))
        }

        // The flag becomes true only when some entry is SECURE_FLAG; a TERMINATE alone leaves it
        // false.
        results.toList().also { mirroringFlow.value = it.contains(Result.SECURE_FLAG) }

        // The list always holds the display result, so maxBy never sees an empty list.
        return results.maxBy { it.ordinal }
    }

}
