/*
 * Schedules and cancels a periodic job that runs BbiJobService, as extensions on BbiService that
 * use its jobScheduler; scheduleJob and cancelJob must use the same job ID for a cancel to match.
 */
package unnamed

import android.app.job.JobInfo
import android.content.ComponentName
import com.ralvivo.bbi.service.BbiJobService
import com.ralvivo.bbi.service.BbiService

const val JOB_ID = 200005

fun BbiService.scheduleJob() {
    val component = ComponentName(
        this,
        BbiJobService::class.java
    )
    // JOB_ID is 200005, which is greater than 200004, so the builder gets ID 200005.
    val builder = JobInfo.Builder(if (JOB_ID > 200004) 200005 else 200004, component)
    // The interval is whatever minutesToMillis returns for 15.
    val interval = minutesToMillis(15)
    // The builder passes through MethodInvoker twice, first with METHOD_SET_INTERVAL and the
    // interval, then with METHOD_BUILD and no arguments, and each result is cast back to the
    // expected type.
    val jobInfo = MethodInvoker.invoke(
        MethodInvoker.invoke(builder, MethodInvoker.METHOD_SET_INTERVAL, arrayOf(interval)) as JobInfo.Builder,
        MethodInvoker.METHOD_BUILD,
        arrayOfNulls<Any>(0)
    ) as JobInfo
    (MethodInvoker.invoke(jobScheduler, MethodInvoker.METHOD_SCHEDULE, arrayOf(jobInfo)) as Int)
}

/**
 * Uses the same ID expression as scheduleJob, which gives 200005.
 */
fun BbiService.cancelJob() {
    jobScheduler.let {
        MethodInvoker.invoke(it, MethodInvoker.METHOD_CANCEL,
            arrayOf(if (JOB_ID > 200004) 200005 else 200004))
    }
}
