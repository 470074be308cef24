package com.realsil.sdk.dfu;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureSettings;
import unnamed.DfuCallback;
import unnamed.IDfuService;
import unnamed.TrackPoint;

// Stands in for the Realtek (realsil) DFU SDK's DfuService, which the app's DfuServiceConnector binds. The vendor SDK
// is not served by the registry. The stand-in binds, keeps the callers' callbacks and the pause switch; it runs no
// firmware update: the protocol classes it would run (AbstractDfuProtocol and the transfer sessions) are not in
// the build, so startUpgrade answers false.
public class DfuService extends Service {
    private final Map<String, DfuCallback> callbacks = new HashMap<>();
    private volatile boolean enabled = true;

    private final IDfuService.DfuStub binder = new IDfuService.DfuStub() {
        @Override
        public TrackPoint getInfo() {
            return null;
        }

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public boolean isReady() {
            return enabled;
        }

        @Override
        public boolean setEnabled(boolean on) {
            enabled = on;
            return true;
        }

        @Override
        public boolean startUpgrade(String caller, CaptureSettings settings) {
            return false;
        }

        @Override
        public boolean attachCallback(String caller, DfuCallback callback) {
            synchronized (callbacks) {
                callbacks.put(caller, callback);
            }
            return true;
        }

        @Override
        public void detachCallback(String caller, DfuCallback callback) {
            synchronized (callbacks) {
                callbacks.remove(caller);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
