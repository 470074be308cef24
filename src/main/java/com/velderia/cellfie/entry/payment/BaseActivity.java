package com.velderia.cellfie.entry.payment;

import android.content.Context;

import com.velderia.cellfie.entry.data.RelayData;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.data.Config;
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer;
import com.velderia.cellfiegw.GatewayListener;
import com.velderia.cellfiegw.credit.Payments;
import com.velderia.cellfiegw.proxy.PayData;

import org.apache.commons.lang3.StringUtils;

import java.nio.charset.StandardCharsets;

import unnamed.Logger2;

/**
 * Payment state shared by the Cellfie Entry flows: the encrypted prefs, the request, the tries left,
 * the gateway's last answer and the card's OTC.
 */
public class BaseActivity {
    public EncryptedPrefer encryptedPrefer;
    public PayData payData;
    public ResponseCode responseCode;
    public int m_tryCnt;
    public Payments.OutData outData;
    public byte[] m_otc;

    public void settingInit(Context context) {
        try {
            encryptedPrefer = EncryptedPrefer.getInstance(context);
        } catch (Exception e) {
            Logger2.verbose("KSEL_BaseActivity", "EncryptedPrefer : " + e.getMessage());
        }
        responseCode = null;
        outData = null;
        m_otc = null;
    }

    /** The gateway request for this payment, or null when the request lacks a gateway, a merchant or an amount. */
    public PayData setPayData(RelayData relay) {
        if (relay == null || StringUtils.isBlank(relay.paymentsGatewayUrl) || StringUtils.isBlank(relay.merchantIdentifier)
                || relay.amount <= 0) {
            return null;
        }
        m_tryCnt = relay.tryLimit;
        return new PayData(relay.paymentsGatewayUrl, relay.merchantIdentifier, relay.merchantReference, relay.amount,
                relay.currency, relay.capturePayments, relay.goodsType);
    }

    /** Copies an approved payment into what the calling app gets back. */
    public void returnCallAppWithPayments(ReturnData returnData) {
        returnData.setOutResponseCode(ResponseCode.C200.getCode());
        returnData.setOutTryCount(m_tryCnt);
        if (outData != null) {
            returnData.setOutResultCode(outData.getOutVanRespCode());
            returnData.setOutResultMessage(outData.getOutVanRespMsg());
        }
    }

    /** The gateway's payment answer as a response code; with no answer the current code stands. */
    public ResponseCode exResponseOfPayment() {
        if (outData == null) return responseCode;
        return "0000".equals(outData.getOutVanRespCode()) ? ResponseCode.C200 : ResponseCode.C701;
    }

    /** Cancels the payment in progress at the gateway. */
    public void startMangCancel() {
        if (payData == null || m_otc == null) return;
        Payments cancel = new Payments(Config.bOUTPUT_LOG);
        cancel.setURL(Config.bPROD);
        cancel.sendMessage("cancel", payData, new String(m_otc, StandardCharsets.UTF_8), new GatewayListener() {
            @Override
            public void msgResponse(Object receivedData) {
                responseCode = ResponseCode.C702;
            }

            @Override
            public void onFailure(com.velderia.cellfiegw.proxy.HostMessage out) {
                Logger2.verbose("KSEL_BaseActivity", "cancel failed");
            }
        });
    }

    /** Sends the payment with the card's OTC; the answer reaches the listener. */
    public void exRequestNfcPayment(Context context, GatewayListener listener) {
        Payments payments = new Payments(Config.bOUTPUT_LOG);
        payments.setURL(Config.bPROD);
        payments.sendMessage("payment", payData, new String(m_otc, StandardCharsets.UTF_8), listener);
    }
}
