/*
 * Handles a JobScheduler job by reading its id through a reflective call, comparing it with one of
 * two expected ids and restarting BbiService when the resulting flag is set. Every boolean and
 * argument count here comes from a decoded string converted with toInt, so a non-numeric decoded
 * value would throw NumberFormatException.
 */
package com.ralvivo.bbi.service

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.work.Configuration
import unnamed.HandlerReflector
import unnamed.StringDecoder

/** Job service that starts [BbiService] when it runs with the expected job id. */
class BbiJobService : JobService() {
    init {
        // The id range 200000 to 201000 contains both candidate expected ids, 200005 and 200006.
        Configuration.Builder().setJobSchedulerJobIdRange(200000, 201000)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val shouldRestart = if (params != null) {
            // The job id is read through the reflective invoker
            val currentJobId = HandlerReflector.call(
                params,
                HandlerReflector.GET_JOB_ID,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(-224596634, byteArrayOf(-39), -766862464, -1269729738, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Int

            // A decoded threshold picks the expected id. A value of 200006 or less gives 200005,
            // while a value of 200007 gives 200006.
            val expectedJobId = if (StringDecoder.decode(
                    -318449469, 1928719126, -937212187, -449283184, byteArrayOf(), false
                ).toInt() <= 200006
            ) {
                200005
            } else {
                200006
            }

            if (currentJobId == expectedJobId) {
                StringDecoder.decode(-2137715026, 1844649203, 950630045, byteArrayOf(67), 900200435, false)
                    .toInt() > 0
            } else {
                StringDecoder.decode(-224596634, byteArrayOf(-39), -766862464, -1269729738, false).toInt() > 1
            }
        } else {
            StringDecoder.decode(-224596634, byteArrayOf(-39), -766862464, -1269729738, false).toInt() > 1
        }

        if (shouldRestart) {
            BbiService.restartService(this)
        }
        // The returned flag tells JobScheduler whether work is still running after this method
        // returns.
        return StringDecoder.decode(-224596634, byteArrayOf(-39), -766862464, -1269729738, false).toInt() > 1
    }

    /**
     * The returned flag tells JobScheduler whether to reschedule the stopped job.
     */
    override fun onStopJob(params: JobParameters?): Boolean =
        StringDecoder.decode(-224596634, byteArrayOf(-39), -766862464, -1269729738, false).toInt() > 1
}
