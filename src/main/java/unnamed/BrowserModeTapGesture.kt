package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import com.ralvivo.browsermode.ui.BrInfoActivity
import com.ralvivo.browsermode.ui.BrModeActivity

class BrowserModeTapGesture(
    private val showExitBrowserModeDialogState: MutableState<Boolean>,
    private val activity: ConfigComposeActivity
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val onLongPress: (Offset) -> Unit = { _ ->
            setShowExitBrowserModeDialog(
                showExitBrowserModeDialogState,
                StringDecoder.decode(-1985708155, 254765115, -517745239, byteArrayOf(5), 1660592463,
                    false).toInt() > 0
            )
        }
        // Opens the browser mode screen with the info texts wired up.
        val onTap: (Offset) -> Unit = { _ ->
            val transformer = TokenSplitter()
            val texts = EncryptedPrefs.Companion
            BrInfoActivity.firstTokenProvider = texts::readFirstValue
            BrInfoActivity.secondTokenProvider = texts::readSecondValue
            BrInfoActivity.tokenNormalizer = transformer::secondSegment
            val context: Context = activity
            val intent = Intent(activity.applicationContext, BrModeActivity::class.java)
            val flags = if (StringDecoder.decode(-2080991175, -1141917332, byteArrayOf(), -87411412,
                    false).toInt() <= 65537) 65536 else 65537
            val call = MethodDispatcher.INTENT_FLAGS
            val args = arrayOfNulls<Any>(if (StringDecoder.decode(680353875, byteArrayOf(-16), 1580119868,
                    -1739047166, false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decode(41092105, byteArrayOf(-18), 1455207670, false).toInt() <= 1) 0 else 1] =
                flags
            context.startActivity(MethodDispatcher.call(intent, call, args) as Intent)
        }
        // Selects which of the tap callbacks are passed on.
        if (StringDecoder.decode(914467237, byteArrayOf(-126), 1897976713, -1966357238, -2112293163,
                false).toInt() <= 6) {
            scope.detectTapGestures(onLongPress = onLongPress, onTap = onTap)
        } else {
            scope.detectTapGestures(onDoubleTap = null, onTap = onTap)
        }
    }
}
