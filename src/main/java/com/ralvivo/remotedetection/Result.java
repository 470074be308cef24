package com.ralvivo.remotedetection;

/** Outcome of one remote-control / mirroring check, mildest first (the checker keeps the highest); TERMINATE carries
 *  the message shown to the user. */
public enum Result {
    PASS,
    SECURE_FLAG,
    TERMINATE;

    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
