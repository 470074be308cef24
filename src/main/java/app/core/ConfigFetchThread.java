/*
 * Background thread that downloads a JSON configuration from a URL, saves it to ConfigStore when
 * it differs from the stored copy, and reports the outcome through Handler message codes. run()
 * drives the sequence: fetchAndStore() first, then, only when notifyOnChange is false, it applies
 * the stored debug flag, writes the current time into a SharedPreferences file and sends 2000. A
 * failed download sends 4000, and a valid response sends 6000 when notifyOnChange is true. The
 * context must be non-null for anything to be fetched, and the thread only reads its final fields,
 * so it shares no mutable state with its creator.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.pririra.util.PririRaLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetchThread extends Thread {

    public final Context context;
    public final Handler handler;
    public final String url;
    /**
     * Boxed from the constructor's primitive argument, so it is never null when run() unboxes it.
     */
    public final Boolean notifyOnChange;

    public ConfigFetchThread(Context context, Handler handler, String url, boolean notifyOnChange) {
        this.context = context;
        this.handler = handler;
        this.url = url;
        this.notifyOnChange = notifyOnChange;
    }

    /**
     * Reads the flag from ConfigStore and switches PririRaLog debug output on or off to match;
     * with a null context it does nothing.
     */
    private void applyDebugSetting() {
        if(this.context != null) {
            ConfigStore appConfig = ConfigStore.getInstance();
            appConfig.initialize(this.context);
            PririRaLog.debugOn(appConfig.getFlag());
        }
    }

    /**
     * Builds one debug line from a prefix, this class's fully qualified name, a separator and the
     * message.
     */
    private void logMessage(String message) {
        StringBuilder sb = new StringBuilder();
        sb.insert(0, SessionState.xorString(""));
        sb.append(this.getClass().getName());
        sb.append(FeedbackJsonBuilder2.unscramble(""));
        sb.append(message);
        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), sb.toString());
    }

    /**
     * Returns without any Handler message when the URL is null or empty or the context is null, so
     * callers waiting on 4000 or 6000 get neither in those cases.
     */
    private void fetchAndStore() {
        // url is null or size 0 return;
        if ((this.url == null) || (this.url.length() == 0))
            return;

        if (this.context == null)
            return;

        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, SessionState.xorString(""))
            .append(this.url).toString());
        logMessage(new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(this.url).toString());

        StringBuilder stringBuilder = new StringBuilder();
        URL url = null;
        String tempText;
        URLConnection urlConnection = null;
        InputStream inputStream = null;
        boolean success = true;

        try{
            url = new URL(this.url);
            urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // The same 3000 ms limit applies to connecting and to each read; exceeding either ends
            // in the SocketTimeoutException branch below.
            urlConnection.setConnectTimeout(TIME_OUT);
            urlConnection.setReadTimeout(TIME_OUT);
            inputStream = new BufferedInputStream(urlConnection.getInputStream());
            byte[] buffer = new byte[1024];
            int n = 0;

            // Reads in 1024-byte chunks until end of stream and turns each chunk into text with
            // the platform default charset.
            while( (n = inputStream.read(buffer)) != -1)
                stringBuilder.append( new String(buffer, 0, n) );
            logMessage(new StringBuilder().insert(0, SessionState.xorString("")).append(stringBuilder).toString());

        } catch(SocketTimeoutException e) {
            logMessage(new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(e.getMessage()).toString());
            success = false;

        } catch(IOException e) {
            PririRaLog.printStackTrace(e);
            logMessage(new StringBuilder().insert(0, SessionState.xorString("")).append(e.getMessage()).toString());
            success = false;

        } catch(Exception e) {
            logMessage(new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(e.getMessage()).toString());
            PririRaLog.ExceptionErrorInfo(this.context,new StringBuilder().insert(0, SessionState.xorString("")).append(e.getMessage()).toString());
            success = false;
        }

        // The stream is closed after every branch above, success or failure; an error while
        // closing is reported but does not change success.
        if(inputStream!=null) {
            try {
                inputStream.close();
            } catch(Exception e) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(e.getMessage()).toString());
            }
        }

        // Any caught exception sends 4000 and skips parsing and storing, leaving the stored
        // configuration unchanged.
        if(!success) {
            if(handler != null)
                handler.sendEmptyMessage(4000);
            return;
        }

        tempText = stringBuilder.toString();
        try{
            // The JSONObject is built only to check the text; a response that is not a JSON object
            // ends the method silently, with nothing stored and no message sent.
            new JSONObject(tempText);
        } catch(JSONException e) {
            return;
        }
        ConfigStore appConfig = ConfigStore.getInstance();
        appConfig.initialize(this.context);

        String storedConfig = appConfig.getStoredString();
        // Saves only when nothing is stored yet or the text differs, so an identical download
        // writes nothing.
        if( (storedConfig == null) || !storedConfig.equals(tempText) ) {
            PririRaLog.d(SessionState.xorString(""), FeedbackJsonBuilder2.unscramble(""));
            appConfig.savePreference(tempText);
        }

        PririRaLog.d(
                SessionState.xorString(""),
                new StringBuilder()
                        .insert(0, FeedbackJsonBuilder2.unscramble(""))
                        .append(appConfig.getDecryptedArrayValue())
                        .toString());

        PririRaLog.d(
                SessionState.xorString(""),
                new StringBuilder()
                        .insert(0, FeedbackJsonBuilder2.unscramble(""))
                        .append(appConfig.getDecryptedValue())
                        .toString());
        // Sent after every valid download, whether or not the stored text changed.
        if((handler != null) && notifyOnChange) {
            handler.sendEmptyMessage(6000);
        }
    }

    @Override
    public void run() {
        this.fetchAndStore();
        // With notifyOnChange true, the thread ends after the fetch, with no debug update,
        // timestamp or 2000 message.
        if(this.notifyOnChange.booleanValue())
            return;

        this.applyDebugSetting();
        // The preferences file name is the package name plus two fixed suffixes; mode 0 is
        // private.
        SharedPreferences.Editor prefEdit = this.context.getSharedPreferences(this.context.getApplicationContext().getPackageName() +
                SessionState.xorString("") + FeedbackJsonBuilder2.unscramble(""), 0).edit();
        if(prefEdit != null) {
            PririRaLog.i(
                    SessionState.xorString(""),
                    new StringBuilder()
                            .insert(0, FeedbackJsonBuilder2.unscramble(""))
                            .append(System.currentTimeMillis()).toString());

            prefEdit.putLong(SessionState.xorString(""), System.currentTimeMillis());
            // apply() writes asynchronously, so the timestamp may reach disk after 2000 has been
            // sent.
            prefEdit.apply();
        }

        if(this.handler != null) {
            // 2000 is sent even when the fetch failed or was skipped, so a 4000 may come just
            // before it.
            this.handler.sendEmptyMessage(2000);
        }
    }

    // Alternating XOR decoding, walking from the end of the string
    public static String decode(String encoded) {
        // Works from the last character backward: the last is XORed with 13, the one before with
        // 87, and so on alternately; for "ab", 'b' gets 13 and 'a' gets 87. The key a character
        // gets depends on its distance from the end, and applying the method twice restores the
        // input.
        int index = encoded.length();
        char[] chars = new char[index];
        --index;
        while(index >= 0) {
            chars[index] = ((char)(encoded.charAt(index) ^ 13));
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = ((char)(encoded.charAt(index) ^ 87));
            --index;
        }

        return new String(chars);
    }

    private static final int TIME_OUT = 3000;
}
