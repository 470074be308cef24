/*
 * Keeps one shared BLE connection object for the process and drives its connection steps.
 * getInstance builds it lazily with double-checked locking on a volatile field, and reset clears
 * that field so the next getInstance builds a new one. onTick advances the connection: it waits
 * until the address is ready, pauses, sets state 536, then connects and enables a characteristic.
 * onConnectError logs each error code and may fail the job or wait again.
 */
package unnamed;

import android.content.Context;

public class SharedSessionService extends BleConnection implements UuidConstants {

    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built object.
     */
    public static volatile SharedSessionService instance;

    public SharedSessionService(Context context, ConnectionBase.Callback callback) {
        super(context, callback);
    }

    /**
     * Only the first call that finds no instance builds one; this overload gives it a null
     * callback, and later calls return the existing instance whatever context they pass.
     */
    public static SharedSessionService getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedSessionService.class) {
                if (instance == null) {
                    // Stores the application context rather than the caller's, so the long-lived
                    // instance does not hold an activity.
                    instance = new SharedSessionService(context.getApplicationContext(), null);
                }
            }
        }
        return instance;
    }

    /**
     * The callback is used only if this call creates the instance; once one exists it is returned
     * and the given callback is ignored.
     */
    public static SharedSessionService getInstance(Context context, ConnectionBase.Callback callback) {
        if (instance == null) {
            synchronized (SharedSessionService.class) {
                if (instance == null) {
                    instance = new SharedSessionService(context.getApplicationContext(), callback);
                }
            }
        }
        return instance;
    }

    @Override
    public void reset() {
        // The base reset runs first, then the shared reference is dropped; an object still held by
        // callers is not the one the next getInstance returns.
        super.reset();
        instance = null;
    }

    @Override
    public void onTick() {
        try {
            super.onTick();
            if (previousState != 512) {
                previousState = 512;
            }

            // If the address does not become ready or there is no gatt, the tick ends with state
            // 4098 and no connect attempt.
            if (!awaitReady(address) || gatt == null) {
                setState(4098);
                return;
            }

            // The connect steps run only when the state is not already 536, and setting 536 below
            // keeps later ticks from repeating them while that state holds.
            if (state != 536) {
                try {
                    // Pauses 1600 ms before connecting; an interruption ends the pause early and
                    // the tick carries on.
                    Thread.sleep(1600L);
                } catch (InterruptedException e) {
                    // ignore
                }

                // gatt is read again after the pause, and a null one ends the tick with state
                // 4098.
                if (gatt == null) {
                    setState(4098);
                    return;
                }

                if (sessionInfo != null && sessionInfo.getAutoReconnect()) {
                    GattWriter.disconnectGatt(gatt);
                }

                setState(536);

                // For address state 11 it logs, passes 15000 ms to waitForLock, then reads the
                // state again and logs a prefix followed by the new state when errorLogging is on.
                if (getAddressState(address) == 11) {
                    Logger3.errorIf(verboseLogging, StringCipher.decode1(-755555589, 293061862, new byte[]{}, false));
                    waitForLock(15000L);
                    int addressState = getAddressState(address);
                    boolean logEnabled = errorLogging;
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringCipher.decode2(-1778333491, new byte[]{}, -307243007, -1332696905, 15994952, false);
                    Object[] prefixArgs = new Object[Integer.parseInt(StringCipher.decodeAfterThreeKeys(-1816764715,
                            -415615524, -1229363625, new byte[]{-67}, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringCipher.decodeAfterFourKeys(-694796813, -1119465995, 77445023,
                            1108695557, new byte[]{-113}, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) MethodDispatcher.invoke(builder,
                            MethodDispatcher.APPEND_STRING, prefixArgs);
                    Object[] stateArgs = new Object[Integer.parseInt(StringCipher.decodeAfterThreeKeys(-1816764715,
                            -415615524, -1229363625, new byte[]{-67}, false)) > 0 ? 1 : 0];
                    stateArgs[Integer.parseInt(StringCipher.decodeAfterFourKeys(-694796813, -1119465995, 77445023,
                            1108695557, new byte[]{-113}, false)) > 1 ? 1 : 0] = addressState;
                    StringBuilder withState = (StringBuilder) MethodDispatcher.invoke(withPrefix,
                            MethodDispatcher.APPEND_INT, stateArgs);
                    Logger3.errorIf(logEnabled,
                            (String) MethodDispatcher.invoke(withState, MethodDispatcher.TO_STRING,
                                    new Object[Integer.parseInt(StringCipher.decodeAfterFourKeys(-694796813, -1119465995,
                                            77445023, 1108695557, new byte[]{-113}, false)) <= 1 ? 0 : 1]));
                }

                // enableCharacteristic is called only after connectGatt returns true.
                if (connectGatt(gatt)) {
                    enableCharacteristic(gatt);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onConnectError(int param1) {
        // The base handling runs before the code-specific steps below.
        super.onConnectError(param1);
        switch (param1) {
            case 0:
                Logger3.errorIf(verboseLogging, StringCipher.decode1(249538215, 658256205, new byte[]{}, false));
                // Error 0 fails the current job only when the state is 529, with a ModeParameter
                // whose extra is 1 or 0 from a parsed number.
                if (state == 529) {
                    onJobFailure(new ModeParameter(Integer.parseInt(StringCipher.decodeAfterFourKeys(-694796813,
                            -1119465995, 77445023, 1108695557, new byte[]{-113}, false)) > 1 ? 1 : 0));
                }
                break;
            case 1:
                Logger3.errorIf(errorLogging, StringCipher.decode7(99244736, 367171161, new byte[]{}, 1862629391, false));
                break;
            case 2:
                Logger3.errorIf(verboseLogging, StringCipher.decode6(991425680, new byte[]{}, -337793712, -1872001685, false));
                // For error 2 in state 529 it waits on the address again; the result of awaitReady
                // is not used.
                if (state == 529) {
                    awaitReady(address);
                }
                break;
            case 3:
                Logger3.errorIf(verboseLogging, StringCipher.decode5(new byte[]{}, 83483604, 2021505622, false));
                break;
            // Codes other than 0 to 3 get only the base handling.
            default:
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
