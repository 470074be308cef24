package unnamed;

// Drawable ids under the names the code uses (an alias of the generated R).
public final class DrawableIds {
    private DrawableIds() {}

    public static final int spriteRes = R.drawable.game_ground;
    public static final int emptyImage = R.drawable.empty_image;
    public static final int emptyImageOverlay = R.drawable.empty_image_overlay;
}
