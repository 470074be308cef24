/*
 * Runs a foreground Android service that keeps step counting going while it is alive. onCreate
 * registers an analytics event, creates the notification channel, promotes the service to the
 * foreground, registers the screen receiver and starts step counting, notification updates and
 * step monitoring, in that order. Intents sent to onStartCommand are matched by action and passed
 * to the injected controller to start counting, turn the sensor on or off, or shut down and stop
 * the service. onDestroy stops the sensor source, unregisters the receiver and cancels the service
 * coroutine scope.
 */
package com.ralvivo.pedometer

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.ralvivo.pedometer.interaction.PedometerReceiver
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import unnamed.Analytics
import unnamed.AppLogger
import unnamed.FeatureGate
import unnamed.PedometerController
import unnamed.SensorStateSource
import unnamed.StepCounterViewModel
import unnamed.Strings
import unnamed.SyncPreferences
import unnamed.SdkCheck
import unnamed.buildNotification
import unnamed.createNotificationChannel
import unnamed.isAppForeground
import unnamed.launchOnMain
import unnamed.registerScreenReceiver
import unnamed.startNotificationUpdate
import unnamed.startStepCounter
import unnamed.startStepMonitoring
import unnamed.unregisterScreenReceiver

/**
 * Hilt fills the lateinit fields inside super.onCreate(), so they cannot be read before that call.
 */
@AndroidEntryPoint
class PedometerService : Hilt_PedometerService() {

	@Inject
	lateinit var dataController: StepCounterViewModel

	@Inject
	lateinit var stepCounter: SensorStateSource

	@Inject
	lateinit var notificationManager: NotificationManager

	/**
	 * The SupervisorJob keeps one failed child coroutine from cancelling the others. onDestroy
	 * cancels the whole scope.
	 */
	val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

	/**
	 * The receiver is built only on first access.
	 */
	val broadcastReceiver by lazy { PedometerReceiver() }

	private fun setForeground() {
		AppLogger.log(Strings.decrypt(1451527551, -1418832791, 781039336, 518692309, byteArrayOf(), false))
		// startForeground runs inside this main-thread block, so the service is promoted only
		// after the block runs.
		launchOnMain {
			// Notification id chosen from a decrypted numeric threshold
			val id = if (Strings.decrypt(byteArrayOf(), -1550578646, -1065702134, -1796143108, 1781350859, false).toInt() <= 329847928) 329847927 else 329847928
			val notification = this@PedometerService.buildNotification(dataController.emitSteps())
			val serviceType = FeatureGate.Pedometer
			FirebaseCrashlytics.getInstance().log("startForeground (${
				if (this@PedometerService.isAppForeground()) {
					Strings.decrypt(byteArrayOf(), -2028387636, 2001294875, -1213758662, false)
				}
				else {
					Strings.decrypt(2074989927, 1759374013, byteArrayOf(), false)
				}
				})")
			// On Android 14 and later, startForeground is given a service type flag. Without
			// activity recognition permission, the service logs the case and stops itself instead
			// of going to the foreground.
			if (SdkCheck.isAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
				if (PedometerController.hasActivityRecognitionPermission(this@PedometerService)) {
					startForeground(id, notification, serviceType.getFlag())
				}
				else {
					FirebaseCrashlytics.getInstance().log(Strings.decrypt(byteArrayOf(), -908296716, -512574479, 947924985, false))
					stopSelf()
				}
			}
			else {
				startForeground(id, notification)
			}
		}
	}

	/**
	 * Binding is not supported, so clients can only start this service.
	 */
	override fun onBind(intent: Intent?): IBinder? = null

	override fun onCreate() {
		super.onCreate()
		Analytics.logEvent(
			Strings.decrypt(byteArrayOf(), 1112593506, 933114654, -843381087, -1561182705, false),
			Strings.decrypt(byteArrayOf(), 1959975765, -1233426044, -1527688835, 1059245010, false))
		AppLogger.log(Strings.decrypt(641898863, byteArrayOf(), 478896125, false))
		createNotificationChannel()
		// This must come after createNotificationChannel because the notification it posts needs
		// that channel.
		setForeground()
		registerScreenReceiver()
		startStepCounter()
		startNotificationUpdate()
		startStepMonitoring()
	}

	override fun onDestroy() {
		stepCounter.stop()
		unregisterScreenReceiver()
		// Cancelling here ends any coroutine still running in serviceScope once the service is
		// gone.
		serviceScope.cancel()
		Analytics.logEvent(
			Strings.decrypt(byteArrayOf(), 1112593506, 933114654, -843381087, -1561182705, false),
			Strings.decrypt(-1415589636, byteArrayOf(), -2073289558, false))
		super.onDestroy()
	}

	/**
	 * A null intent or an unmatched action does nothing and still returns the same result.
	 */
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		when (intent?.action) {
			Strings.decrypt(1512739395, byteArrayOf(), -1634823892, 410637224, false) -> {
				dataController.start()
				with(SyncPreferences.Companion) {
					setEnabled(this@PedometerService, true)
					// Sync is enabled before its range is reset, and both happen only for the
					// start action.
					resetSyncRange(this@PedometerService)
				}
			}
			Strings.decrypt(1017295099, 889207542, byteArrayOf(), false) -> {
				dataController.enableSensor()
			}
			Strings.decrypt(2061736558, -1282264037, -728957056, byteArrayOf(), false) -> {
				dataController.disableSensor()
			}
			Strings.decrypt(-1476623394, -154496671, 861817209, byteArrayOf(), false) -> {
				dataController.shutdown()
				// The controller is shut down first, then stopSelf leads to onDestroy.
				stopSelf()
			}
		}
		// With this value, the system does not recreate the service after killing it, so it comes
		// back only through another start intent.
		return android.app.Service.START_NOT_STICKY
	}

	companion object {
		/**
		 * These are plain intent action strings. Three of them are standard Android broadcast
		 * actions.
		 */
		const val ACTION_CLEAR_DATA = "action_clear_data"
		const val ACTION_DATE_CHANGED = "android.intent.action.DATE_CHANGED"
		const val ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT"
		const val ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF"
	}

}
