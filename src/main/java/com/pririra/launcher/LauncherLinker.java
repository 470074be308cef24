package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.core.Key2;
import app.core.PrefsStore;
import app.core.PririRaWorker;
import app.core.ServiceStarter;

/**
 * The host app's door into the Pririra SDK: it sets the SDK up, tells its messages from others and runs
 * them, and keeps the user's service agreement. Nothing runs without that agreement.
 */
public class LauncherLinker {
    public static final String PREFS_SUFFIX = ".pririra_launcher";
    public static final String KEY_AGREEMENT = "agreement";
    public static final String KEY_SERVER = "server";

    public final Context context;

    public LauncherLinker(Context context, LauncherListener listener) {
        this.context = context.getApplicationContext();
        LauncherPririRa.getInstance().init(this.context, listener);
    }

    /** Hidden-string form used by the SDK's log lines. */
    public static String decode(Object... parts) {
        return app.core.KeyStrings.decode(parts);
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + PREFS_SUFFIX, Context.MODE_PRIVATE);
    }

    public boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREEMENT, false);
    }

    /** Stores the app key and the server, then registers (first time) or syncs with the server. */
    public void initPririraSDK(String appKey, String server) {
        if (!isAgreed()) return;
        prefs().edit().putString(KEY_SERVER, server).apply();
        PrefsStore store = PrefsStore.getInstance();
        store.init(context);
        store.setUserId(appKey);
        store.commit();
        Key2 mode = store.getAccessToken() == null ? Key2.REGISTER : Key2.LAUNCHER_SYNC;
        new Thread(() -> {
            PririRaWorker worker = PririRaWorker.getInstance();
            worker.init(context, mode);
            worker.run();
        }).start();
    }

    /** True for a message that carries the SDK's message type. */
    public boolean isCloudMessageForFCC(Intent intent) {
        return intent != null && intent.getExtras() != null && intent.hasExtra(decode(""));
    }

    public void runPririraService(Intent intent) {
        if (!isAgreed()) return;
        new Handler(Looper.getMainLooper()).post(new ServiceStarter(LauncherPririRa.getInstance(), intent));
    }

    public void setServiceAgreement(String userId, String serviceName, boolean agreed) {
        prefs().edit().putBoolean(KEY_AGREEMENT, agreed).apply();
    }
}
