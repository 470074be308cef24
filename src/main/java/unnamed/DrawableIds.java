package unnamed;

// Drawable ids under the names the code uses (an alias of the generated R).
public final class DrawableIds {
    private DrawableIds() {}

    public static final int spriteRes = R.drawable.game_ground;
}
