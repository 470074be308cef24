// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    public ListenableFuture<Void> enableTorch(boolean torch) {
        CameraStandIn.setTorch(torch);
        return DoneFuture.of(null);
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return DoneFuture.of(new FocusMeteringResult(true));
    }
}
