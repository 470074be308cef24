// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.proxy;

/** One payment's request data, plus the terminal description sent with every message. */
public class PayData {
    public static class Info {
        public static String termName;
        public static String termOS;
        public static String deviceAuthValue;
        public static String appVer;
    }

    public String gatewayUrl;
    public String merchantId;
    public String merchantReference;
    public int amount;
    public int currency;
    public int capture;
    public int goodsType;

    public PayData(String gatewayUrl, String merchantId, String merchantReference, int amount, int currency,
                   int capture, int goodsType) {
        this.gatewayUrl = gatewayUrl;
        this.merchantId = merchantId;
        this.merchantReference = merchantReference;
        this.amount = amount;
        this.currency = currency;
        this.capture = capture;
        this.goodsType = goodsType;
    }
}
