// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) { this.width = width; this.height = height; }

    /** A point in normalised [0,1] coordinates of the view. */
    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
