package com.pririra.network.dto;

public class RequestNfcFeedbackData {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
