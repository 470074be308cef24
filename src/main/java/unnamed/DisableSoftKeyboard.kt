package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InterceptPlatformTextInput
import kotlinx.coroutines.awaitCancellation

/**
 * ใช้ครอบ content เพื่อ "บล็อก on-screen keyboard" ภายใน content นี้
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DisableSoftKeyboard(content: @Composable () -> Unit) =
    InterceptPlatformTextInput(
        // คืน awaitCancellation() → การขอคีย์บอร์ดถูก “บล็อกไว้” จนกว่าจะ dispose
        interceptor = { request, nextHandler -> awaitCancellation() },
        content = content
    )
