/*
 * Turns JSON text holding an array of objects into two parallel string arrays, one name and one
 * value per element, read back by index. The constructor parses the text into entries and then
 * calls parseEntries, which sizes both arrays to the array length and fills each slot through
 * readString. If the whole text fails to parse, the error is printed, entries is set to null,
 * count stays zero and both arrays stay null.
 */
package app.core;

import com.pririra.util.PririRaLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemList
{
    public static final String DEFAULT_LABEL = Encodings.decode("");
    public static final String DEFAULT_TEXT = LogTextResolver.resolve("");

    public final LogContext context;

    /**
     * names[i] and values[i] both come from element i of entries, and count equals the array
     * length after a successful parse.
     */
    public String[] names;
    public String[] values;
    public int count;
    public JSONArray entries;

    public ItemList(LogContext context, String json)
    {
        this.context = context;
        this.entries = null;
        this.count = 0;
        this.names = null;
        this.values = null;

        // Blank input returns early with count zero and both arrays null, so both getters return
        // null.
        if (StringUtils2.isBlank(json))
        {
            return;
        }

        try
        {
            this.entries = new JSONArray(json);
            parseEntries();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            if (LogContext.getTag(this.context) != null)
            {
                PririRaLog.ExceptionErrorInfo(
                    LogContext.getTag(this.context),
                        Encodings
                                .decode("")
                        + exception.getMessage());
            }
            this.entries = null;
        }
    }

    /**
     * Returns null when the object is null, the key is absent, or the value can't be read as a
     * string; only the last case is logged.
     */
    private String readString(JSONObject object, String key)
    {
        if (object == null)
        {
            return null;
        }

        if (!object.has(key))
        {
            return null;
        }

        try
        {
            return object.getString(key);
        }
        catch (Exception exception)
        {
            if (LogContext.getTag(this.context) != null)
            {
                PririRaLog.ExceptionErrorInfo(
                    LogContext.getTag(this.context),
                        Encodings.decode("") + exception.getMessage());
            }
        }

        return null;
    }

    private void parseEntries()
    {
        if (this.entries == null)
        {
            return;
        }

        this.count = this.entries.length();
        this.names = new String[this.count];
        this.values = new String[this.count];

        // An element that isn't an object leaves both of its slots null, and the loop moves on to
        // the next element.
        for (int i = 0; i < this.count; i++)
        {
            try
            {
                JSONObject entry = this.entries.getJSONObject(i);
                this.names[i] = readString(
                    entry,
                    LogTextResolver.resolve(""));
                this.values[i] = readString(
                    entry,
                        Encodings.decode(""));
            }
            catch (Exception exception)
            {
                if (LogContext.getTag(this.context) != null)
                {
                    PririRaLog.ExceptionErrorInfo(
                        LogContext.getTag(this.context),
                        LogTextResolver.resolve("")
                        + exception.getMessage());
                }
            }

        }
    }

    public String getName(int index)
    {
        // A non-negative index is expected. Any index from count upward returns null: with count
        // 3, index 3 gives null.
        if (index > this.count - 1)
        {
            return null;
        }
        if (this.names == null)
        {
            return null;
        }
        return this.names[index];
    }

    public int getCount()
    {
        return this.count;
    }

    public String getValue(int index)
    {
        // Uses the same bounds rule as getName, applied to the values array.
        if (index > this.count - 1)
        {
            return null;
        }
        if (this.values == null)
        {
            return null;
        }
        return this.values[index];
    }
}
