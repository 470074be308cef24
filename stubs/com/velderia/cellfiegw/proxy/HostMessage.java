// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
// A request is one HTTP POST of a JSON object to <gateway>/<message>; the JSON answer fills the OutData.
// The gateway address is the stand-in's one setting (gatewayUrl); tests point it at a server on 127.0.0.1.
package com.velderia.cellfiegw.proxy;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HostMessage {
    public static final int C200 = 200;
    public static String gatewayUrl = null;

    protected int outResultCode;
    protected String outVanRespCode;
    protected String outVanRespMsg;

    public int getOutResultCode() {
        return outResultCode;
    }

    public String getOutVanRespCode() {
        return outVanRespCode;
    }

    public String getOutVanRespMsg() {
        return outVanRespMsg;
    }

    /** Reads the common answer fields; subclasses read their own. */
    public void fromJson(JSONObject json) {
        outVanRespCode = json.optString("vanRespCode", null);
        outVanRespMsg = json.optString("vanRespMsg", null);
    }

    /** Sends one message and fills out; out's result code is the HTTP status. */
    public static void post(String message, JSONObject body, HostMessage out) throws Exception {
        if (gatewayUrl == null) throw new IllegalStateException("no gateway");
        body.put("termName", PayData.Info.termName);
        body.put("termOS", PayData.Info.termOS);
        body.put("deviceAuthValue", PayData.Info.deviceAuthValue);
        body.put("appVer", PayData.Info.appVer);
        HttpURLConnection c = (HttpURLConnection) new URL(gatewayUrl + "/" + message).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        out.outResultCode = c.getResponseCode();
        if (out.outResultCode == C200) {
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
                out.fromJson(new JSONObject(bo.toString("UTF-8")));
            }
        }
        c.disconnect();
    }

    protected static byte[] bytes(JSONObject json, String name) {
        String v = json.optString(name, null);
        return v == null ? null : android.util.Base64.decode(v, android.util.Base64.NO_WRAP);
    }
}
