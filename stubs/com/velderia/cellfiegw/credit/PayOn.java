// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.credit;

import com.velderia.cellfiegw.proxy.GatewayRequest;
import com.velderia.cellfiegw.proxy.HostMessage;
import com.velderia.cellfiegw.proxy.PayData;

import org.json.JSONObject;

/** SAM request: sends the card's CSN, the gateway answers the sector keys and the SCode for that card. */
public class PayOn extends GatewayRequest {
    public PayOn(boolean outputLog) {
        super(outputLog);
    }

    public void sendMessage(InData in, OutData out) throws Exception {
        HostMessage.post("sam", new JSONObject().put("merchantId", in.payData.merchantId).put("csn", in.csn), out);
    }

    public static class InData {
        final PayData payData;
        String csn;

        public InData(PayData payData) {
            this.payData = payData;
        }

        public void setInCSN(String csn) {
            this.csn = csn;
        }
    }

    public static class OutData extends HostMessage {
        String key0, key12, sCode;

        @Override
        public void fromJson(JSONObject json) {
            super.fromJson(json);
            key0 = json.optString("key0", null);
            key12 = json.optString("key12", null);
            sCode = json.optString("sCode", null);
        }

        public String getOutKey0() {
            return key0;
        }

        public String getOutKey12() {
            return key12;
        }

        public String getOutSCode() {
            return sCode;
        }
    }
}
