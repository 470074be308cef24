// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.core;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private ImageCapture() {}

    /** Saves the frame the stand-in camera sees as a JPEG into the requested file. */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap frame = CameraStandIn.getFrame();
        try {
            if (frame == null) throw new IllegalStateException("no frame");
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(options.file)));
        } catch (Exception e) {
            ImageCaptureException error = new ImageCaptureException("capture failed", e);
            executor.execute(() -> callback.onError(error));
        }
    }

    public static final class Builder {
        public ImageCapture build() { return new ImageCapture(); }
    }

    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) { this.file = file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }

            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    public static final class OutputFileResults {
        private final File file;

        OutputFileResults(File file) { this.file = file; }

        public android.net.Uri getSavedUri() { return android.net.Uri.fromFile(file); }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
