/*
 * Holds the values of a pushed call-time request read out of an Intent's extras. The constructor
 * only stores the intent, and parseIntent does the reading: it fills every field from the extras
 * and sets type last. getType calls parseIntent when no type is held yet. The other getters return
 * whatever the last parse stored, so they answer null until parseIntent or getType has run on an
 * intent that carries a type.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

public class IntentPayload {

    /** The call-time ("type A") request carried in a pushed message's extras. */
    public final Intent intent;
    public String title;
    public String sessionId;
    public String appKey;
    public String nonce;
    public String timestamp;
    public String extra;
    public String origin;
    public String version;
    public String signature;
    public String token;
    public String callbackId;
    public String status;
    public String type;
    public String baseUrl;
    public String primaryParam;
    public String secondaryParam;
    public String simId;
    public String channel;

    public IntentPayload(Intent intent) {
        this.intent = intent;
    }

    /** Reads the extras; answers the message type, or an empty-type code when the intent carries none. */
    public String parseIntent() {
        // The three early exits (no intent, no extras, no type key) each answer the
        // SecondaryStrings code and leave every field untouched, so values from an earlier
        // successful parse survive.
        if (intent == null) return SecondaryStrings.decode("");
        Bundle extras = intent.getExtras();
        if (extras == null) return SecondaryStrings.decode("");
        String type = extras.getString(PrimaryStrings.decode(""));
        if (type == null) return SecondaryStrings.decode("");
        // Bundle.getString gives null for a missing key or a non-String value, so any field may
        // still be null after a successful parse.
        title = extras.getString(PrimaryStrings.decode(""));
        sessionId = extras.getString(PrimaryStrings.decode(""));
        appKey = extras.getString(PrimaryStrings.decode(""));
        nonce = extras.getString(PrimaryStrings.decode(""));
        timestamp = extras.getString(PrimaryStrings.decode(""));
        extra = extras.getString(PrimaryStrings.decode(""));
        origin = extras.getString(PrimaryStrings.decode(""));
        version = extras.getString(PrimaryStrings.decode(""));
        signature = extras.getString(PrimaryStrings.decode(""));
        token = extras.getString(PrimaryStrings.decode(""));
        callbackId = extras.getString(PrimaryStrings.decode(""));
        status = extras.getString(PrimaryStrings.decode(""));
        baseUrl = extras.getString(PrimaryStrings.decode(""));
        primaryParam = extras.getString(PrimaryStrings.decode(""));
        secondaryParam = extras.getString(PrimaryStrings.decode(""));
        simId = extras.getString(PrimaryStrings.decode(""));
        channel = extras.getString(PrimaryStrings.decode(""));
        // type is stored only after all other fields are filled. getType treats a null type as its
        // cue to parse, so after a failed parse the next getType call tries again.
        this.type = type;
        return type;
    }

    /**
     * These getters never trigger a parse; only getType does.
     */
    public String getTitle() { return title; }
    public String getSessionId() { return sessionId; }
    public String getAppKey() { return appKey; }
    public String getNonce() { return nonce; }
    public String getTimestamp() { return timestamp; }
    public String getExtra() { return extra; }
    public String getOrigin() { return origin; }
    public String getVersion() { return version; }
    public String getSignature() { return signature; }
    public String getToken() { return token; }
    public String getCallbackId() { return callbackId; }
    public String getStatus() { return status; }
    /** The message type; the extras are read on first use. */
    public String getType() { if (type == null) parseIntent(); return type; }
    public String getBaseUrl() { return baseUrl; }
    public String getPrimaryParam() { return primaryParam; }
    public String getSecondaryParam() { return secondaryParam; }
    public String getSimId() { return simId; }
    public String getChannel() { return channel; }
}
