/*
 * Turns a SparseArray or a Map into brace-wrapped key=value text. Every value passes through
 * valueText, so byte arrays print their contents rather than an identity string.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Map;

// Advertisement fields as log text (ScanRecord2.toString): byte-array values printed element by element.
public final class CollectionFormatter {
    private CollectionFormatter() {
    }

    public static String sparseArrayToString(SparseArray array) {
        // A null container prints as "null" and an empty one as "{}".
        if (array == null) {
            return "null";
        }
        if (array.size() == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < array.size(); i++) {
            // For example, key 5 holding byte[]{1, 2} appends "5=[1, 2]".
            builder.append(array.keyAt(i)).append('=').append(valueText(array.valueAt(i)));
        }
        return builder.append('}').toString();
    }

    public static String mapToString(Map map) {
        if (map == null) {
            return "null";
        }
        if (map.isEmpty()) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        // Entries appear in whatever order the map's entrySet iterates.
        for (Object entry : map.entrySet()) {
            Map.Entry item = (Map.Entry) entry;
            builder.append(item.getKey()).append('=').append(valueText(item.getValue()));
        }
        return builder.append('}').toString();
    }

    private static String valueText(Object value) {
        // Values that are not byte arrays, including null, go through String.valueOf.
        return value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value);
    }
}
