package com.pririra.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import app.core.CallEventHandler;
import app.core.ServiceListener;
import com.pririra.util.PririraDebugListener;

/**
 * The Pririra SDK's side of the launcher: it holds the host's listeners, reports results to it and
 * starts the SDK's jobs for an incoming message.
 */
public class LauncherPririRa {
    @SuppressLint("StaticFieldLeak")
    public static final LauncherPririRa instance = new LauncherPririRa();

    public Context context;
    public LauncherListener launcherListener;
    public PririraDebugListener debugListener;
    public ServiceListener serviceListener;
    public boolean launcherRegistration;

    public static LauncherPririRa getInstance() {
        return instance;
    }

    public void init(Context context, LauncherListener listener) {
        this.context = context;
        this.launcherListener = listener;
    }

    public void setLauncherRegistration(boolean registered) {
        launcherRegistration = registered;
    }

    public boolean isLauncherRegistration() {
        return launcherRegistration;
    }

    public PririraDebugListener getDebugListener() {
        return debugListener;
    }

    public void setDebugListener(PririraDebugListener listener) {
        debugListener = listener;
    }

    public ServiceListener getServiceListener() {
        return serviceListener;
    }

    public void setServiceListener(ServiceListener listener) {
        serviceListener = listener;
    }

    public void sendResult(int code, String message) {
        if (launcherListener != null) launcherListener.onResult(code, message);
    }

    /** Hands a message to the SDK's dispatcher, which picks the job (overlay, visual link, sync). */
    public void startService(Intent intent) {
        if (context == null) return;
        CallEventHandler handler = CallEventHandler.getInstance();
        handler.init(intent, context);
        handler.start();
    }
}
