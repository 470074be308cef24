/*
 * Handler on a given Looper that drives the SecurityLaunchChecker: one message code shows a toast
 * and resets it, and any other message either clears its running flag or refreshes device and
 * carrier data and passes its stored request on.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class ToastMessageHandler extends Handler {

    public final SecurityLaunchChecker controller;

    public ToastMessageHandler(SecurityLaunchChecker controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(@NonNull Message message) {

        // For 2000 the message's obj must be a String; it is shown as a long toast and the checker
        // is reset.
        if(message.what == 2000) {
            Toast.makeText(SecurityLaunchChecker.getContext(this.controller), (String)message.obj, Toast.LENGTH_LONG).show();
            SecurityLaunchChecker.resetState(this.controller);
            return;
        }

        // While the checker is running, the message only clears the running flag; the next message
        // after that goes on to the device-info steps.
        if(SecurityLaunchChecker.isRunning(this.controller)) {
            SecurityLaunchChecker.setRunning(this.controller, false);
            return;
        }

        DeviceInfoStore deviceInfo = DeviceInfoStore.getInstance();
        deviceInfo.init(SecurityLaunchChecker.getContext(this.controller));
        // Without a complete set of device values nothing further happens, so neither the carrier
        // refresh nor the request runs.
        if(deviceInfo.hasAllValues()) {
            // The carrier name is compared, ignoring case, with the stored request's status; a
            // difference starts a carrier refresh first.
            if(deviceInfo.getCarrierName().equalsIgnoreCase((SecurityLaunchChecker.getRequest(this.controller).getStatus()))) {


            } else {
                //Carrier Information 관련 갱신
                PririRaWorker worker = PririRaWorker.getInstance();
                worker.init(SecurityLaunchChecker.getContext(this.controller), Key2.CARRIER);
                worker.run();
            }

            // The request is handled after any carrier refresh, and a false result resets the
            // checker.
            if(!SecurityLaunchChecker.handleRequest(this.controller, SecurityLaunchChecker.getRequest(this.controller))) {
                SecurityLaunchChecker.resetState(this.controller);
            }
        }
    }
}
