/*
 * Handles incoming Firebase data messages and token refreshes for the push library. Each data
 * payload is copied into a PushInfo. If its message id is non-empty and already recorded in
 * PushClientDB, the message is dropped; otherwise the id is recorded. The "kind" value then picks
 * the receipt: an upstream receipt for CCS and CCS-US, none for CCS-NR, and an HTTP MRC report for
 * anything else. After that, overridable hooks decide on a popup activity and a notification.
 * Icon, channel, sound, badge and target-activity settings are static fields, so they are shared
 * by every instance and by the static setNotification.
 */
package com.veltania.pushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.veltania.pushlib.util.CCSUtil;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/*
 * \brief  푸시 수신 서비스
 * */
public class SafeOnFcmListenerService extends FirebaseMessagingService implements PushConst {
    /**
     * Used as both the id and the name of every notification channel that setNotification creates
     * on Android O and later.
     */
    public static String ALRAM_ID = "";
    public static String API_KEY = "";
    public static String BASE_URL = "";
    public static String PACKAGE_NAME = "";
    public static final String TAG = "SafeOnFcmListenerService";
    /**
     * Replaced with a new PushClientDB on each isMessageId and regMessageId call, and opened and
     * closed around that single call.
     */
    public static PushClientDB dbAdapter = null;
    /**
     * A value of -1 means unset. setNotification then fills it once from SystemUtil.getPushIconId
     * and keeps it for later notifications.
     */
    public static int mPushIconId = -1;
    public static Class<?> mRunClass;
    /**
     * Read by onNewToken: when true, a changed token goes to SafeOnPushClient.updateToken instead
     * of being saved locally.
     */
    public static boolean isAutoTokenUpdate;
    /*배지 노출 여부*/
    public static boolean isShowBadge = true;
    /**
     * When false, custom sound lookup is skipped, the channel gets no sound on O and later, and
     * the builder sound is cleared on older versions.
     */
    public static boolean isSound = true;

    /**
     * When non-empty, tapping a notification opens this activity class in the app's package
     * instead of the package launch intent.
     */
    public static String mActivityName = "";

    public static boolean isNewPushActivityRun = false;
    public static OnMrcListener mrcListener;
    public final String MESSAGE_TYPE_SEND_ERROR = "101";
    public final String MESSAGE_TYPE_DELETED = "102";
    public final String ERROR_MAIN_THREAD = "103";
    public final String ERROR_SERVICE_NOT_AVAILABLE = "104";


    /*!
     * \brief  PUSH 종류 (CCS인지 HTTP인지)
     */
    public final String KIND_CCS_NR = "CCS-NR";
    /**
     * Compared against the payload's "kind". Values starting with "CCS" are stored as "CCS" in
     * kind.dat, and any other value, including HTTP or a missing kind, goes through the MRC
     * branch.
     */
    public final String KIND_CCS = "CCS";
    public final String KIND_CCS_US = "CCS-US";
    public final String KIND_HTTP = "HTTP";

    public static String mSenderId="";

    public SafeOnFcmListenerService() {
    }

    /**
     * Writes the static icon id, so it changes the icon for every instance and for
     * setNotification.
     */
    public SafeOnFcmListenerService(int pushIconId) {
        mPushIconId = pushIconId;
    }

    public static int getPushIconId() {
        return mPushIconId;
    }

    public static void setPushIconId(int pushIconId) {
        mPushIconId = pushIconId;
    }

    public static Class<?> getRunClass() {
        return mRunClass;
    }

    public static void setRunClass(Class<?> runClass) {
        mRunClass = runClass;
    }

    public static void setAutoTokenUpdate(boolean isAutoTokenUpdate) {
        SafeOnFcmListenerService.isAutoTokenUpdate = isAutoTokenUpdate;
    }

    public static boolean isAutoTokenUpdate() {
        return isAutoTokenUpdate;
    }

    public static void setSenderId(String sendId) {
        mSenderId = sendId;
    }

    public void onErrorReceived(String messageId, String error) {

    }

    /*
     * \brief  푸시 메시지 수신 이벤트
     * */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only messages with a data payload are processed; notification-only messages are just
        // logged below.
        if (message.getData().size() > 0) {
            SafeOnLog.d(TAG, "Message data payload: " + message.getData());
            PushInfo pushInfo;
            try {
                pushInfo = createPushInfo(message.getData());
                String messageId = pushInfo.getPushInfo("messageId");

                // Null or empty ids are never treated as duplicates, so such messages are always
                // processed.
                if (messageId != null && messageId.length() > 0) {
                    if (isMessageId(this, messageId)) {
                        SafeOnLog.e(TAG, "Duplicate Message ID : " + messageId);
                        return;
                    }
                }
                // The id is recorded before any processing, so a redelivery is dropped even if
                // this attempt throws later. regMessageId ignores a null id but stores an empty
                // one.
                regMessageId(this, messageId, pushInfo);

                String KIND = pushInfo.getPushInfo("kind");

                if (KIND_CCS_US.equals(KIND) || KIND_CCS.equals(KIND)) {
                    Bundle params = new Bundle();
                    // The first two characters of messageId are the table key and the rest is the
                    // id, so "A1123456" gives tableKey "A1" and messageId "123456". An id shorter
                    // than two characters throws here, and the catch below then skips the
                    // notification and saveKindFile.
                    params.putString("messageId", pushInfo.getPushInfo("messageId").substring(2));
                    params.putString("tableKey", pushInfo.getPushInfo("messageId").substring(0, 2));
                    params.putString("pnsType", "receive");
                    // The receive receipt goes upstream to the message's sender before the hooks
                    // run, so it is sent even if a hook later suppresses display.
                    CCSUtil.sendUpStream(this, message.getFrom(), params);

                    if (onPushMessageReceived(this, message, pushInfo)) {
                        // The popup starts only when POPUP_YN is "Y", the popup hook agrees, and
                        // getAppRunningOrder with argument 1 is non-negative. The notification
                        // below is posted whether or not the popup starts.
                        if ("Y".equals(pushInfo.getPushInfo("POPUP_YN")) &&
                                onPopupPushReceived(this, message, pushInfo) && SystemUtil.getAppRunningOrder(this, SystemUtil.getPackageName(this), 1) >= 0) {
                            startActivity(new Intent(this, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pushInfo", pushInfo));
                        }
                        setNotification(this, pushInfo, System.currentTimeMillis());
                    }
                } else if (KIND_CCS_NR.equals(KIND)) {
                    if (onPushMessageReceived(this, message, pushInfo)) {
                        if ("Y".equals(pushInfo.getPushInfo("POPUP_YN")) &&
                                onPopupPushReceived(this, message, pushInfo) && SystemUtil.getAppRunningOrder(this, SystemUtil.getPackageName(this), 1) >= 0) {
                            startActivity(new Intent(this, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pushInfo", pushInfo));
                        }
                        setNotification(this, pushInfo, System.currentTimeMillis());
                    }
                } else {
                    if (onPushMessageReceived(this, message, pushInfo)) {
                        if ("Y".equals(pushInfo.getPushInfo("POPUP_YN")) &&
                                onPopupPushReceived(this, message, pushInfo) && SystemUtil.getAppRunningOrder(this, SystemUtil.getPackageName(this), 1) >= 0) {
                            startActivity(new Intent(this, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pushInfo", pushInfo));
                        }
                        setNotification(this, pushInfo, System.currentTimeMillis());
                    }
                    // The MRC report runs even when onPushMessageReceived returns false, unlike
                    // the notification.
                    setMRC(this, message, pushInfo);
                }

                // Reached only when nothing above threw, so a failed message leaves kind.dat
                // unchanged.
                saveKindFile(KIND);
            } catch (Exception e) {
                SafeOnLog.e(TAG, "onMessage:" + e.getMessage(), e);
            }
        }
        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            SafeOnLog.d(TAG, "Message Notification Body: " + message.getNotification().getBody());
        }

    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        SafeOnLog.d(TAG, "Upstream Send Success MessageId   :  " + s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        SafeOnLog.d(TAG, "Upstream Send Error  :  " + s);
    }

    /*!
     *@brief 새로운 token을 받았을 때 pushClient에게 알려 토큰을 저장,서버 등록을 처리한다.
     * */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SafeOnLog.d(TAG, "Refreshed token received");

        /*!
         * \brief registration_id를 전달하여 토큰을 등록해준다.
         */
        try {
            // Result codes passed to onRegPushTokenResult are "000" for a saved token, "999" for a
            // null token and "900" when an exception is caught.
            if (token != null) {
                String tempToken = null;
                tempToken = SafeOnPushClient.getInstance(this).getPushToken();

                // With no stored token, the new one is saved and reported. When it differs from
                // the stored one, it is either handed to updateToken or saved and reported. An
                // identical token causes no report.
                if (tempToken == null || tempToken.isEmpty()) {
                    saveNewToken(token);

                    SafeOnPushClient.getInstance(this).onRegPushTokenResult("000", token);
                } else if (!tempToken.equals(token)) {
                    SafeOnLog.d(TAG, "isAutoTokenUpdate=" + isAutoTokenUpdate);
                    if (isAutoTokenUpdate()) {
                        SafeOnPushClient.getInstance(this).updateToken(token);
                    } else {
                        saveNewToken(token);
                        SafeOnPushClient.getInstance(this).onRegPushTokenResult("000", token);
                    }
                }
            } else {
                SafeOnPushClient.getInstance(this).onRegPushTokenResult("999", token);
            }
        } catch (Exception e) {
            SafeOnLog.d(TAG, e.getMessage());
            SafeOnPushClient.getInstance(this).onRegPushTokenResult("900", token);
        }
    }

    /*!
     * \brief registration_id 를 파일에 저장한다.
     * */
    private void saveNewToken(String token)
            throws IOException {
        SafeOnLog.d(TAG, "saveToken");
        // MODE_PRIVATE overwrites regId.dat on every call, so the file holds only the latest
        // token, written in the platform default charset.
        FileOutputStream fosRegId = openFileOutput("regId.dat", Context.MODE_PRIVATE);
        fosRegId.write(token.getBytes());
        fosRegId.close();
    }

    /*!
     * \brief  PUSH 종류 파일 저장 (CCS인지 HTTP인지)
     * */
    private void saveKindFile(String KIND) {
        String writeKind = "";
        // Normalizes the kind before saving: null or empty becomes "", "CCS-US" and "CCS-NR"
        // become "CCS", and "HTTP" stays "HTTP". Write failures are silently ignored.
        if (KIND == null || KIND.isEmpty())
            writeKind = "";
        else if (KIND.startsWith("CCS"))
            writeKind = "CCS";
        else writeKind = KIND;

        try {
            SafeOnLog.d(TAG, "saveKindFile" + writeKind);
            FileOutputStream fosRegId = openFileOutput("kind.dat", Context.MODE_PRIVATE);
            fosRegId.write(writeKind.getBytes());
            fosRegId.close();
        } catch (IOException e) {
        }
    }


    private PushInfo createPushInfo(Map<String, String> message) {
        PushInfo pushInfo = new PushInfo();
        Set<String> keySet = message.keySet();

        for (String key : keySet) {
            // String.valueOf turns a null payload value into the text "null" rather than skipping
            // the key.
            String value = String.valueOf(message.get(key));

            if (key != null) {
                pushInfo.setPushInfo(key, value);
            }
        }

        return pushInfo;
    }

    public void setReceiveIntentActivityClassName(String name) {
        mActivityName = name;
    }

    /**
     * Subclass hook that runs before the popup and notification; returning false suppresses both.
     * The default always allows.
     */
    public boolean onPushMessageReceived(Context context, RemoteMessage message, PushInfo pushInfo) {
        return true;
    }

    /**
     * Subclass hook that can veto only the popup activity; the default always allows.
     */
    public boolean onPopupPushReceived(Context context, RemoteMessage message, PushInfo pushInfo) {
        return true;
    }

    /*!
     * \brief  알림 메세지를 생성 하는 메소드.
     * */
    public static void setNotification(Context context, PushInfo info, long eventTime) {
        // Type "00" marks a silent push, and nothing is posted. This check sits outside the try
        // block, so a missing type throws to the caller.
        if (info.getPushInfo("type").equals("00")) {
            // 무음 푸시는 알림을 생성하지 않는다.
        } else {
            try {
                PushInfo pushInfo = info;

                String messageId = pushInfo.getPushInfo("messageId");

                // The id is parsed as a long and cast to int, keeping the low 32 bits, so
                // "4294967297" gives 1. A non-numeric id throws and is caught below, and no
                // notification appears. The same number is the PendingIntent request code and the
                // notification id, so a repeated id replaces the earlier notification.
                int notifyId = (int) Long.parseLong(messageId);

                if (mPushIconId < 0) {
                    mPushIconId = SystemUtil.getPushIconId(context);
                }

                Intent intent = null;

                if (mActivityName != null && mActivityName.length() > 0) {
                    intent = new Intent();
                    intent.setComponent(new ComponentName(SystemUtil.getPackageName(context), mActivityName));
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(
                            SystemUtil.getPackageName(context));
                }

                // CLEAR_TOP and NEW_TASK are added only when getAppRunningOrder with argument 100
                // is non-negative; SINGLE_TOP is added in every case.
                if (SystemUtil.getAppRunningOrder(context, SystemUtil.getPackageName(context), 100) >= 0) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                //해당 intent로 전달 할 데이터
                intent.putExtra("pushInfo", pushInfo);

                PendingIntent contentIntent = null;
                // Android S and later require an explicit mutability flag on PendingIntents, so
                // FLAG_IMMUTABLE is used there and no flags are used on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    contentIntent = PendingIntent.getActivity(context,
                            notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentIntent = PendingIntent.getActivity(context,
                            notifyId, intent, 0);
                }

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Notification.Builder notificationBuilder  = null;
                String sound = pushInfo.getPushInfo("sound");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "";
                    // The sound name loses its extension ("alarm.mp3" becomes "alarm") and is
                    // matched against existing channel descriptions. If no channel matches, it
                    // falls back to the ALRAM_ID channel.
                    if (sound != null && isSound) {
                        if (sound.indexOf(".") > -1) {
                            sound = sound.substring(0, sound.indexOf("."));
                        }
                        NotificationChannel channel = null;

                        // 사운드 이름과 설명이 같은 기존 채널을 찾는다.
                        List<NotificationChannel> channels = notificationManager.getNotificationChannels();

                        for (int i = 0; channels != null && i < channels.size(); i++) {
                            if (sound.equals(channels.get(i).getDescription())) {
                                channel = channels.get(i);
                                break;
                            }
                        }
                        if (channel != null) {
                            channelId = channel.getId();
                            channel.setShowBadge(isShowBadge);
                            notificationBuilder = new Notification.Builder(context, channelId);
                        } else {
                            channelId = ALRAM_ID;
                            channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setShowBadge(isShowBadge);
                            notificationManager.createNotificationChannel(channel);
                            notificationBuilder = new Notification.Builder(context, channelId);
                        }
                    } else {
                        // With no sound in the payload, or with sound disabled, the ALRAM_ID
                        // channel is created, and its sound is cleared only when isSound is false.
                        channelId = ALRAM_ID;

                        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setShowBadge(isShowBadge);
                        if (!isSound)
                            channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                        notificationBuilder = new Notification.Builder(context, channelId);
                    }

                    notificationBuilder.setChannelId(channelId);
                } else {
                    notificationBuilder = new Notification.Builder(context);

                    if (sound != null && !sound.isEmpty() && isSound) {
                        if (sound.indexOf(".") > -1) {
                            sound = sound.substring(0, sound.indexOf("."));
                        }
                        // Before O, the sound is a raw resource looked up by name and addressed
                        // through an android.resource URI built from the package name and the
                        // resource id.
                        notificationBuilder.setSound(Uri.parse("android.resource://" + SystemUtil.getPackageName(context) + "/" + context.getResources().getIdentifier(sound, "raw", SystemUtil.getPackageName(context))), AudioManager.STREAM_NOTIFICATION);
                    } else {
                        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                        if (!isSound)
                            notificationBuilder.setSound(null);
                    }
                }

                String msgTitle = pushInfo.getPushInfo("title");
                String msgAlert = pushInfo.getPushInfo("alert");
                String msgExtern = pushInfo.getPushInfo("STS_YN");
                if (msgTitle == null && msgAlert != null) {
                    notificationBuilder.setContentTitle(pushInfo.getPushInfo("title"));
                }
                notificationBuilder.setContentTitle(pushInfo.getPushInfo("title"));
                notificationBuilder.setContentText(pushInfo.getPushInfo("alert"));
                notificationBuilder.setTicker(pushInfo.getPushInfo("alert"));
                notificationBuilder.setContentIntent(contentIntent);
                notificationBuilder.setWhen(eventTime);
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSmallIcon(mPushIconId);

                Notification notification = null;
                // The big-picture style is used only when STS_YN is "Y" and STS_URL is non-empty.
                // The large icon is the thumbnail if THUMBNAIL_URL is given, and otherwise the big
                // image itself.
                String strImgUrl = pushInfo.getPushInfo("STS_URL");
                if ("Y".equals(msgExtern) && strImgUrl != null && strImgUrl.length() > 0) {
                    try {
                        Bitmap bigImage = SystemUtil.downloadBitmapImage(strImgUrl);
                        if (bigImage != null) {
                            String thumbImgUrl = pushInfo.getPushInfo("THUMBNAIL_URL");
                            if (thumbImgUrl != null && thumbImgUrl.length() > 0) {
                                try {
                                    notificationBuilder.setLargeIcon(SystemUtil.downloadBitmapImage(thumbImgUrl));
                                } catch (Exception e) {
                                    SafeOnLog.e(TAG, e.getMessage(), e);
                                }
                            } else {
                                notificationBuilder.setLargeIcon(bigImage);
                            }
                            notification = new Notification.BigPictureStyle(notificationBuilder)
                                    .bigPicture(bigImage)
                                    .setBigContentTitle(pushInfo.getPushInfo("title"))
                                    .setSummaryText(pushInfo.getPushInfo("alert"))
                                    .build();
                        }
                    } catch (Exception e) {
                        SafeOnLog.d(TAG, e.getMessage());
                    }
                } else {
                    // Big-text style applies only when STS_YN is not "Y" and the app's big-text
                    // setting is "Y". STS_YN "Y" without an image URL falls to the plain build.
                    if (!"Y".equals(msgExtern) && "Y".equals(SystemUtil.getBigTextYn(context)) ) {

                        Notification.BigTextStyle Style_type = new Notification.BigTextStyle(notificationBuilder);
                        Style_type.bigText(msgAlert);
                        Style_type.setBigContentTitle(msgTitle);

                        notification = Style_type.build();
                    } else {
                        notification = notificationBuilder.build();
                    }
                }

                // Posting with notifyId replaces any visible notification that has the same id.
                notificationManager.notify(notifyId, notification);
            } catch (Exception e) {
                SafeOnLog.d(TAG, e.getMessage());
            }
        }
    }
    /*!
     * \brief  푸시 메세지를 받은 후 MRC 메세지를 전송 한다.
     * */
    private void setMRC(Context context, RemoteMessage message, PushInfo pushInfo) {

        // The length checks accept empty strings, so only a null messageId or type skips the
        // report.
        if (pushInfo.getPushInfo("messageId") != null && pushInfo.getPushInfo("messageId").length() >= 0 &&
                pushInfo.getPushInfo("type") != null && pushInfo.getPushInfo("type").length() >= 0) {
            try {

                String url = "/mrc/android";
                Map<String, String> params = new HashMap<>();
                // Uses the same split as the upstream receipt: the table key is the first two
                // characters and the id is the remainder. Shorter ids throw and are only logged.
                params.put("messageId", pushInfo.getPushInfo("messageId").substring(2));
                params.put("tableKey", pushInfo.getPushInfo("messageId").substring(0, 2));
                params.put("type", pushInfo.getPushInfo("type"));

                // Sends the split id and the type to the "/mrc/android" path through PushCoreHttp.
                // The listener set here only logs the status code and result.
                PushCoreHttp regClientHttp = new PushCoreHttp(this);
                regClientHttp.request(url, params);
                regClientHttp.setMrcListener(new OnMrcListener() {

                    @Override
                    public void onMrc(String statusCode, JSONObject result) {
                        SafeOnLog.d(TAG, "setMRC:" + statusCode + " [" + result + "]");
                    }
                });

            } catch (Exception e) {
                SafeOnLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * 수신한 메시지 ID가 이미 DB에 등록되어 있는지 확인한다.
     */
    private boolean isMessageId(Context ctx, String msgId) {
        boolean result = false;

        // Each lookup opens its own database connection and closes it right after the single
        // select.
        dbAdapter = new PushClientDB(ctx);
        dbAdapter.open();

        result = dbAdapter.selectColumnMessage(msgId);

        dbAdapter.close();
        SafeOnLog.d(TAG, "isMessageId:" + msgId + " [" + result + "]");
        return result;
    }

    /**
     * 수신한 메시지 ID를 수신 시각과 함께 DB에 저장한다.
     */
    private void regMessageId(Context ctx, String msgId, PushInfo pushInfo) {
        if (msgId != null) {
            Date now = new Date();
            // The receive time is stored as a 14-digit local-time string in yyyyMMddHHmmss form
            // next to the message id. A null id stores nothing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String strDate = sdf.format(now);
            dbAdapter = new PushClientDB(ctx);
            dbAdapter.open();
            dbAdapter.insertColumnMessage(msgId, strDate);
            dbAdapter.close();
        }
    }

    //########################################################
    //## MRC REQUEST
    //########################################################

    /**
     * \brief MRC요청에 대한 응답을 받는 리스너입니다.
     */
    public interface OnMrcListener {
        /**
         * Receives the HTTP status code and the parsed JSON body of an MRC request.
         */
        void onMrc(String statusCode, JSONObject result);
    }

}
