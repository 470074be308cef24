/*
 * Creates Android notification channels and a channel group on API 26 and later, and reports
 * whether the app may post notifications overall or on a given channel. setUpChannel first removes
 * one channel if present, makes sure a group exists (through createChannelGroup), then builds the
 * channel that matches channel_type unless it is already registered. canPostNotifications and
 * isChannelEnabled read the same system state back: the app-wide switch, the channel's importance
 * and, on API 28 and later, the group's blocked flag. Below API 26 nothing is created and both
 * checks report true.
 */
package app.core;

import unnamed.StringCodec;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import com.pririra.network.dto.RequestNfcFeedbackData;
import com.pririra.util.PririRaLog;

import java.util.List;

public class NotificationChannels {
    /**
     * Constants for other callers; nothing in this class reads them.
     */
    public static final int DELAY_1000 = 1000;
    public static final int DELAY_2000 = 2000;
    public static final int DELAY_3000 = 3000;
    public static final int DELAY_4000 = 4000;
    public static final int DELAY_5000 = 5000;
    public static final int DELAY_6000 = 6000;

    /**
     * Each ID is produced at class load by running an encoded literal through one of the two codec
     * classes, so the values are only known at runtime.
     */
    public static final String CHANNEL_ID_PRIMARY = StringCodec.decode("");
    public static final String GROUP_ID_PRIMARY = RequestNfcFeedbackData.decode("");

    public static final String CHANNEL_ID_SECONDARY = StringCodec.decode("");
    public static final String GROUP_ID_SECONDARY = RequestNfcFeedbackData.decode("");

    public static final String CHANNEL_ID_TERTIARY = StringCodec.decode("");
    public static final String GROUP_ID_TERTIARY = RequestNfcFeedbackData.decode("");

    /**
     * Returns at once below API 26 because NotificationChannelGroup does not exist there;
     * otherwise registers one group with the system, which keeps a single group per ID, so calling
     * this again does not add a second group.
     */
    public static void createChannelGroup(final Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // The service lookup key is decoded at runtime, and the cast result is used without a null
        // check.
        final NotificationManager nm = (NotificationManager) context.getSystemService(RequestNfcFeedbackData.decode(""));

        NotificationChannelGroup group = new NotificationChannelGroup(StringCodec.decode(""), RequestNfcFeedbackData.decode(""));
        nm.createNotificationChannelGroup(group);
        PririRaLog.d(StringCodec.decode(""), RequestNfcFeedbackData.decode(""));
    }

    /**
     * Must run before notifications are posted on a channel, since the system drops posts to an
     * unregistered channel on API 26 and later; it is safe to call repeatedly because each branch
     * returns when its channel already exists.
     */
    public static void setUpChannel(final Context context, String channel_type) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(StringCodec.decode(""));

        // Runs on every call, whatever channel_type is, so the channel with this ID is removed
        // before the type-specific channel is considered.
        if (nm.getNotificationChannel(RequestNfcFeedbackData.decode("")) != null) {
            nm.deleteNotificationChannel(StringCodec.decode(""));
        }

        // getNotificationChannelGroup(String) exists only from API 28, so older versions search
        // the full group list instead.
        if (Build.VERSION.SDK_INT < 28) {
            List<NotificationChannelGroup> notificationChannelGroups = nm.getNotificationChannelGroups();
            boolean groupExists = false;

            // Stops at the first matching ID; an empty list leaves groupExists false, so the group
            // is created.
            for (int i = 0; i < notificationChannelGroups.size(); i++) {
                if (StringCodec.decode("").equals(notificationChannelGroups.get(i).getId())) {
                    groupExists = true;
                    break;
                }
            }

            if (!groupExists) {
                createChannelGroup(context);
            }
        }
        else {
            if (nm.getNotificationChannelGroup(RequestNfcFeedbackData.decode("")) == null) {
                createChannelGroup(context);
            }
        }

        // Only the first branch whose decoded name equals channel_type runs; a null or unmatched
        // type creates no channel, though the deletion and group steps above have already
        // happened.
        if (RequestNfcFeedbackData.decode("").equals(channel_type)) {
            // An existing channel is left as it is, so settings the user changed in system
            // settings are not rebuilt or overwritten.
            if (nm.getNotificationChannel(StringCodec.decode("")) != null) {
                return;
            }

            // Later setters overwrite earlier ones, so the channel ends up with high importance,
            // vibration on, lights on, the default notification sound, no badge and full content
            // on the lock screen.
            NotificationChannel nc = new NotificationChannel(RequestNfcFeedbackData.decode(""), StringCodec.decode(""), NotificationManager.IMPORTANCE_HIGH);
            nc.setGroup(RequestNfcFeedbackData.decode(""));
            nc.setDescription(StringCodec.decode(""));

            nc.enableVibration(true);
            nc.enableLights(false);
            nc.setSound(null, null);
            nc.setShowBadge(false);
            nc.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nc.setImportance(NotificationManager.IMPORTANCE_HIGH);
            nc.enableVibration(true);
            nc.enableLights(true);
            nc.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);

            nm.createNotificationChannel(nc);

            PririRaLog.d(RequestNfcFeedbackData.decode(""), StringCodec.decode(""));
        }
        else if (RequestNfcFeedbackData.decode("").equals(channel_type)) {
            if (nm.getNotificationChannel(StringCodec.decode("")) != null) {
                return;
            }

            // Built with the same settings as the first branch: high importance, vibration, lights
            // and the default notification sound.
            NotificationChannel nc = new NotificationChannel(RequestNfcFeedbackData.decode(""), StringCodec.decode(""), NotificationManager.IMPORTANCE_HIGH);
            nc.setGroup(RequestNfcFeedbackData.decode(""));
            nc.setDescription(StringCodec.decode(""));

            nc.enableVibration(true);
            nc.enableLights(false);
            nc.setSound(null, null);
            nc.setShowBadge(false);
            nc.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nc.setImportance(NotificationManager.IMPORTANCE_HIGH);
            nc.enableVibration(true);
            nc.enableLights(true);
            nc.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);

            nm.createNotificationChannel(nc);

            PririRaLog.d(RequestNfcFeedbackData.decode(""), StringCodec.decode(""));
        }
        else if (RequestNfcFeedbackData.decode("").equals(channel_type)) {
            if (nm.getNotificationChannel(StringCodec.decode("")) != null) {
                return;
            }

            // Low importance with no lights, vibration, sound or badge, and hidden from the lock
            // screen by VISIBILITY_SECRET.
            NotificationChannel nc = new NotificationChannel(RequestNfcFeedbackData.decode(""), StringCodec.decode(""), NotificationManager.IMPORTANCE_LOW);
            nc.setGroup(RequestNfcFeedbackData.decode(""));
            nc.setDescription(StringCodec.decode(""));

            nc.enableLights(false);
            nc.enableVibration(false);
            nc.setSound(null, null);
            nc.setShowBadge(false);
            nc.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            nm.createNotificationChannel(nc);
            PririRaLog.d(RequestNfcFeedbackData.decode(""), StringCodec.decode(""));
        }
        else if (RequestNfcFeedbackData.decode("").equals(channel_type)) {
            if (nm.getNotificationChannel(StringCodec.decode("")) != null) {
                return;
            }

            // Same quiet settings as the previous branch: low importance, silent and hidden on the
            // lock screen.
            NotificationChannel nc = new NotificationChannel(RequestNfcFeedbackData.decode(""), StringCodec.decode(""), NotificationManager.IMPORTANCE_LOW);
            nc.setGroup(RequestNfcFeedbackData.decode(""));
            nc.setDescription(StringCodec.decode(""));

            nc.enableLights(false);
            nc.enableVibration(false);
            nc.setSound(null, null);
            nc.setShowBadge(false);
            nc.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            nm.createNotificationChannel(nc);
            PririRaLog.d(RequestNfcFeedbackData.decode(""), StringCodec.decode(""));
        }
        else if (RequestNfcFeedbackData.decode("").equals(channel_type)) {
            // Uses a guarding if instead of an early return; since nothing follows, the effect is
            // the same as in the other branches.
            if (nm.getNotificationChannel(StringCodec.decode("")) == null) {
                NotificationChannel nc = new NotificationChannel(RequestNfcFeedbackData.decode(""), StringCodec.decode(""), NotificationManager.IMPORTANCE_HIGH);
                nc.setGroup(RequestNfcFeedbackData.decode(""));
                nc.setDescription(StringCodec.decode(""));

                nc.enableVibration(true);
                nc.enableLights(false);
                nc.setSound(null, null);
                nc.setShowBadge(false);
                nc.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                nc.setImportance(NotificationManager.IMPORTANCE_HIGH);
                nc.enableVibration(true);
                nc.enableLights(true);
                nc.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);

                nm.createNotificationChannel(nc);

                PririRaLog.d(RequestNfcFeedbackData.decode(""), StringCodec.decode(""));
            }
        }
    }

    /**
     * Checks the app-wide switch and, on API 28 and later, whether the user blocked the whole
     * group; individual channels are not inspected here.
     */
    public static boolean canPostNotifications(final Context context) {
        if (Build.VERSION.SDK_INT < 26) {

            // Below API 26 this returns true without asking NotificationManager anything.
            return true;
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(RequestNfcFeedbackData.decode(""));

        if (!nm.areNotificationsEnabled()) {
            return false;
        }

        // NotificationChannelGroup.isBlocked is only available from API 28, so older versions rely
        // on the app-wide switch alone.
        if (Build.VERSION.SDK_INT >= 28) {
            final NotificationChannelGroup g = nm.getNotificationChannelGroup(StringCodec.decode(""));

            if (g == null) {
                // groupがない = グループに所属しているチャンネルはない
                return false;
            }

            // A group the user blocked silences every channel inside it, even channels whose own
            // importance is still above none.
            return !g.isBlocked();
        }
        else {
            return true;
        }
    }

    /**
     * Maps channel_type to a channel ID and checks, in order: the app-wide switch, that the
     * channel exists, that its importance is not none, and on API 28 and later that the group is
     * not blocked.
     */
    public static boolean isChannelEnabled(final Context context, String channel_type) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(RequestNfcFeedbackData.decode(""));

        if (!nm.areNotificationsEnabled()) {
            return false;
        }

        // An unmatched or null channel_type falls through to null and so reports false.
        final NotificationChannel nc;
        if (StringCodec.decode("").equals(channel_type)) {
            nc = nm.getNotificationChannel(RequestNfcFeedbackData.decode(""));
        }
        else if (StringCodec.decode("").equals(channel_type)) {
            nc = nm.getNotificationChannel(RequestNfcFeedbackData.decode(""));
        }
        else if (StringCodec.decode("").equals(channel_type)) {
            nc = nm.getNotificationChannel(RequestNfcFeedbackData.decode(""));
        }
        else if (StringCodec.decode("").equals(channel_type)) {
            nc = nm.getNotificationChannel(RequestNfcFeedbackData.decode(""));
        }
        else if (StringCodec.decode("").equals(channel_type)) {
            nc = nm.getNotificationChannel(RequestNfcFeedbackData.decode(""));
        }
        else {
            nc = null;
        }

        if (nc == null) {
            // Channelがない
            return false;
        }

        // IMPORTANCE_NONE is what a channel has after the user turns it off in system settings.
        if (nc.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return false;
        }

        // Same group test as in canPostNotifications; for example, a channel with high importance
        // still reports false when its group is blocked.
        if (Build.VERSION.SDK_INT >= 28) {
            NotificationChannelGroup g  = nm.getNotificationChannelGroup(StringCodec.decode(""));

            if (g == null) {
                // groupがない = グループに所属しているチャンネルはない
                return false;
            }

            return !g.isBlocked();
        }
        else {
            return true;
        }
    }
}
