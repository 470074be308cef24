// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw.proxy;

/** What every gateway message keeps: the output-log switch and whether the production gateway was chosen. */
public class GatewayRequest {
    public final boolean outputLog;
    public boolean prod;

    public GatewayRequest(boolean outputLog) {
        this.outputLog = outputLog;
    }

    public void setURL(boolean prod) {
        this.prod = prod;
    }
}
