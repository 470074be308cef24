/*
 * Request values set once in the constructor and read directly through public fields.
 * BaseActivity.setPayData rejects the request when the gateway URL or merchant identifier is blank
 * or the amount is zero or less, and otherwise copies part of it into the gateway's PayData.
 */
package com.velderia.cellfie.entry.data;

/** The payment request as the calling app gives it to PayOn.nfcReader. */
public class RelayData {
    public final String paymentsGatewayUrl;
    public final String merchantIdentifier;
    public final String merchantReference;
    /**
     * Must be above zero for setPayData to accept the request.
     */
    public final int amount;
    public final int currency;
    public final int capturePayments;
    /**
     * Becomes BaseActivity's starting count of tries, which is reported back to the calling app in
     * ReturnData.
     */
    public final int tryLimit;
    public final int totalTimeLimit;
    public final int tryDelay;
    public final int timeDelay;
    public final String googleMerchantId;
    public final String googleApplicationName;
    public final int goodsType;
    public final boolean sendTrxLogs;

    public RelayData(String paymentsGatewayUrl, String merchantIdentifier, String merchantReference, int amount,
                     int currency, int capturePayments, int tryLimit, int totalTimeLimit, int tryDelay, int timeDelay,
                     String googleMerchantId, String googleApplicationName, int goodsType, boolean sendTrxLogs) {
        this.paymentsGatewayUrl = paymentsGatewayUrl;
        this.merchantIdentifier = merchantIdentifier;
        this.merchantReference = merchantReference;
        this.amount = amount;
        this.currency = currency;
        this.capturePayments = capturePayments;
        this.tryLimit = tryLimit;
        this.totalTimeLimit = totalTimeLimit;
        this.tryDelay = tryDelay;
        this.timeDelay = timeDelay;
        this.googleMerchantId = googleMerchantId;
        this.googleApplicationName = googleApplicationName;
        this.goodsType = goodsType;
        this.sendTrxLogs = sendTrxLogs;
    }
}
