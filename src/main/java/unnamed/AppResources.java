/*
 * Gathers drawable, string, layout and view ids from the generated R class under the names the
 * code uses. The nested classes mirror R's own lowercase class names, except DrawableIds, which
 * holds only the game background.
 */
package unnamed;

// The app's resource ids under the names the code uses (an alias of the generated R).
public final class AppResources {
    /**
     * Holds only constants and is never instantiated.
     */
    private AppResources() {}

    public static final class DrawableIds {
        public static final int BACKGROUND = R.drawable.game_background;
    }

    public static final class string {
        public static final int retry_upload = R.string.retry_upload;
    }

    /**
     * The version logo and the three switch pieces: the on track, the off track and the thumb.
     */
    public static final class drawable {
        public static final int version_logo = R.drawable.version_logo;
        public static final int switch_track_on = R.drawable.switch_track_on;
        public static final int switch_track_off = R.drawable.switch_track_off;
        public static final int switch_thumb = R.drawable.switch_thumb;
    }

    public static final class layout {
        public static final int scan_view = R.layout.scan_view;
    }

    /**
     * View ids for a camera preview, a scan area with a guide and four corner images, flash and
     * capture images, a controls layout, a close button and a progress bar.
     */
    public static final class id {
        public static final int backgroundImage = R.id.backgroundImage;
        public static final int closeButton = R.id.closeButton;
        public static final int controlsLayout = R.id.controlsLayout;
        public static final int cornerTopLeftImage = R.id.cornerTopLeftImage;
        public static final int cornerTopRightImage = R.id.cornerTopRightImage;
        public static final int cornerBottomLeftImage = R.id.cornerBottomLeftImage;
        public static final int cornerBottomRightImage = R.id.cornerBottomRightImage;
        public static final int previewView = R.id.previewView;
        public static final int scanGuideImage = R.id.scanGuideImage;
        public static final int scanAreaLayout = R.id.scanAreaLayout;
        public static final int progressBar = R.id.progressBar;
        public static final int flashImage = R.id.flashImage;
        public static final int captureImage = R.id.captureImage;
    }
}
