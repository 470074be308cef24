package app.core;

import com.pririra.network.dto.ResponseModelData;

/** Answer of an ApiRequester request: the parsed model and the server's result code, or onComplete on failure. */
public interface ResponseCallback {
    void onResponse(ResponseModelData response, String code);

    void onComplete();
}
