package com.ralvivo.bbi.service

import android.Manifest
import android.app.Application
import android.app.job.JobParameters
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The BBI job restarts the service only when it runs as the job that BbiService schedules (id 200005). */
@RunWith(RobolectricTestRunner::class)
class BbiJobServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true)
    }

    // JobParameters has no public constructor: the platform's widest one, with the job id as its first int.
    private fun params(jobId: Int): JobParameters {
        val ctor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.apply { isAccessible = true }
        var idSet = false
        val args = ctor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> if (idSet) 0 else jobId.also { idSet = true }
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
        return ctor.newInstance(*args.toTypedArray()) as JobParameters
    }

    private fun runJob(jobId: Int) = Robolectric.buildService(BbiJobService::class.java).create().get().onStartJob(params(jobId))

    @Test
    fun ownJobRestartsTheService() {
        runJob(200005)
        assertEquals(BbiService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun otherJobLeavesTheServiceAlone() {
        runJob(200004)
        assertNull(shadowOf(app).nextStartedService)
    }
}
