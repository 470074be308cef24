package com.pririra.network.dto;

public class RequestFeedbackData {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
