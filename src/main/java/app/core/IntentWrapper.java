/*
 * Holds the last intent stored by the visual-link handler and tests whether an intent's parsed
 * action differs from a decoded constant.
 */
package app.core;

import android.content.Intent;

public class IntentWrapper {

    public final int limit;

    public IntentWrapper() {
        this.intent = null;
        this.limit = 100;
    }

    // Undoes the alternating XOR applied to embedded strings, walking from the last character.
    public static String decodeString(String decode) {
        int length = decode.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char c = decode.charAt(index);
            int i2 = index - 1;
            chars[index] = (char) (c ^ 11);
            if (i2 < 0) break;
            index -= 2;

            chars[i2] = (char) (decode.charAt(i2) ^ 91);
        }
        return new String(chars);
    }

    public static IntentWrapper getInstance() {
        return Singletons3.getInstance();
    }

    public Intent intent;

    /**
     * Returns the stored intent, or null before setIntent has run.
     */
    public Intent getIntent() {
        if (this.intent != null) {
            return this.intent;
        }
        return null;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns true when IntentParser's action does not equal the decoded constant, so null and
     * unknown actions both count as another type.
     */
    public boolean isOtherType(Intent intent) {
        IntentParser parser = new IntentParser(intent);
        String action = parser.dispatchIntent();

        if (!TextDecoder.decode("")
                .equals(action)) {
            return true;
        }
        return false;
    }
}
