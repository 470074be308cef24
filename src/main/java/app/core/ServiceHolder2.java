/*
 * Holds one SessionStore, created when the class loads, and gives it out through getInstance().
 */
package app.core;

import android.annotation.SuppressLint;

public class ServiceHolder2 {

    @SuppressLint("StaticFieldLeak")
    public static final SessionStore instance = new SessionStore();

    private ServiceHolder2() {

    }

    public static SessionStore getInstance(){
        return instance;
    }
}
