package com.pririra.util;

import android.content.Context;

import com.pririra.network.dto.RequestFeedbackData;

import app.core.FeedbackSender;
import app.core.NfcFeedbackTask;
import app.core.StringCipher;

import unnamed.Logger2;

/**
 * 디버그용 로그를 가지고 있을 수 있습니다. <br>
 * 에러로그 또는 디버그 여부에 따라서 기록을 할 수 있습니다. <br>	
 */
public final class PririRaLog {

	public final static String DEBUG_LAUNCHER_VERSION=StringCipher.decode("");
	
	public static boolean enable  = true;
	public static boolean forcedEnable = true;
	
	public static StringBuffer sb = null;
	
	public static synchronized void setForcedEnable(boolean value) {
		forcedEnable = value;
		debugOn(forcedEnable);
	}
	
	public static synchronized void debugOn(boolean flag){
		if(forcedEnable){
			enable = true;
			return;
		}
		enable = flag;
	}

	/**
	 * debug level의 로그정보를 전달할 수 있습니다. 
	 * @param tag 로그 태그정보 
	 * @param debugMsg 로그 메세지 
	 */
	public static void d(String tag, String debugMsg){
		boolean enableLog = enable;
		d(enableLog, tag , debugMsg);
	}
	
	public static void d(boolean enable, String tag, String debugMsg){
		if(!enable) return;
		Logger2.info(tag, debugMsg);
	}
	
	/**
	 * error level의 로그정보를 전달할 수 있습니다. 
	 * @param tag 로그 태그정보 
	 * @param debugMsg 로그 메세지 
	 */
	public static void e(String tag, String debugMsg){
		boolean enableLog = enable;
		e(enableLog , tag , debugMsg);
	}
	
	public static void e(boolean enable, String tag, String debugMsg){
		if(!enable) return;
		Logger2.verbose(tag, debugMsg);
	}
	
	/**
	 * info level의 로그정보를 전달할 수 있습니다. 
	 * @param tag 로그 태그정보 
	 * @param infoMsg 로그 메세지 
	 */
	public static void i(String tag, String infoMsg){
		boolean enableLog = enable;
		i(enableLog , tag , infoMsg);
	}
	
	public static void i(boolean enable, String tag, String debugMsg){
		if(!enable) return;
		Logger2.warn(tag, debugMsg);
	}
	
	/**
	 * stack 객체를 화면에 표시 (수행 중인 메소드명) 
	 * @param e
	 */
	public static void printStackTrace(Exception e) {
		boolean enableLog = enable;
		if(!enableLog) return;
		e.printStackTrace();
	}
	
	/**
	 * debug Message 설정합니다. 
	 */
	public static synchronized void setDebugMessage(String msg){
		
		if(sb==null) sb = new StringBuffer(NfcFeedbackTask.decode(""));
		sb.append(msg);
	}
	
	/**
	 * debug Message 제거합니다. 
	 */
	public static synchronized void clearDebugMessage(){
		sb = null;
	}
	
	/**
	 * debug Message를 표출합니다. 
	 * @return debug Message
	 */
	public static String getDebugMessage(){
		
		synchronized(PririRaLog.class) {
			if(sb!=null) return sb.toString();
		}
		
		return null;
	}
	
	private static String getCallerInfo() {
	    StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
	    StackTraceElement caller = stackTraceElements[2]; // 2는 호출자의 스택 정보
	    String className = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
	    String methodName = caller.getMethodName();
	    int lineNumber = caller.getLineNumber();
	    return className + NfcFeedbackTask.decode("") + methodName + StringCipher.decode("") + lineNumber;
	}
	
	public static void k(String message) {
	    String callerInfo = getCallerInfo();
	    Logger2.debug(StringCipher.decode(""), NfcFeedbackTask.decode("") + callerInfo + StringCipher.decode("") + message);
	}
	
	public static void ExceptionErrorInfo(Context context, String errorMsg) {
		if(context==null) return;
		
		try {
			String tag = StringCipher.decode("");
			
			String tempMsg = errorMsg;
			Logger2.info(tag, tempMsg);
			
			RequestFeedbackData advertisingRequest = new RequestFeedbackData(context);
			advertisingRequest.setFeedbackCode(NfcFeedbackTask.decode(""));
			advertisingRequest.setOccuredException(errorMsg);
			FeedbackSender sender = new FeedbackSender(context,advertisingRequest);
			sender.sendFeedback();
		}
		catch(Exception e) {
			
		}
	}
}
