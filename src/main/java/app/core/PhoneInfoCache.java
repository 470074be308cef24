package app.core;

import androidx.annotation.NonNull;

import com.pririra.service.visualars.webview.jsg.JSCallFun;

import java.util.Hashtable;

/**
 * 문자열 정보를 키별로 보관하는 싱글톤 객체
 */
public class PhoneInfoCache
{
	public Hashtable<String, String> values = null;

	public static final String  KEY_USER_ID = JSCallFun.decode("");
	public static final String  KEY_DEVICE_ID = KeyStrings.decode("");
	public static final String  KEY_CARRIER = JSCallFun.decode("");
	public static final String  KEY_PHONE_NUMBER = KeyStrings.decode("");
	public static final String  KEY_OS_VERSION = JSCallFun.decode("");
	public static final String  KEY_NETWORK_TYPE = KeyStrings.decode("");
	public static final String  KEY_REGION = JSCallFun.decode("");
	public static final String  KEY_APP_VERSION = KeyStrings.decode("");
	public static final String  KEY_LOCALE = JSCallFun.decode("");
	public static final String  KEY_SCREEN_SIZE = JSCallFun.decode("");
	public static final String  KEY_BRAND = JSCallFun.decode("");
	public static final String  KEY_MODEL = KeyStrings.decode("");
	public static final String  KEY_SESSION_TOKEN = KeyStrings.decode("");
	public static final String  KEY_TRACE_ID = JSCallFun.decode("");

	private PhoneInfoCache(){
		values = new Hashtable<String, String>();
	}

	private boolean isNumeric(String str){
		if(str.length() == 0) return false;
		try {
			Long.parseLong(str);
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	private String get(String key){
		if (values == null) return "";
		return values.get(key);
	}

	public static PhoneInfoCache getInstance()
	{
		return DataHolder.getInstance();
	}

	private void put(String key, String value){
		if (values == null || value == null) return;
		values.put(key, value);
	}

	public String getUserId(){
		return get(JSCallFun.decode(""));
	}
	public void setUserId(String id){
		put(KeyStrings.decode(""), id);
	}
	public String getDeviceId(){
		return get(KeyStrings.decode(""));
	}
	public void setDeviceId(String id){
		put(JSCallFun.decode(""), id);
	}
	public String getPhoneNumber(){
		return get(KeyStrings.decode(""));
	}
	public void setPhoneNumber(String id){
		put(JSCallFun.decode(""), id);
	}

	public String getCarrier(){
		return get(JSCallFun.decode(""));
	}
	public String getNetworkType(){
		return get(KeyStrings.decode(""));
	}
	public void setNetworkType(String id){
		put(JSCallFun.decode(""), id);
	}

	public boolean setNetworkTypeIfNumeric(String id){
		if(!isNumeric(id)) return false;
		put(KeyStrings.decode(""), id);
		return true;
	}

	public String getAppVersion(){
		return get(KeyStrings.decode(""));
	}
	public void setAppVersion(String id){
		put(KeyStrings.decode(""), id);
	}
	public String getOsVersion(){
		return get(JSCallFun.decode(""));
	}
	public void setOsVersion(String id){
		put(KeyStrings.decode(""), id);
	}
	/** The message's time stamp (its session token, yyyyMMddHHmmss). */
	public String getStartTime(){ return getSessionToken(); }
	public String getValue(){ return getSessionToken(); }
	public String getTraceId(){ return get(KEY_TRACE_ID); }
	public void setTraceId(String id){ put(KEY_TRACE_ID, id); }
	public String getSessionToken(){
		return get(KeyStrings.decode(""));
	}

	public void clear(){
		if(values == null) return;
		values.clear();
	}
	public void setSessionToken(String id){
		put(JSCallFun.decode(""), id);
	}

	public boolean setIfNumeric(String id){
		if(!isNumeric(id)) return false;
		put(KeyStrings.decode(""), id);
		return true;
	}

	public String getRegion(){
		return get(JSCallFun.decode(""));
	}
	public void setRegion(String id){
		put(JSCallFun.decode(""), id);
	}

	public String getLocale(){return  get(JSCallFun.decode("")); }
	public void setLocale(String id){
		put(KeyStrings.decode(""), id);
	}
	public String getModel(){return  get(KeyStrings.decode("")); }
	public void setModel(String id){
		put(KeyStrings.decode(""), id);
	}
	public String getBrand(){
		return get(JSCallFun.decode(""));
	}
	public void setBrand(String id){
		put(JSCallFun.decode(""), id);
	}
	public String getScreenSize(){ return get(JSCallFun.decode("")); }

	@NonNull
	@Override
	public String toString() {
		return KeyStrings.decode("")
				+ getAppVersion() + JSCallFun.decode("") + KeyStrings.decode("") + JSCallFun.decode("")
				+ getModel() + KeyStrings.decode("") + JSCallFun.decode("") + KeyStrings.decode("")
				+ getUserId() + JSCallFun.decode("") + KeyStrings.decode("") + JSCallFun.decode("")
				+ getScreenSize() + KeyStrings.decode("") + JSCallFun.decode("") + KeyStrings.decode("")
				+ getLocale() + JSCallFun.decode("") + KeyStrings.decode("") + JSCallFun.decode("")
				+ getCarrier() + KeyStrings.decode("") + JSCallFun.decode("") + KeyStrings.decode("")
				+ getRegion() + JSCallFun.decode("") + KeyStrings.decode("") + JSCallFun.decode("")
				+ getSessionToken() + KeyStrings.decode("") + JSCallFun.decode("") + KeyStrings.decode("")
				+ getNetworkType() + JSCallFun.decode("") + KeyStrings.decode("") + JSCallFun.decode("")
				+ getPhoneNumber() + KeyStrings.decode("") + JSCallFun.decode("") + KeyStrings.decode("")
				+ getDeviceId()
				;
	}

	//! Private SINGLETON
	private static class DataHolder
	{
		static PhoneInfoCache instance = new PhoneInfoCache();
		static PhoneInfoCache getInstance()
		{
			return instance;
		}
	}
}
