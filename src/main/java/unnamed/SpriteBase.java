/*
 * Base for sprites drawn from a single bitmap: subclasses hold the bitmap, offsets, zoom, alpha
 * and bounds and supply prepare, reset and release, while draw is the one shared step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

// A still sprite: its bitmap drawn into its bounds each frame (base of the game's ground, GroundSprite).
public abstract class SpriteBase {
    public abstract Bitmap getBitmap();

    public abstract void setBitmap(Bitmap bitmap);

    public abstract float getOffsetX();

    public abstract void setOffsetX(float value);

    public abstract float getOffsetY();

    public abstract void setOffsetY(float value);

    public abstract float getZoom();

    public abstract void setZoom(float value);

    public abstract float getAlpha();

    public abstract void setAlpha(float value);

    public abstract RectF getBounds();

    public abstract void setBounds(RectF value);

    public abstract void prepare();

    public abstract void reset();

    public abstract void release();

    public void draw(Canvas canvas) {
        // A null source rect takes the whole bitmap and stretches it to fill getBounds; with a
        // null paint, offsets, zoom and alpha are not applied here.
        canvas.drawBitmap(getBitmap(), null, getBounds(), null);
    }
}
