package com.ralvivo.swp.jobservice

import android.app.job.JobParameters
import android.content.Intent

import com.ralvivo.swp.SwpService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.FeatureGate
import unnamed.startForegroundServiceCompat
import unnamed.SwpServiceLauncher
import unnamed.UserSession

/**
 * The 30-minute job (scheduled by [SwpService]) that checks the tracking service and restarts it when
 * it is enabled, logged in and not running. A running service is asked to send its pending data.
 */
@AndroidEntryPoint
class SwpJobService : Hilt_SwpJobService() {

    @Inject lateinit var configuration: UserSession

    override fun onStartJob(params: JobParameters?): Boolean {
        if (configuration.isNotificationsEnabled && configuration.isLoggedIn) {
            if (SwpServiceLauncher.isServiceRunning(this)) {
                startService(
                    Intent(this, SwpService::class.java).setAction(SwpService.ACTION_CHECK_PENDING_DATA)
                )
            } else {
                startForegroundServiceCompat(Intent(this, SwpService::class.java), FeatureGate.LocationGate, true)
            }
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
