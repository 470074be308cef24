/*
 * Logs each outcome, then hands PririRaWorker.sendFailureFor either a decoded text or what
 * buildServiceResultFor returns for the response and code.
 */
package app.core;

import com.pririra.util.PririRaLog;

import com.pririra.network.dto.ResponseModelData;

/** Sync answer: the worker stores the service list. */
public class ResponseCallback3 implements ResponseCallback2 {
    public final PririRaWorker worker;

    public ResponseCallback3(PririRaWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onComplete() {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
        PririRaWorker.sendFailureFor(worker, PrimaryStrings.decode(""));
    }

    /**
     * The extraInfo argument from ResponseCallback2 is ignored, and only the response and code
     * reach the worker.
     */
    @Override
    public void onResponse(ResponseModelData response, String code, Object extraInfo) {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
        PririRaWorker.sendFailureFor(worker, PririRaWorker.buildServiceResultFor(worker, response, code));
    }
}
