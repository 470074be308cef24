/*
 * Re-registers this device's push token after a boot or an app update, but only for a device that
 * already has a member number saved in push_Info.dat. reregisterGCM stores the context and member
 * number in fields, then picks a path by broadcast action: a boot counts only when the OS release
 * differs from the one in version_Info.dat, and a package replacement counts only when it is this
 * app. Each accepted path asks Firebase for the current token, writes it to regId.dat, and posts
 * it with OS, app version and model to "/device/android" through PushCoreHttp.
 */
package com.veltania.pushlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.veltania.pushlib.util.AES256Util;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SafeOnGCMReregisterReceiver extends BroadcastReceiver implements PushConst {
	// instance
	public Context mContext;
	// static
	public static final String TAG = "SafeOnGCMReregisterReceiver";
	public String mSenderId = "";
	public String mMemberNo = "";
	public PushCoreHttp mPushCoreHttp;

	@Override
	public void onReceive(Context context, Intent intent) {
		reregisterGCM(context, intent, SafeOnFcmListenerService.mSenderId);
	}

	public void reregisterGCM(final Context context, final Intent intent, String senderId) {
		SafeOnLog.d(TAG, "action:" + intent.getAction());

		// These fields must be set first: getRegisteredMemberNo reads files through mContext, and
		// the later token and post callbacks read mContext and mMemberNo.
		mContext = context;
		mSenderId = senderId;
		mMemberNo = getRegisteredMemberNo();

		// An empty member number also comes from a missing file or any read error, so such devices
		// are never re-registered.
		if(TextUtils.isEmpty(mMemberNo))
			return;
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			String curOSVer = Build.VERSION.RELEASE;
			String regedOSVer = getRegisteredOsVersion();

			// regedOSVer is "" when version_Info.dat is absent or unreadable, so such a boot
			// always fetches a token; stored "12" against current "13" fetches as well.
			if(!curOSVer.equals(regedOSVer)) {
				SafeOnLog.d(TAG, "OsVersionUpgraded : " +regedOSVer + "->" +curOSVer);
				getFirebaseInstanceToken();
			}
		} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            try {
                // The data URI has the form "package:<name>", so its scheme-specific part is the
                // package name; a null URI throws here and is caught below.
                String packageName = intent.getData().getSchemeSpecificPart();
                // PACKAGE_REPLACED arrives for any app, so only this app's own update goes on.
                if(SystemUtil.getPackageName(context).equals(packageName)) {
					getFirebaseInstanceToken();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            try{
				getFirebaseInstanceToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * The token arrives later through the task listener, so this method returns before the file is
	 * written or the request is sent.
	 */
	private void getFirebaseInstanceToken() {
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						if (!task.isSuccessful()) {
							SafeOnLog.w(TAG, "getInstanceId failed", task.getException());
							return;
						}

// Get new FCM registration token
						String regId = task.getResult();
						SafeOnLog.d(TAG, "getInstanceId :" + regId);
						// A null or empty token stops here, with no file write and no request.
						if(regId != null && regId.isEmpty() == false) {
							// 알림 서버에 DeviceToken 등록 및 재등록
							try {
								SafeOnLog.d(TAG, "setPushToken:" + regId);
								// MODE_PRIVATE replaces any earlier token in regId.dat.
								FileOutputStream fos = mContext.openFileOutput("regId.dat", Context.MODE_PRIVATE);
								fos.write(regId.getBytes());
								fos.close();
							} catch (IOException e) {
								SafeOnLog.e(TAG, "getFirebaseInstanceToken:" + e.getMessage(), e);
							}

							// Runs even when the file write failed, because that IOException is
							// caught above.
							registerInBackgroundAndRegPushService(regId);
						}
					}
                });
	}
	/**
	 * Reads up to 5 KB in one read. Base64 content is decrypted with a key from the device UUID,
	 * and other content is used as it is. The first comma field is returned, so "1234,abc" gives
	 * "1234", and any exception gives "".
	 */
	private String getRegisteredMemberNo() {
		int buffSize = 1024 * 5; //5KB
		byte[] buff = new byte[buffSize];
		String regedMemberNo = "";

		try {
			FileInputStream fis = mContext.openFileInput("push_Info.dat");
			// An empty file gives -1, which leaves encryptedData as "".
			int encDataSize = fis.read(buff);
			fis.close();
			String encryptedData = "";
			if(encDataSize > 0) {
				encryptedData = new String(buff, 0, encDataSize);

				SafeOnLog.d(TAG, "Read save data (ORG): " + encryptedData);

				String key = SystemUtil.GetDeviceUUID(mContext);
				AES256Util aes256 = new AES256Util(key);
				boolean isBase64 = aes256.isBase64(encryptedData);

				if(isBase64) {
					encryptedData = aes256.decrypt(encryptedData);
				}
			}

			// Splitting "" gives one empty element, so the length check passes and "" is returned.
			String[] values = encryptedData.split(",");
			if(values.length > 0) {
				regedMemberNo = values[0];
			}
		} catch (Exception e) {
		}
		return regedMemberNo;
	}
	/**
	 * Uses the same single-read pattern as getRegisteredMemberNo but does no decryption, so
	 * version_Info.dat is expected to hold plain text.
	 */
	private String getRegisteredOsVersion() {
		int buffSize = 1024 * 5; //5KB
		byte[] buff = new byte[buffSize];
		String regedOSVer = "";

		try {
			FileInputStream fis = mContext.openFileInput("version_Info.dat");
			int encDataSize = fis.read(buff);
			fis.close();
			String encryptedData = "";
			if(encDataSize > 0) {
				encryptedData = new String(buff, 0, encDataSize);
			}
			String[] values = encryptedData.split(",");
			if(values.length > 0) {
				regedOSVer = values[0];
			}
		} catch (Exception e) {
		}
		return regedOSVer;
	}
	private void registerInBackgroundAndRegPushService(final String regId) {
		SafeOnLog.d(TAG, "registerInBackgroundAndRegPushService");
		// doInBackground does nothing, so all the work happens in onPostExecute on the main
		// thread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... param) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mPushCoreHttp	= new PushCoreHttp(mContext);

				String modelName = Build.MODEL;
				String version = "";

				try {
					PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
					// If the lookup fails, version stays "" and the request is still sent.
					version = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					SafeOnLog.e(TAG, "registerInBackgroundAndRegPushService:" + e.getMessage(), e);
				}

				String osVer = SystemUtil.getOSVersion();

				SafeOnLog.d(TAG, "regPushService-------------------");

				Map<String, String> params = new HashMap<String, String>();
				params.put("memberNo", mMemberNo);
				params.put("pushToken", regId);
				params.put("osVer", osVer);
				params.put("applicationVer", version);
				params.put("model", modelName);
				String api_url = "/device/android";
				mPushCoreHttp.request(api_url, params);
			}
		}.execute();
	}
}
