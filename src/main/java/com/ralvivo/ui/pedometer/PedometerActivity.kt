/*
 * Shows a Compose pedometer screen whose state holds a permission flag and a service flag inside a
 * StateHolder that onCreate builds and onStart later rewrites. onCreate must run before onStart,
 * because onStart reads that lateinit holder. Each time the activity becomes visible it rechecks
 * the permission, and a newly granted one is first passed to PedometerController before both flags
 * are set after a short wait. Screen callbacks either finish the activity or hand a link to
 * MainActivity, and analytics events are sent for banner taps and for the screen view.
 */
package com.ralvivo.ui.pedometer

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope

import com.ralvivo.activity.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AnalyticsEvents
import unnamed.SdkCheck
import unnamed.PreferenceStore
import unnamed.PedometerController
import unnamed.PedometerServiceState
import unnamed.ReflectiveInvoker
import unnamed.StateHolder
import unnamed.StringDecoder
import unnamed.TimeUtils
import unnamed.UserRepository
import unnamed.V3Monitor
import unnamed.setStatusBarColor
import unnamed.launchOnIo

@AndroidEntryPoint
class PedometerActivity : Hilt_PedometerActivity() {

  @Inject
  lateinit var configuration: PreferenceStore

  @Inject
  lateinit var userData: UserRepository

  /**
   * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var serviceStateHolder: StateHolder<PedometerServiceState>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Initial state pairs the local permission check with PedometerController's own permission
    // answer for this activity.
    serviceStateHolder = StateHolder(
      PedometerServiceState(
        checkPedometerPermission(),
        PedometerController.hasPermission(this),
      )
    )
    setContent {
      PedometerController.SetPedometerScreen(
        serviceStateHolder,
        ::finish,
        ::openLink
      ) {
        reportBannerEvent(StringDecoder.decodeValue(byteArrayOf(), 2076318676, 38646462, 1941347353, false))
      }
    }
    // Status is -1 when the decoded integer exceeds -2, otherwise -2; parseInt throws
    // NumberFormatException if the decoded text is not an integer.
    val status = if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), 520050105, -428789524, 1697740544, false)) > -2) -1 else -2
    // The status bar color is passed on through the reflective invoker
    val statusArgs = arrayOfNulls<Any>(
      if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), 1682598269, 182692042, -602451346, false)) > 0) 1 else 0
    )
    // The slot index is 1 when the decoded value exceeds 1, otherwise 0.
    statusArgs[if (Integer.parseInt(StringDecoder.decodeEntry(-1099718830, byteArrayOf(), 1829879599, -595476014, 1591805323, false)) > 1) 1 else 0] = status
    setStatusBarColor(
      ReflectiveInvoker.invokeMethod(null, ReflectiveInvoker.INT_TO_INTEGER_METHOD, statusArgs) as Int?
    )
    with(V3Monitor) { activateV3() }
    reportScreenViewEvent()
    // Result code follows the same rule as status above, so -1 (Activity.RESULT_OK) whenever the
    // decoded value exceeds -2.
    setResult(if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), 520050105, -428789524, 1697740544, false)) > -2) -1 else -2)
  }

  override fun onPause() {
    // Both animation arguments come from the same comparison: each is 1 when the decoded value
    // exceeds 1 and 0 otherwise, so they are always equal.
    overridePendingTransition(
      if (Integer.parseInt(StringDecoder.decodeEntry(-1099718830, byteArrayOf(), 1829879599, -595476014, 1591805323, false)) > 1) 1 else 0,
      if (Integer.parseInt(StringDecoder.decodeEntry(-1099718830, byteArrayOf(), 1829879599, -595476014, 1591805323, false)) <= 1) 0 else 1
    )
    super.onPause()
  }

  override fun onStart() {
    super.onStart()
    val isPermission = serviceStateHolder.value.permission
    val pedometerPermission = checkPedometerPermission()
    // Only a change from not granted in stored state to granted now starts the coroutine; any
    // other case just copies the current check, which also records a revoked permission.
    if (!isPermission && pedometerPermission) {
      lifecycleScope.launch {
        PedometerController.onPermissionGranted(this@PedometerActivity)
        val millis = TimeUtils.secondsToMillis(
          if (Integer.parseInt(StringDecoder.decodeString(1330120066, 1456362131, byteArrayOf(), false)) > 0) 1 else 0
        )
        // The wait is 0 or 1 second in milliseconds, depending on the decoded value;
        // lifecycleScope cancels it if the activity is destroyed first, skipping the state update.
        delay(millis)
        // Both flags come from the same decoded comparison, so they always end up equal.
        serviceStateHolder.value = serviceStateHolder.value.copy(
          permission = Integer.parseInt(StringDecoder.decodeString(1330120066, 1456362131, byteArrayOf(), false)) > 0,
          service = Integer.parseInt(StringDecoder.decodeString(1330120066, 1456362131, byteArrayOf(), false)) > 0
        )
      }
    } else {
      serviceStateHolder.value = serviceStateHolder.value.copy(
        permission = pedometerPermission
      )
    }
  }

  /**
   * On Q and later the result depends on checkSelfPermission returning 0 (PERMISSION_GRANTED);
   * below Q no permission is checked and a decoded comparison decides.
   */
  private fun checkPedometerPermission(): Boolean {
    return if (SdkCheck.isAtLeast(Build.VERSION_CODES.Q)) {
      if (0 == checkSelfPermission(StringDecoder.decodeString(-1235105416, -793245585, byteArrayOf(), false))) {
        Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), 1682598269, 182692042, -602451346, false)) > 0
      } else {
        Integer.parseInt(StringDecoder.decodeEntry(-1099718830, byteArrayOf(), 1829879599, -595476014, 1591805323, false)) > 1
      }
    } else Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), 1682598269, 182692042, -602451346, false)) > 0
  }

  private fun openLink() {
    // Joins the base string returned by getMessage with INTRO_PATH.
    val link = "${configuration.getMessage()}$INTRO_PATH"

    val mainIntent = Intent(this, MainActivity::class.java).apply {
      action = StringDecoder.decodeText(-1564684522, byteArrayOf(), 124265241, false)
      putExtra(StringDecoder.decodeField(-1530350750, -2023314567, byteArrayOf(), -644803000, 412783108, false), link)
    }
    // MainActivity is started before the banner event is sent and this screen finishes, so the
    // link is handed off first.
    startActivity(mainIntent)

    reportBannerEvent(StringDecoder.decodeMessage(1453407106, -1023742551, -1832210431, 95519025, byteArrayOf(), false))
    finish()
  }

  private fun reportBannerEvent(event: String) {
    // Every banner event carries the same decoded label as its value.
    AnalyticsEvents.sendEventWithValue(
      event,
      StringDecoder.decodeLabel(-1775298918, 1689835179, -930280152, byteArrayOf(), 568203009, false)
    )
  }

  private fun reportScreenViewEvent() {
    launchOnIo {
      // Entry path from the launching intent, or the default one when it is missing
      val entryPoint = intent?.let { safeIntent ->
        val key = StringDecoder.decodeEntry(511744735, byteArrayOf(), 869015264, 2031768577, -1658506659, false)
        val args = arrayOfNulls<Any>(
          if (Integer.parseInt(StringDecoder.decodeText(-292230533, byteArrayOf(), 765606369, false)) > 0) 1 else 0
        )
        // The extra key goes into the single argument slot for the reflective string-extra getter;
        // a null intent or null result falls back to the decoded default name below.
        args[if (Integer.parseInt(StringDecoder.decodeData(byteArrayOf(-93), 1185401556, -1023812545, -72143819, 135874612, false)) <= 1) 0 else 1] = key
        ReflectiveInvoker.invokeMethod(safeIntent, ReflectiveInvoker.STRING_EXTRA_METHOD, args) as String?
      } ?: StringDecoder.decodeName(2098639401, byteArrayOf(), -734168329, -578057411, false)
      AnalyticsEvents.sendEvent(entryPoint)
    }
  }

  companion object {
    const val INTRO_PATH = "/mobile/calculation/general/employee-health/intro?entry=walk&afccd=PA00830"

    const val SCREEN_ENTRY_PATH_KEY = "pedometer_screen_entry_path"
  }
}
