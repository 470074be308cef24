package com.pririra.service.visualars.webview.jsg;

import android.content.Context;

/**
 * The call-time web overlay's JS bridge object (WVLayout adds it to its page), and a hidden-string helper whose
 * every call form returns the placeholder (see README).
 */
public class JSCallFun {
    public Context context;

    public JSCallFun(Context context) {
        this.context = context;
    }

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
