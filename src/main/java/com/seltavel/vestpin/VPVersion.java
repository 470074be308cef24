package com.seltavel.vestpin;

/**
 * VestPin 버전 관리 타입.
 */
public class VPVersion {
    public static final String version = "1.1.0";

    public static String getVersion() {
        return version;
    }
}
