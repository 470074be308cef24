/*
 * Receives a response model with its code and extra info, then completion.
 */
package app.core;

import com.pririra.network.dto.ResponseModelData;

public interface ResponseCallback2 {
    void onResponse(ResponseModelData response, String responseCode, Object extraInfo);

    void onComplete();
}
