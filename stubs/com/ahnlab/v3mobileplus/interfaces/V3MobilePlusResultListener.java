// Stand-in for AhnLab's V3 Mobile Plus SDK (com.ahnlab.v3mobileplus), not on Maven Central: the result callbacks.
package com.ahnlab.v3mobileplus.interfaces;

public interface V3MobilePlusResultListener {
    void OnV3MobilePlusStarted();

    void OnV3MobilePlusStatus(int errorCode, String errorMessage);

    void OnPatchState(boolean state);
}
