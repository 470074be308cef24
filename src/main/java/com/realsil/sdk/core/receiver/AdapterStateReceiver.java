/*
 * Receives a broadcast and checks its action against one decoded action string. On a match it
 * reads a current and a previous int state from the intent's extras and logs both with the action.
 * It then starts a background thread running a CallbackRunnable for this receiver, but only when
 * the current state is 10 and the scanner callback supports scanning. Every platform call goes
 * through ReflectiveInvoker or MethodInvoker by method id, with argument-array sizes and indices
 * derived from decoded integers. Any throwable escapes unchecked via sneakyThrow.
 */
package com.realsil.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import unnamed.BluetoothDeviceScanner;
import unnamed.CallbackRunnable;
import unnamed.Logger3;
import unnamed.MethodInvoker;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

public final class AdapterStateReceiver extends BroadcastReceiver {
    /**
     * Scanner that is asked about scan support before the thread is started.
     */
    public final BluetoothDeviceScanner callback;

    public AdapterStateReceiver(BluetoothDeviceScanner callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The argument array's length is 0 or 1, chosen at run time by comparing a decoded
            // integer with 1.
            String action = (String) ReflectiveInvoker.invoke(intent, ReflectiveInvoker.GET_ACTION,
                    new Object[Integer.parseInt(StringDecoder.decodeWithOneLeadingThreeTrailing(-153632093,
                    new byte[]{-17}, 1705617628, 431230581, -723019931, false)) > 1 ? 1 : 0]);
            String expectedAction = StringDecoder.decodeWithThreeTrailing(new byte[]{}, 2004017250, -317878731,
                    -684824262, false);
            int equalsMethod = ReflectiveInvoker.EQUALS;
            Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(662779935,
                    -1921566975, new byte[]{}, 2098016120, -664237695, false)) > 0 ? 1 : 0];
            // The slot index uses the same decoded comparison as the getAction argument array
            // above.
            equalsArgs[Integer.parseInt(StringDecoder.decodeWithOneLeadingThreeTrailing(-153632093, new byte[]{-17},
                    1705617628, 431230581, -723019931, false)) > 1 ? 1 : 0] = action;
            // equals is invoked on the expected action with the received one as its argument. Any
            // other action ends the method with no side effects.
            if ((Boolean) ReflectiveInvoker.invoke(expectedAction, equalsMethod, equalsArgs)) {
                String stateKey = StringDecoder.decodeWithFourLeading(-1303567274, 1170987007, -29860635,
                        -2144815328, new byte[]{}, false);
                // Default for an absent state extra: -1 if the decoded integer exceeds -2,
                // otherwise -2.
                int stateDefault = Integer.parseInt(StringDecoder.decodeWithThreeLeadingOneTrailing(-320476386,
                        -334923868, 1465793948, new byte[]{}, -755972979, false)) > -2 ? -1 : -2;
                int getIntExtraMethod = MethodInvoker.GET_INT_EXTRA;
                Object[] stateArgs = new Object[2]; // getIntExtra(key, default): both slots are filled below
                stateArgs[Integer.parseInt(StringDecoder.decodeWithOneLeadingThreeTrailing(-153632093,
                        new byte[]{-17}, 1705617628, 431230581, -723019931, false)) > 1 ? 1 : 0] = stateKey;
                stateArgs[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(662779935, -1921566975,
                        new byte[]{}, 2098016120, -664237695, false)) > 0 ? 1 : 0] = stateDefault;
                Integer state = (Integer) MethodInvoker.call(intent, getIntExtraMethod, stateArgs);
                int stateValue = state;
                String preStateKey = StringDecoder.decodeWithOneLeadingTwoTrailing(43644244,
                        new byte[]{}, -746906836, 368988371, false);
                int preStateDefault = Integer.parseInt(StringDecoder.decodeWithThreeLeadingOneTrailing(-320476386,
                        -334923868, 1465793948, new byte[]{}, -755972979, false)) > -2 ? -1 : -2;
                // This array holds 2 or 3 slots depending on a decoded integer. Slot 1 is always
                // written below, and both sizes have room for it.
                Object[] preStateArgs = new Object[Integer.parseInt(StringDecoder.decodeWithOneLeadingThreeTrailing(
                        -1339087959, new byte[]{51}, -2006733562, -1215527495, 555204771, false)) > 3 ? 3 : 2];
                preStateArgs[Integer.parseInt(StringDecoder.decodeWithOneLeadingThreeTrailing(-153632093,
                        new byte[]{-17}, 1705617628, 431230581, -723019931, false)) > 1 ? 1 : 0] = preStateKey;
                preStateArgs[1] = preStateDefault;
                Integer preState = (Integer) MethodInvoker.call(intent, getIntExtraMethod, preStateArgs);
                preState.intValue();
                int valueOfMethod = ReflectiveInvoker.VALUE_OF;
                // Both states pass through valueOf before formatting. Locale.US keeps the digits
                // in the logged line independent of the device locale.
                Object[] formatArgs = {action,
                        (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{preState}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{state})};
                String format = StringDecoder.decodeWithTwoLeadingTwoTrailing(-1210092867, -74352343,
                        new byte[]{}, -1612621897, 1482088444, false);
                Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE,
                        new Object[]{Locale.US, format, formatArgs}));

                // Only the exact state value 10 starts a scan, and only if the callback reports
                // support. The thread runs independently, so onReceive returns without waiting for
                // it.
                if (stateValue == 10 && callback.isScanSupported()) {
                    MethodInvoker.call(new Thread(new CallbackRunnable(this)), MethodInvoker.START, new Object[0]);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. This throw only satisfies the compiler, and the original
            // throwable reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // throwables pass through without being wrapped.
        throw (T) thrown;
    }
}
