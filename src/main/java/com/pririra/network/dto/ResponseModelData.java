/*
 * Holds the clientID, mngNumber and ServiceItem list that
 * ResponseServiceDataJsonData.parseJSONData fills in from a service-data body; any absent key
 * stays null.
 */
package com.pririra.network.dto;

import java.util.List;
import app.core.ServiceItem;

public class ResponseModelData {

    public String clientID;
    public String mngNumber;
    public List<ServiceItem> serviceData;

    public String getClientID() { return clientID; }
    public String getMngNumber() { return mngNumber; }
    public List<ServiceItem> getServiceData() { return serviceData; }
}
