/*
 * onResponse logs the returned code after a fixed text, and onComplete logs a fixed line; the
 * response body is not read.
 */
package app.core;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/** The feedback POST's answer: only logged. */
public class LogCallback implements ResponseCallback {
    public final FeedbackSender sender;

    public LogCallback(FeedbackSender sender) {
        this.sender = sender;
    }

    @Override
    public void onComplete() {
        PririRaLog.d(FeedbackStrings.decode(""), FeedbackStrings.decode(""));
    }

    @Override
    public void onResponse(ResponseModelData response, String code) {
        PririRaLog.d(FeedbackStrings.decode(""), FeedbackStrings.decode("") + code);
    }
}
