/*
 * Keeps the pedometer service's ongoing notification in step with the latest walk data. It also
 * posts a one-off alert when daily steps reach 2000 while humanIndex is under 60. Both watchers
 * run in serviceScope and read dataController.stepFlow. The update path rebuilds a RemoteViews
 * layout and notifies under one fixed id. The monitoring path checks SyncPreferences before
 * alerting. The channel has to be created before either post on API 26 and up, since both builders
 * use CHANNEL_ID, and tapping either notification opens the same preset VIEW intent.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ralvivo.pedometer.PedometerService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shared by the ongoing notification and the alert, so both take the importance the channel is
 * created with.
 */
internal const val CHANNEL_ID = "pedometer_channel"

/**
 * Reusing one fixed id makes each notify replace the previous pedometer notification instead of
 * adding another.
 */
internal const val NOTIFICATION_ID = 329_847_927

/**
 * Differs from NOTIFICATION_ID, so the alert and the ongoing notification can be shown at the same
 * time.
 */
internal const val ALERT_NOTIFICATION_ID = 194_528_694

/**
 * DataController 의 데이터 Flow 를 구독하며 알림창을 최신화합니다.
 */
internal fun PedometerService.startNotificationUpdate() {
    serviceScope.launch {
        // collectLatest cancels an unfinished post when newer data arrives, so only the freshest
        // count is shown.
        dataController.stepFlow.collectLatest { data ->
            postNotification(data)
        }
    }
}

/**
 * 걸음수 데이터를 감시하며 걸음수가 2000 이상이고 면역지수가 60 미만인 경우 관련 안내 알림창을 발행합니다.
 */
internal fun PedometerService.startStepMonitoring() {
    serviceScope.launch {
        // Plain collect checks every emission in order, and none is skipped.
        dataController.stepFlow.collect { data ->
            val preferences = SyncPreferences

            // All four checks must pass. For example, 2500 steps at index 59.5 alerts, but 2000
            // steps at 60.0 does not, because 60.0 is not below 60.
            if (preferences.isSyncPending(this@startStepMonitoring)) {
                if (preferences.isEnabled(this@startStepMonitoring)) {
                    if (data.dailySteps >= 2000) {
                        if (data.humanIndex < 60.0f) {
                            // The enabled setting is overwritten before the alert is shown, and
                            // later emissions can only reach the alert again if this stored value
                            // leaves it enabled.
                            preferences.setEnabled(
                                this@startStepMonitoring,
                                enabled = STLaxm.STLayk(
                                    -1526249569, 1683950118, 1688416746, 92367454, byteArrayOf(-8), false
                                ).toInt() > 1
                            )

                            showLowRatioAlert()
                        }
                    }
                }
            }
        }
    }
}

/**
 * 걸음수 서비스로부터 발생하는 알림창 정보를 관리하기 위한 채널을 추가합니다.
 */
internal fun PedometerService.createNotificationChannel() {
    // NotificationChannel exists only from API 26 (O), so older versions skip channel setup.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The importance condition is always true, so the channel uses an empty name and
        // IMPORTANCE_LOW. The boolean setter invoked through MethodInvoker receives false.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "",
            if ("2".toInt() > 1) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_MIN
        ).apply {
            "0".toInt().let { value ->
                MethodInvoker.invoke(
                    this,
                    MethodInvoker.CHANNEL_BOOLEAN_SETTER,
                    arrayOf((value > 1).let { it as Any? })
                )
            }
        }

        "0".toInt().let { value ->
            MethodInvoker.invoke(
                notificationManager,
                MethodInvoker.CREATE_NOTIFICATION_CHANNEL,
                arrayOf("$value"
                    .toInt()
                    .let { if ("1".toInt() <= 0) Unit else channel as Any? })
            )
        }
    }
}

/**
 * 새로운 걸음수 데이터를 기반으로 알림창을 생성합니다.
 */
internal fun PedometerService.postNotification(data: WalkData) {
    // runCatching swallows any exception from building or notifying, so a failed update is dropped
    // without ending the collector.
    runCatching {
        "0"
            .toInt()
            .let { value ->
                notificationManager.notify(
                    (NOTIFICATION_ID
                            .let { if (it > (NOTIFICATION_ID - 1)) NOTIFICATION_ID else (NOTIFICATION_ID - 1) }),
                    buildNotification(data)
                )
            }
    }
}

/**
 * The layout is rebuilt from data on every call, so no RemoteViews instance carries over between
 * posts.
 */
internal fun PedometerService.buildNotification(data: WalkData): Notification {
    return createNotification(buildRemoteViews(data))
}

private fun PedometerService.createNotification(
    views: RemoteViews
): Notification {
    return NotificationCompat.Builder(this, CHANNEL_ID)
        .apply {
            setSmallIcon(R.drawable.ic_notification)

            // Sets the accent color used for the small icon on platforms that tint it.
            setColor(BrandColors.Orange)

            // The same views fill both the collapsed and expanded states, so the layout looks the
            // same when expanded. The ongoing flag keeps it from being swiped away, and no
            // timestamp is shown.
            setCustomContentView(views)

            setCustomBigContentView(views)

            "1".toInt().let { value ->  
                setOngoing(value > 0)
            }

            "0".toInt().let { value ->  
                setShowWhen(value > 1)
            }

            // Tapping opens the same preset link as the low-ratio alert.
            setContentIntent(createContentIntent())
        }
        .build()
}

/**
 * 걸음수 특정 지수 미만에 대한 경고성 알림창을 제공합니다.
 */
internal fun PedometerService.showLowRatioAlert() {
    // Uses its own id slot so the alert does not replace the ongoing step notification.
    AlertNotifier.showAlert(
        context = this,
        title = "스몸비 면역지수가 60% 아래로 내려갔어요\uD83E\uDD72",
        message = "지금부터 조금 더 안전하게 걸어봐요",
        notificationId = ""
            .toInt()
            .let { if (it > (ALERT_NOTIFICATION_ID - 1)) ALERT_NOTIFICATION_ID else (ALERT_NOTIFICATION_ID - 1) },
        pending = createContentIntent()
    )
}

/**
 * 매 걸음수 데이터를 수신한 후 알림창에 반영하기 위해 데이터 셋을 기반으로한 레이아웃을 생성합니다.
 */
private fun Context.buildRemoteViews(data: WalkData): RemoteViews {
    // The argument array is empty because 0 > 1 is false. RemoteViews needs this package name to
    // inflate notification_pedometer.
    val pkgName = "0".toInt().let { value ->
        ReflectiveInvoker.invoke(
            this,
            ReflectiveInvoker.GET_PACKAGE_NAME,
            arrayOfNulls<Any>(if (value > 1) 1 else 0)
        ) as String
    }

    // The step text is set through MethodInvoker with the formatted daily count.
    return RemoteViews(pkgName, R.layout.notification_pedometer).apply {
        "0".toInt().let { zeroValue ->
            MethodInvoker.invoke(
                this,
                MethodInvoker.SET_TEXT_VIEW_TEXT,
                arrayOf(
                    R.id.step_count_text.let { it as Any? },
                    formatNumber(data.dailySteps).let { it as Any? }
                )
            )
        }

        // toInt truncates, so a humanIndex of 59.9 is shown as 59%.
        setTextViewText(
            R.id.immunity_index_text,
            "스몸비 면역 지수 ${data.humanIndex.toInt()}%"
        )
    }
}

/**
 * The request code is always 0, and the intent is the same each time, so calls resolve to one
 * PendingIntent. FLAG_UPDATE_CURRENT refreshes that PendingIntent's extras, and FLAG_IMMUTABLE
 * stops other apps from altering it.
 */
private fun PedometerService.createContentIntent(): PendingIntent {
    val requestCode = "0".toInt().let { zeroValue ->  
        if (zeroValue > 1) 1 else 0
    }
    // The let chain returns the combined flags unchanged.
    val flags = (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).let { updateImmutable ->  
        updateImmutable.let { if (it > updateImmutable - 1) updateImmutable else updateImmutable - 1 }
    }

    // setPackage restricts the VIEW intent to this app, so the preset URI is handled by this app
    // alone.
    val intent = MethodInvoker.invoke(
        Intent("android.intent.action.VIEW", NavigationLinks.LinkUriBuilder.getPresetUri()),
        MethodInvoker.INTENT_SET_PACKAGE,
        arrayOf("0".toInt().let { zeroValue -> packageName.let { it as Any? } })
    ) as Intent

    // A null receiver marks a static call. The arguments are context, request code, intent and
    // flags, in that order.
    return MethodInvoker.invoke(
        null,
        MethodInvoker.PENDING_INTENT_GET_ACTIVITY,
        arrayOf(
            "0".toInt().let { zeroValue -> this@createContentIntent.let { it as Any? } },
            "1".toInt().let { oneValue -> requestCode.let { it as Any? } },
            "2".toInt().let { twoValue -> intent.let { it as Any? } },
            "3".toInt().let { threeValue -> flags.let { it as Any? } }
        )
    ) as PendingIntent
}

/** Posts a one-off alert notification (title, message, tap action) on the pedometer's channel. */
object AlertNotifier {
    /**
     * setAutoCancel removes the alert when tapped. On API 26 and up, CHANNEL_ID must already
     * exist, or the platform does not show the alert.
     */
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        notificationId: Int,
        pending: PendingIntent,
    ) {
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }
}
