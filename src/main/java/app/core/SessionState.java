/*
 * Serializable holder for a token and a store, both null until their setters are called, plus the
 * same two-key XOR string helper used elsewhere. Serialization succeeds only if any non-null
 * field's runtime type is itself Serializable.
 */
package app.core;

import java.io.Serializable;

public class SessionState implements Serializable {

    //token 정보
    public PhoneStateHandler token = null;

    public DeviceProfile store = null;

    /**
     * Instantiates a new SessionState.
     */
    public SessionState() {

    }

    /**
     * Same alternating scheme as the other helper with different keys: the last character and
     * every second one before it are XORed with 111, and the others with 99. For length 2, index 1
     * uses 111 and index 0 uses 99.
     */
    public static String xorString(String source) {
        int keyOne = 99;
        int keyTwo = 111;
        int length = source.length();
        char[] resultChars = new char[length];

        for (int i = length - 1; i >= 0; i--) {
            resultChars[i] = (char) (source.charAt(i) ^ keyTwo);
            if (i - 1 >= 0) {
                resultChars[i - 1] = (char) (source.charAt(i - 1) ^ keyOne);
            }
            i--;
        }

        return new String(resultChars);
    }

    /**
     * Gets token.
     *
     * @return the token
     */
    public PhoneStateHandler getToken() {
        return token;
    }

    public DeviceProfile getStore() {
        return store;
    }

    /**
     * Sets token.
     *
     * @param token the token
     */
    public void setToken(PhoneStateHandler token) {
        this.token = token;
    }

    public void setStore(DeviceProfile store) {
        this.store = store;
    }
}
