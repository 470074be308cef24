/*
 * Routes Bluetooth broadcasts by comparing the intent's action with six decoded action strings in
 * turn. The first two actions lead to a path that always reports the intent's device and RSSI
 * (default -32768) to the callback. The third and fourth lead to a path that reports them with
 * RSSI default 0, and only while the scanner's state is 2. The fifth sets the state to 2, the
 * sixth sets it to 3, and any other action is ignored. A missing device is only logged, and only
 * when logEnabled is set. Any throwable escapes unchecked.
 */
package com.realsil.sdk.core.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BluetoothDeviceScanner;
import unnamed.AbstractBluetoothScanner;
import unnamed.IntentUtils;
import unnamed.Logger3;
import unnamed.ReflectiveApiDispatcher;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

public final class DeviceEventReceiver extends BroadcastReceiver {
    /**
     * Scanner that receives found devices and state changes. It is also assigned to
     * BluetoothDeviceScanner variables, so it is that type too.
     */
    public final AbstractBluetoothScanner callback;

    public DeviceEventReceiver(AbstractBluetoothScanner callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The argument-array length for getAction is 0 or 1, chosen by comparing a decoded
            // integer with 1. The same comparison picks the slot index for the action in each
            // equals call below.
            String action = (String) ReflectiveInvoker.invoke(intent, ReflectiveInvoker.GET_ACTION,
                    new Object[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(-1733024244, 1299377421,
                    new byte[]{}, -1783409041, 1860993020, false)) > 1 ? 1 : 0]);
            String firstAction = StringDecoder.decodeWithTwoLeading(143413465, -1059371804,
                    new byte[]{}, false);
            int equalsMethod = ReflectiveInvoker.EQUALS;
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeWithThreeLeading(-1088607214,
                    695201948, 1215932393, new byte[]{-24}, false)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(-1733024244, 1299377421,
                    new byte[]{}, -1783409041, 1860993020, false)) > 1 ? 1 : 0] = action;
            // Holds the formatted log line in the branches that find no device.
            Object message;
            // A match on the first action skips the whole chain and jumps to the shared reporting
            // path after it.
            if (!(Boolean) ReflectiveInvoker.invoke(firstAction, equalsMethod, firstArgs)) {
                String secondAction = StringDecoder.decodeWithTwoTrailing(new byte[]{}, 1498418168, -99226623,
                        false);
                Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeWithThreeLeading(-1088607214,
                        695201948, 1215932393, new byte[]{-24}, false)) > 0 ? 1 : 0];
                secondArgs[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(-1733024244, 1299377421,
                        new byte[]{}, -1783409041, 1860993020, false)) > 1 ? 1 : 0] = action;
                // A match on the second action also falls through to that same final path.
                if (!(Boolean) ReflectiveInvoker.invoke(secondAction, equalsMethod, secondArgs)) {
                    String thirdAction = StringDecoder.decodeWithFourTrailing(new byte[]{}, 2002169645, -2089451183,
                            1760623284, -2061794559, false);
                    Object[] thirdArgs = new Object[Integer.parseInt(StringDecoder.decodeWithThreeLeading(-1088607214,
                            695201948, 1215932393, new byte[]{-24}, false)) > 0 ? 1 : 0];
                    thirdArgs[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(-1733024244, 1299377421,
                            new byte[]{}, -1783409041, 1860993020, false)) > 1 ? 1 : 0] = action;
                    // A match on the third action leaves this block and takes the state-gated
                    // reporting path below.
                    if (!(Boolean) ReflectiveInvoker.invoke(thirdAction, equalsMethod, thirdArgs)) {
                        String fourthAction = StringDecoder.decodeWithTwoLeading(-1820678618, -859110362,
                                new byte[]{}, false);
                        Object[] fourthArgs = new Object[Integer.parseInt(StringDecoder.decodeWithThreeLeading(
                                -1088607214, 695201948, 1215932393, new byte[]{-24}, false)) > 0 ? 1 : 0];
                        fourthArgs[Integer.parseInt(StringDecoder.decodeWithTwoLeadingTwoTrailing(-1733024244,
                                1299377421, new byte[]{}, -1783409041, 1860993020, false)) > 1 ? 1 : 0] = action;
                        // Control reaches the state-setting branch only when the action matches
                        // none of the first four. A match on the fourth action also goes to the
                        // state-gated path.
                        if (!(Boolean) ReflectiveInvoker.invoke(fourthAction, equalsMethod, fourthArgs)) {
                            String fifthAction = StringDecoder.decodeWithTwoLeadingTwoTrailing(271936289, 644750148,
                                    new byte[]{}, -194187375, 559972477, false);
                            Object[] fifthArgs = new Object[Integer.parseInt(StringDecoder.decodeWithThreeLeading(
                                    -1088607214, 695201948, 1215932393, new byte[]{-24}, false)) > 0 ? 1 : 0];
                            // Slot 0 is written directly here, while the array's length still
                            // comes from the decoded comparison.
                            fifthArgs[0] = action;
                            BluetoothDeviceScanner scanner;
                            int newState;
                            // The fifth action sets state 2, which the state-gated path checks
                            // before it reports devices.
                            if ((Boolean) ReflectiveInvoker.invoke(fifthAction, equalsMethod, fifthArgs)) {
                                scanner = callback;
                                newState = 2;
                            } else {
                                // The sixth comparison builds its one-element argument array
                                // inline. An action that matches none of the six returns with no
                                // effect.
                                if (!(Boolean) ReflectiveInvoker.invoke(StringDecoder.decodeWithThreeLeadingOneTrailing(
                                        -1047450871, 329576506, -319322020, new byte[]{}, 1791409110, false),
                                        equalsMethod, new Object[]{action})) {
                                    return;
                                }
                                scanner = callback;
                                newState = 3;
                            }
                            // Both state branches end here without reading the device or the RSSI.
                            scanner.setState(newState);
                            return;
                        }
                    }
                    BluetoothDevice device = (BluetoothDevice) IntentUtils.getParcelableExtra(intent,
                            BluetoothDevice.class);
                    String rssiKey = StringDecoder.decodeWithThreeTrailing(new byte[]{}, -1901145611, 368824153,
                            318105467, false);
                    // The RSSI extra is read as a short with default 0 on this path. The result is
                    // unboxed, so the dispatcher must return a Short.
                    short rssi = (Short) ReflectiveApiDispatcher.invokeApi(intent,
                            ReflectiveApiDispatcher.GET_SHORT_EXTRA, new Object[]{rssiKey, (short) 0});
                    // A device found in the extras is logged with its description when logging is
                    // on. It is then reported only while the state is 2, as set by the fifth
                    // action.
                    if (device != null) {
                        if (callback.logEnabled) {
                            Object[] formatArgs = {action, (String) ReflectiveApiDispatcher.invokeApi(device,
                                    ReflectiveApiDispatcher.DEVICE_STRING, new Object[0])};
                            String format = StringDecoder.decodeWithTwoLeadingOneTrailing(-1288304146, -936743339,
                                    new byte[]{}, -1807848699, false);
                            Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                                    new Object[]{format, formatArgs}));
                        }
                        BluetoothDeviceScanner scanner = callback;
                        if (scanner.state == 2) {
                            scanner.onDeviceFound(device, rssi, null);
                        }
                        return;
                    }
                    // With no device, only a log line with the action is produced, and nothing at
                    // all when logging is off.
                    if (callback.logEnabled) {
                        Object[] formatArgs = {action};
                        String format = StringDecoder.decodeWithThreeLeading(-1017016411, 801982275, 1373134574,
                                new byte[]{-55, 55}, false);
                        message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                                new Object[]{format, formatArgs});
                        Logger3.error((String) message);
                        return;
                    }
                    return;
                }
            }
            // Path for the first and second actions: the same extraction as above, but with a
            // different RSSI default and no state check.
            BluetoothDevice device = (BluetoothDevice) IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
            String rssiKey = StringDecoder.decodeWithThreeTrailing(new byte[]{},
                    -1901145611, 368824153, 318105467, false);
            // Here an absent RSSI extra yields -32768, which is Short.MIN_VALUE, rather than 0.
            short rssi = (Short) ReflectiveApiDispatcher.invokeApi(intent, ReflectiveApiDispatcher.GET_SHORT_EXTRA,
                    new Object[]{rssiKey, (short) -32768});
            if (device != null) {
                if (callback.logEnabled) {
                    Object[] formatArgs = {action, (String) ReflectiveApiDispatcher.invokeApi(device,
                            ReflectiveApiDispatcher.DEVICE_STRING, new Object[0])};
                    String format = StringDecoder.decodeWithTwoLeadingOneTrailing(-1288304146, -936743339,
                            new byte[]{}, -1807848699, false);
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                            new Object[]{format, formatArgs}));
                }
                // Reported regardless of the scanner's state, unlike on the path for the third and
                // fourth actions.
                callback.onDeviceFound(device, rssi, null);
                return;
            }
            // With no device and logging off, nothing is done.
            if (!callback.logEnabled) {
                return;
            }
            Object[] formatArgs = {action};
            String format = StringDecoder.decodeWithThreeLeading(-1017016411, 801982275, 1373134574,
                    new byte[]{-55, 55}, false);
            message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{format, formatArgs});
            Logger3.error((String) message);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable itself. This throw only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred RuntimeException is unchecked and erased, so checked throwables
        // are rethrown unwrapped.
        throw (T) thrown;
    }
}
