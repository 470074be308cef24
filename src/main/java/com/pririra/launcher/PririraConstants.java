package com.pririra.launcher;

/** Settings the host app hands to LauncherLinker.initPririraSDK. */
public class PririraConstants {
    /** The production server (a hidden string). */
    public static final String PRIRIRA_PRODUCTION_SERVER = app.core.KeyStrings.decode("");
}
