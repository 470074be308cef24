package app.core;

public class TextStyle2 {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** The text style of the call-time overlay, as the server's CONFIG frame sets it. */
    public String scale;
    public String text;
    public String color;
    public String textSize;
    public String typeface;
    public String gravity;

    public void setScale(String scale) { this.scale = scale; }

    public void setText(String text) { this.text = text; }

    public void setColor(String color) { this.color = color; }

    public void setTextSize(String textSize) { this.textSize = textSize; }

    public void setTypeface(String typeface) { this.typeface = typeface; }

    public void setGravity(String gravity) { this.gravity = gravity; }
}
