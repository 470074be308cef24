/*
 * Reads a push message from an Intent's extras into public string fields. parseIntent first
 * requires a matching action and a source listed in ALLOWED_VALUES. Then it either reads the
 * fields straight from the extras or, for sources with a certain prefix, calls parseBundle, which
 * decrypts one extra with CryptoUtil and reads the fields from the resulting JSON. Both paths
 * return a decoded result code, and FeedbackSender compares that code before it uses the getters.
 * Every field starts null, so parseIntent must run before the getters mean anything.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pririra.util.PririRaLog;

import org.json.JSONObject;

public class PushMessage {

    //-------------------------------------------------------------------------
    // Constants
    //-------------------------------------------------------------------------

    public static final String CONST_1;
    public static final String CONST_2;
    public static final String CONST_3;
    public static final String CONST_4;
    public static final String CONST_5;
    public static final String CONST_6;
    public static final String CONST_7;
    public static final String CONST_8;
    public static final String CONST_9;
    public static final String CONST_10;
    public static final String CONST_11;
    public static final String CONST_12;
    public static final String CONST_13;
    public static final String CONST_14;
    public static final String CONST_15;
    public static final String CONST_16;
    public static final String CONST_17;
    public static final String CONST_18;

    static {
        // Each constant is final and static, so it must be set exactly once here; they alternate
        // between NamedValue.xorString and KeyStrings.decode.
        CONST_1 = NamedValue.xorString("");
        CONST_2 = KeyStrings.decode("");
        CONST_3 = NamedValue.xorString("");
        CONST_4 = KeyStrings.decode("");
        CONST_5 = NamedValue.xorString("");
        CONST_6 = KeyStrings.decode("");
        CONST_7 = NamedValue.xorString("");
        CONST_8 = KeyStrings.decode("");
        CONST_9 = NamedValue.xorString("");
        CONST_10 = KeyStrings.decode("");
        CONST_11 = NamedValue.xorString("");
        CONST_12 = KeyStrings.decode("");
        CONST_13 = NamedValue.xorString("");
        CONST_14 = KeyStrings.decode("");
        CONST_15 = NamedValue.xorString("");
        CONST_16 = KeyStrings.decode("");
        CONST_17 = NamedValue.xorString("");
        CONST_18 = KeyStrings.decode("");
    }

    /**
     * Six source codes checked by isKnownCode, compared without regard to case; they are built
     * when the class loads.
     */
    public static final String[] ALLOWED_VALUES = { 
        NamedValue.xorString(""), 
        KeyStrings.decode(""), 
        NamedValue.xorString(""), 
        KeyStrings.decode(""), 
        NamedValue.xorString(""), 
        KeyStrings.decode("")
    };

    /**
     * Final but possibly null; parseIntent checks it before reading any extras.
     */
    public final Intent intent;

    /**
     * Each field starts null and is filled by parseIntent or parseBundle; a field the chosen path
     * does not touch keeps its previous value.
     */
    public String messageType = null;
    public String messageTitle = null;
    public String messageBody = null;
    public String messageUrl = null;
    public String action = null;
    public String source = null;
    public String sender = null;
    public String sessionId = null;
    public String callState = null;
    public String timestamp = null;
    public String phoneNumber = null;
    public String category = null;
    public String extra = null;
    /**
     * version, region, token and deepLink are set only when the data comes through parseBundle;
     * the plain path leaves them unchanged.
     */
    public String version = null;
    public String region = null;
    public String token = null;
    public String deepLink = null;

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    public PushMessage(Intent intentObject) {
        intent = intentObject;
    }

    //-------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------

    /**
     * Parse and decrypt the data carried in the bundle.
     */
    private String parseBundle(Bundle extras) {
        // A null bundle returns a decoded code before anything is logged or decrypted.
        if (extras == null) return NamedValue.xorString("");

        PririRaLog.d(KeyStrings.decode(""), NamedValue.xorString("") + extras);

        String encryptedData = extras.getString(KeyStrings.decode(""));
        // Stops before decryption when the extra that holds the data is missing or blank.
        if (StringUtils2.isBlank(encryptedData)) return NamedValue.xorString("");

        // The decrypted text is parsed as a JSON object below; a result that cannot be parsed
        // makes the parse throw, and the catch returns its own code.
        String decrypted = CryptoUtil.decryptAndLog(
            encryptedData,
            null,
            KeyStrings.decode(""),
            NamedValue.xorString(""));

        try {
            JSONObject dataBundle = new JSONObject(decrypted);

            // Each field is copied only when its key is present, and getString throws when a value
            // cannot be read as a string, which ends the parse through the catch.
            if (dataBundle.has(KeyStrings.decode(""))) messageType = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) messageTitle = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) messageBody = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) messageUrl = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) sender = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) sessionId = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) callState = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) timestamp = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) phoneNumber = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) category = dataBundle.getString(NamedValue.xorString(""));
            // Unlike the other fields, extra and version get a decoded default when their key is
            // missing.
            if (dataBundle.has(KeyStrings.decode(""))) extra = dataBundle.getString(NamedValue.xorString(""));
            else extra = KeyStrings.decode("");

            if (dataBundle.has(NamedValue.xorString(""))) version = dataBundle.getString(KeyStrings.decode(""));
            else version = NamedValue.xorString("");

            if (dataBundle.has(KeyStrings.decode(""))) region = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) token = dataBundle.getString(NamedValue.xorString(""));
            if (dataBundle.has(KeyStrings.decode(""))) deepLink = dataBundle.getString(NamedValue.xorString(""));

        } catch (Exception e) {
            // Fields assigned before the exception keep their values, even though the catch's code
            // is returned.
            PririRaLog.printStackTrace(e);
            return KeyStrings.decode("");
        }

        // The four message fields are required; any other field may stay null.
        if (messageType == null || messageTitle == null || messageBody == null || messageUrl == null)
            return NamedValue.xorString("");

        return KeyStrings.decode("");
    }

    /**
     * Checks whether code is in ALLOWED_VALUES, ignoring case; a null code gives false instead of
     * throwing.
     */
    private boolean isKnownCode(String code) {
        if (code == null) return false;

        for (String value : ALLOWED_VALUES) {
            if (value.equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    //-------------------------------------------------------------------------
    // Public getters & setters
    //-------------------------------------------------------------------------

    public String getMessageType()    { return messageType; }
    public String getAction()         { return action; }
    public void setSessionId(String v) { sessionId = v; }
    public String getRegion()         { return region; }
    public String getMessageUrl()     { return messageUrl; }
    public String getExtra()          { return extra; }
    public void setPhoneNumber(String v) { phoneNumber = v; }
    public String getVersion()        { return version; }
    public String getPhoneNumber()    { return phoneNumber; }
    public String getSource()         { return source; }
    public String getMessageTitle()   { return messageTitle; }
    public void setExtra(String v)    { extra = v; }
    public String getToken()          { return token; }
    public void setCategory(String v) { category = v; }

    /**
     * Compares callState with a decoded value, ignoring case; a null or blank state counts as not
     * ended.
     */
    public boolean isCallEnded() {
        if (StringUtils2.isBlank(callState)) return false;
        return callState.equalsIgnoreCase(NamedValue.xorString(""));
    }

    public String getSessionId()      { return sessionId; }

    //-------------------------------------------------------------------------
    // Intent parsing
    //-------------------------------------------------------------------------

    public String parseIntent() {
        // A null intent returns at once with a decoded code and leaves every field untouched.
        if (intent == null) return KeyStrings.decode("");

        Bundle extras = intent.getExtras();
        if (extras == null) return NamedValue.xorString("");

        // The action extra must be present and equal to a decoded value, ignoring case, before
        // anything else is read.
        action = extras.getString(KeyStrings.decode(""));
        if (action == null) return NamedValue.xorString("");
        if (!action.equalsIgnoreCase(KeyStrings.decode(""))) return NamedValue.xorString("");

        source = extras.getString(KeyStrings.decode(""));
        // isKnownCode also rejects null, so source is non-null in the startsWith test below.
        if (!isKnownCode(source)) return NamedValue.xorString("");

        // Check if data is encrypted
        if (source.startsWith(KeyStrings.decode("")))
            return parseBundle(extras);

        // Plain extras path
        messageType = extras.getString(NamedValue.xorString(""));
        // As with messageType above, getString returns null for a missing key, so each of these
        // lines can overwrite an earlier value with null.
        messageTitle = extras.getString(KeyStrings.decode(""));
        messageBody = extras.getString(NamedValue.xorString(""));
        messageUrl = extras.getString(KeyStrings.decode(""));
        sender = extras.getString(NamedValue.xorString(""));
        sessionId = extras.getString(KeyStrings.decode(""));
        callState = extras.getString(NamedValue.xorString(""));
        timestamp = extras.getString(KeyStrings.decode(""));
        phoneNumber = extras.getString(NamedValue.xorString(""));
        category = extras.getString(KeyStrings.decode(""));

        extra = extras.getString(NamedValue.xorString(""));
        // A blank extra is replaced by a decoded default, as the encrypted path does when the key
        // is missing.
        if (StringUtils2.isBlank(extra)) extra = KeyStrings.decode("");

        // Only the four message fields decide between the two codes; all other fields may be null.
        if (messageType == null || messageTitle == null || messageBody == null || messageUrl == null)
            return NamedValue.xorString("");

        return KeyStrings.decode("");
    }

    public void setSender(String v)     { sender = v; }
    public String getDeepLink()         { return deepLink; }
    public String getCallState()        { return callState; }
    public String getMessageBody()      { return messageBody; }
    public String getSender()           { return sender; }
    public String getCategory()         { return category; }
    public String getTimestamp()        { return timestamp; }

    @NonNull
    @Override
    public String toString() {
        // Joins action, source and the parsed fields with decoded labels between them; a null
        // field shows up as the text null, and messageBody, region, token and deepLink are left
        // out.
        return KeyStrings.decode("") + action + NamedValue.xorString("")
            + KeyStrings.decode("") + NamedValue.xorString("") + getMessageType()
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + getMessageTitle()
            + NamedValue.xorString("") + KeyStrings.decode("") + NamedValue.xorString("") + getMessageUrl()
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + source
            + NamedValue.xorString("") + KeyStrings.decode("") + NamedValue.xorString("") + sender
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + sessionId
            + NamedValue.xorString("") + KeyStrings.decode("") + NamedValue.xorString("") + callState
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + timestamp
            + NamedValue.xorString("") + KeyStrings.decode("") + NamedValue.xorString("") + phoneNumber
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + category
            + NamedValue.xorString("") + KeyStrings.decode("") + NamedValue.xorString("") + extra
            + KeyStrings.decode("") + NamedValue.xorString("") + KeyStrings.decode("") + version;
    }
}
