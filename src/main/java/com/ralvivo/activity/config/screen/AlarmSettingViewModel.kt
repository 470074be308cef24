package com.ralvivo.activity.config.screen

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import unnamed.PririraManager
import unnamed.DebugLog
import unnamed.StateHolder as ObservableState
import unnamed.ReflectiveInvoker
import unnamed.BbiManager
import unnamed.StringCipher
import unnamed.SyncPreferences

@HiltViewModel
class AlarmSettingViewModel @Inject constructor(
  @ApplicationContext private val appContext: Context,
) : ViewModel() {

  private val overallState = ObservableState(true)
  private val tripState = ObservableState(true)
  private val alarmState = ObservableState(true)
  private val noticeState = ObservableState(
    SyncPreferences.isSyncPending(appContext)
  )
  private val vibrationState = ObservableState(
    PririraManager.isAgreed(appContext)
  )

  init {
    refreshStates()
  }

  // Re-reads the trip and alarm settings and the combined switch derived from them.
  private fun refreshStates() {
    val bluetoothOn = BbiManager.ServiceStateHelper.isBluetoothEnabled(appContext)
    val gpsOn = BbiManager.ServiceStateHelper.isGpsEnabled(appContext)

    val overallOn = if (!bluetoothOn && !gpsOn) {
      StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1
    } else {
      StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    }
    val boxId = ReflectiveInvoker.BOOLEAN_VALUE_OF

    val tripArgs = arrayOfNulls<Any>(if (StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0) 1 else 0)
    tripArgs[if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0] = bluetoothOn
    tripState.value = ReflectiveInvoker.invoke(null, boxId, tripArgs) as Boolean

    val alarmArgs = arrayOfNulls<Any>(if (StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0) 1 else 0)
    alarmArgs[if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0] = gpsOn
    alarmState.value = ReflectiveInvoker.invoke(null, boxId, alarmArgs) as Boolean

    val overallArgs = arrayOfNulls<Any>(if (StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0) 1 else 0)
    overallArgs[if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0] = overallOn
    overallState.value = ReflectiveInvoker.invoke(null, boxId, overallArgs) as Boolean
  }

  fun getOverallState(): ObservableState<Boolean> = overallState
  fun getTripState(): ObservableState<Boolean> = tripState
  fun getAlarmState(): ObservableState<Boolean> = alarmState
  fun getNoticeState(): ObservableState<Boolean> = noticeState
  fun getVibrationState(): ObservableState<Boolean> = vibrationState

  fun toggleTrip() {
    val nextTrip = ReflectiveInvoker.invoke(
      tripState.value,
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0)
    ) as Boolean
    DebugLog.log(
      StringCipher.decodeText(1207256379, byteArrayOf(), 156713081, 862346454, 1462686531, false),
      "setTripState ($nextTrip)"
    )
    BbiManager.ServiceStateHelper.setKeepAlive(
      appContext,
      if (nextTrip) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    refreshStates()
  }

  fun toggleAlarm() {
    val nextAlarm = ReflectiveInvoker.invoke(
      alarmState.value,
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0)
    ) as Boolean
    BbiManager.ServiceStateHelper.setDebugMode(
      appContext,
      if (nextAlarm) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    refreshStates()
  }

  fun toggleOverall() {
    val nextOverall = ReflectiveInvoker.invoke(
      overallState.value,
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0)
    ) as Boolean
    BbiManager.ServiceStateHelper.setKeepAlive(
      appContext,
      if (nextOverall) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    BbiManager.ServiceStateHelper.setDebugMode(
      appContext,
      if (nextOverall) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    refreshStates()
  }

  fun toggleNotice() {
    val nextNotice = ReflectiveInvoker.invoke(
      noticeState.value,
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0)
    ) as Boolean
    SyncPreferences.setSyncPending(
      appContext,
      if (nextNotice) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    val toggled = if (nextNotice) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    val boxId = ReflectiveInvoker.BOOLEAN_VALUE_OF
    val args = arrayOfNulls<Any>(if (StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0) 1 else 0)
    args[if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0] = toggled
    noticeState.value = ReflectiveInvoker.invoke(null, boxId, args) as Boolean
  }

  fun toggleVibration() {
    val nextVibration = ReflectiveInvoker.invoke(
      vibrationState.value,
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0)
    ) as Boolean
    PririraManager.setAgreement(
      appContext,
      if (nextVibration) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    )
    val toggled = if (nextVibration) StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1 else StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0
    val boxId = ReflectiveInvoker.BOOLEAN_VALUE_OF
    val args = arrayOfNulls<Any>(if (StringCipher.decodeTwo(-1875803540, 105695445, -895795723, byteArrayOf(11), -1751367637, false).toInt() > 0) 1 else 0)
    args[if (StringCipher.decodeOne(byteArrayOf(-34), -2081905676, -445379131, -877131777, false).toInt() > 1) 1 else 0] = toggled
    vibrationState.value = ReflectiveInvoker.invoke(null, boxId, args) as Boolean
  }
}
