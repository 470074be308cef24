/*
 * Singleton push client that gets a Firebase messaging token and keeps it, with the last
 * registration record, in app-private files. It sends device, event, open and
 * notification-preference requests through PushCoreHttp, or for the stored kinds CCS and CCS-US,
 * sends open and event data upstream through CCSUtil. initPushService must run first: it sets the
 * sender id and the PushCoreHttp the request methods use, then asks Firebase for a token that is
 * written to regId.dat. regPushService reads that token back, compares the member, token and
 * device key with push_Info.dat and the OS and app versions with version_Info.dat, and then sends
 * a full registration, sends a version-only update or reports C902. The class also implements
 * PushEventListener, but it only forwards token results to the registered listener.
 */
package com.veltania.pushlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.veltania.pushlib.util.AES256Util;
import com.veltania.pushlib.util.CCSUtil;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SafeOnPushClient implements PushConst, PushEventListener {

    public final static String TAG = SafeOnPushClient.class.getSimpleName();
    /**
     * Marker text that getPushToken treats as having no token, returning "" in its place.
     */
    public static final String NOT_REGISTED = "NOT REGISTED";
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    public static SafeOnPushClient mInstance = null;
    public static PushClientDB dbAdapter;
    public Context mContext;
    public static final String VERSION = "5.8.0";
    public String mSenderId = "";
    /**
     * Defaults to 60 * 1000 = 60000; in this class it is only stored and returned through
     * setRetryInterval and getRetryInterval.
     */
    public int mRetryInterval = 60 * 1000;
    public PushEventListener mPushEventListener;
    /**
     * Set by initPushService; the request methods that post to the server dereference it, so
     * initPushService has to be called before them.
     */
    public PushCoreHttp mPushCoreHttp;

    /**
     * notification 제거 설정
     */
    public boolean IS_REMOVE_NOTI = false;

    private SafeOnPushClient(Context context) {
        mContext = context;
    }

    /**
     * Creation happens under a lock on the class, so concurrent first calls build a single
     * instance; the Context from the first call is kept and later callers' contexts are ignored.
     */
    public static SafeOnPushClient getInstance(Context context) {
        synchronized (SafeOnPushClient.class) {
            if (mInstance == null) {
                mInstance = new SafeOnPushClient(context);
            }
        }
        return mInstance;
    }


    public PushEventListener getPushEventListener() {
        return mPushEventListener;
    }

    /**
     * Receives token and registration result codes from this class; while it is null those results
     * are dropped.
     */
    public void setPushEventListener(PushEventListener pushEventListener) {
        mPushEventListener = pushEventListener;
    }

    /**
     * Firebase 토큰 정보를 요구한다.
     */
    private void getFirebaseInstanceToken() {
        // The token arrives asynchronously, so the outcome reaches the listener later through
        // onRegPushTokenResult, not as a return value.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed task is only logged, and the listener gets no result code in
                        // this case.
                        if (!task.isSuccessful()) {
                            SafeOnLog.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult();
                        SafeOnLog.d(TAG, "getInstanceId :" + token);

                        if (token != null && !token.isEmpty()) {
                            try {
                                SafeOnLog.d(TAG, "setPushToken:" + token);
                                // The token replaces any previous content of regId.dat before it
                                // is reported, so getPushToken can read it back as soon as the
                                // listener hears 000.
                                FileOutputStream fos = mContext.openFileOutput("regId.dat", mContext.MODE_PRIVATE);
                                fos.write(token.getBytes());
                                fos.close();

                                onRegPushTokenResult("000", token);
                            } catch (IOException e) {
                                // If writing the file fails, the error is logged and the listener
                                // gets no callback at all.
                                SafeOnLog.e(TAG, "getFirebaseInstanceToken:" + e.getMessage(), e);
                            }
                        } else {
                            // A successful task that yields a null or empty token reports 999 with
                            // an empty token.
                            onRegPushTokenResult("999", "");
                        }
                    }
                });
    }

    public void setRemoveNotification(boolean removeNotification) {
        IS_REMOVE_NOTI = removeNotification;
    }

    /**
     * push 설정을 초기화한다.
     * <p>
     * 초기화가 끝난 이후 {@link PushEventListener #onRegPushTokenResult}로
     * 결과를 전달한다.
     *
     * @param senderId - gcm sender ID bcs - nfs - safeon Push 처리를 위해
     */
    public void initPushService(String senderId) {
        // regEvent and regOpen later pass this sender id to CCSUtil, and the PushCoreHttp created
        // next serves the server requests this instance makes.
        mSenderId = senderId;
        mPushCoreHttp = new PushCoreHttp(mContext);
        getFirebaseInstanceToken();
    }

    /**
     * Reads at most 4000 bytes of regId.dat in one read. A missing file or any read error is
     * swallowed and yields "", and so do an empty file and the NOT_REGISTED marker.
     */
    public String getPushToken() {
        String result = "";
        byte[] byteArr = new byte[4000];

        try {
            FileInputStream fis = mContext.openFileInput("regId.dat");
            int readBytes = fis.read(byteArr);
            fis.close();

            if (readBytes > 0) {
                result = new String(byteArr, 0, readBytes);
            } else {
                result = "";
            }

            if (result.equals(NOT_REGISTED)) {
                result = "";
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Writes the same file as getFirebaseInstanceToken, but an IOException propagates here so
     * updateToken can report C903.
     */
    private void saveToken(String token) throws IOException {
        SafeOnLog.d(TAG, "saveToken=" + token);
        FileOutputStream fos = mContext.openFileOutput("regId.dat",
                mContext.MODE_PRIVATE);
        fos.write(token.getBytes());
        fos.close();
    }

    public void setRetryInterval(int interval) {
        mRetryInterval = interval;
    }

    public int getRetryInterval() {
        return mRetryInterval;
    }

    /**
     * push 서비스를 초기화한다.
     * <p>
     * regPushService 성공 이후 {@link PushEventListener #onRegPushServiceResult}로
     * 결과를 전달한다.
     *
     * @param memberNo        : 회원번호
     * @param deviceUniqueKey : 디바이스 고유키
     */
    public void regPushService(String memberNo, String deviceUniqueKey) {
        // Passes isPush as true, so an unchanged member, token and key leads to the version
        // comparison and not to a full registration.
        regPushService(memberNo, deviceUniqueKey, true);
    }

    /**
     * push 서비스를 초기화한다.
     * <p>
     * regPushService 성공 이후 {@link PushEventListener #onRegPushServiceResult}로
     * 결과를 전달한다.
     *
     * @param memberNo
     * @param deviceUniqueKey
     * @param isPush
     */
    public void regPushService(String memberNo, String deviceUniqueKey, boolean isPush) {

        // cmpPushInfo returns only 1, when the member, token and device key differ from the stored
        // record, or 0, when they match.
        String pushToken = getPushToken();
        String osVer = SystemUtil.getOSVersion();
        String applicationVer = SystemUtil.getAppVersion(mContext);
        String model = Build.MODEL;
        int bPushChanged = cmpPushInfo(memberNo, pushToken, deviceUniqueKey);

        // The version-only path runs when isPush is true and nothing in the record changed; any
        // change, or isPush false, goes to full registration. Example: same member and token but a
        // new app version makes cmpVersionInfo return 1, and only osVer and applicationVer are
        // posted.
        if (isPush && bPushChanged <= 0) {
            // 푸시 토큰은 변경되지 않았음, 버전 정보 비교
            bPushChanged = cmpVersionInfo(osVer, applicationVer);

            if (bPushChanged > 0) {
                SafeOnLog.d(TAG, "regPushVersionService-------------------");
                Map<String, String> params = new HashMap<String, String>();

                params.put("applicationVer", applicationVer);
                params.put("osVer", osVer);

                // 버전 정보 변경, 버전 정보 서버에 저장
                mPushCoreHttp.request("/device/version/android", params);
            } else {
                // 버전 정보, 토큰 변경 없음, 서버에 등록할 필요 없음
                if (mPushEventListener != null) {
                    // Neither the record nor the versions differ, so no request is made and only
                    // the listener hears C902.
                    mPushEventListener.onRegPushServiceResult(
                            "C902", null);
                }
            }
        } else {
            // 푸시 토큰이 없으면 리턴
            if (getPushToken().equals("") || getPushToken().equals(SafeOnPushClient.NOT_REGISTED)) {
                // The checks run in this order: token, member number, device key. The first empty
                // one decides the code (C901, C105 or C104) and ends the call before any request.
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C901", null);
                }
                return;
            }

            // 회원번호가 없으면 리턴
            if (memberNo.equals("") || memberNo.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C105", null);
                }
                return;
            }

            // 디바이스 Unique Key가 없으면 리턴
            if (deviceUniqueKey.equals("") || deviceUniqueKey.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C104", null);
                }
                return;
            }

            // The device key is validated above but is not a posted parameter; it only enters the
            // stored-record comparison.
            SafeOnLog.d(TAG, "regPushService-------------------");
            Map<String, String> params = new HashMap<String, String>();

            params.put("memberNo", memberNo);
            params.put("pushToken", getPushToken());
            params.put("osVer", osVer);
            params.put("applicationVer", applicationVer);
            params.put("model", model);

            mPushCoreHttp.request("/device/android", params);
        }
    }

    /**
     * push 서비스를 초기화한다.
     * <p>
     * regPushService 성공 이후 {@link PushEventListener #onRegPushServiceResult}로
     * 결과를 전달한다.
     *
     * @param membersData
     * @param deviceUniqueKey
     * @param isPush
     */
    public void regPushService(Map<String, String> membersData, String deviceUniqueKey, boolean isPush) {
        // Follows the same flow as the String overload, with the member number taken from
        // membersData under memberNo. The map must hold that key, because the later member-number
        // checks call methods on it.
        String pushToken = getPushToken();
        String osVer = SystemUtil.getOSVersion();
        String applicationVer = SystemUtil.getAppVersion(mContext);
        String memberNo = membersData.get("memberNo");
        String model = Build.MODEL;
        int bPushChanged = cmpPushInfo(memberNo, pushToken, deviceUniqueKey);

        if (isPush && bPushChanged <= 0) {
            // 푸시 토큰은 변경되지 않았음, 버전 정보 비교
            bPushChanged = cmpVersionInfo(osVer, applicationVer);

            if (bPushChanged > 0) {
                SafeOnLog.d(TAG, "regPushVersionService-------------------");
                Map<String, String> params = new HashMap<String, String>();

                params.put("applicationVer", applicationVer);
                params.put("osVer", osVer);

                // 버전 정보 변경, 버전 정보 서버에 저장
                mPushCoreHttp.request("/device/version/android", params);
            } else {
                // 버전 정보, 토큰 변경 없음, 서버에 등록할 필요 없음
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C902", null);
                }
            }
        } else {
            // 푸시 토큰이 없으면 리턴
            if (getPushToken().equals("") || getPushToken().equals(SafeOnPushClient.NOT_REGISTED)) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C901", null);
                }
                return;
            }

            // 회원번호가 없으면 리턴
            if (memberNo.equals("") || memberNo.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C105", null);
                }
                return;
            }

            // 디바이스 Unique Key가 없으면 리턴
            if (deviceUniqueKey.equals("") || deviceUniqueKey.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C104", null);
                }
                return;
            }

            SafeOnLog.d(TAG, "regPushService-------------------");
            Map<String, String> params = new HashMap<String, String>();

            // Caller data is copied in first, so the fixed keys written after it, such as memberNo
            // and pushToken, replace any caller values under the same names.
            if (membersData.size() > 0) {
                params.putAll(membersData);
            }
            params.put("memberNo", memberNo);
            params.put("pushToken", getPushToken());
            params.put("osVer", osVer);
            params.put("applicationVer", applicationVer);
            params.put("model", model);

            mPushCoreHttp.request("/device/android", params);
        }
    }

    /**
     * 발송, 수신 통보를 보낸다.
     *
     * @param pushId    - {@link PushInfo #getPushId()}
     * @param status    - {@link PushConst} 참고
     * @param eventType - {@link PushConst} 참고
     */
    public void regEvent(String pushId, String status, String eventType) {
        SafeOnLog.d(TAG, "regEvent-------------------");
        // kind.dat picks the transport: content CCS or CCS-US sends the event upstream with
        // pnsType event, while any other content, an empty file or a missing file posts to
        // /mrc/event.
        byte[] byteArr = new byte[1024 * 5];
        String mKind = "";

        try {
            FileInputStream fis = mContext.openFileInput("kind.dat");
            int readBytes = fis.read(byteArr);
            fis.close();

            if (readBytes > 0) {
                mKind = new String(byteArr, 0, readBytes);
            }

            SafeOnLog.d(TAG, "Read save data : " + mKind);
        } catch (Exception e) {
        }

        if ("CCS".equals(mKind) || "CCS-US".equals(mKind)) {
            Bundle sendData = new Bundle();
            // pushId needs at least two characters: the first two become tableKey and the rest
            // becomes messageId. For example, AB12345 gives AB and 12345, and a shorter id throws
            // StringIndexOutOfBoundsException.
            String msgTypeCd = pushId.substring(0, 2);
            String messageId = pushId.substring(2);

            sendData.putString("tableKey", msgTypeCd);
            sendData.putString("messageId", messageId);
            sendData.putString("eventStatus", status);
            sendData.putString("eventType", eventType);
            sendData.putString("pnsType", "event");

            // Uses the sender id that initPushService stored.
            CCSUtil.sendUpStream(mContext, mSenderId, sendData);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            String msgTypeCd = pushId.substring(0, 2);
            String messageId = pushId.substring(2);

            params.put("tableKey", msgTypeCd);
            params.put("messageId", messageId);
            params.put("eventStatus", status);
            params.put("eventType", eventType);

            mPushCoreHttp.request("/mrc/event", params);
        }
    }

    /**
     * 모든 메시지 상태를 읽음(2)으로 변경한다.
     * <p>
     * 완료 후 OnOpenAllListener를 통해 결과를 알려준다.
     *
     * @param msgType  - 푸시 type
     * @param memberNo - 푸시를 받는 member_no
     * @param listener - 결과 리스너
     */
    public void getRemoteOpenAll(String msgType, String memberNo, OnOpenAllListener listener) {
        SafeOnLog.d(TAG, "requestOpenAll-------------------");
        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("appNo", msgType);

        // The listener is handed to PushCoreHttp before the request is sent, so the response has
        // somewhere to go.
        mPushCoreHttp.setOpenAllListener(listener);
        mPushCoreHttp.request("/mrc/openAll/android", params);
    }

    /**
     * 뱃지 카운트를 조회한다.
     *
     * @param msgType  - 푸시 type
     * @param memberNo - 푸시를 받는 member_no
     * @param listener - 결과 리스너
     */
    public void getRemoteBadgeCount(String msgType, String memberNo, OnBadgeCountListener listener) {
        SafeOnLog.d(TAG, "requestBadgeCount-------------------");
        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("appNo", msgType);

        // Same pattern as getRemoteOpenAll, with the badge listener registered before the request.
        mPushCoreHttp.setBadgeCountListener(listener);
        mPushCoreHttp.request("/detail/badge/android", params);
    }

    /**
     * 방해금지 설정을 초기화한다.
     *
     * @param msgType
     * @param memberNo
     * @param msgTypeCd
     * @param isNotiAgree
     * @param st_date
     * @param en_date
     */
    public void regUnsubscribe(String msgType, String memberNo, String msgTypeCd, boolean isNotiAgree,
                               String st_date, String en_date) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("appNo", msgType);
        params.put("msgType", msgTypeCd);
        // The boolean is sent as Y or N, as in the other notification requests; st_date and
        // en_date are passed through without any format check here.
        params.put("notificationYn", ((isNotiAgree) ? "Y" : "N"));
        params.put("st_date", st_date);
        params.put("en_date", en_date);

        mPushCoreHttp.request("/device/notification/limitTime", params);
    }

    /**
     * 수신 거부 정보 전부 초기화 한다.
     *
     * @param memberNo
     * @param notificationYn
     */
    public void regNotification(String memberNo, boolean notificationYn) {
        SafeOnLog.d(TAG, "regNotification-------------------");
        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("notificationYn", ((notificationYn) ? "Y" : "N"));
        // This method always sends notifyStatus as 0, whichever notificationYn is chosen.
        params.put("notifyStatus", "0");

        mPushCoreHttp.request("/device/notification/android", params);
    }

    /**
     * 수신 거부 정보를 초기화한다.
     *
     * @param appNo
     * @param memberNo
     * @param msgType
     * @param notificationYn
     */
    public void regNotificationAgree(String appNo, String memberNo, String msgType, boolean notificationYn) {
        SafeOnLog.d(TAG, "regNotificationAgree-------------------");
        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("appNo", appNo);
        params.put("msgType", msgType); // 수신 거부할 메시지 타입 코드 (여러개 전달 시 구분자는 , 를 사용)
        params.put("notificationYn", ((notificationYn) ? "Y" : "N"));

        mPushCoreHttp.request("/device/notification/agree", params);
    }

    public void regNotificationAgreeTopic(String appNo, String memberNo, String msgType, String topicCd, String topicUrl,
                                          boolean notificationYn) {
        SafeOnLog.d(TAG, "regNotificationAgreeTopic-------------------");
        // Sends the same fields as regNotificationAgree plus topic code and topic URL, and posts
        // to the topic endpoint.
        Map<String, String> params = new HashMap<String, String>();

        params.put("memberNo", memberNo);
        params.put("appNo", appNo);
        params.put("msgType", msgType);             // 수신 거부할 메시지 타입 코드 (여러개 전달 시 구분자는 , 를 사용)
        params.put("topicCd", topicCd);             // 수신 거부할 토픽 코드 (여러개 전달 시 구분자는 , 를 사용)
        params.put("topicUrl", topicUrl);
        params.put("notificationYn", ((notificationYn) ? "Y" : "N"));

        mPushCoreHttp.request("/device/notification/agree/topic", params);
    }

    public void getTopicList(String appNo, String memberNo) {
        SafeOnLog.d(TAG, "getTopicList-------------------");
        Map<String, String> params = new HashMap<String, String>();

        params.put("appNo", appNo);
        params.put("memberNo", memberNo);

        mPushCoreHttp.request("/device/topicList", params);
    }

    /**
     * 메시지 오픈시 반드시 호출되어야 한다.
     *
     * @param pushId - 푸시 상태를 변경할 대상 pushId
     */
    public void regOpen(String pushId) {
        SafeOnLog.d(TAG, "regOpen-------------------");
        byte[] byteArr = new byte[1024 * 5];
        String mKind = "";

        try {
            FileInputStream fis = mContext.openFileInput("kind.dat");
            int readBytes = fis.read(byteArr);
            fis.close();

            if (readBytes > 0) {
                mKind = new String(byteArr, 0, readBytes);
            }

            SafeOnLog.d(TAG, "Read save data : " + mKind);
        } catch (Exception e) {
        }

        // Unlike regEvent, the id is split before the transport is chosen, so an id shorter than
        // two characters throws on both paths. The CCS upstream data carries pnsType open, and the
        // HTTP path posts to /mrc/open/android.
        String msgTypeCd = pushId.substring(0, 2);
        String messageId = pushId.substring(2);

        if ("CCS".equals(mKind) || "CCS-US".equals(mKind)) {
            SafeOnLog.d(TAG, "CCS : " + mKind);
            Bundle sendData = new Bundle();
            sendData.putString("tableKey", msgTypeCd);
            sendData.putString("messageId", messageId);
            sendData.putString("pnsType", "open");

            CCSUtil.sendUpStream(mContext, mSenderId, sendData);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("tableKey", msgTypeCd);
            params.put("messageId", messageId);

            mPushCoreHttp.request("/mrc/open/android", params);
        }
    }

    /**
     * Each of the four listener interfaces has the same shape: a result code plus a JSON payload.
     */
    public interface OnMessageBoxListener {
        void onResult(String resultCode, JSONObject data);
    }

    public interface OnMessageBoxDetailListener {
        void onResult(String resultCode, JSONObject data);
    }

    public interface OnOpenAllListener {
        void onResult(String resultCode, JSONObject data);
    }

    public interface OnBadgeCountListener {
        void onResult(String resultCode, JSONObject data);
    }

    // 내부 구현 로직

    /**
     * 전 버전 푸시 정보와 비교
     *
     * @param memberNo        : 회원번호
     * @param pushToken       : 푸시 토큰
     * @param deviceUniqueKey : 디바이스 고유키
     * @return 정보 변경 여부 (1 : 정보 변경, 0 : 변경 없음)
     */
    private int cmpPushInfo(String memberNo, String pushToken, String deviceUniqueKey) {
        byte[] readBuffer = new byte[1024 * 5];
        String saveData = "";
        // The record format is member,token,key. For example, memberNo 100, token abc and key K1
        // give 100,abc,K1, which must equal the stored text exactly to count as unchanged.
        String sendData = memberNo + "," + pushToken + "," + deviceUniqueKey;

        try {
            // A missing file or any exception leaves saveData at whatever was read so far ("" when
            // nothing was), which then normally differs and returns 1, leading to full
            // registration.
            FileInputStream fis = mContext.openFileInput("push_Info.dat");
            int read_byte = fis.read(readBuffer);
            fis.close();

            if (read_byte > 0) {
                saveData = new String(readBuffer, 0, read_byte);
                SafeOnLog.d(TAG, "Read save data (ORG): " + saveData);

                // AES256Util is built from the device UUID that SystemUtil returns, so decryption
                // depends on that value staying the same.
                AES256Util aes256 = new AES256Util(SystemUtil.GetDeviceUUID(mContext));

                // Base64 text is treated as already encrypted and is decrypted before the
                // comparison. Plain text is compared as is, and when SystemUtil reports encryption
                // enabled it is also written back encrypted, so the next read takes the decrypt
                // branch.
                if (aes256.isBase64(saveData)) {
                    saveData = aes256.decrypt(saveData);
                } else if (SystemUtil.isEncryptEnabled(mContext)) {
                    String strEnc = aes256.encrypt(saveData);

                    if (strEnc != null) {
                        FileOutputStream fos = mContext.openFileOutput("push_Info.dat", mContext.MODE_PRIVATE);
                        fos.write(strEnc.getBytes());
                        fos.close();
                    }
                    SafeOnLog.d(TAG, "cmpPushInfo saveData (ENC):" + strEnc);
                }
            }

            SafeOnLog.d(TAG, "Read save data : " + saveData);
        } catch (Exception e) {
        }

        SafeOnLog.d(TAG, "Compare data : " + sendData);

        if (!saveData.equals(sendData)) {
            // 정보 변경 있음.
            return 1;
        } else {
            // 정보 변경 없음
            return 0;
        }
    }

    /**
     * 전 버전 OS와 App 정보와 비교
     *
     * @param osVer          : 모바일 OS 버전
     * @param applicationVer : 어플리케이션 버전
     * @return 정보 변경 여부 (1 : 정보 변경, 0 : 변경 없음)
     */
    private int cmpVersionInfo(String osVer, String applicationVer) {
        byte[] readBuffer = new byte[1024 * 5];
        String saveData = "";
        // The record format is osVer,applicationVer; for example, OS 13 and app 2.1.0 give
        // 13,2.1.0. A missing file or read error leaves "", which reports a change.
        String sendData = osVer + "," + applicationVer;

        try {
            FileInputStream fis = mContext.openFileInput("version_Info.dat");
            int read_byte = fis.read(readBuffer);
            fis.close();

            if (read_byte > 0) {
                saveData = new String(readBuffer, 0, read_byte);
            }
            SafeOnLog.d(TAG, "setVersionInfo data : " + saveData);
        } catch (Exception e) {
        }
        SafeOnLog.d(TAG, "setVersionInfo sendData : " + sendData);

        if (!saveData.equals(sendData)) {
            // 정보 변경 있음.
            return 1;
        } else {
            // 정보 변경 없음
            return 0;
        }
    }

    /**
     * 로컬 노티를 등록한다.
     *
     * @param context
     * @param pushInfo
     * @return 등록 여부
     */
    public boolean registLocalNotification(Context context, PushInfo pushInfo) {
        // Only a time strictly later than now is scheduled; a time equal to or earlier than the
        // current milliseconds returns false without saving. The info is saved before the alarm is
        // added, and any exception is logged and leaves the result false.
        boolean reg = false;

        try {
            long when = pushInfo.getWhen();
            long curtime = Calendar.getInstance().getTimeInMillis();

            if (when > curtime) {
                LocalPushBroadcastReceiver.savePushInfo(context, pushInfo);

                // 등록
                LocalPushBroadcastReceiver.addAlarm(context, pushInfo);
                reg = true;
            }
        } catch (Exception e) {
            SafeOnLog.e(TAG, "registLocalNotification:" + e.getMessage(), e);
        }

        return reg;
    }

    /**
     * 설정된 로컬 푸시를 제거한다.
     *
     * @param context
     * @param pushId
     */
    public void removeLocalNotification(Context context, String pushId) {
        LocalPushBroadcastReceiver.removeAlarm(context, pushId);
    }

    public void updateToken(String token) {
        // The steps run in order and stop at the first failure: save the token (C903 on error),
        // read the device UUID (C104 if empty), recover the member number from push_Info.dat (C105
        // if empty), then register in the background. A null or empty token reports C901.
        if (token != null && !token.isEmpty()) {
            try {
                saveToken(token);
            } catch (Exception e) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C903", null);
                }
                SafeOnLog.e(TAG, e.getMessage(), e);
                return;
            }

            String uuid = SystemUtil.GetDeviceUUID(mContext);
            if (uuid == null || uuid.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C104", null);
                }
                return;
            }

            String memberNo = getRegisteredMemberNo();
            if (memberNo == null || memberNo.isEmpty()) {
                if (mPushEventListener != null) {
                    mPushEventListener.onRegPushServiceResult("C105", null);
                }
                return;
            }

            registerInBackgroundAndRegPushService(memberNo, uuid, token);
        } else {
            if (mPushEventListener != null) {
                mPushEventListener.onRegPushServiceResult("C901", null);
            }
        }
    }

    /**
     * doInBackground only passes the token through; the request is built in onPostExecute on the
     * main thread. It uses a new PushCoreHttp there, not the field, and an empty token posts
     * nothing.
     */
    private void registerInBackgroundAndRegPushService(String memberNo, String regid, String token) {
        SafeOnLog.d(TAG, "registerInBackgroundAndRegPushService");

        new AsyncTask<String, Void, String>() {
            @Override
            public String doInBackground(String... params) {
                String token = params[0];

                return token;
            }

            @Override
            public void onPostExecute(String token) {
                if (!TextUtils.isEmpty(token)) {
                    PushCoreHttp mPushCoreHttp = new PushCoreHttp(mContext);
                    String model = Build.MODEL;
                    String applicationVer = "";

                    try {
                        // The app version comes from PackageManager here rather than
                        // SystemUtil.getAppVersion; if the package is not found it stays "" and is
                        // still sent.
                        PackageInfo i = mContext.getPackageManager().getPackageInfo(SystemUtil.getPackageName(mContext), 0);
                        applicationVer = i.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        SafeOnLog.e(TAG, "registerInBackgroundAndRegPushService:" + e.getMessage(), e);
                    }

                    String osVer = SystemUtil.getOSVersion();

                    SafeOnLog.d(TAG, "regPushService-------------------");
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("memberNo", memberNo);
                    params.put("pushToken", token);
                    params.put("osVer", osVer);
                    params.put("applicationVer", applicationVer);
                    params.put("model", model);

                    mPushCoreHttp.request("/device/android", params);
                }
            }
        }.execute(token);
    }

    /**
     * Only token results are forwarded to the registered listener; the other listener callbacks
     * below have empty bodies.
     */
    @Override
    public void onRegPushTokenResult(String code, String pushToken) {
        if (null != mPushEventListener) {
            mPushEventListener.onRegPushTokenResult(code, pushToken);
        }
    }

    @Override
    public void onRegPushServiceResult(String code, JSONObject data) {
    }

    @Override
    public void onRegNotificationResult(String code, JSONObject data) {
    }

    @Override
    public void onEnableDoNotDisturbResult(String code, String msgTypeCd, JSONObject data) {
    }

    @Override
    public void onRegNotificationAgreeResult(String code, String msgType, JSONObject data) {
    }

    @Override
    public void onRegNotificationAgreeTopicResult(String code, String msgType, String topicCd, String topicUrl,
                                                  String notificationYn, JSONObject data) {
    }

    @Override
    public void onGetTopicListResult(String code, JSONObject data) {
    }

    @Override
    public void onExtensionResult(String code, String msg, JSONObject data) {
    }

    /**
     * Empties push_Info.dat instead of deleting it. cmpPushInfo then compares "" with the current
     * record and reports a change, and getRegisteredMemberNo returns "", so a later updateToken
     * stops with C105.
     */
    public void logout() {
        try {
            FileOutputStream fos = mContext.openFileOutput("push_Info.dat", mContext.MODE_PRIVATE);
            fos.write("".getBytes());
            fos.close();

            SafeOnLog.d(TAG, "logout success");
        } catch (Exception e) {
            SafeOnLog.e(TAG, "logout fail:" + e.getMessage(), e);
        }
    }

    private String getRegisteredMemberNo() {
        String result = "";
        byte[] byteArr = new byte[5120];

        // Reads at most 5120 bytes and decrypts Base64 content like cmpPushInfo does, but never
        // rewrites the file; a missing file or any exception returns "".
        try {
            String saveData = "";
            FileInputStream fis = mContext.openFileInput("push_Info.dat");
            int read_byte = fis.read(byteArr);
            fis.close();

            if (read_byte > 0) {
                saveData = new String(byteArr, 0, read_byte);

                SafeOnLog.d(TAG, "Read save data (ORG): " + saveData);

                AES256Util aes256 = new AES256Util(SystemUtil.GetDeviceUUID(mContext));

                if (aes256.isBase64(saveData)) {
                    saveData = aes256.decrypt(saveData);
                }
            }

            // The record must split into exactly three fields, member, token and key. String.split
            // drops trailing empty fields, so 100,abc, gives two fields, and an emptied file gives
            // one; both yield "".
            String[] saveDatas = saveData.split(",");

            if (saveDatas.length > 0 && saveDatas.length == 3) {
                String memberNo = saveDatas[0];
                String uuid = saveDatas[2];

                // The member number is returned only when the third field is 15 digits, 16 letters
                // or digits, or the 8-4-4-4-12 pattern of word characters with length 36. For
                // example, 100,abc,123456789012345 returns 100, while a 14-digit key returns "".
                if (Pattern.matches("^[0-9]*$", uuid) && uuid.length() == 15) {
                    result = memberNo;
                } else if (Pattern.matches("^[a-zA-Z0-9]*$", uuid) && uuid.length() == 16) {
                    result = memberNo;
                } else if (Pattern.matches("\\w{8}-\\w{4}-\\w{4}-\\w{4}-\\w{12}", uuid) && uuid.length() == 36) {
                    result = memberNo;
                } else {
                    result = "";
                }

            }

        } catch (Exception e) {
        }

        return result;
    }
}
