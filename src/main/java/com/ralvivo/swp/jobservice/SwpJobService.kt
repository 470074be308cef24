package com.ralvivo.swp.jobservice

import android.app.job.JobParameters
import android.content.Intent
import com.ralvivo.swp.SwpService
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UserSession
import javax.inject.Inject

/**
 * The 30-minute keep-alive job that SwpService schedules (job 100005): while the user is logged in it asks the
 * trip service to send the trip data still pending.
 */
@AndroidEntryPoint
class SwpJobService : Hilt_SwpJobService() {
    @Inject
    lateinit var configuration: UserSession

    override fun onStartJob(params: JobParameters?): Boolean {
        if (configuration.isLoggedIn) {
            startService(Intent(this, SwpService::class.java).setAction(SwpService.ACTION_CHECK_PENDING_DATA))
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
