/*
 * Keeps one FloatingOverlay in a static field shared by every instance, and hide acts on it only
 * once it is set.
 */
package app.core;

public class Registry {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public static FloatingOverlay overlay;

    public static FloatingOverlay getOverlay() {
        return overlay;
    }

    public static void setOverlay(FloatingOverlay value) {
        overlay = value;
    }

    /**
     * This is an instance method over static state, so any Registry hides the same overlay.
     */
    public void hide() {
        if (overlay != null) overlay.hide();
    }
}
