package app.core;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Answer to TapPayActivity.uploadData's public-key request: with a key id, the card data is encrypted with the
 * screen's public key and handed to the page (PublicKeyPageLoader); otherwise the result code goes to the page (PublicKeyResultTask).
 */
public class PublicKeyCallback2 implements PublicKeyCallback {
    public final TapPayActivity activity;
    public final byte[] structData;
    public final String label;

    public PublicKeyCallback2(TapPayActivity activity, byte[] structData, String label) {
        this.activity = activity;
        this.structData = structData;
        this.label = label;
    }

    @Override
    public void onResponse(ResponseModelPublicKeyData response, String code) {
        if (response == null) {
            onComplete();
            return;
        }
        String encrypted = StringUtils2.isBlank(response.getUUID()) ? null : TapPayActivity.encryptData(activity, structData, activity.mPublicKey);
        if (encrypted == null) {
            activity.runOnUiThread(new PublicKeyResultTask(this, response));
        } else {
            activity.runOnUiThread(new PublicKeyPageLoader(this, encrypted, response));
        }
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new PublicKeyResultTask(this, new ResponseModelPublicKeyData()));
    }
}
