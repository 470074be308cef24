// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DoneFuture;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {}

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return DoneFuture.of(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
        // Unlike CameraX, this stub drops the group's ViewPort.
        return bindToLifecycle(owner, selector, group.getUseCases().toArray(new UseCase[0]));
    }

    /**
     * Unlike CameraX, which starts use cases with the owner's lifecycle, this stub ignores the
     * owner and the selector and calls onBound on each use case at once.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        CameraControl control = new CameraControl();
        for (UseCase useCase : useCases) {
            if (useCase == null) continue;
            bound.add(useCase);
            try {
                Method onBound = UseCase.class.getDeclaredMethod("onBound");
                onBound.setAccessible(true);
                onBound.invoke(useCase);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return () -> control;
    }

    public void unbindAll() { bound.clear(); }

    public boolean isBound(UseCase useCase) { return bound.contains(useCase); }
}
