// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }

    public float getY() { return y; }
}
