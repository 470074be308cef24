/*
 * A started-only service: onBind returns null, so clients cannot bind to it.
 */
package com.pririra.service.visualars.textview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TVService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
