/*
 * Decodes strings with a character-wise XOR and looks up Android resource ids by name, type and
 * the context's package. Lookup failures are logged and reported, and return 0.
 */
package com.pririra.util;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.FeedbackSender;

public class ResourceUtil {
	
	public static String decode(String text){
		 
		int length = text.length();
		char[] chars = new char[length];
		
		// walks backwards two characters at a time, alternating the XOR key
		int i = length - 1;
		while(i >= 0){ 
			// The last character and every second one before it use key 0x19; the others use 0x78.
			// Applying the method twice gives back the input, since XOR undoes itself.
			chars[i] = (char)(text.charAt(i) ^ 0x19);
			
			int prev = i - 1;
			if(prev < 0) 
				break;
			
			i -= 2;
			chars[prev] = (char)(text.charAt(prev) ^ 0x78);
		}
		
		return new String(chars);
	}

    @SuppressLint("DiscouragedApi")
	public static int getIdentifier(Context context, String name, String className) {
		int resourceId = 0;
    	
    	try{
    		// The className argument is passed as the resource type; Android returns 0 when no
    		// such resource exists.
    		resourceId = context.getResources().getIdentifier(name, className, context.getPackageName());
    	}
        catch(Exception e) {
        	PririRaLog.printStackTrace(e);
        	if(context!=null) PririRaLog.ExceptionErrorInfo(context, FeedbackSender.decodeString("")+e.getMessage());
    	}
    	
    	return resourceId;
    }
}
