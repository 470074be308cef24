// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// breadcrumbs and recorded exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i("Crashlytics", message);
  }

  public void setCustomKey(String key, String value) {
    Log.i("Crashlytics", key + " = " + value);
  }

  public void recordException(Throwable throwable) {
    Log.w("Crashlytics", throwable);
  }
}
