package app.core;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Answer to the stand-alone screen's public-key request (handlePublicKey): with a key id, the card data is
 * decrypted with the screen's key into its payment record, and the payment starts; otherwise the page hears the code.
 */
public class PublicKeyHandler implements PublicKeyCallback {
    public final TapPayStandAloneActivity activity;
    public final byte[] payload;
    public final String label;

    public PublicKeyHandler(TapPayStandAloneActivity activity, byte[] payload, String label) {
        this.activity = activity;
        this.payload = payload;
        this.label = label;
    }

    @Override
    public void onResponse(ResponseModelPublicKeyData response, String code) {
        if (response == null || StringUtils2.isBlank(response.getUUID())) {
            onComplete();
            return;
        }
        String record = TapPayStandAloneActivity.decrypt(activity, payload, TapPayStandAloneActivity.getSessionToken(activity));
        if (record == null) {
            onComplete();
            return;
        }
        activity.startWithTokens(response.getUUID(), label, record);
    }

    @Override
    public void onComplete() {
        activity.closeWithError(KeyStrings.decode(""), KeyStrings.decode(""));
    }
}
