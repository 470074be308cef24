/*
 * Logs each outcome and reports through PririRaWorker.sendFailureFor. It passes a decoded text on
 * failure, and otherwise what resolveStatusFor returns for the response and code.
 */
package app.core;

import com.pririra.util.PririRaLog;

import com.pririra.network.dto.ResponseModelData;

/** Status query answer: the worker resolves the status. */
public class ResponseHandler implements ResponseCallback {
    public final PririRaWorker worker;

    public ResponseHandler(PririRaWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onComplete() {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
        PririRaWorker.sendFailureFor(worker, PrimaryStrings.decode(""));
    }

    @Override
    public void onResponse(ResponseModelData response, String code) {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
        // The logged code is appended to a decoded prefix, while the value passed on is
        // resolveStatusFor's result.
        PririRaWorker.sendFailureFor(worker, PririRaWorker.resolveStatusFor(worker, response, code));
    }
}
