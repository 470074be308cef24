// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) { this.focusSuccessful = focusSuccessful; }

    public boolean isFocusSuccessful() { return focusSuccessful; }
}
