// Stand-in for AhnLab's V3 Mobile Plus SDK (com.ahnlab.v3mobileplus), not on Maven Central: the controller.
// The anti-virus app is a separate app that is never installed here, so it is reported as not installed and
// not running, and remote-control requests fail with -1.
package com.ahnlab.v3mobileplus.interfaces;

import android.content.Context;

public class V3MobilePlusCtl {
    private static V3MobilePlusCtl instance;
    private V3MobilePlusResultListener listener;
    private int introType;

    private V3MobilePlusCtl(Context context) {
    }

    public static synchronized V3MobilePlusCtl getInstance(Context context) {
        if (instance == null) {
            instance = new V3MobilePlusCtl(context);
        }
        return instance;
    }

    public void setIntroType(int type) {
        introType = type;
    }

    public boolean isV3MobileInstalled() {
        return false;
    }

    public boolean isV3MobileRunning(String licenseKey) {
        return false;
    }

    public int RmCtlV3MobilePlus(int command, String licenseKey) {
        return -1;
    }

    public void unRegisterResultListener(V3MobilePlusResultListener resultListener) {
        if (listener == resultListener) {
            listener = null;
        }
    }
}
