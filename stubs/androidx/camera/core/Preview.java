// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public int getTargetRotation() { return 0; }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
        onBound();
    }

    /** Shows the stand-in camera's frame on the surface. */
    @Override protected void onBound() {
        Bitmap frame = CameraStandIn.getFrame();
        if (surfaceProvider != null && frame != null) surfaceProvider.onFrame(frame);
    }

    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }
}
