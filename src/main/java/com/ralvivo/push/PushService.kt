/*
 * Receives Firebase push tokens and messages and turns messages into notifications. A new token is
 * registered again only when userData.fourthValue is not blank. Each message goes to
 * PririraManager first, and only then is a notification built. createNotification picks one of two
 * paths using PushMessageParser.isFlagged. The flagged path reads its fields straight from the
 * message data on the calling thread. The other path maps the message to a PushInfo on an IO
 * coroutine, reports receipt, and filters by type and device state before showing anything.
 */
package com.ralvivo.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.veltania.pushlib.PushInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.AppUiUtils
import unnamed.PririraManager
import unnamed.NavigationLinks.LinkUriBuilder
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.PushInfoMapper
import unnamed.PushManager
import unnamed.PushMessageParser
import unnamed.PushTokenManager
import unnamed.STLaxm
import unnamed.BbiManager
import unnamed.UserData
import unnamed.launchOnIo
import unnamed.equalsTrue

@AndroidEntryPoint
class PushService : Hilt_PushService() {
    
    @Inject
    lateinit var userData: UserData
    
    @Inject
    lateinit var configuration: PreferenceStore
    
    override fun onNewToken(token: String) {
        AppLogger.logInfo(
            STLaxm.STLayd(1306276039, byteArrayOf(), 499785261, -617915717, false),
            STLaxm.STLaxz(byteArrayOf(), 1168069920, 337052542, false)
        )
        super.onNewToken(token)
        
        // A blank fourthValue skips both registrations, but PririraManager.initIfAgreed below
        // still runs for every new token.
        if (!userData.fourthValue.isBlank()) {
            PushTokenManager.register(
                configuration.getMessage(),
                userData.fourthValue
            )
            
            // updateToken2도 호출
            PushManager.updateToken(this, token)
        }
        
        // Initialize pririra
        PririraManager.initIfAgreed(this)
    }
    
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.log(
            STLaxm.STLayd(1306276039, byteArrayOf(), 499785261, -617915717, false),
            "onMessageReceived\n${remoteMessage.data}"
        )
        
        // Pass to pririra for processing (all messages)
        PririraManager.onMessageReceived(this, remoteMessage)
        
        // This runs after PririraManager has seen the message, so that hand-off happens even when
        // no notification ends up shown.
        createNotification(remoteMessage)
    }
    
    /**
     * Both overrides return false for any input, including null arguments, and do nothing else.
     */
    override fun onPopupPushReceived(
        context: Context?,
        remoteMessage: RemoteMessage?,
        pi: PushInfo?
    ): Boolean = false
    
    override fun onPushMessageReceived(
        context: Context?,
        remoteMessage: RemoteMessage?,
        pi: PushInfo?
    ): Boolean = false
    
    private fun createNotification(message: RemoteMessage) {
        when {
            PushMessageParser.isFlagged(message) ->
                createBackendNotification(message)
            else ->
                createSafeOnNotification(message)
        }
    }
    
    private fun createSafeOnNotification(message: RemoteMessage) {
        launchOnIo {
            // A null mapping result ends the coroutine before any receipt is reported.
            val pushInfo = PushInfoMapper.toSafeOnPushInfo(message, this@PushService)
                ?: return@launchOnIo
            
            // Receipt is reported before filtering, so messages that are later suppressed are
            // still reported as received.
            PushManager.reportReceive(
                pushInfo.tableKey,
                pushInfo.messageId,
                pushInfo.type
            )
            
            // The first type is always suppressed. The second is shown only while GPS is on. Any
            // other type needs a non-blank body, and when its title parses as completed it also
            // needs Bluetooth on.
            val shouldShow = when (pushInfo.type) {
                STLaxm.STLayg(byteArrayOf(), -815151548, -1544634236, 1949667747, 374443879, false) ->
                    return@launchOnIo
                STLaxm.STLayi(-2105697093, 356887254, byteArrayOf(-72, 54), -1398051378, 525616510, false) -> {
                    if (!BbiManager.ServiceStateHelper.isGpsEnabled(this@PushService)) return@launchOnIo
                    true
                }
                else -> {
                    if (pushInfo.body.isBlank()) return@launchOnIo
                    if (PushMessageParser.isCompleted(pushInfo.title) &&
                        !BbiManager.ServiceStateHelper.isBluetoothEnabled(this@PushService)
                    ) return@launchOnIo
                    true
                }
            }
            
            if (shouldShow) {
                val content = pushInfo.toContent()
                val intent = pushInfo.createPendingIntent(this@PushService)
                NotificationHelper.showChannelNotification(this@PushService, content, intent)
            }
        }
    }
    
    private fun createBackendNotification(message: RemoteMessage) {
        // When this key is absent, urlData is null and the completion parse is skipped.
        val urlData = message.data[STLaxm.STLayd(1457586902, byteArrayOf(), -1394974754, 1000430603, false)]
        
        val isCompleted = urlData?.let { PushMessageParser.isCompleted(it) }.equalsTrue()
        
        if (isCompleted) {
            AppUiUtils.sendWidgetUpdate(this@PushService)
        }
        
        // Messages that are not completed always show. Completed ones show only with Bluetooth on,
        // although the widget update above happens either way.
        val shouldShow = !isCompleted || BbiManager.ServiceStateHelper.isBluetoothEnabled(this)
        
        if (shouldShow) {
            // If there is no link entry, intent stays null and the notification is still shown. A
            // null parse result shows nothing.
            val intent = message.data[STLaxm.STLayd(1499075937, byteArrayOf(), 898804298, 729269646, false)]
                ?.let { createPendingIntent(this, it) }
            message.let { PushMessageParser.parseNotification(it) }
                ?.let { NotificationHelper.showChannelNotification(this, it, intent) }
        }
    }
    
    /**
     * The link's URI becomes the Intent data, which takes part in Intent equality. With request
     * code 0, each distinct link therefore gets its own PendingIntent, while a repeated link
     * reuses and updates the existing one.
     */
    private fun createPendingIntent(context: Context, link: String): PendingIntent {
        val intent = Intent(
            STLaxm.STLayf(-1032019937, 1990135174, 33426017, byteArrayOf(), false),
            LinkUriBuilder.buildLinkUri(link)
        ).setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
