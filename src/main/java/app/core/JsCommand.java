package app.core;

/** What a tap-to-pay page asked through the JSCallFun_NFC bridge; its ordinal travels in the local broadcast. */
public enum JsCommand {
    CHECK_NFC,
    CHECK_OCR,
    END_VIBRATOR,
    NOTIFY_FAILURE,
    NOTIFY_SUCCESS,
    REQUEST_NFC_SETTING,
    REQUEST_NFC_TAG,
    REQUEST_NFC_TAG_ONLY,
    REQUEST_NFC_TAG_PAYMENT,
    REQUEST_PAYMENT_ONLY,
    REQUEST_VIBRATOR,
    START_OCR,
    START_TTS,
    STOP_TTS
}
