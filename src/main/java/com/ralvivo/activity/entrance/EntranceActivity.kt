package com.ralvivo.activity.entrance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AnalyticsTracker
import unnamed.AppLog
import unnamed.EntranceMain
import unnamed.PushManager
import unnamed.ReflectiveInvoker
import unnamed.RepairState
import unnamed.StartupValidator
import unnamed.STLaxm
import unnamed.V3Monitor
import unnamed.createErrorDialog
import unnamed.route
import unnamed.setStatusBarColor
import unnamed.startInspection

// 启动 Activity - 持有 ViewModel，执行启动业务逻辑
@AndroidEntryPoint
class EntranceActivity : Hilt_EntranceActivity() {

    @Inject
    lateinit var inspector: StartupValidator

    // 使用 by viewModels() 获取 Hilt 注入的 ViewModel，自动绑定 Activity 生命周期
    // 好处：旋转屏幕等配置变化时不丢失 ViewModel 状态
    val viewModel: EntranceViewModel by viewModels()

    // Debug 调试控制开关
    // MutableStateFlow 可以在 Activity 中更新，Composable 中自动响应
    val debugControllerState = MutableStateFlow(false)

    // 弹窗状态，初始为隐藏状态
    val dialogState = MutableStateFlow<RepairState>(RepairState.DismissedState)

    /**
     * 检查推送携带的外链：命中时直接跳转并结束当前页面，返回 null
     */
    private fun checkOutLinkFromPush(): Unit? {
        val source = intent?.let {
            ReflectiveInvoker.call(it, ReflectiveInvoker.INTENT_STRING_GETTER, arrayOf<Any?>()) as String?
        }
        if (source == STLaxm.STLayj(-1764099200, -728230186, 978571200, byteArrayOf(), 2124622405, false)) {
            val key = STLaxm.STLaxz(byteArrayOf(), 1556712559, -572970060, false)
            val link = ReflectiveInvoker.call(
                intent,
                ReflectiveInvoker.INTENT_STRING_LOOKUP,
                arrayOf<Any?>(key),
            ) as String?
            if (link != null) {
                AppLog.d(STLaxm.STLayb(1460360895, -176194180, byteArrayOf(), false))
                PushManager.reportFromIntent(intent)
                val action = STLaxm.STLayd(1609349115, byteArrayOf(), -1930357790, -1535279881, false)
                val uri = ReflectiveInvoker.call(null, ReflectiveInvoker.URI_PARSER, arrayOf<Any?>(link)) as Uri?
                val linkIntent = Intent(action, uri)
                startActivity(
                    ReflectiveInvoker.call(
                        linkIntent,
                        ReflectiveInvoker.INTENT_FLAG_SETTER,
                        arrayOf<Any?>(Intent.FLAG_ACTIVITY_NEW_TASK),
                    ) as Intent
                )
                // 结束当前页面
                finishAndRemoveTask()
                return null
            }
        }
        return Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsTracker.logEvent(
            STLaxm.STLayk(-237851206, -1265159423, 1216806765, 1114681545, byteArrayOf(), false),
            STLaxm.STLayj(879337222, 1597133593, -608114798, byteArrayOf(), -2135580393, false),
        )
        AppLog.d(STLaxm.STLayc(byteArrayOf(), -862154225, -1020907810, 1740577335, false))

        // 推送外链已处理：不再加载页面
        checkOutLinkFromPush() ?: return

        setContent {
            EntranceMain(
                debugControllerState,
                dialogState,
                this::createErrorDialog,
                updateUrlInput = { inspector.updateState(devInputUrl = it) },
                checkBrowserModeValidation = this::startInspection,
            )
        }

        setStatusBarColor()
        with(V3Monitor) { activateV3() }
        route()
    }

    /**
     * 动画
     */
    override fun onPause() {
        // 关闭过渡动画
        overridePendingTransition(0, 0)
        super.onPause()
    }

    companion object {
        const val TAG = "EntranceActivity"
    }
}
