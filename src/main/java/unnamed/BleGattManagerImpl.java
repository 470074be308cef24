/*
 * Holds one process-wide BleGattManagerImpl built from the application context. initialize creates
 * it once, and later calls do nothing. getInstance returns null until initialize has run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(18)
public final class BleGattManagerImpl extends BleGattManager {
    public static BleGattManagerImpl instance;

    public BleGattManagerImpl(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            synchronized (BleGattManagerImpl.class) {
                if (instance == null) {
                    instance = new BleGattManagerImpl(context.getApplicationContext());
                }
            }
        }
    }

    public static BleGattManagerImpl getInstance() {
        return instance;
    }
}
