package app.core;

import com.pririra.network.dto.ResponseModelPublicKeyData;

/** Answer of ApiRequester.requestPublicKey: the key data and the result code, or onComplete on failure. */
public interface PublicKeyCallback {
    void onResponse(ResponseModelPublicKeyData response, String code);

    void onComplete();
}
