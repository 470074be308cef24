/*
 * Builds and posts the app's tracking-related notifications. Every notification built here starts
 * from createBaseBuilder, which sets the channel, icon, title, auto-cancel flag and color.
 * postNotification then adds text and a tap intent and hands the result to the injected
 * NotificationManager through ManagerInvoker. handleEvent maps each PrimarySentinel subtype to a
 * text resource, a PendingIntent type and a notification id, while buildTrackingNotification and
 * updateTrackingNotification produce and post the tracking notification, whose actions and
 * expanded text depend on UserSession.isAutoLogin. String resources are looked up by calling
 * ReflectiveInvoker.getStringMethod on appContext.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.ralvivo.swp.notification.Type

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The ApplicationContext qualifier makes Hilt inject the application Context. manager is used only
 * by postNotification, and trackingPreferences is read on every build, so a change to isAutoLogin
 * takes effect the next time a notification is built.
 */
class TrackingNotifier @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val manager: NotificationManager,
    private val trackingPreferences: UserSession,
) {
    /**
     * Shared starting point for both postNotification and buildTrackingNotification; it returns a
     * fresh builder on each call, so callers can add text, intents and actions without affecting
     * other notifications.
     */
    private fun createBaseBuilder(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(
            appContext,
            StringDecoder.decodeTwoKeys(442622043, 449321599, byteArrayOf(), false),
        )
            .setSmallIcon(ResourceHolder.notificationIcon)
        val context = appContext
        val titleId = ResourceHolder.stringIds.trackingNotificationTitle
        // The argument array has one or zero slots depending on a decoded value, and the next line
        // stores the title resource id at index 0 or 1, chosen from another decoded value; the
        // array becomes the argument list for the reflective string lookup.
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
        )
        args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1) 1 else 0] = titleId
        return builder
            .setContentTitle(ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args) as String)
            .setAutoCancel(
                StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0,
            )
            .setColor(AppColors.accentColor())
    }

    /**
     * Kotlin evaluates the default arguments on each call, so every call that omits contentIntent
     * gets a newly built Type.Default PendingIntent, and every call that omits id gets a fresh id.
     */
    private fun postNotification(
        text: String,
        contentIntent: PendingIntent? = NotificationIntents.buildPendingIntent(this, Type.Default),
        id: Int = (ReflectiveInvoker.invoke(null, ReflectiveInvoker.timeMethod, emptyArray<Any?>()) as Long).toInt(),
    ) {
        // Text and tap intent are layered on top of the shared base builder, and build produces
        // the finished Notification.
        val note = createBaseBuilder()
            .setContentText(text)
            .setContentIntent(contentIntent)
            .build()
        // Builds the argument list for notifyMethod: its length is 2 or 1 depending on a decoded
        // value, and the id and the notification are written to indices 0 or 1, each chosen from
        // its own decoded value.
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decodeFourKeysAfterSecond(415343015, -1091042825, byteArrayOf(), 344677656, -1337082240, false).toInt() > 1) 2 else 1,
        )
        args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1) 1 else 0] = id
        args[if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() <= 0) 0 else 1] = note
        // Posting goes through ManagerInvoker on the injected NotificationManager rather than a
        // direct notify call.
        ManagerInvoker.invoke(manager, ManagerInvoker.notifyMethod, args)
    }

    // Action shown while tracking is off
    private fun addInactiveStateAction(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // The action is added only when isAutoLogin is set; otherwise the builder is returned
        // unchanged.
        if (trackingPreferences.isAutoLogin) {
            builder.addAction(
                ResourceHolder.notificationIcon,
                StringDecoder.decodeThreeKeys(-1313634274, -755755831, -1006938413, byteArrayOf(), false),
                NotificationIntents.buildActionIntent(
                    this,
                    StringDecoder.decodeFourKeysAfterFirst(-1639201170, byteArrayOf(), -949507649, -1272768279, -494082481, false),
                ),
            )
        }
        return builder
    }

    // Action shown while tracking is on
    private fun addActiveStateAction(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Same gating as the inactive case; only the action label and the string passed to
        // buildActionIntent differ.
        if (trackingPreferences.isAutoLogin) {
            builder.addAction(
                ResourceHolder.notificationIcon,
                StringDecoder.decodeThreeKeysLeading(byteArrayOf(), -477573063, 537414205, -591983022, false),
                NotificationIntents.buildActionIntent(
                    this,
                    StringDecoder.decodeFourKeysAfterFirst(-1909372780, byteArrayOf(), -1451217515, -241915713, 449707614, false),
                ),
            )
        }
        return builder
    }

    /**
     * Each handled event builds its text from a string resource and posts it under an id picked
     * inside its branch, so a repeat of the same event replaces its earlier notification instead
     * of stacking.
     */
    fun handleEvent(event: Sentinel.PrimarySentinel) {
        when (event) {
            is Sentinel.PrimarySentinel.PrimarySentinelThree -> {
                val context = appContext
                val textId = ResourceHolder.stringIds.defaultAlertText
                val args = arrayOfNulls<Any>(
                    if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
                )
                args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1) 1 else 0] = textId
                val text = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args) as String
                // Uses the default Type.Default intent. The id is 255495062 when the decoded value
                // exceeds 255495061, otherwise 255495061.
                postNotification(
                    text,
                    id = if (StringDecoder.decodeThreeKeysLeading(byteArrayOf(), 202662429, -571993722, -957142940, false).toInt() > 255495061) 255495062 else 255495061,
                )
            }
            is Sentinel.PrimarySentinel.PrimarySentinelFour -> {
                val context = appContext
                val textId = ResourceHolder.stringIds.appSettingsText
                val args = arrayOfNulls<Any>(
                    if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
                )
                args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() <= 1) 0 else 1] = textId
                val text = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args) as String
                val intent = NotificationIntents.buildPendingIntent(this, Type.MoveAppSettings)
                var id = 526738029
                // Example: a decoded value of 526738030 is greater than 526738029, so id becomes
                // 526738030; any value up to 526738029 leaves it at 526738029.
                if (StringDecoder.decodeThreeKeysLeading(byteArrayOf(), -247727013, 1527668433, -551560309, false).toInt() > 526738029) {
                    id = 526738030
                }
                postNotification(text, intent, id)
            }
            is Sentinel.PrimarySentinel.PrimarySentinelTwo -> {
                val context = appContext
                val textId = ResourceHolder.stringIds.locationDisabledText
                val args = arrayOfNulls<Any>(
                    if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
                )
                args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() <= 1) 0 else 1] = textId
                val text = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args) as String
                val intent = NotificationIntents.buildPendingIntent(this, Type.RequestLocationEnable)
                var id = 474593727
                // The test here runs the other way: a decoded value at or below 474593727 lowers
                // id to 474593726, and anything larger keeps 474593727.
                if (StringDecoder.decodeTwoKeysMid(397657976, byteArrayOf(), 907320002, false).toInt() <= 474593727) {
                    id = 474593726
                }
                postNotification(text, intent, id)
            }
            is Sentinel.PrimarySentinel.PrimarySentinelOne -> {
                val context = appContext
                val textId = ResourceHolder.stringIds.bluetoothDisabledText
                // Unlike the branches above, this passes a one-element array holding the resource
                // id directly.
                val text = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, arrayOf<Any?>(textId)) as String
                val intent = NotificationIntents.buildPendingIntent(this, Type.RequestBluetoothEnable)
                // Fixed id 366106252, so each Bluetooth event replaces the previous one.
                postNotification(text, intent, 366106252)
            }
            is Sentinel.PrimarySentinel.PrimarySentinelFive -> {
                val context = appContext
                val textId = ResourceHolder.stringIds.infoAlertText
                val text = ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, arrayOf<Any?>(textId)) as String
                // Omits contentIntent, so tapping opens the Type.Default target.
                postNotification(text, id = 689666068)
            }
            is Sentinel.PrimarySentinel.PrimarySentinelSix -> {
                val context = appContext
                val intent = NotificationIntents.buildPendingIntent(this, Type.MovePowerSaveModeSettings)
                // This branch skips createBaseBuilder and postNotification entirely;
                // SystemNotifications.show receives the context, two decoded strings, the id
                // 244086858 and the power-save settings intent.
                SystemNotifications.show(
                    context,
                    StringDecoder.decodeTwoKeys(1763442409, 1606228388, byteArrayOf(), false),
                    StringDecoder.decodeThreeKeys(764058510, 1221158480, -953062830, byteArrayOf(), false),
                    244086858,
                    intent,
                )
            }
            else -> Unit
        }
    }

    /**
     * Returns the notification without posting it; updateTrackingNotification is the caller shown
     * here that posts it.
     */
    fun buildTrackingNotification(isEnabled: Boolean, network: String): Notification {
        val context = appContext
        // Only the string resource differs between the two branches; the argument array is built
        // the same way as in createBaseBuilder.
        val result: Any? = if (isEnabled) {
            val textId = ResourceHolder.stringIds.trackingActiveText
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
            )
            args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1) 1 else 0] = textId
            ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args)
        } else {
            val textId = ResourceHolder.stringIds.trackingInactiveText
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0) 1 else 0,
            )
            args[if (StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1) 1 else 0] = textId
            ReflectiveInvoker.invoke(context, ReflectiveInvoker.getStringMethod, args)
        }
        val text = result as String
        // The ongoing and show-when flags come from comparisons on decoded values rather than
        // fixed booleans.
        val builder = createBaseBuilder()
            .setContentText(text)
            .setContentIntent(NotificationIntents.buildPendingIntent(this, Type.Default))
            .setOngoing(
                StringDecoder.decodeFourKeysAfterThird(1146938837, -2128596806, -1275465339, byteArrayOf(), -1524020621, false).toInt() > 0,
            )
            .setShowWhen(StringDecoder.decodeTwoKeys(-362219132, 805159122, byteArrayOf(), false).toInt() > 1)
        // The returned builder is ignored because NotificationCompat.Builder.addAction changes the
        // builder in place.
        if (isEnabled) {
            addActiveStateAction(builder)
        } else {
            addInactiveStateAction(builder)
        }
        if (trackingPreferences.isAutoLogin) {
            // With isAutoLogin set, the expanded view shows the text followed by the network on
            // its own line; for example, text "Active" and network "home" expand to "Active", a
            // line break, then "(home)".
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text + "\n(" + network + ")"))
        }
        return builder.build()
    }

    fun updateTrackingNotification(isEnabled: Boolean, network: String) {
        // If the permission check fails, the method returns before building, posting or logging
        // anything.
        if (!PermissionChecks.hasPermission(
                appContext,
                StringDecoder.decodeFourKeys(850900343, 1809098109, -1330041709, 265654646, byteArrayOf(), false),
                33,
            )
        ) {
            return
        }
        // Posts through NotificationManagerCompat, not through ManagerInvoker. The id is 118683567
        // when the decoded value is at most 118683568 and 118683568 otherwise, and posting again
        // under the same id replaces the earlier tracking notification.
        NotificationManagerCompat.from(appContext)
            .notify(
                if (StringDecoder.decodeFourKeysAfterThird(701815001, -1610596355, -302019390, byteArrayOf(), -1214162614, false).toInt() <= 118683568) 118683567 else 118683568,
                buildTrackingNotification(isEnabled, network),
            )
        // The log message reads "update", then one of two decoded words chosen by isEnabled, then
        // "tracking notification".
        Logger.log(
            StringDecoder.decodeFourKeysLeading(byteArrayOf(), -209868243, 1052720543, 1710342747, 345080113, false),
            "update " + (if (isEnabled) {
                StringDecoder.decodeThreeKeys(1679462512, 1673208483, 607202672, byteArrayOf(), false)
            } else {
                StringDecoder.decodeFourKeys(-1348673453, -769632074, 509514374, -937470255, byteArrayOf(), false)
            }) + " tracking notification",
        )
    }
}
