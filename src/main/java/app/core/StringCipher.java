package app.core;

public class StringCipher {

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** As the lock-screen controller of an info-push order: its notification shown over the lock screen. */
    public android.content.Context context;
    public android.content.Intent launchIntent;
    public String code;
    public String lockTitle;
    public String lockMessage;
    public String lockImage;
    public String lockOption;
    public boolean overlayRequired;

    public StringCipher(android.content.Context context, android.content.Intent launchIntent, String code) {
        this.context = context;
        this.launchIntent = launchIntent;
        this.code = code;
    }

    public void setLockScreenContent(String title, String message, String image, String option) {
        this.lockTitle = title;
        this.lockMessage = message;
        this.lockImage = image;
        this.lockOption = option;
    }

    public void setOverlayRequired(boolean overlayRequired) {
        this.overlayRequired = overlayRequired;
    }

    /** Whether its notification goes over the lock screen (RepeatingNotificationTimer cancels that one). */
    public static boolean isEnabled(StringCipher owner) {
        return owner.overlayRequired;
    }

    public static android.content.Context getTag(StringCipher owner) {
        return owner.context;
    }

    public void showUrl(String url, String display, String param, String option, int id) {
        new LogContext(context, launchIntent, code).showUrl(url, display == null ? lockTitle : display, param, option, overlayRequired, id);
    }

    public void showMessageWithBody(String sender, String body, int id) {
        new LogContext(context, launchIntent, code).showMessageWithBody(sender, body, overlayRequired, id);
    }

    public void showMessage(String sender, int id) {
        new LogContext(context, launchIntent, code).showMessage(sender, overlayRequired, id);
    }
}
