/*
 * Reads app and device facts for the push library: manifest meta-data settings, package name, app
 * and OS versions, device identifiers, and screen and task state. It also downloads notification
 * images. getPackageName and getBaseURL first take non-empty static values from
 * SafeOnFcmListenerService and only then fall back to the Context. Every meta-data reader resolves
 * the package through getPackageName. Many methods catch failures, log them and return an empty
 * string, 0, false or null instead of throwing.
 */
package com.veltania.pushlib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.veltania.pushlib.SafeOnFcmListenerService;
import com.veltania.pushlib.SafeOnLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

public class SystemUtil {

	public final static String TAG = "SystemUtil";
    public final static String INTERNATIONAL_CODE = "+82";
	
	public static boolean isScreenOn(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        return pm.isScreenOn();
	}

	public static int getPushIconId(Context context) {

		int id = 0;
		String name = "";
		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			// The pushIcon value is treated as a path, and its last segment without the extension
			// is looked up as a drawable; for example, "res/drawable/ic_push.png" gives "ic_push".
			// Missing meta-data throws inside the try and leaves the result at 0, which
			// getIdentifier also returns when no drawable matches.
			String tmp = (String)applicationInfo.metaData.get("pushIcon");

			String[] t = tmp.split("/");
			name = t[t.length-1].split("\\.")[0];
			id = context.getResources().getIdentifier(name, "drawable", getPackageName(context));
		} catch (Exception e) {
			SafeOnLog.e(TAG, "getPushIconId:"+e.getMessage(), e);
		}

		return id;
    }
	
	public static String getLocalPushAction(Context context) {

		String name = "";
		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			// An absent key gives null rather than the empty string; only a thrown exception
			// yields the empty string.
			name = applicationInfo.metaData.getString("localPushAction");

		} catch (Exception e) {
			SafeOnLog.e(TAG, "getLocalPushAction:"+e.getMessage(), e);
			name = "";
		}

		return name;
    }
	
	public static String getBigTextYn(Context context) {

		String name = "";
		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			// As in getLocalPushAction, an absent key gives null.
			name = applicationInfo.metaData.getString("BigTextYn");

		} catch (Exception e) {
			SafeOnLog.e(TAG, "getBigTextYn:"+e.getMessage(), e);
			name = "";
		}

		return name;
    }
	
	public static String getGCMIntentServiceName(Context context) {

		String name = "";
		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			// As in getLocalPushAction, an absent key gives null.
			name = applicationInfo.metaData.getString("GCMIntentService");

		} catch (Exception e) {
			SafeOnLog.e(TAG, "getGCMIntentServiceName:"+e.getMessage(), e);
			name = "";
		}

		return name;
    }
	
	public static String API_KEY = "";
	/**
	 * Returns the static API_KEY of SafeOnFcmListenerService, not this class's API_KEY field.
	 */
	public static String getApiKey() {
		return SafeOnFcmListenerService.API_KEY;
	}

	public static Bitmap downloadBitmapImage(String url) {
		Bitmap bitmap = null;

		try {
			URL imageUrl = new URL(url);
            // The connection is wrapped by Firebase Performance Monitoring so the request is
            // measured, and the stream is read through a 10 KB buffer.
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());

			BufferedInputStream bis = new BufferedInputStream(httpURLConnection.getInputStream(),1024*10);
			// decodeStream returns null for data it cannot decode, and errors are only logged, so
			// callers must handle a null Bitmap.
			bitmap = BitmapFactory.decodeStream(bis);
			bis.close();

		} catch (MalformedURLException e) {
			SafeOnLog.e(TAG, "downloadBitmapImage:"+e.getMessage(), e);
		} catch (IOException e) {
			SafeOnLog.e(TAG, "downloadBitmapImage:"+e.getMessage(), e);
		}

		return bitmap;
	}
	
	public static int getAppRunningOrder(Context context, String classname, int filterCnt){
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> info;

		// getRunningTasks returns at most filterCnt tasks, most recent first. The result is
		// therefore the position of the first task whose top activity class name contains
		// classname, or -1 if none matches.
		info = am.getRunningTasks(filterCnt);

	    for(int i = 0; i < info.size(); i++)
	    {
	        if(info.get(i).topActivity.getClassName().contains(classname))
	        {
	        	return i;
	        }
	    }
	    
	    return -1;
	}
	
	public static String getTopActivityName(Context context, int filterCnt){
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> info;

		info = am.getRunningTasks(filterCnt);

	    for(int i = 0; i < info.size(); i++)
	    {
	        String activityClass = info.get(i).topActivity.getClassName();
	        // Returns the top activity of the first listed task whose class name contains this
	        // app's package name, or the empty string if none does.
	        if (activityClass.contains(getPackageName(context)))
	        {
	        	return activityClass;
	        }
	    }

	    return "";
	}

	public static String getPackageName(Context context){
		// A non-empty static PACKAGE_NAME wins over the Context, so every meta-data lookup in this
		// class uses it when it is set.
		if(SafeOnFcmListenerService.PACKAGE_NAME!=null && SafeOnFcmListenerService.PACKAGE_NAME.length()>0){
			return SafeOnFcmListenerService.PACKAGE_NAME; 
		}

		String p = "";
        try {
			Context ctx = context.getApplicationContext();
			p = ctx.getPackageName();
		} catch (Exception e) {
			SafeOnLog.e(TAG, "getPakageName:"+e.getMessage(), e);
			p = "";
		}

		return p;
	}

	public static String getAppVersion(Context context){
		PackageInfo pinfo = null;

		try {
			pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}

		// versionName can be null even when the package is found.
		return pinfo.versionName;
	}

	public static String getBaseURL(Context context){
		String url = "";

		// As in getPackageName, a non-empty static value short-circuits the manifest baseURL
		// lookup.
		if(SafeOnFcmListenerService.BASE_URL!=null && SafeOnFcmListenerService.BASE_URL.length()>0){
			return SafeOnFcmListenerService.BASE_URL;
		}

		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			url = applicationInfo.metaData.getString("baseURL");

		} catch (Exception e) {
			SafeOnLog.e(TAG, "getBaseURL:"+e.getMessage(), e);
			url = "";
		}

		return url;
	}

	/**
	 * 이름이 com.veltania 으로 시작하는 첫 번째 실행중인 프로세스를 종료한다.
	 * 종료했으면 true, 해당 프로세스가 없으면 false
	 *
	 * @param context
	 * @return
     */
	public static boolean finishRunningApp(Context context) {

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = manager.getRunningAppProcesses();    // 현재 실행중인 리스트

		// Only the first process in the list whose name has the prefix is targeted. True is
		// returned after the call whether or not that process actually ended.
		for (int i = 0; i < runningAppProcessInfo.size(); i++) {
			if (runningAppProcessInfo.get(i).processName.startsWith("com.veltania")) {

				android.os.Process.killProcess(runningAppProcessInfo.get(i).pid);

				return true;
			}
		}

		return false;
	}

	/**
	 * 디바이스 고유 UUID를 가져오는 메소드
	 * 실패하면 빈 문자열을 반환한다.
	 *
	 * @param context
	 * @return
     */
	public static String GetDeviceUUID(Context context){
		final String SafeOnUUID ;
		try{
			// API 29 is Android 10; from there the result is ANDROID_ID itself rather than a UUID
			// string.
			if (Build.VERSION.SDK_INT >= 29) {
				// 안드로이드 10 부터는 uuid 가져오는 방식변경
				SafeOnUUID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} else {
				final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

				String tmDevice = "", tmSerial = "";
				try {
					// Each TelephonyManager read is guarded separately, so a SecurityException
					// from a missing phone-state permission blanks only that part.
					if (!TextUtils.isEmpty(tm.getDeviceId()))
						tmDevice = tm.getDeviceId();
				} catch (Exception e1) {
					tmDevice = "";
				}

				try {
					if (!TextUtils.isEmpty(tm.getSimSerialNumber()))
						tmSerial = tm.getSimSerialNumber();
				} catch (Exception e1) {
					tmSerial = "";
				}

				// If ANDROID_ID is null, hashCode throws and the outer catch returns the empty
				// string.
				final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

				// int 시프트이므로 << 32 는 값을 바꾸지 않는다
				UUID deviceUuid = new UUID(androidId.hashCode(), (tmDevice.hashCode() << 32) | tmSerial.hashCode());
				// The high 64 bits come from the ANDROID_ID hash, and the low bits from the two
				// int hashes ORed and sign-extended to long, so the same inputs always give the
				// same UUID.
				SafeOnUUID = deviceUuid.toString();
			}
		}catch(Exception e){
			return "";
		}

		return SafeOnUUID;
	}

	/**
	 * 안드로이드 OS 버전을 가져오는 메소드
	 * @return
     */
	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 데이터 암호화 사용 여부
	 *
	 * @return
     */
	public static boolean isEncryptEnabled(Context context) {
		boolean isOk = false;
		try {
			ApplicationInfo applicationInfo= context.getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);

			String yn = applicationInfo.metaData.getString("EnableEncryptYn");
			// Only an exact "Y" enables encryption; "y", "Yes", an absent key or any error give
			// false.
			isOk = "Y".equals(yn);
		} catch (Exception e) {
			SafeOnLog.e(TAG, "EnableEncryptYn:"+e.getMessage(), e);
			isOk = false;
		}

		return isOk;
	}

	/**
	 * 디바이스 ID를 가져오는 메소드
	 * 안드로이드 10 이상은 ANDROID_ID, 그 이하는 TelephonyManager의 디바이스 ID
	 * 실패하면 빈 문자열을 반환한다.
	 *
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		String deviceId = "";

		try {
			if (Build.VERSION.SDK_INT >= 29) {
				// 안드로이드 10 부터는 uuid 가져오는 방식변경
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} else {
				TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Before API 29 this can return null, which is passed on unchanged; CCSUtil then
				// falls back to GetDeviceUUID.
				deviceId = telManager.getDeviceId();
			}
		} catch(Exception e){
			return "";
		}
		
		return deviceId;
	}

    // international phone number to local phone number
    public static String getLocalPhoneNumber(String phoneNumber) {
        // replace swaps every "+82", not only the prefix; for example, "+821012345678" becomes
        // "01012345678".
        return phoneNumber.startsWith("+82") ? phoneNumber.replace("+82", "0") : phoneNumber;
    }
}
