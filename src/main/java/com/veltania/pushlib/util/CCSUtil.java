/*
 * Sends an upstream message to Firebase Cloud Messaging on a background thread. The caller's
 * Bundle gets the package name, a device id and a connection header added. Every entry is then
 * copied into a RemoteMessage addressed to the sender id. The outcome of the send is only logged.
 */
package com.veltania.pushlib.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.veltania.pushlib.SafeOnLog;

import java.util.Iterator;
import java.util.Set;

public class CCSUtil {

	public static final String TAG = "CCSUtil";

	public static final String PNS_TYPE_OPEN = "open";
	public static final String PNS_TYPE_RECEIVE = "receive";
	public static final String PNS_TYPE_EVENT = "event";
	/**
	 * 업스트림 메시지를 전송
	 * @param context
	 * @param senderId
	 * @param data
     */
	public static synchronized void sendUpStream(final Context context, final String senderId, Bundle data) {
		SafeOnLog.d(TAG,"###############SENDER ID : " + senderId);

		// AsyncTask runs doInBackground off the main thread and onPostExecute on it, so the
		// message id and type fields are set before the log reads them.
		new AsyncTask<Bundle, Void, Boolean>() {
			String mMsgId = "", mPnsType = "";

			@Override
			protected Boolean doInBackground(Bundle... var) {
				Bundle extras = var[0];
				mMsgId = extras.getString("messageId");
				mPnsType = extras.getString("pnsType");
				// These keys go into the caller's own Bundle, so that Bundle has changed after the
				// call.
				extras.putString("Spns-Authorization", context.getPackageName());

				String deviceId = SystemUtil.getDeviceId(context);
				// Falls back to GetDeviceUUID when getDeviceId returns null or the empty string.
				extras.putString("Spns-Udid", (TextUtils.isEmpty(deviceId)) ? SystemUtil.GetDeviceUUID(context) : deviceId);
				extras.putString("Connection", "close");

				RemoteMessage.Builder builder = new RemoteMessage.Builder(senderId + "@fcm.googleapis.com");
				builder.setMessageId(mMsgId);

		        Set<String> keys = extras.keySet();
		        Iterator<String> iterator = keys.iterator();
		        while(iterator.hasNext()) 
		        {
		            String key = iterator.next();
		            // Values that are not Strings read back as null here.
		            String value = extras.getString(key);

					SafeOnLog.d(TAG, "key : " + key + ", value : " + value);
					builder.addData(key, value);
				}

				try {
					FirebaseMessaging.getInstance().send(builder.build());
				}
				catch(Exception e) {
					SafeOnLog.e(TAG, "" + e.getMessage(), e);
					return Boolean.FALSE;
				}
				return Boolean.TRUE;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				SafeOnLog.d(TAG, "sendUpStream : " + mPnsType + " [" + mMsgId + "] " + (result ? "Success" : "Failure"));
			}
		}.execute(data);
	}
}
