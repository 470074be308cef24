/*
 * Static helpers that read or write one string value in a named SharedPreferences file, opened
 * with the caller's mode. readData falls back to a fixed default for an absent key. writeData
 * commits synchronously and returns whether the commit succeeded.
 */
package com.elbevo.damodukpt;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    public static String readData(Context context, String name, int mode, String key) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        return preferences.getString(key, "");
    }

    public static boolean writeData(Context context, String name, int mode, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        return preferences.edit().putString(key, value).commit();
    }
}
