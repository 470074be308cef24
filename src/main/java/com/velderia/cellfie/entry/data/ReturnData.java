/*
 * A mutable result filled through setters and read back through public fields, one getter or
 * toString. BaseActivity.returnCallAppWithPayments sets code 200 and the tries left, and copies
 * the gateway's result code and message when there is an answer.
 */
package com.velderia.cellfie.entry.data;

import java.util.Arrays;

/** What a payment request hands back to the calling app. */
public class ReturnData {
    public int outResponseCode;
    public String outResultCode;
    public String outResultMessage;
    public int outTryCount;
    public char[] outPayOnNum;

    public int getOutResponseCode() {
        return outResponseCode;
    }

    public void setOutResponseCode(int outResponseCode) {
        this.outResponseCode = outResponseCode;
    }

    public void setOutResultCode(String outResultCode) {
        this.outResultCode = outResultCode;
    }

    public void setOutResultMessage(String outResultMessage) {
        this.outResultMessage = outResultMessage;
    }

    public void setOutTryCount(int outTryCount) {
        this.outTryCount = outTryCount;
    }

    public void setOutPayOnNum(char[] outPayOnNum) {
        // Keeps the caller's array itself, not a copy.
        this.outPayOnNum = outPayOnNum;
    }

    @Override
    public String toString() {
        // The char array is printed element by element, so {'1','2'} shows as [1, 2]; a null array
        // shows as null.
        return "ReturnData{responseCode=" + outResponseCode + ", resultCode=" + outResultCode
                + ", resultMessage=" + outResultMessage + ", tryCount=" + outTryCount
                + ", payOnNum=" + (outPayOnNum == null ? null : Arrays.toString(outPayOnNum)) + "}";
    }
}
