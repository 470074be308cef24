// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.credit;

import com.velderia.cellfiegw.GatewayListener;
import com.velderia.cellfiegw.proxy.GatewayRequest;
import com.velderia.cellfiegw.proxy.HostMessage;
import com.velderia.cellfiegw.proxy.PayData;

import org.json.JSONObject;

/** Payment request with the card's OTC (and its cancel); the answer reaches a GatewayListener on a worker thread. */
public class Payments extends GatewayRequest {
    public Payments(boolean outputLog) {
        super(outputLog);
    }

    public void sendMessage(String message, PayData payData, String otc, GatewayListener listener) {
        new Thread(() -> {
            OutData out = new OutData();
            try {
                HostMessage.post(message, new JSONObject().put("merchantId", payData.merchantId)
                        .put("merchantReference", payData.merchantReference).put("amount", payData.amount)
                        .put("currency", payData.currency).put("capture", payData.capture)
                        .put("goodsType", payData.goodsType).put("otc", otc), out);
            } catch (Exception e) {
                listener.onFailure(out);
                return;
            }
            if (out.getOutResultCode() == HostMessage.C200) listener.msgResponse(out);
            else listener.onFailure(out);
        }).start();
    }

    public static class OutData extends HostMessage {
        String approvalNo;

        @Override
        public void fromJson(JSONObject json) {
            super.fromJson(json);
            approvalNo = json.optString("approvalNo", null);
        }

        public String getOutApprovalNo() {
            return approvalNo;
        }
    }
}
