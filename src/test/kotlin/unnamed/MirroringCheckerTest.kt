/*
 * Calls MirroringChecker.checkMirroring with the Robolectric context's DisplayManager and
 * PackageManager, first with no remote-support package installed and then after installing one.
 * Each time it checks both the returned Result and the mirroringState flag the checker publishes.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.hardware.display.DisplayManager
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.remotedetection.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4's remote-control check: an installed remote-support app turns the screen secure; none passes. */
@RunWith(RobolectricTestRunner::class)
class MirroringCheckerTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val displays = ctx.getSystemService(DisplayManager::class.java)!!

    @Test fun remoteSupportAppSetsSecureFlag() {
        assertEquals(Result.PASS, MirroringChecker.checkMirroring(displays, ctx.packageManager))
        assertFalse(MirroringChecker.mirroringState.value)

        // Only the package name is set, so the check can depend on nothing but the installed
        // package's name.
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply { packageName = "com.teamviewer.host.market" })

        assertEquals(Result.SECURE_FLAG, MirroringChecker.checkMirroring(displays, ctx.packageManager))
        assertTrue(MirroringChecker.mirroringState.value)
    }
}
