/*
 * Logs each outcome and reports through PririRaWorker.sendFailureFor. It passes a decoded text on
 * failure, and otherwise what handleRegistrationResultFor returns for the response, the code and
 * the member id.
 */
package app.core;

import com.pririra.util.PririRaLog;

import com.pririra.network.dto.ResponseModelData;

/** Register answer: the worker stores clientID / mngNumber and the service list. */
public class ResultCallback implements ResponseCallback2 {
    public final PririRaWorker worker;
    /**
     * The member id is captured when the callback is created and passed with the answer to
     * handleRegistrationResultFor.
     */
    public final String memberId;

    public ResultCallback(PririRaWorker worker, String memberId) {
        this.worker = worker;
        this.memberId = memberId;
    }

    @Override
    public void onComplete() {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
        PririRaWorker.sendFailureFor(worker, PrimaryStrings.decode(""));
    }

    /**
     * The extraInfo argument from ResponseCallback2 is ignored.
     */
    @Override
    public void onResponse(ResponseModelData response, String code, Object extraInfo) {
        PririRaLog.i(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
        PririRaWorker.sendFailureFor(worker, PririRaWorker.handleRegistrationResultFor(worker, response, code, memberId));
    }
}
