package com.pririra.launcher;

/** Result of the Pririra SDK's jobs as the host app sees it: a result code (negative on failure) and a message. */
public interface LauncherListener {
    void onResult(int result, String message);
}
