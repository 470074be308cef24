package com.seltavel.vestpin.storage;

import com.seltavel.vestpin.fingerprint.Constant;

/** Names under which VestPin keeps its data: the content provider authority and the service whose PIN is stored. */
public class VestPinContract {
    public static String authority;
    public static String serviceName = Constant.SERVICE_NAME;

    public static String getServiceName() {
        return serviceName;
    }
}
