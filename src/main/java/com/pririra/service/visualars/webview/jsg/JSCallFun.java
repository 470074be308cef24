package com.pririra.service.visualars.webview.jsg;

public class JSCallFun {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
