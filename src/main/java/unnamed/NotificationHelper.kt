/*
 * Chooses, persists and registers the app's notification channel, builds and posts notifications
 * on it, and turns the Firebase token callback into a suspend call. init reads the stored channel
 * id from shared preferences, may move CHANNEL_1 to DEFAULT_CHANNEL, and on Android O and later
 * registers the channel. It must run before anything reads currentChannel. switchChannel replaces
 * the system channel and stores the new id, which getChannel reads back on the next init. The
 * builders combine title, body, icon, color and a tap intent that defaults to the app's launch
 * PendingIntent, and before O they set the sound on the notification itself.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import com.ralvivo.core.notification.Channels
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object NotificationHelper {
  const val SHARED_PREFS_NAME = "notification_shared"
  const val SHARED_ON_KEY = "notification_shared_on"

  const val DEFAULT_CHANNEL_ID = "notification_default"

  /**
   * This is the fallback when no stored id matches a Channels entry. init also switches to it when
   * it finds CHANNEL_1 with the sound flag set.
   */
  val DEFAULT_CHANNEL = Channels.CHANNEL_2

  /**
   * init sets this and switchChannel changes it. The private builder, showChannelNotification,
   * getSoundUri, openChannelSettings and switchChannel all read it, and a read before init throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentChannel: Channels

  /**
   * The listener cannot suspend, so a new main-scope coroutine sends the token into the channel. A
   * null result sends nothing and leaves getPushToken waiting.
   */
  private fun onPushTokenResult(channel: Channel<String>, it: Task<String>) {
    it.result?.let { token ->
      MainScope().launch {
        channel.send(token)
      }
    }
  }

  /**
   * If the stored channel is CHANNEL_1 and isSoundFlagSet is true, it moves to DEFAULT_CHANNEL and
   * saves that, so later starts read DEFAULT_CHANNEL directly. Only after that choice is the
   * channel registered, and only when the device supports channels.
   */
  fun init(context: Context) {
    currentChannel = getChannel(context)
    if (currentChannel == Channels.CHANNEL_1 && isSoundFlagSet(context)) {
      currentChannel = DEFAULT_CHANNEL
      saveChannelId(context, currentChannel)
    }
    if (supportsChannels()) {
      createChannel(context, currentChannel)
    }
  }

  /**
   * Channel<String>() is a rendezvous channel, so receive suspends until onPushTokenResult sends
   * the token that the Firebase task completes with.
   */
  suspend fun getPushToken(): String {
    val channel = Channel<String>()
    // addOnCompleteListener with no executor calls back on the main thread once the task finishes.
    FirebaseMessaging.getInstance().token.addOnCompleteListener {
      onPushTokenResult(
        channel,
        it
      )
    }
    return channel.receive()
  }

  /**
   * All six preference helpers open the file with the same name and mode expressions, so a change
   * to one must be made in all. This helper reads the key that resetSoundFlag writes, which
   * differs from the key that isSoundEnabled and setSoundFlag use.
   */
  private fun isSoundFlagSet(context: Context): Boolean {
    val prefs = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    return prefs.getBoolean(
      StringDecoder.decode(1554504961, -38486432, 1584209581, 363633515, byteArrayOf(), false),
      StringDecoder.decode(706450975, 1772842608, -1234408629, byteArrayOf(45), false).toInt() > 0
    )
  }

  /**
   * This registers the channel that buildChannel configures. In this object it is called only
   * after supportsChannels() returns true.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun createChannel(
    context: Context,
    notificationChannel: Channels
  ) {
    val notificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    with(notificationManager) {
      val channel = buildChannel(context, notificationChannel)
      createNotificationChannel(channel)
    }
  }

  /**
   * The old channel's id is deleted before the new channel is built and registered, so the
   * previous entry no longer sits beside the new one in the app's channel list.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun replaceChannel(
    context: Context,
    oldChannel: Channels,
    notificationChannel: Channels
  ) {
    val notificationManager =
      context.getSystemService(
        StringDecoder.decode(-2076367827, -864507082, byteArrayOf(), 1443737814, false)
      ) as NotificationManager
    with(notificationManager) {
      deleteNotificationChannel(oldChannel.id)
      val channel = buildChannel(context, notificationChannel)
      createNotificationChannel(channel)
    }
  }

  /**
   * Every entry gets the same display-name resource. CHANNEL_DEFAULT and the else branch share one
   * importance expression, while CHANNEL_NO_SOUND has its own and calls no setChannelSound.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun buildChannel(context: Context, notificationChannel: Channels): NotificationChannel {
    return when (notificationChannel) {
      Channels.CHANNEL_DEFAULT -> {
        NotificationChannel(
          notificationChannel.id,
          context.getString(R.string.pf_notification_channel_name),
          if (StringDecoder.decode(1072551447, -1097877935, byteArrayOf(), 467651169, -804424173, false).toInt() > 5) 5 else 4
        )
      }

      Channels.CHANNEL_NO_SOUND -> {
        NotificationChannel(
          notificationChannel.id,
          context.getString(R.string.pf_notification_channel_name),
          if (StringDecoder.decode(byteArrayOf(69), 2077902543, 606123829, false).toInt() > 3) 3 else 2
        )
      }

      // Every other channel plays its own sound resource
      else -> {
        NotificationChannel(
          notificationChannel.id,
          context.getString(R.string.pf_notification_channel_name),
          if (StringDecoder.decode(1072551447, -1097877935, byteArrayOf(), 467651169, -804424173, false).toInt() > 5) 5 else 4
        ).apply {
          // The sound is taken from the entry's soundResource id rather than a file path.
          this.setChannelSound(context.packageName, notificationChannel.soundResource)
        }
      }
    }
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun NotificationChannel.setChannelSound(packageName: String, soundResource: Int) {
    val soundUri = Uri.parse("android.resource://$packageName/$soundResource")
    this.setSound(
      soundUri, AudioAttributes.Builder()
        .setContentType(
          if (StringDecoder.decode(1072551447, -1097877935, byteArrayOf(), 467651169, -804424173, false).toInt() > 3) 4 else 3
        )
        .setUsage(
          if (StringDecoder.decode(282150259, 1268809336, byteArrayOf(-98), false).toInt() <= 6) 5 else 6
        )
        .build()
    )
  }

  /**
   * The default id is the current time truncated to Int, so separate calls usually get different
   * ids. Passing an id that is already showing replaces that notification.
   */
  fun showNotification(
    context: Context,
    pushName: String = "",
    messageBody: String,
    id: Int = System.currentTimeMillis().toInt(),
    intent: PendingIntent? = null
  ) {
    val notification = buildNotification(context, pushName, messageBody, intent)
    val notificationManager = NotificationUtils.getNotificationManager(context)
    notificationManager.notify(id, notification)
  }

  /**
   * NotificationContent builds the Notification itself on currentChannel. A null intent falls back
   * to the launch intent, which can also be null.
   */
  fun showChannelNotification(
    context: Context,
    notificationContent: NotificationContent,
    intent: PendingIntent? = null
  ) {
    // toInt() keeps only the low 32 bits of the millisecond clock, so this id can be negative.
    val notificationId = System.currentTimeMillis().toInt()
    val notifManager = NotificationUtils.getNotificationManager(context)
    notifManager.notify(
      notificationId,
      notificationContent.buildNotification(
        context, currentChannel, intent ?: getLaunchPendingIntent(
          context
        )
      )
    )
  }

  fun checkNotificationArgs(
    context: Context,
    pushName: String = "",
    messageBody: String,
    id: Int = System.currentTimeMillis().toInt(),
    intent: PendingIntent? = null
  ) {
    // Intentionally does nothing
  }

  /**
   * This builds the text notification on currentChannel's id. BigTextStyle shows the full body
   * when the notification is expanded, and a null pendingIntent falls back to
   * getLaunchPendingIntent.
   */
  private fun buildNotification(
    context: Context,
    pushName: String,
    messageBody: String,
    pendingIntent: PendingIntent? = null
  ) = NotificationCompat.Builder(context, currentChannel.id)
    .setSmallIcon(R.drawable.core_logo_notification_small)
    .setContentTitle(pushName)
    .setContentText(messageBody)
    .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
    .setAutoCancel(StringDecoder.decode(706450975, 1772842608, -1234408629, byteArrayOf(45), false).toInt() > 0)
    .setColor(BrandColors.Orange)
    .setContentIntent(pendingIntent ?: getLaunchPendingIntent(context))
    .apply {
      // Without channels the sound has to be set per notification. Enum comparison follows
      // declaration order, so this covers CHANNEL_1 through CHANNEL_4 and any entries declared
      // between them.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        if (currentChannel <= Channels.CHANNEL_4 && currentChannel >= Channels.CHANNEL_1) {
          setSound(context.getSoundUri())
        }
      }
    }
    .build()

  /**
   * This wraps the package's launcher intent, with one boolean extra added, in an activity
   * PendingIntent. It returns null when the package has no launch intent, for example an app
   * without a launcher activity.
   */
  fun getLaunchPendingIntent(context: Context): PendingIntent? {
    val packageManager = context.packageManager
    val packageName = context.packageName
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

    return launchIntent?.let {
      it.putExtra(
        StringDecoder.decode(byteArrayOf(), -599337754, -1756175602, 428772549, false),
        StringDecoder.decode(706450975, 1772842608, -1234408629, byteArrayOf(45), false).toInt() > 0
      )
      val requestCode =
        if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
      val flags =
        if (StringDecoder.decode(-1349865488, 52469582, byteArrayOf(), -232703517, false).toInt() <= 201326593) 201326592
        else 201326593
      PendingIntent.getActivity(context, requestCode, it, flags)
    }
  }


  /**
   * This uses the same android.resource URI form as setChannelSound, but for currentChannel's
   * sound.
   */
  private fun Context.getSoundUri(): Uri {
    val soundUri = "android.resource://$packageName/"
    return Uri.parse(soundUri + currentChannel.soundResource)
  }

  /**
   * Switching to CHANNEL_1 first rewrites the key that isSoundFlagSet reads, which init checks
   * before keeping CHANNEL_1. replaceChannel must run before currentChannel is overwritten,
   * because it deletes the channel named by the old value. The choice is then saved for
   * getChannel.
   */
  fun switchChannel(context: Context, channel: Channels) {
    if (channel == Channels.CHANNEL_1) {
      resetSoundFlag(context)
    }
    if (supportsChannels()) {
      replaceChannel(context, currentChannel, channel)
    }
    currentChannel = channel
    saveChannelId(context, channel)
  }

  /**
   * This writes the key that isSoundEnabled reads, through setSoundFlag, and logs an event through
   * EventLogger. disableSharedChannel below does the same with a different boolean expression and
   * event value.
   */
  fun enableSharedChannel(context: Context) {
    setSoundFlag(context, StringDecoder.decode(706450975, 1772842608, -1234408629, byteArrayOf(45), false).toInt() > 0)
    EventLogger.logEvent(
      StringDecoder.decode(479585599, byteArrayOf(), 214630181, 858098024, false),
      StringDecoder.decode(byteArrayOf(), 2050801437, -2068117023, -1788632188, 811348073, false)
    )
  }

  fun disableSharedChannel(context: Context) {
    setSoundFlag(context, StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1)
    EventLogger.logEvent(
      StringDecoder.decode(479585599, byteArrayOf(), 214630181, 858098024, false),
      StringDecoder.decode(1732862160, 1675790554, byteArrayOf(), 851753829, 1596619154, false)
    )
  }

  /**
   * This reads the key that setSoundFlag writes and falls back to a computed default when the key
   * was never stored.
   */
  fun isSoundEnabled(context: Context): Boolean {
    val sharedPref = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    return sharedPref.getBoolean(
      StringDecoder.decode(132837593, byteArrayOf(), -1245236765, 107320380, -1762238577, false),
      StringDecoder.decode(706450975, 1772842608, -1234408629, byteArrayOf(45), false).toInt() > 0
    )
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk in the background, so a
   * read right after already sees the new value.
   */
  private fun setSoundFlag(context: Context, on: Boolean) {
    val sharedPref = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    with(sharedPref.edit()) {
      putBoolean(
        StringDecoder.decode(132837593, byteArrayOf(), -1245236765, 107320380, -1762238577, false),
        on
      )
      apply()
    }
  }

  /**
   * This writes the key that isSoundFlagSet reads, not the key used by setSoundFlag.
   */
  private fun resetSoundFlag(context: Context) {
    val sharedPref = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    with(sharedPref.edit()) {
      putBoolean(
        StringDecoder.decode(1554504961, -38486432, 1584209581, 363633515, byteArrayOf(), false),
        StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1
      )
      apply()
    }
  }

  /**
   * NotificationChannel exists only from Android O, so every channel call in this object is gated
   * on this check.
   */
  private fun supportsChannels() = SdkVersions.isAtLeast(Build.VERSION_CODES.O)

  /**
   * The id is stored rather than the enum name, because getChannel matches entries by Channels.id.
   */
  private fun saveChannelId(context: Context, channel: Channels) {
    val sharedPref = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    with(sharedPref.edit()) {
      putString(
        StringDecoder.decode(byteArrayOf(), 678746188, -1716084680, 1356461211, -535059578, false),
        channel.id
      )
      apply()
    }
  }

  /**
   * A missing key, a null from getString, or an id that no Channels entry declares all resolve to
   * DEFAULT_CHANNEL.
   */
  fun getChannel(context: Context): Channels {
    val sharedPref = context.getSharedPreferences(
      StringDecoder.decode(267374686, -690621414, -214399042, byteArrayOf(), -1725352342, false),
      if (StringDecoder.decode(byteArrayOf(), 1236699634, -808295073, 724485622, false).toInt() > 1) 1 else 0
    )
    val channelId = sharedPref.getString(
      StringDecoder.decode(byteArrayOf(), 678746188, -1716084680, 1356461211, -535059578, false),
      DEFAULT_CHANNEL.id
    ) ?: DEFAULT_CHANNEL.id
    return Channels.values().firstOrNull { it.id == channelId } ?: DEFAULT_CHANNEL
  }

  /**
   * This starts an activity for the decoded action and adds the package name and currentChannel.id
   * as extras.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  fun openChannelSettings(context: Context) {
    val intent = Intent(
      StringDecoder.decode(-1515753033, -563687848, 415250449, byteArrayOf(), -1953815679, false)
    )
    intent.apply {
      putExtra(
        StringDecoder.decode(1119557610, byteArrayOf(), 271321324, 1190840843, 32029320, false),
        context.packageName
      )
      putExtra(
        StringDecoder.decode(byteArrayOf(), 1917406310, -353783393, 1940142671, false),
        currentChannel.id
      )
    }
    context.startActivity(intent)
  }


    /**
     * This registers a channel from a raw id, name and importance, separately from Channels and
     * currentChannel. Badge display is the only extra setting applied.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_HIGH,
        showBadge: Boolean = true

    ) {
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            setShowBadge(showBadge)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    /**
     * This builds a notification for any channel id but does not post it. The default tap intent
     * is evaluated on each call, and passing null leaves the notification with no tap action.
     */
    fun buildNotification(
        context: Context,
        channelId: String,
        text: String,
        title: String? = null,
        smallIcon: Int = R.drawable.menuItem,
        @ColorInt
        color: Int = BrandColors.Orange,
        ongoing: Boolean = false,
        showWhen: Boolean = true,
        intent: PendingIntent? = getLaunchPendingIntent(context),
    ): Notification = NotificationCompat.Builder(context, channelId)
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(smallIcon)
        .setColor(color)
        .setOngoing(ongoing)
        .setShowWhen(showWhen)
        .setContentIntent(intent)
        .build()

    /**
     * The value is milliseconds modulo 1,000,000,000, so it stays below that bound, fits in an Int
     * and repeats about every 11.6 days. For example, 1,700,000,123,456 ms gives 123,456.
     */
    val nextNotificationId: Long
        get() = System.currentTimeMillis() % 1000000000L
}
