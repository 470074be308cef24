// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: the camera is a device; this plain stand-in hands the code the frame that CameraStandIn holds (set by a test).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView frameView;
    private Bitmap frame;

    public PreviewView(Context context) { this(context, null); }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return bitmap -> { frame = bitmap; frameView.setImageBitmap(bitmap); };
    }

    /** The frame last shown, or null before the camera shows one. */
    public Bitmap getBitmap() { return frame; }

    public MeteringPointFactory getMeteringPointFactory() { return new MeteringPointFactory(getWidth(), getHeight()); }
}
