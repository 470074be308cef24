package unnamed

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ralvivo.swp.SwpService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class SwpServiceLauncher @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    private fun createServiceIntent(): Intent = Intent(appContext, SwpService::class.java)

    private fun startForegroundService() {
        DiagnosticLogger.configure { logger ->
            logger.log(StringDecoder.decode(1511285360, byteArrayOf(), -851664685, -528834158, 1539396340, false))
            val caps = Capabilities
            logger.log(
                "SWP permissions: coarse(${caps.hasCoarseLocation(appContext)}), " +
                "fine(${caps.hasFineLocation(appContext)}), " +
                "back(${caps.hasBackgroundLocation(appContext)}${caps.hasBackgroundLocationAlt(appContext)})"
            )
        }
        appContext.startForegroundServiceCompat(
            createServiceIntent(),
            FeatureGate.LocationGate,
            StringDecoder.decode(800975808, 1948897027, -183361992, byteArrayOf(7), false).toInt() > 1,
        )
    }

    private fun scheduleKeepAliveJob() {
        val jobScheduler = appContext.jobScheduler
        val jobId = if (StringDecoder.decode(1853561418, -99171140, byteArrayOf(), -512716979, -1201078817, false).toInt() > 100004) 100005 else 100004
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 980483010, 450831464, -1007133156, 1410917767, false).toInt() > 0) 1 else 0
        )
        args[if (StringDecoder.decode(800975808, 1948897027, -183361992, byteArrayOf(7), false).toInt() > 1) 1 else 0] = jobId
        MethodInvoker.invoke(jobScheduler, MethodInvoker.JOB_CANCEL_METHOD, args)
    }

    fun ensureServiceRunning() {
        if (!ServiceHelper.isServiceRunning(appContext)) {
            startForegroundService()
        }
    }

    fun stopServiceAndClear() {
        scheduleKeepAliveJob()
        val intent = createServiceIntent()
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 980483010, 450831464, -1007133156, 1410917767, false).toInt() > 0) 1 else 0
        )
        args[if (StringDecoder.decode(800975808, 1948897027, -183361992, byteArrayOf(7), false).toInt() <= 1) 0 else 1] = intent
        MethodInvoker.invoke(appContext, MethodInvoker.STOP_SERVICE_METHOD, args) as Boolean
        ServiceHelper.clearCache(appContext)
    }

    fun restartServiceIfRunning() {
        if (ServiceHelper.isServiceRunning(appContext)) {
            val intent = createServiceIntent()
            val action = StringDecoder.decode(-1671229252, byteArrayOf(), 1143146122, 1948414654, false)
            val actionArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(), 980483010, 450831464, -1007133156, 1410917767, false).toInt() > 0) 1 else 0
            )
            actionArgs[if (StringDecoder.decode(800975808, 1948897027, -183361992, byteArrayOf(7), false).toInt() > 1) 1 else 0] = action
            val actionIntent = ReflectionBridge.invoke(intent, ReflectionBridge.SET_ACTION_METHOD, actionArgs) as Intent?
            val startArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(), 980483010, 450831464, -1007133156, 1410917767, false).toInt() > 0) 1 else 0
            )
            startArgs[if (StringDecoder.decode(800975808, 1948897027, -183361992, byteArrayOf(7), false).toInt() > 1) 1 else 0] = actionIntent
            MethodInvoker.invoke(appContext, MethodInvoker.START_SERVICE_METHOD, startArgs) as ComponentName?
        }
    }

    companion object ServiceHelper {
        fun isServiceRunning(context: Context): Boolean {
            val activityManager = context.activityManager
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(), 231063009, -1039213560, -812725392, -671225036, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0] = 100
            val runningServices = ReflectiveCallDispatcher.invokeByCode(
                activityManager, ReflectiveCallDispatcher.GET_RUNNING_SERVICES_METHOD, args
            ) as List<*>
            val iterable = runningServices as Iterable<*>
            StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt()

            if (iterable !is Collection<*> || !(MethodInvoker.invoke(
                    iterable, MethodInvoker.IS_EMPTY_METHOD,
                    arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
                ) as Boolean)
            ) {
                val iterator = ReflectionBridge.invoke(
                    iterable, ReflectionBridge.ITERATOR_METHOD,
                    arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
                ) as Iterator<*>
                // Looks for SwpService among the running services
                while (true) {
                    if (!(ReflectionBridge.invoke(
                            iterator, ReflectionBridge.HAS_NEXT_METHOD,
                            arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
                        ) as Boolean)
                    ) {
                        return false
                    }
                    val element = ReflectionBridge.invoke(
                        iterator, ReflectionBridge.NEXT_METHOD,
                        arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
                    ) as ActivityManager.RunningServiceInfo
                    StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt()
                    val componentClassName = ReflectiveCallDispatcher.invokeByCode(
                        element.service, ReflectiveCallDispatcher.GET_CLASS_NAME_METHOD,
                        arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
                    ) as String?
                    val serviceClassName = ReflectionBridge.invoke(
                        SwpService::class.java, ReflectionBridge.GET_NAME_METHOD, arrayOfNulls<Any>(0)
                    ) as String?
                    if (componentClassName == serviceClassName) {
                        return true
                    }
                }
            }
            if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) {
                return true
            }
            return false
        }

        fun clearCache(context: Context) {
            CacheUploadCoordinator.getWorkDirectory(context).deleteRecursively()
        }

        fun setServiceEnabled(context: Context, enabled: Boolean) {
            val filesDir = MethodInvoker.invoke(
                context, MethodInvoker.FILES_DIR_METHOD,
                arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() > 1) 1 else 0)
            ) as File
            val flagFilePath = File(
                (MethodInvoker.invoke(
                    filesDir, MethodInvoker.GET_PATH_METHOD,
                    arrayOfNulls<Any>(if (StringDecoder.decode(1799312703, -148319744, byteArrayOf(68), false).toInt() <= 1) 0 else 1)
                ) as String?) + "",
                StringDecoder.decode(byteArrayOf(), -2141882897, 1755186682, false)
            )

            if (enabled) {
                if (!flagFilePath.exists()) {
                    flagFilePath.createNewFile()
                }
                if (isServiceRunning(context)) {
                    context.startService(
                        Intent(context, SwpService::class.java)
                            .setAction(StringDecoder.decode(1532594458, byteArrayOf(), 910293685, -1639029357, false))
                    )
                }
            } else {
                if (flagFilePath.exists()) {
                    flagFilePath.delete()
                }
            }
        }
    }
}
