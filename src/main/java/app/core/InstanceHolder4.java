package app.core;

import android.annotation.SuppressLint;

/**
 * AppPrefs 싱글톤 홀더
 */
public class InstanceHolder4 {

    @SuppressLint("StaticFieldLeak")
    public static final AppPrefs instance = new AppPrefs();

    private InstanceHolder4() {}

    public static AppPrefs getInstance() {
        return instance;
    }
}
