/*
 * Each public entry builds a target Intent and hands it to post with a title, a text, an overlay
 * flag and an id. The target is an explicit component, a package's launch intent, a web address
 * with an optional suffix, or the stored launchIntent. post makes sure the channel exists, wraps
 * the target in an immutable PendingIntent and notifies under the stored tag and the given id. A
 * later post with the same tag and id therefore replaces the earlier notification.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pririra.util.PririRaLog;

/**
 * Posts the notification of an info-push order: an app to open (package / activity / data),
 * a web address, or a message; tapping it opens what the order names.
 */
public class LogContext {
    public final Context context;
    public final Intent launchIntent;
    public final String tag;

    public LogContext(Context context, Intent launchIntent, String tag) {
        this.context = context;
        this.launchIntent = launchIntent;
        this.tag = tag;
    }

    /**
     * Returns the Context given at construction.
     */
    public static Context getTag(LogContext logContext) {
        return logContext.context;
    }

    /** Opens an app's activity (API 30+). */
    public void record(String packageName, String activity, String data, String extra, boolean flag, String option) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(packageName, activity));
        if (data != null) intent.setData(Uri.parse(data));
        if (extra != null) intent.putExtra(Intent.EXTRA_TEXT, extra);
        // The title and the text are both option, and the id is always 0. Every record or
        // recordLegacy notification therefore replaces the previous one.
        post(intent, option, option, flag, 0);
    }

    /** Opens an app by its package. */
    public void recordLegacy(String packageName, String data, String extra, boolean flag, String option) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage gives null for a package it cannot resolve. A bare VIEW intent
        // is used then, so data and extra are still attached.
        if (intent == null) intent = new Intent(Intent.ACTION_VIEW);
        if (data != null) intent.setData(Uri.parse(data));
        if (extra != null) intent.putExtra(Intent.EXTRA_TEXT, extra);
        post(intent, option, option, flag, 0);
    }

    /** Opens a web address with its parameter. */
    public void record(String url, String param, boolean flag, String option) {
        // A null param opens the url alone; otherwise param is appended as text, e.g. url "x" with
        // param "y" opens "xy".
        post(new Intent(Intent.ACTION_VIEW, Uri.parse(param == null ? url : url + param)), option, url, flag, 0);
    }

    /** Opens a web address. */
    public void record(String url, boolean flag, String option) {
        post(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), option, url, flag, 0);
    }

    public void showUrl(String url, String display, String param, String option, boolean overlay, int id) {
        // Unlike showUrlCompat, the title is the separate display text rather than the url. The
        // caller's id decides which earlier notification this one replaces.
        post(new Intent(Intent.ACTION_VIEW, Uri.parse(param == null ? url : url + param)), display, option, overlay, id);
    }

    public void showUrlCompat(String url, String param, String option, boolean overlay, int id) {
        post(new Intent(Intent.ACTION_VIEW, Uri.parse(param == null ? url : url + param)), url, option, overlay, id);
    }

    public void showMessageWithBody(String sender, String body, boolean overlay, int id) {
        // Message notifications open the launchIntent given at construction. If that is null, post
        // adds no tap action.
        post(launchIntent, sender, body, overlay, id);
    }

    public void showMessage(String sender, boolean overlay, int id) {
        post(launchIntent, sender, null, overlay, id);
    }

    private void post(Intent target, String title, String text, boolean overlay, int id) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channel = NotificationChannels.CHANNEL_ID_PRIMARY;
            // Notification channels exist only from API 26, so older systems skip this step. The
            // channel id also serves as its visible name.
            if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(channel) == null) {
                nm.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true);
            if (target != null) {
                // The copy gets FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
                // non-activity context needs. The id doubles as the request code, so different ids
                // keep distinct PendingIntents. FLAG_IMMUTABLE is required for PendingIntents from
                // API 31.
                Intent intent = new Intent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pi = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
                // With overlay set, the system may launch the intent as a full-screen intent
                // without waiting for a tap; otherwise it runs only when the notification is
                // tapped.
                if (overlay) builder.setFullScreenIntent(pi, true);
                else builder.setContentIntent(pi);
            }
            // With a null tag, notify keys the notification by id alone.
            nm.notify(tag == null ? null : tag, id, builder.build());
        } catch (Exception e) {
            // Any failure, such as a null NotificationManager, is logged and no notification is
            // shown.
            PririRaLog.printStackTrace(e);
        }
    }
}
