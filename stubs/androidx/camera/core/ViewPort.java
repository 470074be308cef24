// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import android.util.Rational;

public final class ViewPort {
    private final Rational aspectRatio;
    private final int rotation;

    private ViewPort(Rational aspectRatio, int rotation) { this.aspectRatio = aspectRatio; this.rotation = rotation; }

    public Rational getAspectRatio() { return aspectRatio; }

    public int getRotation() { return rotation; }

    public static final class Builder {
        private final Rational aspectRatio;
        private final int rotation;

        public Builder(Rational aspectRatio, int rotation) { this.aspectRatio = aspectRatio; this.rotation = rotation; }

        public ViewPort build() { return new ViewPort(aspectRatio, rotation); }
    }
}
