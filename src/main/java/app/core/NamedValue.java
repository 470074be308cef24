/*
 * Immutable name and value pair with getters, plus a static helper that XORs each character with
 * one of two alternating keys.
 */
package app.core;

public class NamedValue
{
	public final String value;
	public final String name;

    /**
     * Walks from the end two characters per pass, so the last character and every second one
     * before it use 16 and the rest use 108. For length 3, indices 2 and 0 use 16 and index 1 uses
     * 108. Running it twice returns the input.
     */
    public static String xorString(String source) {
        int keyOne = 108;
        int keyTwo = 16;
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

	public NamedValue( String name, String value ) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	public String getName() {
		return name;
	}
}
