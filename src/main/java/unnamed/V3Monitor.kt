/*
 * Keeps a nullable count in a state flow and starts or re-requests V3MobilePlusCtl as that count
 * changes. activateV3 registers this object with an activity: each time the activity reaches
 * STARTED the count may go up, and onStop may bring it down. initV3 must run first, because it
 * sets ctl and launches the collector that maps each count to a nullable Boolean. Depending on how
 * that Boolean compares with STLaxm results, the collector either starts V3 when it is not
 * running, or waits 500 ms and sends a second remote-control request if V3 is running. Failures in
 * either request are sent to Crashlytics.
 */
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object V3Monitor : DefaultLifecycleObserver {
    /**
     * Stays null until initV3 runs, and every use goes through a safe call. With a null ctl, each
     * query and request returns an STLaxm-derived fallback instead of throwing.
     */
    private var ctl: V3MobilePlusCtl? = null
    /**
     * A null value means no STARTED event has been counted yet. onStop leaves null unchanged, so a
     * stop that comes before any start never creates a count.
     */
    private val stateFlow = MutableStateFlow<Int?>(null)

    private lateinit var appContext: Context

    fun initV3(context: Context) {
        appContext = context.applicationContext
        // getInstance runs while holding this object's monitor.
        ctl = synchronized(this) {
            STLaxm.STLayj(1222353127, -1491842658, -1050028522, byteArrayOf(-73), 491472864, false).toInt()
            V3MobilePlusCtl.getInstance(appContext)
        }
        // The intro type passed is either 2 or 1, chosen by an STLaxm comparison.
        ctl?.setIntroType(
            if (STLaxm.STLayh(-1207650855, ByteArray(0), -1613643395, 238262858, -1463946392, false).toInt() > 1) 2 else 1
        )
        // Until this call, changes to stateFlow made by activateV3 or onStop still happen, but
        // nothing reacts to them.
        startObservation()
    }

    private fun startObservation() {
        // The scope is not stored, so nothing in this object can cancel the collector.
        CoroutineScope(Dispatchers.IO).launch {
            STLaxm.STLayj(-328093077, 626796792, 789147977, ByteArray(0), -1554082136, false).toInt()
            STLaxm.STLayj(-328093077, 626796792, 789147977, ByteArray(0), -1554082136, false).toInt()
            STLaxm.STLayj(-328093077, 626796792, 789147977, ByteArray(0), -1554082136, false).toInt()
            stateFlow
                .map { countInt ->
                    STLaxm.STLaxz(byteArrayOf(-123), 569413570, 1931879193, false).toInt()
                    STLaxm.STLaxz(byteArrayOf(-123), 569413570, 1931879193, false).toInt()
                    // A null count maps to null. A null value equals neither Boolean tested in
                    // collectLatest, so neither branch runs.
                    countInt?.let {
                        STLaxm.STLaxz(byteArrayOf(-123), 569413570, 1931879193, false).toInt()
                        if (it > 0) {
                            STLaxm.STLayg(ByteArray(0), -169894112, -120268450, 122332139, -1210963454, false).toInt() > 0
                        } else {
                            STLaxm.STLaxz(byteArrayOf(-123), 569413570, 1931879193, false).toInt() > 1
                        }
                    }
                }
                .collectLatest { isScreenOn ->
                    if (isScreenOn == (STLaxm.STLayg(byteArrayOf(-105), -2119211553, 1670812926, -690849253, -1236618274, false).toInt() > 0)) {
                        if (!isV3Running()) {
                            // The inner runCatching keeps a failure in Crashlytics reporting from
                            // ending the collector.
                            runCatching {
                                STLaxm.STLayc(byteArrayOf(-85), 1783425716, -685701304, -862422444, false).toInt()
                                runV3()
                            }.onFailure { e ->
                                runCatching {
                                    STLaxm.STLayc(byteArrayOf(-85), 1783425716, -685701304, -862422444, false).toInt()
                                    FirebaseCrashlytics.getInstance().recordException(
                                        Exception(STLaxm.STLaxz(ByteArray(0), -1794855827, 1838015685, false), e))
                                }
                            }
                        }
                    } else if (isScreenOn == (STLaxm.STLayc(byteArrayOf(-85), 1783425716, -685701304, -862422444, false).toInt() > 1)) {
                        delay(500)
                        // The listener request is sent only when V3 is already running.
                        if (!isV3Running()) return@collectLatest
                        runCatching {
                            STLaxm.STLayc(byteArrayOf(-85), 1783425716, -685701304, -862422444, false).toInt()
                            runV3WithListener()
                        }.onFailure { e ->
                            runCatching {
                                STLaxm.STLayc(byteArrayOf(-85), 1783425716, -685701304, -862422444, false).toInt()
                                FirebaseCrashlytics.getInstance().recordException(
                                    Exception(STLaxm.STLayf(-862298727, -1844009025, -1525873914, ByteArray(0), false), e))
                            }
                        }
                    }
                }
        }
    }

    // V3 모바일 플러스 실행 여부 확인
    private fun isV3Running(): Boolean {
        // With no ctl, the result comes from the STLaxm comparison rather than from the device.
        return ctl?.isV3MobileRunning(STLaxm.STLayh(-222030751, ByteArray(0), 957830199, -1057885190, -1727799046, false))
            ?: (STLaxm.STLayj(1222353127, -1491842658, -1050028522, byteArrayOf(-73), 491472864, false).toInt() > 1)
    }

    // V3 백신 실행
    private fun runV3(): Int {
        // The first argument is 1 or 0, chosen by an STLaxm test. With a null ctl, the result is
        // -1 or -2.
        return ctl?.RmCtlV3MobilePlus(
            if (STLaxm.STLayh(421512815, ByteArray(0), -1919487847, 480053148, -831974828, false).toInt() > 0) 1 else 0,
            STLaxm.STLayh(-222030751, ByteArray(0), 957830199, -1057885190, -1727799046, false)
        ) ?: (if (STLaxm.STLayh(1763231290, ByteArray(0), 1268331749, -1406831382, 519136665, false).toInt() > -2) -1 else -2)
    }

    // 결과 리스너 해제 후 V3 원격 제어 요청
    private fun runV3WithListener(): Int {
        return ctl?.let {
            STLaxm.STLayj(1222353127, -1491842658, -1050028522, byteArrayOf(-73), 491472864, false).toInt()
            // The result listener is unregistered before the request is sent, so a result from
            // this call does not reach V3MobilePlusListener.
            it.unRegisterResultListener(V3MobilePlusListener)
            it.RmCtlV3MobilePlus(
                if (STLaxm.STLayh(-1207650855, ByteArray(0), -1613643395, 238262858, -1463946392, false).toInt() > 3) 3 else 2,
                STLaxm.STLayh(-222030751, ByteArray(0), 957830199, -1057885190, -1727799046, false))
        } ?: (if (STLaxm.STLayh(1763231290, ByteArray(0), 1268331749, -1406831382, 519136665, false).toInt() > -2) -1 else -2)
    }

    // 현재 App이 실행 중인 상태인지 App 생명주기를 통해 확인
    fun ComponentActivity.activateV3() {
        // This lets onStop and onDestroy below receive this activity's events.
        lifecycle.addObserver(this@V3Monitor)
        // 화면이 완전히 시작될 때 카운트 증가
        lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED, writes one value and returns.
            // For example, null becomes 0 or 1, and 2 becomes 2 or 3, depending on the STLaxm
            // result.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val count = stateFlow.value
                // 현재 카운트 값을 StateFlow로 업데이트
                stateFlow.value = if (count != null) {
                    count + (if (STLaxm.STLayi(722550682, 226821436, byteArrayOf(-56), -1091500357, -1825689770, false).toInt() <= 0) 0 else 1)
                } else {
                    if (STLaxm.STLayi(722550682, 226821436, byteArrayOf(-56), -1091500357, -1825689770, false).toInt() <= 0) 0 else 1
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // Subtracts 1 or 0, chosen by STLaxm. For example, 1 becomes 0 or stays 1.
        stateFlow.value = stateFlow.value?.let {
            it - (if (STLaxm.STLayh(421512815, ByteArray(0), -1919487847, 480053148, -831974828, false).toInt() > 0) 1 else 0)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the registration that activateV3 added, so this object does not keep observing
        // the destroyed activity.
        owner.lifecycle.removeObserver(this)
    }

    // V3 모바일 플러스 앱 설치 여부 확인
    fun isV3Installed(): Boolean {
        // With no ctl, the answer comes from the STLaxm comparison.
        return ctl?.isV3MobileInstalled()
            ?: (STLaxm.STLayj(1222353127, -1491842658, -1050028522, byteArrayOf(-73), 491472864, false).toInt() > 1)
    }

    // 마켓 페이지 열기
    fun openV3Market(context: Context) {
        // Uses the caller's context rather than appContext, so this call does not depend on initV3
        // having run.
        context.openMarketListing(
            STLaxm.STLaye(908989914, -1638440221, ByteArray(0), 1021385716, false)
        )
    }
}
