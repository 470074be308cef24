package com.seltavel.vestpin.util;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/** Fingerprint hardware helpers. */
public class Util {
    public static FingerprintManagerCompat getFingerprintManagerCompat(Context context) {
        return FingerprintManagerCompat.from(context);
    }

    /** True when the device has a fingerprint reader and at least one enrolled finger. */
    public static boolean isFingerprintAuthAvailable(Context context) {
        FingerprintManagerCompat fm = getFingerprintManagerCompat(context);
        return fm.isHardwareDetected() && fm.hasEnrolledFingerprints();
    }
}
