// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroup {
    private final ViewPort viewPort;
    private final List<UseCase> useCases;

    private UseCaseGroup(ViewPort viewPort, List<UseCase> useCases) { this.viewPort = viewPort; this.useCases = useCases; }

    public ViewPort getViewPort() { return viewPort; }

    public List<UseCase> getUseCases() { return useCases; }

    public static final class Builder {
        private ViewPort viewPort;
        private final List<UseCase> useCases = new ArrayList<>();

        public Builder setViewPort(ViewPort viewPort) { this.viewPort = viewPort; return this; }

        public Builder addUseCase(UseCase useCase) { useCases.add(useCase); return this; }

        public UseCaseGroup build() { return new UseCaseGroup(viewPort, new ArrayList<>(useCases)); }
    }
}
