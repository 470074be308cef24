/*
 * Sends form-encoded POST requests to a push server and routes each parsed JSON reply to a
 * callback chosen by the request path. request() runs an AsyncTask: onPreExecute builds the full
 * URL, doInBackground performs the HTTP call and returns a JSONObject or null, and onPostExecute
 * turns that into a status string and dispatches it. The two device registration paths also write
 * registration and version data to private files, and on a status other than "000" they schedule a
 * delayed retry with a fresh token. Listener fields are read only at dispatch time, so a listener
 * set after the reply arrives is not called for it.
 */
package com.veltania.pushlib;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.veltania.pushlib.util.AES256Util;
import com.veltania.pushlib.util.SystemUtil;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class PushCoreHttp implements PushConst {
    public static final String TAG = "PushCoreHttp";
    /**
     * JSON key whose value becomes the status passed to every callback.
     */
    public final String RES_STATUS = "status";
    /**
     * Status reported when no JSON object was obtained, whether from a skipped request, a non-200
     * response, an exception or an empty body.
     */
    public final String APP_UNKNOWN_ERROR = "9999";

    public Context mContext;
    public String baseURL = "";
    public String packageName = "";
    public String apiKey = "";
    /**
     * Sent as the Spns-Udid header and appended to the saved registration record.
     */
    public String mDeviceId = "";

    public SafeOnPushClient.OnBadgeCountListener countListener;
    public SafeOnPushClient.OnMessageBoxDetailListener messageBoxDetailListener;
    public SafeOnPushClient.OnMessageBoxListener messageBoxListener;
    public SafeOnPushClient.OnOpenAllListener openAllListener;
    public SafeOnFcmListenerService.OnMrcListener mrcListener;

    /**
     * This constructor never assigns apiKey, so the Spns-Authorization header is sent with the
     * empty initial value.
     */
    public PushCoreHttp(Context context, String baseUrl) {
        this.mContext = context;
        this.mDeviceId = SystemUtil.getDeviceId(context);
        // Falls back to the generated UUID when the device id is null or empty.
        if (TextUtils.isEmpty(mDeviceId)) {
            this.mDeviceId = SystemUtil.GetDeviceUUID(context);
        }
        this.baseURL = baseUrl;
        this.packageName = SystemUtil.getPackageName(context);
    }

    public PushCoreHttp(Context context) {
        this.mContext = context;
        this.mDeviceId = SystemUtil.getDeviceId(context);
        if (TextUtils.isEmpty(mDeviceId)) {
            this.mDeviceId = SystemUtil.GetDeviceUUID(context);
        }
        this.baseURL = SystemUtil.getBaseURL(context);
        this.packageName = SystemUtil.getPackageName(context);
        this.apiKey = SystemUtil.getApiKey();
    }

    public void setBadgeCountListener(SafeOnPushClient.OnBadgeCountListener countListener) {
        this.countListener = countListener;
    }

    public void setMessageBoxDetailListener(SafeOnPushClient.OnMessageBoxDetailListener messageBoxDetailListener) {
        // Calls toString on the argument, so a null listener throws NullPointerException here and
        // the field is left unchanged.
        SafeOnLog.d(TAG, messageBoxDetailListener.toString());
        this.messageBoxDetailListener = messageBoxDetailListener;
    }

    public void setMessageBoxListener(SafeOnPushClient.OnMessageBoxListener messageBoxListener) {
        this.messageBoxListener = messageBoxListener;
    }

    public void setMrcListener(SafeOnFcmListenerService.OnMrcListener mrcListener) {
        this.mrcListener = mrcListener;
    }

    public void setOpenAllListener(SafeOnPushClient.OnOpenAllListener openAllListener) {
        this.openAllListener = openAllListener;
    }

    /**
     * The caller's params map is shared with the task: onPostExecute reads it again, and the retry
     * path removes and re-puts pushToken in that same map before reusing it.
     */
    public void request(final String subUrl, final Map<String, String> params) {
        new AsyncTask<Void, Void, JSONObject>() {

            public String requestUrl;
            public String pushToken;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Joined by plain concatenation with no separator added, so any slash between the
                // two parts must come from baseURL or subUrl.
                requestUrl = baseURL + subUrl;
                pushToken = params.get("pushToken");

                SafeOnLog.d(TAG, "requestUrl:" + requestUrl);
            }

            @Override
            public JSONObject doInBackground(Void... voids) {
                // RegPush : 단말 등록 요청 시 PushToken이 없는경우 PASS
                if ("/device/android".equals(subUrl) && "NOT REGISTED".equals(pushToken)) {
                    // Returning null gives onPostExecute the status 9999, which for this path
                    // falls into the retry branch; the retry re-reads the client's current token.
                    return null;
                }

                // HTTP Request
                JSONObject jsonObject = null;
                HttpURLConnection conn;

                try {
                    String strResponse = null;
                    String sbResponse = null;
                    StringBuffer sb = new StringBuffer();
                    URL url = new URL(requestUrl);

                    // Both branches wrap the connection with Firebase Performance instrumentation;
                    // the https branch only casts, so no custom socket factory or hostname
                    // verifier is set on this connection.
                    if (url.getProtocol().toLowerCase(Locale.getDefault()).equals("https")) {
                        HttpsURLConnection https = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        conn = https;
                    }
                    else {
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    }

                    // Ten-second read and connect timeouts; expiry throws into the catch below and
                    // the task returns null.
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");

                    conn.setRequestProperty("Spns-Authorization", apiKey);
                    conn.setRequestProperty("Spns-Udid",mDeviceId);
                    conn.setRequestProperty("Connection", "close");

                    // Builds key=value pairs joined by '&' in the map's iteration order, e.g.
                    // {a=1, b=2} gives "a=1&b=2"; values are not URL-encoded, and a null value
                    // becomes the text "null" through String.valueOf.
                    Iterator i = params.keySet().iterator();
                    String key = "";
                    String value = "";
                    boolean flag = true;
                    StringBuilder sbPostData = new StringBuilder();

                    while (i.hasNext()) {
                        key = (String) i.next();
                        value = String.valueOf(params.get(key));

                        // The flag suppresses the separator before the first pair only.
                        if (flag) flag = false;
                        else sbPostData.append("&");

                        sbPostData.append(key + "=" + value);
                    }

                    SafeOnLog.d(TAG, "mPostData : " + sbPostData);

                    OutputStream outputStream = conn.getOutputStream();
                    outputStream.write(sbPostData.toString().getBytes("UTF-8"));
                    outputStream.close();
                    // Reading the input stream completes the exchange; for error statuses
                    // HttpURLConnection throws IOException here, so the catch returns null before
                    // the response code is checked.
                    conn.getInputStream();
                    int res = conn.getResponseCode();

                    SafeOnLog.d(TAG, "=============== TRANSACTION PUSH ====================");
                    SafeOnLog.d(TAG, "HTTP Response Code =[" + res + "]");
                    SafeOnLog.d(TAG, "=====================================================");

                    // Only a 200 body is read, and its lines are concatenated without line breaks
                    // before trimming.
                    if(res == 200) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
                        String tempStr = "";
                        while((tempStr = in.readLine())!= null) {
                            sb.append(tempStr);
                        }

                        if(sb.length() > 0) {
                            strResponse = sb.toString().trim();
                            SafeOnLog.d(TAG, "=============== TRANSACTION PUSH ===================");
                            SafeOnLog.d(TAG, "HTTP Response Data =[" + strResponse + "]");
                            SafeOnLog.d(TAG, "=====================================================");
                            sbResponse = strResponse;
                        }
                    }

                    conn.disconnect();

                    // Malformed JSON throws JSONException, which the catch below turns into a null
                    // result.
                    if(res == 200 && sbResponse != null && sbResponse.length() > 0) {
                        jsonObject = new JSONObject(sbResponse);
                    }
                }
                catch (Exception ex) {
                    // Any failure is logged and the method returns the still-null jsonObject.
                    SafeOnLog.e(TAG, "request:" + ex.getMessage(), ex);
                }
                return jsonObject;
            }

            @Override
            public void onPostExecute(JSONObject result) {
                super.onPostExecute(result);

                // A non-null reply without a status key yields the empty string from optString,
                // not 9999.
                String status = APP_UNKNOWN_ERROR;

                if (result != null) {
                    status = result.optString(RES_STATUS);
                }
                // The event listener is fetched from the client singleton at dispatch time, not
                // when the request was made.
                PushEventListener pel = SafeOnPushClient.getInstance(mContext).getPushEventListener();

                if (subUrl.equals("/device/android") || subUrl.equals("/device/version/android")) {
                    // "000" is the only status treated as success; anything else, including 9999,
                    // leads to the retry branch.
                    if (status != null && status.equals("000")) {
                        try {
                            if("/device/android".equals(subUrl)) {
                                // Comma-joined record, e.g. memberNo "M1", token "tk" and device
                                // id "d1" give "M1,tk,d1"; a missing param appears as the text
                                // "null".
                                String saveData = params.get("memberNo")+","+params.get("pushToken") +","+ mDeviceId;
                                // When encryption is enabled the record is encrypted with a key
                                // built from the device UUID before writing.
                                if(SystemUtil.isEncryptEnabled(mContext)) {
                                    AES256Util ac = new AES256Util(SystemUtil.GetDeviceUUID(mContext));
                                    saveData = ac.encrypt(saveData);
                                }

                                if (saveData != null) {
                                    // MODE_PRIVATE replaces any previous contents of the file.
                                    FileOutputStream fos = mContext.openFileOutput("push_Info.dat", Context.MODE_PRIVATE);
                                    fos.write(saveData.getBytes());
                                    fos.close();
                                    SafeOnLog.d(TAG, "regPushService saveData:" + saveData);
                                }
                            }

                            // Written for both registration paths as "osVer,applicationVer", so a
                            // version-only update also refreshes this file.
                            String saveVersion = params.get("osVer")+","+params.get("applicationVer");
                            if (saveVersion != null) {
                                FileOutputStream fos2 = mContext.openFileOutput("version_Info.dat", Context.MODE_PRIVATE);
                                fos2.write(saveVersion.getBytes());
                                fos2.close();
                                SafeOnLog.d(TAG, "regPushServiceVersion saveData:" + saveVersion);
                            }
                        }
                        catch (Exception e) {
                            // A file write failure is only logged; the result callback below still
                            // runs.
                            SafeOnLog.e(TAG, "request:" + e.getMessage(), e);
                        }

                        if (pel != null && (subUrl.equals("/device/android")
                            || subUrl.equals("/device/version/android")) && status.equals("000")) {
                            pel.onRegPushServiceResult(status, result);
                        }
                    }
                    else {
                        // Delay in milliseconds passed to postDelayed.
                        int interval = SafeOnPushClient.getInstance(mContext).getRetryInterval();

                        // 등록 실패 시 재시도 간격만큼 지연 후 재등록 요청
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each failed attempt schedules another one with the same path and
                                // params; no counter stops the cycle while the status stays
                                // non-"000".
                                params.remove("pushToken");
                                String token = SafeOnPushClient.getInstance(mContext).getPushToken();
                                params.put("pushToken", token);
                                request(subUrl, params);
                            }
                        }, interval);
                    }
                }
                else if (subUrl.equals("/device/notification/android")) {
                    // Each remaining branch matches one exact path and skips the callback when its
                    // listener is null; pel comes from the client, the other listeners from this
                    // object's setters.
                    if (null != pel) {
                        pel.onRegNotificationResult(status, result);
                    }
                }
                else if (subUrl.equals("/device/notification/agree")) {
                    if (null != pel) {
                        // The msgType sent with the request is echoed back so the callback knows
                        // which setting the result refers to.
                        pel.onRegNotificationAgreeResult(params.get("msgType"), status, result);
                    }
                }
                else if (subUrl.equals("/mrc/android")) {
                    if (null != mrcListener) {
                        mrcListener.onMrc(status, result);
                    }
                }
                else if (subUrl.equals("/detail/badge/android")) {
                    if (null != countListener) {
                        countListener.onResult(status, result);
                    }
                }
                else if (subUrl.equals("/mrc/openAll/android")) {
                    if (null != openAllListener) {
                        openAllListener.onResult(status, result);
                    }
                }
                else if (subUrl.equals("/device/topicList")) {
                    if (null != pel) {
                        pel.onGetTopicListResult(status, result);
                    }
                }
                else if (subUrl.equals("/device/notification/agree/topic")) {
                    if (null != pel) {
                        // All topic fields from the request are passed back with the status and
                        // reply.
                        pel.onRegNotificationAgreeTopicResult(params.get("msgType"), params.get("topicCd"), params.get("topicUrl"),
                                params.get("notificationYn"), status, result);
                    }
                }
                else if (subUrl.equals("/detail/box/android")) {
                    if (null != messageBoxListener) {
                        messageBoxListener.onResult(status, result);
                    }
                }
                else if (subUrl.equals("/detail/android")) {
                    if (null != messageBoxDetailListener) {
                        messageBoxDetailListener.onResult(status, result);
                    }
                }
                else if (subUrl.equals("/device/notification/limitTime")) {
                    if (null != pel) {
                        pel.onEnableDoNotDisturbResult(params.get("msgType"), status, result);
                    }
                }
                else {
                    // Unmatched paths are reported with subUrl included so the listener can tell
                    // them apart.
                    if (null != pel) {
                        pel.onExtensionResult(status, subUrl, result);
                    }
                }
            }

        }.execute();
    }

    // 플랫폼 기본 인증서 검증을 사용하는 기본 SSLSocketFactory 설정
    private static void trustAllHosts() {
        try {
            // Passing null key and trust managers makes init use the platform defaults, and the
            // resulting factory becomes the default for HttpsURLConnection instances created
            // afterwards.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory( sc.getSocketFactory() );
        }
        catch (Exception e) {
            SafeOnLog.e(TAG, "trustAllHosts:" + e.getMessage(), e);
        }
    }

    /**
     * Delegates each check to the default hostname verifier at call time, so it accepts exactly
     * what that verifier accepts.
     */
    public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

}
