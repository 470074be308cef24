// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.dukpt;

import com.velderia.cellfiegw.proxy.GatewayRequest;
import com.velderia.cellfiegw.proxy.HostMessage;

import org.json.JSONObject;

/** DUKPT key verify request: sends the KSN and the Auth_Start output, the gateway answers the encrypted IPEK. */
public class Ipek extends GatewayRequest {
    public Ipek(boolean outputLog) {
        super(outputLog);
    }

    public void sendMessage(InData in, OutData out) throws Exception {
        HostMessage.post("ipek", new JSONObject().put("catId", in.catId).put("ksn", in.ksn).put("enc", in.enc), out);
    }

    public static class InData {
        String catId, ksn, enc;

        public void setInCatID(String v) {
            catId = v;
        }

        public void setInKsn(String v) {
            ksn = v;
        }

        public void setInEnc(String v) {
            enc = v;
        }
    }

    public static class OutData extends HostMessage {
        int dukptRespCode = -1;
        byte[] enc;

        @Override
        public void fromJson(JSONObject json) {
            super.fromJson(json);
            dukptRespCode = json.optInt("dukptRespCode", -1);
            enc = bytes(json, "enc");
        }

        public int getOutDukptRespCode() {
            return dukptRespCode;
        }

        public byte[] getOutEnc() {
            return enc;
        }

        public void clearBuffer() {
            enc = null;
        }
    }
}
