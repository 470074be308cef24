/*
 * Runs a foreground service that starts and stops trip recording when a registered Bluetooth
 * device is connected, or when commands arrive through intents and events. onCreate creates the
 * notification channel, enters the foreground, registers EventReceiver, schedules a delayed job
 * and starts collecting EventReporter events on an IO coroutine scope, then checks the A2DP and
 * headset connections. Intent actions in onStartCommand and Sentinel events in handleSwpEvent both
 * lead into startTracking and stopTracking. Those two methods share the isTracking flag and drive
 * both the notification and the CacheUploadCoordinator trip calls. onDestroy unregisters the
 * receiver and cancels the scope.
 */
package com.ralvivo.swp

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.ralvivo.swp.broadcast.EventReceiver
import com.ralvivo.swp.jobservice.SwpJobService
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.AppLog
import unnamed.isRegisteredDevice
import unnamed.CacheUploadCoordinator
import unnamed.CapabilityHolder
import unnamed.EventReporter
import unnamed.EventReporter2
import unnamed.FeatureGate
import unnamed.MethodInvoker
import unnamed.NotificationChannelHelper
import unnamed.ReflectiveApiDispatcher
import unnamed.ReflectiveInvoker
import unnamed.isAppForeground
import unnamed.STLaxm
import unnamed.Sentinel
import unnamed.SettingsLauncher
import unnamed.showToast
import unnamed.SwpServiceLauncher
import unnamed.minutesToMillis
import unnamed.Tracer
import unnamed.TrackingNotifier
import unnamed.UserSession
import unnamed.SdkCheck
import unnamed.launchOnMain

/**
 * 주행 추적 foreground 서비스
 *
 * @property configuration 설정 관리
 * @property notificationUnit 알림메시지 생성 유틸
 * @property jobScheduler job scheduler
 * @property eventReceiver 공통이벤트 리시버
 * @property tracker 주행이력 관리
 */
@AndroidEntryPoint
class SwpService : Hilt_SwpService() {

    /**
     * Supplies the car name, MAC address, login and auto-login flags, and session refresh that the
     * tracking methods depend on.
     */
    @Inject lateinit var configuration: UserSession
    /**
     * Records a lifecycle entry in onCreate and onDestroy, together with the user profile.
     */
    @Inject lateinit var logger: EventReporter2
    @Inject lateinit var bluetoothManager: BluetoothManager
    @Inject lateinit var notificationUnit: TrackingNotifier
    /**
     * Used only through ReflectiveInvoker to schedule and cancel the delayed SwpJobService job.
     */
    @Inject lateinit var jobScheduler: JobScheduler

    //상태 변수
    private lateinit var eventReceiver: EventReceiver
    /**
     * Receives beginTrip, restartTrip, endTrip and checkPendingData as tracking starts, refreshes,
     * stops or is asked to check data.
     */
    @Inject lateinit var tracker: CacheUploadCoordinator
    /**
     * Guards startTracking and stopTracking so each runs its body at most once per state change.
     * It is set before the session refresh coroutine runs, so a second start request during the
     * refresh is ignored.
     */
    private var isTracking = false     // 현재 주행 유무
    /**
     * Holds the event collection coroutine, which keeps running until onDestroy cancels this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Logs the creation first, then records a trace entry and a lifecycle event, before any
        // setup runs.
        AppLog.log(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            STLaxm.STLaye(815904574, 2048221776, byteArrayOf(), -77793332, false)
        )
        Tracer.record(STLaxm.STLayc(byteArrayOf(), 1821263076, -738106267, 2044648013, false))
        logger.logLifecycle(
            configuration.profile,
            STLaxm.STLayh(1156490889, byteArrayOf(), 1279310834, -1445892414, -1121719441, false),
            this
        )

        // The notification channel is created inside initialize before startForeground posts a
        // notification on it, so this call must come before any tracking starts.
        initialize() // 초기화
        // Starts listening to EventReporter before the connection check, so events reported during
        // startup are collected.
        collectSwpEvent()
        // Asks the Bluetooth profile proxies whether the registered device is already connected;
        // if it is, tracking starts without any intent.
        checkCarConnected()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // For a null intent the let block yields null, so the log reads "received service command
        // [null]".
        AppLog.log(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            "received service command [${
                intent?.let {
                    ReflectiveApiDispatcher.call(it, ReflectiveApiDispatcher.GET_ACTION, arrayOf<Any?>())
                }
            }]"
        )
        // A null intent or an unknown action matches no branch, and the service only returns its
        // restart mode.
        when (intent?.action) {
            // Stops the current trip, then checks the connections again, so tracking restarts at
            // once if the registered device is still connected.
            STLaxm.STLayb(1039786277, 842124665, byteArrayOf(), false) -> {
                stopTracking()
                checkCarConnected()
            }
            STLaxm.STLayh(-60393374, byteArrayOf(), -2117680419, -854863866, 200794952, false) ->
                EventReporter.report(Sentinel.PrimarySentinel.PrimarySentinelOne)
            STLaxm.STLayg(byteArrayOf(), 2080117743, 404290126, 343718154, -1755395598, false) ->
                EventReporter.report(Sentinel.PrimarySentinel.PrimarySentinelTwo)
            // Redraws the notification from the current isTracking value and car name without
            // changing any state.
            STLaxm.STLayg(byteArrayOf(), 330506222, -690581521, 1524943910, -144247780, false) ->
                notificationUnit.updateTrackingNotification(
                    isTracking, configuration.carName
                )
            // Both actions start tracking only when checkLogin passes; otherwise checkLogin
            // reports PrimarySentinelFive.
            STLaxm.STLaxz(byteArrayOf(), 2096497587, 2060249282, false),
            STLaxm.STLayc(byteArrayOf(), -956727398, 1564411658, -679457638, false) ->
                if (checkLogin()) startTracking()
            STLaxm.STLaxz(byteArrayOf(), -1600412050, -1634568346, false),
            STLaxm.STLaya(919424522, byteArrayOf(), -1885168034, false) -> stopTracking()
            // Asks the tracker to deal with trip data that is still pending.
            STLaxm.STLaxz(byteArrayOf(), -872908779, -1154088287, false) -> tracker.checkPendingData()
        }
        // A value of 3 or less from the STLaxm.STLayd call yields START_NOT_STICKY; any larger
        // value yields START_REDELIVER_INTENT, so the last intent is delivered again after a
        // restart.
        return if (STLaxm.STLayd(894779513, byteArrayOf(), -1469963889, 117844118, false).toInt() <= 3) {
            START_NOT_STICKY
        } else {
            START_REDELIVER_INTENT
        }
    }

    override fun onDestroy() {
        // Any exception from unregistering is swallowed, so the scope cancel, the logging and
        // super.onDestroy still run.
        runCatching { unregisterReceiver(eventReceiver) }
        // Cancelling the scope ends the EventReporter collection started in collectSwpEvent.
        scope.cancel()
        AppLog.logError(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            STLaxm.STLayg(byteArrayOf(), 781711009, -741077112, 2044942344, 209240376, false)
        )
        logger.logLifecycle(
            configuration.profile,
            STLaxm.STLayd(-164355327, byteArrayOf(), -217954813, 645523869, false),
            this
        )
        super.onDestroy()
    }

    /**
     * EventReporter 에서 발행하는 이벤트 수신
     */
    private fun collectSwpEvent() {
        // Collection runs on Dispatchers.IO, so handleSwpEvent and the service methods it calls
        // run off the main thread.
        scope.launch {
            EventReporter.getEvents().collect { event -> handleSwpEvent(event) }
        }
    }

    /**
     * 초기화 작업
     */
    private fun initialize() {
        // 알림채널 구성
        NotificationChannelHelper.createNotificationChannel(this)
        // 포그라운드 모드로 진입
        startForegroundService()
        // 리시버 등록
        registerBroadcastReceiver()
        // job scheduler 시작
        startJobScheduler()
        // 기기정보 로깅
        AppLog.log(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            """
                DEVICE INFO
                name    = ${configuration.carName}
                address = ${configuration.macAddress}""".trimIndent()
        )
    }

    /**
     * 연결된 기기 점검
     * 등록된 기기가 연결되어 있으면 주행시작
     */
    private fun checkCarConnected() {
        // Without the permission named by this STLaxm value, no profile proxy is requested and
        // tracking is not started automatically.
        if (ContextCompat.checkSelfPermission(
                this,
                STLaxm.STLaye(1998314269, -1007422793, byteArrayOf(), 458019330, false)
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            AppLog.log(
                STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
                STLaxm.STLayj(1721907969, -1837539954, 1797855170, byteArrayOf(), -1315372768, false)
            )
            // The same listener serves both the A2DP and the HEADSET requests below, so its
            // callback can run twice. A second startTracking call then returns at once because
            // isTracking is already true.
            val serviceListener = createBluetoothProfileListener(
                onConnected = { profile, proxy ->
                    if (profile == BluetoothProfile.HEADSET || profile == BluetoothProfile.A2DP) {
                        // The cast matches the profile this callback was invoked for.
                        val profileProxy: BluetoothProfile = if (profile == BluetoothProfile.A2DP) {
                            proxy as BluetoothA2dp
                        } else {
                            proxy as BluetoothHeadset
                        }
                        // Only the first connected device is compared with the saved MAC address
                        // and car name, so a registered device at a later index does not start
                        // tracking.
                        val connectedDevices = profileProxy.connectedDevices
                        // 등록된 기기가 연결되어 있으면 주행이력 녹화시작
                        if (connectedDevices.isNotEmpty() &&
                            isRegisteredDevice(
                                this,
                                connectedDevices[0],
                                configuration.macAddress,
                                configuration.carName
                            )
                        ) {
                            AppLog.log(
                                STLaxm.STLayc(byteArrayOf(), 220825549, 1523057073, -1251196373, false),
                                "already connected" +
                                        "\nMAC   = ${connectedDevices[0].address}" +
                                        "\nsaved = ${configuration.macAddress}"
                            )
                            startTracking()
                        }
                        // The proxy is closed whether or not tracking started, because it is
                        // needed only for this one check.
                        bluetoothManager.adapter.closeProfileProxy(profile, profileProxy)
                    }
                }
            )
            // The adapter is fetched through ReflectiveInvoker for each proxy request.
            val adapter = ReflectiveInvoker.call(
                bluetoothManager, ReflectiveInvoker.GET_ADAPTER, arrayOf<Any?>()
            ) as BluetoothAdapter
            // Requests the A2DP proxy; the result comes back asynchronously through
            // serviceListener.onServiceConnected.
            MethodInvoker.call(
                adapter, MethodInvoker.GET_PROFILE_PROXY,
                arrayOf<Any?>(baseContext, serviceListener, BluetoothProfile.A2DP)
            )
            // Requests the HEADSET proxy with the same listener, which leads to a second,
            // independent connection check.
            MethodInvoker.call(
                ReflectiveInvoker.call(
                    bluetoothManager, ReflectiveInvoker.GET_ADAPTER, arrayOf<Any?>()
                ) as BluetoothAdapter,
                MethodInvoker.GET_PROFILE_PROXY,
                arrayOf<Any?>(baseContext, serviceListener, BluetoothProfile.HEADSET)
            )
        }
    }

    /**
     * Bluetooth 프로파일 리스너 생성
     *
     * @param onConnected 연결된 경우 콜백
     * @param onDisconnected 연결해제된 경우 콜백
     * @return 구성된 BluetoothProfile.ServiceListener
     */
    private fun createBluetoothProfileListener(
        onConnected: (Int, BluetoothProfile?) -> Unit,
        onDisconnected: (Int) -> Unit = {}
    ): BluetoothProfile.ServiceListener {
        // Passes each callback straight to the given lambdas; by default onDisconnected does
        // nothing.
        return object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                onConnected(profile, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {
                onDisconnected(profile)
            }
        }
    }

    /**
     * 위치권한 체크
     *
     */
    private fun checkLocationPermission(context: Context): Boolean {
        // The permission checked is the one named by this STLaxm value; startTracking treats a
        // denial as having no location permission.
        return ContextCompat.checkSelfPermission(
            context,
            STLaxm.STLayf(-465538865, 283911337, 1579301837, byteArrayOf(), false)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 로그인 상태체크
     * 로그인 상태가 아니면 이벤트 발행
     * @return 로그인상태인 경우 true
     */
    private fun checkLogin(): Boolean {
        // When the user is not logged in, PrimarySentinelFive is reported so the notification or
        // UI side can respond, and the caller skips startTracking.
        return if (configuration.isLoggedIn) {
            true
        } else {
            EventReporter.report(Sentinel.PrimarySentinel.PrimarySentinelFive)
            false
        }
    }


    /**
     * 서비스 이벤트 처리
     *
     * @param event 처리할 이벤트
     */
    private fun handleSwpEvent(event: Sentinel) {
        // The event's class is read only so its name can go into the log line below.
        val eventClass = ReflectiveApiDispatcher.call(event, ReflectiveApiDispatcher.GET_CLASS, arrayOf<Any?>())
        AppLog.logInfo(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            "receive event : ${MethodInvoker.call(eventClass, MethodInvoker.GET_CLASS_NAME, arrayOf<Any?>())}"
        )
        // SecondarySentinel events control the service itself. PrimarySentinel events, the same
        // family this service reports through EventReporter.report, are passed to the notification
        // helper.
        when (event) {
            // 서비스 제어 이벤트 처리
            is Sentinel.SecondarySentinel -> handleServiceEvent(event)
            // UI 이벤트 처리
            is Sentinel.PrimarySentinel -> notificationUnit.handleEvent(event)
        }
    }

    /**
     * 서비스 제어 이벤트 처리
     *
     * @param event 처리할 서비스 이벤트
     */
    private fun handleServiceEvent(event: Sentinel.SecondarySentinel) {
        // SecondarySentinelTwo shuts the whole service down; SecondarySentinelOne only restarts
        // the current trip.
        when (event) {
            // 서비스 종료
            is Sentinel.SecondarySentinel.SecondarySentinelTwo -> stopSwpService()
            // 주행기록 새로고침
            is Sentinel.SecondarySentinel.SecondarySentinelOne -> refreshTracking()
        }
    }

    /**
     * BroadReceiver 등록
     */
    private fun registerBroadcastReceiver() {
        // The receiver is kept in a field so onDestroy can unregister this same instance.
        eventReceiver = EventReceiver()
        // The filter lists five actions, each added with ReflectiveApiDispatcher.ADD_ACTION.
        val filter = IntentFilter().apply {
            ReflectiveApiDispatcher.call(
                this, ReflectiveApiDispatcher.ADD_ACTION,
                arrayOf<Any?>(STLaxm.STLayf(166060746, 1308892932, -1752425556, byteArrayOf(), false))
            )
            ReflectiveApiDispatcher.call(
                this, ReflectiveApiDispatcher.ADD_ACTION,
                arrayOf<Any?>(STLaxm.STLaye(718201558, -77672815, byteArrayOf(), 1089713749, false))
            )
            ReflectiveApiDispatcher.call(
                this, ReflectiveApiDispatcher.ADD_ACTION,
                arrayOf<Any?>(STLaxm.STLayk(511355898, -885749922, -1377085962, 2048136792, byteArrayOf(), false))
            )
            ReflectiveApiDispatcher.call(
                this, ReflectiveApiDispatcher.ADD_ACTION,
                arrayOf<Any?>(STLaxm.STLayj(-700439456, -664273288, 122928525, byteArrayOf(), 1414242834, false))
            )
            ReflectiveApiDispatcher.call(
                this, ReflectiveApiDispatcher.ADD_ACTION,
                arrayOf<Any?>(STLaxm.STLayh(-1571129559, byteArrayOf(), -1235996619, 34886686, -379314309, false))
            )
        }
        // Registered only once, from initialize, during onCreate.
        registerReceiver(eventReceiver, filter)
    }

    /**
     * Foreground 실행
     */
    private fun startForegroundService() {
        Tracer.record(STLaxm.STLaya(-1038258062, byteArrayOf(), -1367726321, false))
        // The first notification always shows the not-tracking state for the saved car name.
        val builtNotification = notificationUnit.buildTrackingNotification(
            false, (configuration.carName)
        )
        // The id is 118683567 when the STLaxm.STLayi value is 118683568 or less, and 118683568
        // otherwise.
        val notificationId =
            if (STLaxm.STLayi(1706140654, -1910083857, byteArrayOf(), -935610625, -420269360, false)
                    .toInt() <= 118683568
            ) 118683567
            else 118683568

        val locationGate = FeatureGate.LocationGate
        // The foreground or background state is written to the Crashlytics log before
        // startForeground is attempted.
        val appState = if (isAppForeground()) {
            STLaxm.STLayk(-141327181, 920946792, -2081765967, -678910254, byteArrayOf(110), false)
        } else {
            STLaxm.STLayj(-68435750, -1753101643, 1949351669, byteArrayOf(126), 451787681, false)
        }
        FirebaseCrashlytics.getInstance()
            .log("startForeground ($appState)")
        // On SDK 34 and above, startForeground runs only if CapabilityHolder allows it, and it
        // passes the service type flag from FeatureGate.LocationGate.
        if (SdkCheck.isAtLeast(34)) {
            // foreground 서비스 실행 가능여부 확인
            val hasPermission = CapabilityHolder.canForeground(this)
            if (hasPermission) {
                startForeground(notificationId, builtNotification, locationGate.getFlag())
            } else {
                FirebaseCrashlytics.getInstance()
                    .log(STLaxm.STLayb(-136083482, -1403876080, byteArrayOf(), false))
                AppLog.logError(
                    STLaxm.STLayf(-873765532, 398425295, 2096924713, byteArrayOf(), false),
                    STLaxm.STLayi(-2032885976, -60813689, byteArrayOf(), 2055490509, 1702046931, false)
                )
                // When foreground start is refused, the user sees a toast, the service stops
                // itself, and the success log below is skipped.
                showToast(
                    STLaxm.STLayb(1806790638, -1261136644, byteArrayOf(), false)
                )
                // 실행 불가시 서비스 종료
                stopSelf()
                return
            }
        } else {
            // Below SDK 34 the two-argument startForeground is used, with no service type.
            startForeground(notificationId, builtNotification)
        }
        // Reached only after startForeground has been called.
        AppLog.log(
            STLaxm.STLayk(-1709086782, 1908950712, -1143482611, -1835476341, byteArrayOf(), false),
            STLaxm.STLayf(1856683102, 311970358, -1217815964, byteArrayOf(), false)
        )
    }

    // region job scheduler

    /**
     * job scheduler 등록
     */
    private fun startJobScheduler() {
        // Picks job id 100005 when the STLaxm.STLayk value is above 100004, for example 100005,
        // and 100004 otherwise.
        val jobId = if (STLaxm.STLayk(809417892, 2069885592, 1377797349, 1943771028, byteArrayOf(), false)
                .toInt() > 100004
        ) 100005
        else 100004

        val builder = JobInfo.Builder(jobId, ComponentName(this, SwpJobService::class.java))
        // The job may run no earlier than 30 minutes after scheduling. Scheduling again with the
        // same id replaces the pending job.
        val delay = minutesToMillis(30)
        val jobInfo = ReflectiveInvoker.call(
            ReflectiveInvoker.call(
                builder, ReflectiveInvoker.SET_MINIMUM_LATENCY, arrayOf<Any?>(delay)
            ) as JobInfo.Builder,
            ReflectiveInvoker.BUILD, arrayOf<Any?>()
        ) as JobInfo

        ReflectiveInvoker.call(jobScheduler, ReflectiveInvoker.SCHEDULE, arrayOf<Any?>(jobInfo))
    }

    /**
     * Cancels the job whose id comes from the same STLaxm.STLayk value. For example, 100005 yields
     * 100005, and a value above 100006 yields 100006.
     */
    private fun stopJobScheduler() {
        val jobId = if (STLaxm.STLayk(809417892, 2069885592, 1377797349, 1943771028, byteArrayOf(), false)
                .toInt() <= 100006
        ) 100005
        else 100006
        ReflectiveInvoker.call(jobScheduler, ReflectiveInvoker.CANCEL, arrayOf<Any?>(jobId))
    }
    // endregion job scheduler

    // region 서비스 상태변경

    /**
     * 서비스 종료
     * 주행 종료 후 job scheduler 취소 및 서비스 종료
     */
    private fun stopSwpService() {
        // The trip is ended and the notification updated before the job is cancelled and the
        // service stops.
        stopTracking()
        stopJobScheduler()
        stopSelf()
    }

    /**
     * 주행시작
     * 세션 갱신에 실패하면 데이터 삭제 후 서비스 종료
     *
     */
    private fun startTracking() {
        // 이미 주행중이면 무시
        if (isTracking) return
        // 위치권한이 없으면 권한 이벤트 발행
        if (!checkLocationPermission(this)) {
            // Returns before isTracking is set, so a later call can try again once the permission
            // is granted.
            EventReporter.report(Sentinel.PrimarySentinel.PrimarySentinelFour)
            return
        }
        isTracking = true

        // The session refresh runs in a coroutine, so isTracking is already true while it is
        // pending.
        launchOnMain {
            val refreshSuccess = configuration.refreshSession()
            if (refreshSuccess) {
                notificationUnit.updateTrackingNotification(
                    true, configuration.carName
                )
                // The trip begins only after a successful refresh and the switch of the
                // notification to the tracking state.
                tracker.beginTrip()
                if (configuration.isAutoLogin){
                    SettingsLauncher.openAppSettings(this@SwpService)
                }
            } else {
                // On a failed refresh, cached data is cleared before shutdown. stopSwpService then
                // runs stopTracking, which sees isTracking still true and resets it.
                deleteData()
                stopSwpService()
            }
        }
    }

    /**
     * 주행기록 새로고침
     */
    private fun refreshTracking() {
        // Leaves isTracking unchanged; only the tracker restarts its trip.
        tracker.restartTrip()
    }

    /**
     * 주행종료
     */
    private fun stopTracking() {
        // Does nothing when no trip is active, so the repeated stop paths in onStartCommand and
        // stopSwpService are harmless.
        if (isTracking) {
            isTracking = false
            notificationUnit.updateTrackingNotification(
                false, configuration.carName
            )
            tracker.endTrip()
            if (configuration.isAutoLogin){
                // When auto-login is set, ending a trip opens the battery settings, just as
                // starting one opens the app settings.
                SettingsLauncher.openBatterySettings(this)
            }
        }
    }
    // endregion

    // region 유틸

    /**
     * 저장된 데이터 삭제
     */
    private fun deleteData() {
        // Clears both the session's cache and the launcher's cache. startTracking calls this
        // before stopping the service.
        configuration.clearCache()
        SwpServiceLauncher.clearCache(this)
    }
    // endregion

    companion object {
        // 사용자 실행 이벤트
        const val ACTION_START = "start"
        /**
         * Plain action strings grouped as user commands, trip data actions and service requests.
         */
        const val ACTION_STOP = "stop"
        const val ACTION_MANUAL_START = "manual_start"
        const val ACTION_MANUAL_STOP = "manual_stop"
        // 주행data 관련 이벤트
        const val ACTION_CHANGE_CAR = "change_car"
        const val ACTION_CHECK_PENDING_DATA = "check_pending_data"
        // service event
        const val ACTION_REQUEST_BLUETOOTH_ENABLE = "request_bluetooth_enable"
        const val ACTION_REQUEST_LOCATION_ENABLE = "request_location_enable"
        const val ACTION_REFRESH_NOTIFICATION = "refresh_notification"
    }
}
