/*
 * Sends a text body by HTTP to a URL, reads the reply as one string, and parses it into model data
 * or public-key data. fetchModelData goes through postText and fetchPublicKeyData through
 * postBytes. Both open a Firebase Performance–instrumented connection, write the body, and join
 * the response lines. Each fetch that gets a non-empty reply overwrites the shared fields
 * responseBody, elapsedTime and resultCode. The getters then return values from the latest such
 * fetch, so one instance used from several threads would mix results.
 */
package app.core;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.network.dto.ResponseServiceDataJsonData;
import com.pririra.util.PririRaLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class ApiClient {

    /**
     * Connect and read limits are separate, and the read limit applies to each blocking read, so a
     * slow server can take longer than three seconds in total before the call fails.
     */
    public static final int READ_TIMEOUT_MS = 3000;
    public static final int CONNECT_TIMEOUT_MS = 3000;

    public static final String EMPTY_STRING = KeyStringResolver.decode("");


    /* Class Variables */

    public String resultCode = "";
    /**
     * Null until a fetch receives a non-empty body; the fetch methods store seconds in it as text.
     */
    public String elapsedTime;
    public String responseBody;


    /* Class Methods */

    private String postBytes(final String url, final String content) {
        // bytePost is used only to fill the length header; the body is encoded again when it is
        // written below.
        byte[] bytePost;
        BufferedReader in = null;

        // Null or empty input returns null before any network work, the same result as a network
        // failure.
        if (url == null || url.length() == 0 || content == null || content.length() == 0) {
            return null;
        }

        try {
            bytePost = content.getBytes(ResponseServiceDataJsonData.decode(""));
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        }

        // The prefix test runs on the untrimmed string, so a URL with leading spaces takes the
        // second branch and gets the prefix added before the trim.
        final String requestURL = url.startsWith(KeyStringResolver.decode(""))
                ? url.trim()
                : ResponseServiceDataJsonData.decode("") + url.trim();
        PririRaLog.i(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode("") + requestURL);

        HttpURLConnection connection = null;

        try {
            URL u = new URL(requestURL);
            // Wrapping through FirebasePerfUrlConnection lets that library record timing for the
            // request; the cast assumes an HTTP or HTTPS URL.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        }

        if (connection == null)
            return null;

        StringBuilder builder = new StringBuilder();
        try {
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod(KeyStringResolver.decode(""));
            connection.setDoInput(true);
            // setDoOutput and the request properties must be set before getOutputStream, because
            // that call connects and later changes throw IllegalStateException.
            connection.setDoOutput(true);
            connection.setRequestProperty(ResponseServiceDataJsonData.decode(""), KeyStringResolver.decode(""));
            connection.setRequestProperty(ResponseServiceDataJsonData.decode(""), KeyStringResolver.decode(""));
            // The third header carries the encoded byte count as a decimal string, for example
            // "17" for a 17-byte body.
            connection.setRequestProperty(ResponseServiceDataJsonData.decode(""), String.valueOf(bytePost.length));

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(content.getBytes(KeyStringResolver.decode("")));

            in = new BufferedReader(new InputStreamReader(connection.getInputStream(), ResponseServiceDataJsonData.decode("")));
            String s = null;
            // readLine drops line terminators, so a reply sent as "{", "\"a\":1", "}" on three
            // lines comes back as {"a":1}.
            while ((s = in.readLine()) != null) {
                builder.append(s);
            }
        } catch (ProtocolException ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    PririRaLog.d(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode(""));
                }
            }

        }

        // An empty string here means the server answered with no body; the fetch methods treat it
        // like null.
        return builder.toString();
    }


    /**
     * Unlike postBytes, this sets no request headers and writes through a character writer.
     * setRequestMethod sits in its own try because it declares ProtocolException.
     */
    private String postText(final String url, final String content) {
        if (url == null || url.length() == 0 || content == null || content.length() == 0) {
            return null;
        }

        final String requestURL = url.startsWith(KeyStringResolver.decode(""))
                ? url.trim()
                : ResponseServiceDataJsonData.decode("") + url.trim();
        PririRaLog.i(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode("") + requestURL);

        HttpURLConnection connection = null;

        try {
            URL u = new URL(requestURL);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        }

        if (connection == null)
            return null;

        StringBuilder builder = new StringBuilder();

        InputStreamReader isr = null;
        BufferedReader in = null;

        try {
            connection.setDefaultUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);

            connection.setRequestMethod(KeyStringResolver.decode(""));
        } catch (ProtocolException ex) {
            PririRaLog.printStackTrace(ex);
            return null;
        }

        try {
            // OutputStreamWriter without a charset uses the platform default. Closing the writer
            // closes the request stream, which ends the body before the response is read.
            BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            wr.write(content);
            wr.flush();
            wr.close();

            isr = new InputStreamReader(connection.getInputStream(), ResponseServiceDataJsonData.decode(""));
            in = new BufferedReader(isr);

            String s = null;
            while ((s = in.readLine()) != null) {
                builder.append(s);
            }
        } catch (Exception ex) {

            PririRaLog.printStackTrace(ex);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                // Closing the BufferedReader already closes isr, so this second close does nothing
                // extra.
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
                PririRaLog.d(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode(""));
            }
        }


        return builder.toString();
    }


    public String getResponseBody() {
        if (responseBody == null) {
            return null;
        }

        return responseBody;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns null on null input, on a rejected URL, on an empty or failed reply, or when
     * requestType is not JSON. A prefix is prepended to requestBody before sending.
     */
    public ResponseModelData fetchModelData(final String requestUrl, final String requestBody, final RequestType requestType, final String preferenceKey) {
        if (requestUrl == null || requestBody == null) {
            return null;
        }

        // URLs with this prefix are refused at once, with no network call and no change to the
        // stored fields.
        if (requestUrl.startsWith(ResponseServiceDataJsonData.decode(""))) {
            return null;
        }

        ResponseModelData result = null;
        long requestStarted;
        long requestEnded;

        PririRaLog.i(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode("") + requestUrl + KeyStringResolver.decode("") + preferenceKey);

        PririRaLog.setDebugMessage(ResponseServiceDataJsonData.decode("") + requestUrl);
        PririRaLog.d(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode("") + requestBody);
        PririRaLog.setDebugMessage(KeyStringResolver.decode("") + requestBody);

        // The timing includes connection setup, so it measures the whole round trip done by
        // postText.
        requestStarted = System.currentTimeMillis();
        String body = postText(requestUrl, ResponseServiceDataJsonData.decode("") + requestBody);
        requestEnded = System.currentTimeMillis();

        // An early return here leaves responseBody, elapsedTime and resultCode holding values from
        // the previous successful call.
        if (body == null || body.length() == 0) {
            return result;
        }

        responseBody = body;
        // For example, start 1000 and end 2234 give 1234 / 1000.0 = 1.234, stored as "1.234".
        float duration = (float) ((requestEnded - requestStarted) / 1000.0);
        elapsedTime = Float.toString(duration);

        byte[] bytes = null;
        try {
            bytes = body.getBytes(KeyStringResolver.decode(""));
            if (bytes == null) {
                return result;
            }
            //content 로그 확인
            PririRaLog.setDebugMessage(KeyStringResolver.decode("") + new String(bytes));
            PririRaLog.d(ResponseServiceDataJsonData.decode(""), KeyStringResolver.decode("") + new String(bytes));

        } catch (UnsupportedEncodingException neverHappened) {
            String errorMessage = ResponseServiceDataJsonData.decode("");
            PririRaLog.setDebugMessage(errorMessage);
            return result;
        }

        ResponseServiceDataJsonData dataParser = new ResponseServiceDataJsonData();
        // Only JSON is parsed; for any other type the result stays null.
        if (requestType == RequestType.JSON) {
            result = dataParser.parseJSONData(new String(bytes), preferenceKey);
        }

        // For a non-JSON request this reads the code from a parser that parsed nothing.
        resultCode = dataParser.getResultCode();
        String debugMessage = ResponseServiceDataJsonData.decode("") + resultCode;
        PririRaLog.setDebugMessage(debugMessage);

        return result;
    }


    /**
     * Differs from fetchModelData: no URL prefix check, no preferenceKey, and requestBody is sent
     * unchanged through postBytes.
     */
    public ResponseModelPublicKeyData fetchPublicKeyData(final String requestUrl, final String requestBody, final RequestType requestType) {
        if (requestUrl == null || requestBody == null) {
            return null;
        }

        ResponseModelPublicKeyData result = null;
        long requestStarted;
        long requestEnded;

        PririRaLog.i(KeyStringResolver.decode(""), ResponseServiceDataJsonData.decode("") + requestUrl);

        PririRaLog.setDebugMessage(KeyStringResolver.decode("") + requestUrl);
        PririRaLog.d(ResponseServiceDataJsonData.decode(""), KeyStringResolver.decode("") + requestBody);
        PririRaLog.setDebugMessage(ResponseServiceDataJsonData.decode("") + requestBody);

        requestStarted = System.currentTimeMillis();
        String body = postBytes(requestUrl, requestBody);
        requestEnded = System.currentTimeMillis();

        if (body == null || body.length() == 0) {
            return result;
        }

        responseBody = body;
        float duration = (float) ((requestEnded - requestStarted) / 1000.0);
        elapsedTime = Float.toString(duration);

        PririRaLog.setDebugMessage(KeyStringResolver.decode("") + new String(responseBody));
        PririRaLog.d(ResponseServiceDataJsonData.decode(""), KeyStringResolver.decode("") + new String(responseBody));

        ResponseServiceDataJsonData dataParser = new ResponseServiceDataJsonData();
        if (requestType == RequestType.JSON) {
            result = dataParser.parseJSOPublicKeyData(new String(responseBody));
        }

        resultCode = dataParser.getResultCode();
        PririRaLog.setDebugMessage(ResponseServiceDataJsonData.decode("") + resultCode);

        return result;
    }

    /**
     * Holds seconds as text from the latest fetch that received a non-empty reply, or null if none
     * has.
     */
    public String getElapsedTime() {
        if (elapsedTime == null) {
            return null;
        }

        return elapsedTime;
    }
}
