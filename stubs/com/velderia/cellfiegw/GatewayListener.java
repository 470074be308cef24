// Stand-in for the Cellfie gateway SDK (com.velderia.cellfiegw), which no registry serves.
package com.velderia.cellfiegw;

import com.velderia.cellfiegw.proxy.HostMessage;

/** Answer of an asynchronous gateway request. */
public interface GatewayListener {
    void msgResponse(Object receivedData);

    void onFailure(HostMessage outData);
}
