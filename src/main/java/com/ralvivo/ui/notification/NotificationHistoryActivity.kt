/*
 * Shows the push-history screen in Compose and routes URLs tapped on it. onCreate reads a message
 * id from the launching intent and passes it, with the injected account id, to PushHistoryRoute.
 * It also wires the back and URL callbacks. consumeUrl either opens a URL through an intent built
 * from it, or forwards it to MainActivity as an extra and then finishes.
 */
package com.ralvivo.ui.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.ralvivo.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PushHistoryRoute
import unnamed.ReflectiveApiDispatcher
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.V3Monitor
import unnamed.setLightStatusBar
import unnamed.setStatusBarColor

@AndroidEntryPoint
class NotificationHistoryActivity : Hilt_NotificationHistoryActivity() {

    /**
     * Hilt fills this field during super.onCreate, and accountId is only read after that call,
     * inside setContent.
     */
    @Inject
    lateinit var userData: UserData

    // URLs accepted by the dispatcher check are opened through an intent action;
    // everything else is handed to MainActivity as a path starting with "/".
    fun consumeUrl(url: String?) {
        if (url == null) return
        // The dispatcher's result picks the branch and is cast to Boolean, so it must return one.
        if (ReflectiveApiDispatcher.dispatch(null, ReflectiveApiDispatcher.DEAL_DEEP_URL, arrayOf<Any?>(url)) as Boolean) {
            startActivity(
                Intent(
                    StringDecoder.decode(byteArrayOf(), -538857948, 845824374, 204170374, false),
                    Uri.parse(url)
                )
            )
        } else {
            // A URL lacking the decoded prefix gets "/" prepended, so "news/5" becomes "/news/5";
            // matching URLs pass through unchanged.
            val formatUrl = if (!url.startsWith(
                    StringDecoder.decode(-753640803, 208679214, 2090486055, byteArrayOf(-111), false)
                )
            ) "/$url" else url
            val intent = Intent(this, MainActivity::class.java).also { intent ->
                intent.action = StringDecoder.decode(byteArrayOf(), 1349421391, -619493610, 432998316, false)
                intent.putExtra(
                    StringDecoder.decode(925623845, byteArrayOf(), 1475037755, -1720333372, 1192479566, false),
                    formatUrl
                )
                // The flag depends on a decoded number: 67108864 when it is at most 67108865,
                // otherwise 67108865.
                intent.addFlags(
                    if (StringDecoder.decode(1985666170, -628764121, byteArrayOf(), -697169423, 572901463, false)
                            .toInt() <= 67108865
                    ) 67108864 else 67108865
                )
            }
            startActivity(intent)
            // Only this branch finishes the activity; the direct-intent branch above leaves it
            // open.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message id comes from an intent extra, with a decoded fallback when it is absent, so
        // messageId is never null.
        val messageId = intent.getStringExtra(
            StringDecoder.decode(byteArrayOf(), -2052985354, 1898237392, 427862281, -1066250800, false)
        ) ?: StringDecoder.decode(byteArrayOf(), -92652215, -1191577223, false)
        setContent {
            PushHistoryRoute(
                memberId = userData.accountId,
                messageId = messageId,
                onBack = {
                    this@NotificationHistoryActivity.finish()
                },
                consumeUrl = {
                    consumeUrl(it)
                }
            )
        }
        // The colour is -1 when the decoded number exceeds -2, otherwise -2.
        setStatusBarColor(
            if (StringDecoder.decode(2131685114, -133232197, byteArrayOf(), -140872466, -786257530, false)
                    .toInt() > -2
            ) -1 else -2
        )
        setLightStatusBar()
        V3Monitor.run { activateV3() }
    }

    override fun onPause() {
        // Zero enter and exit animations suppress the transition when this screen is left.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    companion object {
        const val NOTIFICATION_DEEPLINK_KEY: String = "notification_deeplink"
    }
}
