/*
 * Holds one SecurityLaunchChecker, created when the class loads, and gives it out through
 * getInstance().
 */
package app.core;

import android.annotation.SuppressLint;

public class ManagerHolder {

    @SuppressLint("StaticFieldLeak")
    public static final SecurityLaunchChecker instance = new SecurityLaunchChecker();

    private ManagerHolder() {

    }

    public static SecurityLaunchChecker getInstance(){
        return instance;
    }
}
