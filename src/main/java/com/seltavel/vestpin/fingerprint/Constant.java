package com.seltavel.vestpin.fingerprint;

/**
 * Collection of constant values used in the fingerprint module.
 */
public class Constant {
    /**
     * Constant variable that represents the authentication method of fingerprint(Use for the authenticationMode variable).
     */
    public static final int FINGERPRINT = 1;

    /**
     * Constant variable that represents the authentication method of password(Use for the authenticationMode variable).
     */
    public static final int PASSWORD = 2;

    public static final String PIN_PASSWORD = "pin_password";
    public static final String SERVICE_NAME = "service_name";
}
