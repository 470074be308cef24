/*
 * Reads and saves the entrance screen's URL and path through the injected HostConfig. The debug
 * starter validates a new path, saves both values, sets the shared base URL from the path's host
 * part, then runs a caller callback. A rejected path instead sends a ShowMessage event through a
 * private SharedFlow. A collector started in init shows that event as a toast.
 */
package com.ralvivo.activity.entrance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.HostConfig
import unnamed.StringDecryptor
import unnamed.UiEvent
import unnamed.UrlConfig
import unnamed.showToast

@HiltViewModel
class EntranceViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val navigator: HostConfig
) : ViewModel() {
    // UI事件总线
    private val uiEvents = MutableSharedFlow<UiEvent>()
    /**
     * Cold flow that subscribes to uiEvents only while collected, so it relies on the init
     * collector to receive anything.
     */
    private val uiEventFlow: Flow<UiEvent.ShowMessage> = flow {
        uiEvents.collect { event ->
            if (event is UiEvent.ShowMessage) {
                emit(event) // 仅转发ShowMessage事件，过滤其他类型
            }
        }
    }


    init {
        // The SharedFlow has no replay, so events emitted before this collector subscribes are
        // lost; it lives as long as viewModelScope.
        viewModelScope.launch {
            uiEventFlow.collectLatest { event ->
                appContext.showToast(event.message)
            }
        }
    }

    /**
     * 获取存储的URL
     */
    fun getStoredUrl(): String = navigator.key

    /**
     * 获取存储的路径
     */
    fun getStoredPath(): String = navigator.status

    /**
     * 调试场景专用：提供启动器（入参为URL字符串和路径字符串）
     * @param updateUrlInput 更新URL输入框的回调
     * @param checkBrowserModeValidation 处理完成后调用的浏览器模式校验回调
     * @param isBypass 是否跳过路径校验
     * @return 带两个参数（url, path）的调试专用启动函数
     */
    fun provideDebugStarter(
        updateUrlInput: (String) -> Unit,
        checkBrowserModeValidation: () -> Unit,
        isBypass: Boolean = false
    ): (String, String) -> Unit {
        // The path is written back to the input even when validation rejects it, because this call
        // does not depend on the result.
        return { url, path ->
            validateAndProcess(url, path, isBypass, checkBrowserModeValidation)

            // 将第二个参数回填到输入框
            updateUrlInput(path)
        }
    }

    /**
     * 校验并处理：校验不通过时发送提示事件；通过后存储URL与路径，更新基础地址，并调用浏览器模式校验回调
     * @param url 待存储的URL
     * @param path 待校验并存储的路径
     * @param isDebugBypassEnabled 是否跳过路径校验
     * @param checkBrowserModeValidation 处理完成后调用的回调
     */
    private fun validateAndProcess(
        url: String,
        path: String,
        isDebugBypassEnabled: Boolean,
        checkBrowserModeValidation: () -> Unit
    ) {
        // 1. 校验入参
        if (path.startsWith(
                StringDecryptor.decrypt(225970874, 1796235822, -1930086603, -1848912829, byteArrayOf(), false)
            ) && !isDebugBypassEnabled
        ) {
            // Returning here skips storing and the browser-mode callback, so nothing is saved for
            // a rejected path.
            emitUiEvent(UiEvent.ShowMessage(StringDecryptor.decrypt(1741678382, 596629236, byteArrayOf(), false)))
            return
        }

        // 2. 通过校验，执行处理操作
        storeUrl(url) // 记录URL
        // This must come after storeUrl and before the callback, since it also resets the global
        // base URL the callback may rely on.
        storePath(path) // 记录路径

        // 3. 回调浏览器模式校验
        checkBrowserModeValidation()
    }

    /**
     * 存储URL
     */
    private fun storeUrl(url: String) {
        navigator.setKey(url)
    }

    /**
     * 存储路径，并据此更新基础地址
     */
    private fun storePath(path: String) {
        // For a path "host/a/b" without the separator, domain is "host", so normalizeUrl returns
        // "host" and the base becomes "host/". An empty domain gives the base "/".
        navigator.setValue(path)
        // 截取到主机部分为止的内容
        val normalizedUrl = normalizeUrl(path)
        // 以规范化URL加斜杠作为基础地址
        UrlConfig.instance.setBaseUrl("$normalizedUrl/")
    }

    /**
     * 截取URL中主机部分及其之前的内容，去掉其后的路径
     */
    private fun normalizeUrl(url: String): String {
        // 取分隔符之后、第一个'/'之前的部分作为主机
        val domain = url.substringAfter(
            StringDecryptor.decrypt(byteArrayOf(), -1361728035, -919433193, 222028389, -569283424, false)
        ).substringBefore('/')
        // 拼接主机及其之前的部分
        return "${url.substringBefore(domain)}$domain"
    }

    /**
     * 发送UI事件（私有方法，仅EntranceViewModel内部使用）
     */
    private fun emitUiEvent(event: UiEvent) {
        // Launches a coroutine because emit suspends until every current subscriber has taken the
        // event.
        viewModelScope.launch { uiEvents.emit(event) }
    }
}
