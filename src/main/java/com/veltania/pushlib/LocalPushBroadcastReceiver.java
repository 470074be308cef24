/*
 * Stores scheduled local push notifications as serialized PushInfo files in app-private storage
 * and drives AlarmManager broadcasts from them. Each file is named by message id plus ".pus".
 * savePushInfo writes the file, and addAlarm schedules a broadcast that carries the PushInfo.
 * onReceive handles that broadcast by optionally opening a popup, posting the notification and
 * deleting the file. After a reboot the boot branch reads every ".pus" file and schedules it
 * again, so the files are what keep alarms alive across restarts. removeAlarm and removeAllAlarm
 * cancel alarms and delete their files, by message id or by user id.
 */
package com.veltania.pushlib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalPushBroadcastReceiver extends BroadcastReceiver implements PushConst {

	public static final String TAG = "LocalPushBroadcastReceiver";
	public final static String PUSH_FILE_EXT = ".pus";
	
	@Override
	public void onReceive(Context context, Intent intent) {
			
		// The action is looked up on every call, and addAlarm and removeAlarm build their intents
		// with the same value, which is what lets the second branch below match scheduled alarms.
		String LOCAL_PUSH_ACTION = SystemUtil.getLocalPushAction(context);
		
		if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			
			String[] files = context.fileList();
			if(files == null || files.length < 1) return;
					
			for(String fileName : files) {
				
				if(!fileName.endsWith(PUSH_FILE_EXT)) { 
					// 로컬 푸시 파일이 아닌 경우 
					continue; 
				}
				
				// Starts with the class-not-found text; the IOException handler replaces it, and a
				// successful read never reaches the log below.
				String errorMsg = "Boot: Local push notification class not found error!";
				
				try {
					SafeOnLog.d(TAG, "Local Push Notification file : " + fileName);
				
					PushInfo pushInfo = readPushInfo(context, fileName);
					
					addAlarm(context, pushInfo);
					
					// Skips the logging and deletion below, which run only after a read failure,
					// so an unreadable file is removed rather than retried on every boot.
					continue;
				} catch (IOException e) {
					errorMsg = "Boot: Local push notification file read error!";
				} catch (ClassNotFoundException e) {
					// errorMsg already holds the class-not-found message
				} 
	
				SafeOnLog.d(TAG, errorMsg);
				context.deleteFile(fileName);		
			}
			
		} else if(intent.getAction().equals(LOCAL_PUSH_ACTION)) {
			
			// The PushInfo arrives as the serializable extra that addAlarm put on the intent.
			PushInfo pushInfo = (PushInfo) intent.getSerializableExtra(PUSH_INFO);
			
			// Comparing from the literal side means a missing POPUP_YN value just skips the popup
			// instead of throwing.
			if("Y".equals(pushInfo.getPushInfo(PUSH_POPUP_YN))) {
				int topAppStackOrder = SystemUtil.getAppRunningOrder(context, context.getPackageName(), 1);
				
				// The popup starts only when the returned order is zero or greater;
				// FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver
				// context, not an activity.
				if(topAppStackOrder >= 0) {
				
					Intent handleIntent = new Intent(context, SafeOnPopupPushActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra(PUSH_INFO, pushInfo);
					context.startActivity(handleIntent);
				}
			}
			
			long currentTimeMillis = System.currentTimeMillis();		
			SafeOnFcmListenerService.setNotification(context, pushInfo, currentTimeMillis);
			
			// The alarm has fired, so its file is removed; otherwise the next boot would schedule
			// it again.
			context.deleteFile(pushInfo.getPushInfo(PUSH_MESSAGE_ID) + PUSH_FILE_EXT);
		}
	}
	
	/**
	 * The request code is the message id's hashCode, so removeAlarm can rebuild a matching
	 * PendingIntent from the id alone, because extras are not part of PendingIntent matching.
	 */
	public static void addAlarm(Context context, PushInfo pushInfo) {
		
		String LOCAL_PUSH_ACTION = SystemUtil.getLocalPushAction(context);
		
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(LOCAL_PUSH_ACTION);
		intent.putExtra(PUSH_INFO, pushInfo);
		
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getBroadcast(context, pushInfo.getPushInfo(PUSH_MESSAGE_ID).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			// FLAG_CANCEL_CURRENT drops any earlier pending intent with the same action and
			// request code, so the new extras are the ones delivered.
			pendingIntent = PendingIntent.getBroadcast(context, pushInfo.getPushInfo(PUSH_MESSAGE_ID).hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		// RTC takes the wall-clock milliseconds from getWhen and does not wake the device; the
		// broadcast is delivered when the device is next awake.
		alarmManager.set(AlarmManager.RTC, pushInfo.getWhen(), pendingIntent);
	}
	
	/**
	 * Builds the intent with only the action, which still matches the one from addAlarm because
	 * extras are ignored in the comparison. The file is deleted even when no alarm is pending.
	 */
	public static void removeAlarm(Context context, String messageId) {
		
		String LOCAL_PUSH_ACTION = SystemUtil.getLocalPushAction(context);
		
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(LOCAL_PUSH_ACTION);

		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getBroadcast(context, messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, messageId.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		alarmManager.cancel(pendingIntent);
		
		context.deleteFile(messageId + PUSH_FILE_EXT);
	}
	
	/**
	 * A null or blank userId removes every stored alarm; otherwise only files whose PUSH_USER_ID
	 * equals it are removed. Unreadable files are deleted, as in the boot path.
	 */
	public static void removeAllAlarm(Context context, String userId) {
		String[] fileNames = context.fileList();
	
		if(fileNames == null || fileNames.length < 1) return;
				
		for(String fileName : fileNames) {
			if(!fileName.endsWith(PUSH_FILE_EXT)) { 
				// 로컬 푸시 파일이 아닌 경우 
				continue; 
			}
			
			String errorMsg = "Remove: Local push notification class not found error!";
			
			try {
				SafeOnLog.d(TAG, "Local Push Notification file : " + fileName);

				PushInfo pushInfo = readPushInfo(context, fileName);
				
				if(userId != null  && userId.trim().length() > 0 && !pushInfo.getPushInfo(PUSH_USER_ID).equals(userId)) {
					continue;
				}
				
				removeAlarm(context, pushInfo.getPushInfo(PUSH_MESSAGE_ID));
				continue;
			} catch (IOException e) {
				errorMsg = "Remove: Local notification file access error!";
			} catch (ClassNotFoundException e) {
				// errorMsg already holds the class-not-found message
			} 
	
			SafeOnLog.d(TAG, errorMsg);
			context.deleteFile(fileName);		
		}
	}
	
	public static void savePushInfo(Context context, PushInfo pushInfo) throws IOException {
		
		String fileName = pushInfo.getPushInfo(PUSH_MESSAGE_ID) + PUSH_FILE_EXT;
		// If a file for this message id already existed, its alarm is cancelled too, so saving
		// again replaces the entry rather than duplicating it. This method only writes the file;
		// addAlarm must be called to schedule it.
		if(context.deleteFile(fileName)) {
			// 이미 있는 메시지 삭제
			removeAlarm(context, pushInfo.getPushInfo(PUSH_MESSAGE_ID));
		}
		
		FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE); 
		ObjectOutputStream ois = new ObjectOutputStream(fos); 
		ois.writeObject(pushInfo); 
		
		fos.close(); 
		ois.close();
	}
	
	/**
	 * Read failures propagate to the caller, and both callers delete the file on either exception.
	 */
	private static PushInfo readPushInfo(Context context, String fileName) throws IOException, ClassNotFoundException {
		FileInputStream fis = context.openFileInput(fileName); 
		ObjectInputStream ois = new ObjectInputStream(fis); 
		

		PushInfo pushInfo = (PushInfo) ois.readObject(); 
		
		fis.close(); 
		ois.close();
				
		return pushInfo;
	}
}
