/*
 * Logs each outcome and reports through PririRaWorker.sendFailureFor. It passes a decoded text on
 * failure, and otherwise what applyRegistrationDataFor returns.
 */
package app.core;

import com.pririra.util.PririRaLog;

import com.pririra.network.dto.ResponseModelData;

/** Session request/query answer. */
public class SessionResultCallback implements ResponseCallback {
    public final PririRaWorker worker;
    public final boolean orderQuery;

    public SessionResultCallback(PririRaWorker worker, boolean orderQuery) {
        this.worker = worker;
        this.orderQuery = orderQuery;
    }

    @Override
    public void onComplete() {
        // The log tag and message are decoded texts, and the same decoded text goes to the worker
        // as the failure result.
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
        PririRaWorker.sendFailureFor(worker, PrimaryStrings.decode(""));
    }

    @Override
    public void onResponse(ResponseModelData response, String code) {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
        // Both answers end in sendFailureFor, and here it gets applyRegistrationDataFor's value
        // for the response and code.
        PririRaWorker.sendFailureFor(worker, PririRaWorker.applyRegistrationDataFor(worker, response, code));
    }
}
