/*
 * Logs each outcome and reports through PririRaWorker.sendFailureFor. It passes a decoded text
 * when the request did not complete, and otherwise what applyConfigUpdateFor returns.
 */
package app.core;

import com.pririra.util.PririRaLog;

import com.pririra.network.dto.ResponseModelData;

/** Update answer: the worker moves the pending config into the device info. */
public class ResponseCallback4 implements ResponseCallback {
    public final PririRaWorker worker;

    public ResponseCallback4(PririRaWorker worker) {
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
        // Every answer, successful or not, goes through sendFailureFor, and here it carries
        // applyConfigUpdateFor's return value.
        PririRaWorker.sendFailureFor(worker, PririRaWorker.applyConfigUpdateFor(worker, response, code));
    }
}
