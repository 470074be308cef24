// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import android.graphics.Bitmap;

/** The "device": the frame the lens sees, chosen by whoever drives the stand-in (a test). */
public final class CameraStandIn {
    private static Bitmap frame;
    private static boolean torch;

    private CameraStandIn() {}

    public static synchronized void setFrame(Bitmap bitmap) { frame = bitmap; }

    public static synchronized Bitmap getFrame() { return frame; }

    public static synchronized boolean isTorchOn() { return torch; }

    static synchronized void setTorch(boolean on) { torch = on; }
}
