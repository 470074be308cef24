// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.dukpt;

import com.velderia.cellfiegw.proxy.GatewayRequest;
import com.velderia.cellfiegw.proxy.HostMessage;

import org.json.JSONObject;

/** DUKPT key download request: the gateway answers a random value, its hash and the server's signature. */
public class Keydn extends GatewayRequest {
    public Keydn(boolean outputLog) {
        super(outputLog);
    }

    public void sendMessage(InData in, OutData out) throws Exception {
        HostMessage.post("keydn", new JSONObject().put("catId", in.catId).put("storeNum", in.storeNum), out);
    }

    public static class InData {
        String catId;
        String storeNum;

        public void setInCatID(String v) {
            catId = v;
        }

        public void setInStoreNum(String v) {
            storeNum = v;
        }
    }

    public static class OutData extends HostMessage {
        int dukptRespCode = -1;
        byte[] randomData, hashData, signValue;

        @Override
        public void fromJson(JSONObject json) {
            super.fromJson(json);
            dukptRespCode = json.optInt("dukptRespCode", -1);
            randomData = bytes(json, "randomData");
            hashData = bytes(json, "hashData");
            signValue = bytes(json, "signValue");
        }

        public int getOutDukptRespCode() {
            return dukptRespCode;
        }

        public byte[] getOutRandomData() {
            return randomData;
        }

        public byte[] getOutHashData() {
            return hashData;
        }

        public byte[] getOutSignValue() {
            return signValue;
        }

        public void clearBuffer() {
            randomData = hashData = signValue = null;
        }
    }
}
