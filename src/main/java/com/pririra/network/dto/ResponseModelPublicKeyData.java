/*
 * Holds the UUID, resultCode and resultDesc that ResponseServiceDataJsonData.parseJSOPublicKeyData
 * reads; any absent key stays null.
 */
package com.pririra.network.dto;

public class ResponseModelPublicKeyData {

    public String uuid;
    public String resultCode;
    public String resultDesc;

    public String getUUID() { return uuid; }
    public String getResultCode() { return resultCode; }
    public String getResultDesc() { return resultDesc; }
}
