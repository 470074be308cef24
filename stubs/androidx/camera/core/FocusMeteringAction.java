// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) { this.point = point; }

    public MeteringPoint getPoint() { return point; }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) { this.point = point; }

        public FocusMeteringAction build() { return new FocusMeteringAction(point); }
    }
}
