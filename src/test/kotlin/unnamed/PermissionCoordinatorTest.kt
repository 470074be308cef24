package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import com.ralvivo.swp.SwpService
import com.ralvivo.swp.SwpTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

// The permission chain before trip tracking (Android 13+): notifications, then foreground location; once location
// is granted the tracking service starts and the background-location notice is shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = SwpTestApp::class)
class PermissionCoordinatorTest {
    private val notices = mutableListOf<() -> Unit>()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity: ComponentActivity = controller.get()
    // registered while the activity is created, as the launchers require
    private val coordinator = PermissionCoordinator(activity, { onConfirm -> notices += onConfirm }, {})

    init {
        controller.start().resume()
        shadowOf(activity.application).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
    }

    /** Answers the last permission request of the activity as the system does, returns what it asked for. */
    private fun answer(granted: Boolean): List<String> {
        val request = shadowOf(activity).lastRequestedPermission
        // the system clears the pending request before it delivers the result
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return request.requestedPermissions.toList()
    }

    @Test
    fun grantedLocationStartsTrackingAndAsksForBackgroundLocation() {
        coordinator.stopActive()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), answer(true))
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            answer(true))

        val started = shadowOf(activity.application).nextStartedService
        assertEquals(SwpService::class.java.name, started.component!!.className)
        assertEquals(1, notices.size)
    }

    @Test
    fun deniedLocationStartsNothing() {
        coordinator.stopActive()
        answer(true)
        answer(false)

        assertNull(shadowOf(activity.application).nextStartedService)
        assertEquals(0, notices.size)
    }
}
