/*
 * Callbacks the push library fires with the outcome of each request; every method receives a
 * result code first, followed by what that request returns, often as a JSON object.
 */
package com.veltania.pushlib;

import org.json.JSONObject;

/**
 * Results of the push library's calls, delivered to the app (see {@link SafeOnPushClient#setPushEventListener}).
 */
public interface PushEventListener {
    void onRegPushTokenResult(String code, String pushToken);

    void onRegPushServiceResult(String code, JSONObject data);

    void onRegNotificationResult(String code, JSONObject data);

    void onRegNotificationAgreeResult(String code, String msgType, JSONObject data);

    /**
     * Besides the code and data, the topic result hands back the message type, topic code, topic
     * URL and the notificationYn value.
     */
    void onRegNotificationAgreeTopicResult(String code, String msgType, String topicCd, String topicUrl,
                                           String notificationYn, JSONObject data);

    void onEnableDoNotDisturbResult(String code, String msgTypeCd, JSONObject data);

    void onGetTopicListResult(String code, JSONObject data);

    void onExtensionResult(String code, String msg, JSONObject data);
}
