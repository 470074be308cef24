/*
 * Shared constants for the push library, which classes such as LocalPushBroadcastReceiver take in
 * by implementing the interface so they can use them unqualified. They fall into three groups:
 * keys read from a PushInfo or used as intent extras, relative URL paths, and names of files in
 * app storage. In the shown code, PUSH_INFO keys the PushInfo extra on alarm intents, and
 * PUSH_MESSAGE_ID names the ".pus" file and seeds the alarm request code. PUSH_USER_ID filters
 * removeAllAlarm, and PUSH_POPUP_YN decides whether the popup activity opens.
 */
package com.veltania.pushlib;

public interface PushConst {

	public static final String PUSH_REGID_FILE = "regId.dat";
	public static final String PUSH_TOPIC_LIST = "TOPIC_LIST";

	/**
	 * The value under this key must be non-null wherever a local push is saved or scheduled,
	 * because its string forms the file name and its hashCode forms the alarm request code.
	 */
	public static final String PUSH_MESSAGE_ID = "messageId";
	public static final String PUSH_TITLE = "title";
	public static final String PUSH_MESSAGE = "alert";
	public static final String PUSH_TYPE = "type";
	public static final String PUSH_SOUND = "sound";
	public static final String PUSH_BADGE = "badge";
	public static final String PUSH_STS_YN = "STS_YN";
	public static final String PUSH_DETAIL = "detail";
	public static final String PUSH_KIND = "kind";
	public static final String PUSH_STS_URL = "STS_URL";
	public static final String PUSH_CUSTOMDATA = "customData";
	public static final String PUSH_WEB_URL = "WEB_URL";
	public static final String PUSH_THUMBNAIL_URL = "THUMBNAIL_URL";
	public static final String PUSH_IMG_URL = "IMG_URL";
	public static final String PUSH_GCM_TYPE = "GCM_TYPE";
	public static final String PUSH_TOPIC_CD = "TOPIC_CD";
	public static final String PUSH_TOPIC_NM = "TOPIC_NM";
	public static final String PUSH_TOPIC_STS_AGREE = "STS_AGREE";

	public static final String PUSH_MENU_ID = "MENU_ID";

	public static final String PUSH_TABLE_KEY = "tableKey";
	public static final String PUSH_DEV_MODEL = "model";
	public static final String PUSH_TOKEN = "pushToken";
	/**
	 * LocalPushBroadcastReceiver opens the popup only when this value is exactly "Y"; any other
	 * value, or none, skips it.
	 */
	public static final String PUSH_POPUP_YN = "POPUP_YN";

	/**
	 * These paths begin with a slash and carry no host, so they must be appended to a base address
	 * before use.
	 */
	public static final String URL_REG_PUSH_SERVICE = "/device/android";
	public static final String URL_REG_PUSH_NOTIFICATION = "/device/notification/android";
	public static final String URL_REG_NOTIFICATION_AGREE = "/device/notification/agree";
	public static final String URL_REG_UNSUBSCRIBE_AGREE = "/device/notification/limitTime";
	public static final String URL_REG_NOTIFICATION_AGREE_TOPIC = "/device/notification/agree/topic";
	public static final String URL_REG_OPEN = "/mrc/open/android";
	public static final String URL_REG_OPEN_ALL = "/mrc/openAll/android";
	public static final String URL_REG_EVENT = "/mrc/event";

	public static final String URL_GET_MESSAGE_BOX = "/detail/box/android";
	public static final String URL_GET_MESSAGE_BOX_DETAIL = "/detail/android";
	public static final String URL_TOPIC = "/device/topicList";
	public static final String URL_DETAIL_BADGE = "/detail/badge/android";
	public static final String URL_MRC = "/mrc/android";
	public static final String URL_REG_PUSH_VERSION_SERVICE = "/device/version/android";

	public static final String PUSH_BASEURL_FILE = "push_baseurl.dat";
	public static final String PUSH_KIND_FILE = "kind.dat";
	public static final String PUSH_VERSION_FILE = "version_Info.dat";

	public static final String PUSH_TOPIC_NOTI_TYPE = "NOTI_TYPE";
	public static final String PUSH_TOPIC_URL = "TOPIC_URL";
	public static final String PUSH_EVENT_TYPE = "eventType";
	public static final String PUSH_EVENT_STATUS = "eventStatus";
	public static final String PUSH_OS_VER = "osVer";
	public static final String PUSH_APP_VER = "appVer";

	public static final String PUSH_LAST_LIST = "lastList";
	/**
	 * The same key puts the PushInfo into the alarm intent and reads it back in onReceive, so
	 * changing it affects both sides at once.
	 */
	public static final String PUSH_INFO = "pushInfo";
	public static final String PUSH_RESEND = "resend";
	public static final String PUSH_PNS_TYPE = "pnsType";
	public static final String PUSH_ENC_YN = "encYn";
	public static final String PUSH_INFO_FILE = "push_Info.dat";

	public static final String PUSH_SENDER_ID = "senderId";

	/**
	 * removeAllAlarm compares this value with equals, so case and spacing must match exactly.
	 */
	public static final String PUSH_USER_ID = "userId";	
}
