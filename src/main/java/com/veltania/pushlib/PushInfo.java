/*
 * Serializable holder for one push message: string fields stored by name plus a long timestamp in
 * when.
 */
package com.veltania.pushlib;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PushInfo implements Serializable{

	public static final long serialVersionUID = -6403831888884770754L;
	public long when;
	
	/**
	 * Setting an existing key overwrites its value; getPushInfo returns null for absent keys.
	 */
	public Map<String, String> pushInfoMap = new HashMap<String, String>();
	
	public void setPushInfo(String key, String value) {
		pushInfoMap.put(key, value);
	}

	public String getPushInfo(String key) {
		return pushInfoMap.get(key);
	}

	public long getWhen() {
		return when;
	}


	public void setWhen(long when) {
		this.when = when;
	}
	
}
