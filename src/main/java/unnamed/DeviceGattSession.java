/*
 * Sets up and runs a GATT session with one device type. Its state (the characteristic lists, the
 * channel queue, the log flags) all comes from BaseGattConnection. initialize probes the primary
 * service for runs of characteristics in the short-code ranges starting near 0xFFC0, at 0xFFE0 and
 * at 0xFFF4, and files them into pendingWrites, pendingReads and extraCharacteristics.
 * onServicesDiscovered then writes the fixed characteristics, enables the probed ones based on the
 * BlockParser's notifyCount, rebuilds channelList with updateQueues, empties the lists and reports
 * state 1. The read and notification callbacks send incoming bytes to the BlockParser, chosen by
 * characteristic UUID. sendResetCommand blocks in awaitOperation until a matching notification or
 * read calls signalOperationDone.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Declares no fields of its own: every list, characteristic, service and log flag used below is
 * inherited from BaseGattConnection, so any change to that state is seen by the base class too.
 */
public class DeviceGattSession extends BaseGattConnection {

    /**
     * All arguments go straight to the base constructor; the session adds only its queue setup on
     * top.
     */
    public DeviceGattSession(int id, ConnectConfig config, String tag,
                             BluetoothGatt gatt, BluetoothGattService primaryService,
                             BluetoothGattService secondaryService,
                             BaseGattConnection.ConnectionStateListener listener) {
        super(id, config, tag, gatt, primaryService, secondaryService, listener);
        // Seeds channelList from the services that exist right now, before any BlockParser state
        // is known.
        initQueues();
        // Runs right after initQueues. It clears channelList first and rebuilds it using the
        // BlockParser's aborted, closed and enabled flags, so the list built in the constructor is
        // the one updateQueues produces.
        updateQueues();
    }

    /**
     * Called after the base class has its services. The base initialization must succeed before
     * any probing is done.
     */
    @Override
    public boolean initialize() {
        try {
            boolean initialized = super.initialize();
            boolean success = true;
            // When the base initialization fails, nothing is probed and the method returns at
            // once. The result is false whenever the parsed value is at most 1.
            if (!initialized) {
                return Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) <= 1
                        ? false : success;
            }
            // Collect the characteristics of the first range until one is missing
            int startSeed = Integer.parseInt(STLaxm.STLayj(1022051103, -2019753280, -710165181,
                    new byte[]{}, -207040048, false));
            // Start code of the first range: 65472 (0xFFC0) when the parsed seed is at most 65473,
            // otherwise 65473 (0xFFC1).
            int shortCode = 65473;
            if (startSeed <= 65473) {
                shortCode = 65472;
            }
            // The upper bound is parsed again on every pass. The loop ends either when the code
            // passes that bound or at the first code with no characteristic.
            while (true) {
                int endSeed = Integer.parseInt(STLaxm.STLayk(990312927, -245353808, 1068804672, 1782484325,
                        new byte[]{}, false));
                // Upper bound of the first range: 65487 (0xFFCF) when the parsed seed is at most
                // 65488, otherwise 65488 (0xFFD0).
                int endCode = 65488;
                if (endSeed <= 65488) {
                    endCode = 65487;
                }
                // Example: from 0xFFC0 to 0xFFCF, at most 16 characteristics are collected before
                // this break ends the loop.
                if (shortCode > endCode) {
                    break;
                }
                // Builds the full UUID for this 16-bit short code with UuidUtil, and looks it up
                // on the primary service through getCharacteristicKey.
                UUID uuid = UuidUtil.fromShortCode(shortCode);
                BluetoothGattService service = primaryService;
                int getCharacteristicKey = GattApiDispatcher.getCharacteristicKey;
                Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = uuid;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattApiDispatcher.invokeApi(
                        service, getCharacteristicKey, args);
                // A characteristic that is found is logged and added to pendingWrites; the boolean
                // returned by the add is not used.
                if (characteristic != null) {
                    boolean logEnabled = infoEnabled;
                    StringBuilder builder = new StringBuilder();
                    String prefix = STLaxm.STLayf(437020471, 1950394336, 1483281010,
                            new byte[]{}, false);
                    int appendKey = CoreApiDispatcher.appendStringKey;
                    Logger3.warnIf(logEnabled,
                            (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                            (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, new Object[]{prefix}),
                            appendKey,
                            new Object[]{(String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                            new Object[0])}), CoreApiDispatcher.toStringKey, new Object[0]));
                    ((Boolean) CoreApiDispatcher.invokeApi(pendingWrites, CoreApiDispatcher.listAddKey,
                            new Object[]{characteristic})).booleanValue();
                    // The code only moves forward after a hit. The continue goes back to the top,
                    // where the upper bound is parsed again.
                    shortCode++;
                    continue;
                }
                // The first missing code ends this whole range. Example: if 0xFFC0 and 0xFFC1
                // exist but 0xFFC2 does not, pendingWrites gets two entries and 0xFFC3 onward is
                // never checked, even if those characteristics exist.
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayg(new byte[]{}, -327439385,
                        983123698, 824133310, -1788894602, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Object[] prefixArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder builder1 = (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, prefixArgs);
                String uuidText = (String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                        : 0] = uuidText;
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(builder1,
                        appendKey, uuidArgs), CoreApiDispatcher.toStringKey, new Object[0]));
                break;
            }
            // Second range, 0xFFE0 to 0xFFEF, feeds pendingReads. It uses the same
            // stop-at-first-gap rule, so it collects at most 16 entries.
            int readCode = 0xFFE0;
            while (readCode <= 0xFFEF) {
                UUID uuid = UuidUtil.fromShortCode(readCode);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattApiDispatcher.invokeApi(
                        primaryService, GattApiDispatcher.getCharacteristicKey, new Object[]{uuid});
                // A hit is logged and appended to pendingReads, which the two enableNotifications
                // methods walk later.
                if (characteristic != null) {
                    boolean logEnabled = infoEnabled;
                    StringBuilder builder = new StringBuilder();
                    String prefix = STLaxm.STLaxz(new byte[]{}, 1185689099, -208092882, false);
                    int appendKey = CoreApiDispatcher.appendStringKey;
                    Logger3.errorIf(logEnabled,
                            (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                            (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, new Object[]{prefix}),
                            appendKey,
                            new Object[]{(String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                            new Object[0])}), CoreApiDispatcher.toStringKey, new Object[0]));
                    ((Boolean) CoreApiDispatcher.invokeApi(pendingReads, CoreApiDispatcher.listAddKey,
                            new Object[]{characteristic})).booleanValue();
                    // Advances only after a hit; the fixed bound 0xFFEF is the only other exit.
                    readCode++;
                    continue;
                }
                // The missing UUID is logged and the loop stops, leaving every later code in this
                // range unchecked.
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayj(936201001, 376860697, 804462889,
                        new byte[]{},
                        152733240, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, new Object[]{prefix}),
                        appendKey,
                        new Object[]{(String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                        new Object[0])}), CoreApiDispatcher.toStringKey, new Object[0]));
                break;
            }
            // Third range, 0xFFF4 to 0xFFF6, fills extraCharacteristics with at most three
            // entries. Its stop-at-first-gap rule matches the other two ranges.
            int extraCode = 0xFFF4;
            while (extraCode <= 0xFFF6) {
                UUID uuid = UuidUtil.fromShortCode(extraCode);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattApiDispatcher.invokeApi(
                        primaryService, GattApiDispatcher.getCharacteristicKey, new Object[]{uuid});
                // A hit is logged at warn level and appended to extraCharacteristics.
                if (characteristic != null) {
                    boolean logEnabled = infoEnabled;
                    StringBuilder builder = new StringBuilder();
                    String prefix = STLaxm.STLayh(-1387093925,
                            new byte[]{}, 796404056, 1535034983, 1412798455, false);
                    int appendKey = CoreApiDispatcher.appendStringKey;
                    Logger3.warnIf(logEnabled,
                            (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                            (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, new Object[]{prefix}),
                            appendKey,
                            new Object[]{(String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                            new Object[0])}), CoreApiDispatcher.toStringKey, new Object[0]));
                    ((Boolean) CoreApiDispatcher.invokeApi(extraCharacteristics, CoreApiDispatcher.listAddKey,
                            new Object[]{characteristic})).booleanValue();
                    extraCode++;
                    continue;
                }
                // Unlike the two ranges above, a miss here is logged only when traceEnabled is
                // set, not infoEnabled.
                boolean logEnabled = traceEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayh(-1017245006,
                        new byte[]{}, 1995131968, 1693207047, 1576941083, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Logger3.warnIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, new Object[]{prefix}),
                        appendKey,
                        new Object[]{(String) CoreApiDispatcher.invokeApi(uuid, CoreApiDispatcher.uuidToStringKey,
                        new Object[0])}), CoreApiDispatcher.toStringKey, new Object[0]));
                break;
            }
            // Returns true once the base initialization has succeeded, even when all three probes
            // found nothing.
            return true;
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself. The outer throw only gives Java a statement that ends
            // the path, so the original Throwable reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the setup sequence once services are known. Each step reports its own state code before
     * it writes, so an observer can tell which step was reached.
     */
    @Override
    public void onServicesDiscovered() {
        try {
            super.onServicesDiscovered();
            // State 257 is reported first, before any write, even when none of the fixed
            // characteristics exist.
            updateConnectionState(257);
            // The control characteristic is written if present and the result is logged. A failed
            // write here does not stop the sequence.
            if (controlCharacteristic != null) {
                updateConnectionState(258);
                boolean writeResult = writeCharacteristic(controlCharacteristic);
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLaxz(new byte[]{}, 1488388673, -1010538232, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Object[] prefixArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder builder1 = (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, prefixArgs);
                int appendBooleanKey = CoreApiDispatcher.appendBooleanKey;
                Object[] resultArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                        : 0] = writeResult;
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(builder1,
                        appendBooleanKey, resultArgs), CoreApiDispatcher.toStringKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0]));
            }
            // The indicate characteristic gets state 259 and one write. As with the control write,
            // a failure is only logged.
            if (indicateCharacteristic != null) {
                updateConnectionState(259);
                boolean writeResult = writeCharacteristic(indicateCharacteristic);
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayb(2138514005, -1536958717,
                        new byte[]{}, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Object[] prefixArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder builder1 = (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, prefixArgs);
                int appendBooleanKey = CoreApiDispatcher.appendBooleanKey;
                Object[] resultArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                        : 0] = writeResult;
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(builder1,
                        appendBooleanKey, resultArgs), CoreApiDispatcher.toStringKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0]));
            }
            // The status characteristic is the only fixed write whose failure aborts setup.
            if (statusCharacteristic != null) {
                updateConnectionState(260);
                boolean writeResult = writeCharacteristic(statusCharacteristic);
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayc(new byte[]{}, 1264667560, 430836057, -999728919, false);
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder, CoreApiDispatcher.appendStringKey,
                        new Object[]{prefix}), CoreApiDispatcher.appendBooleanKey, new Object[]{writeResult}),
                        CoreApiDispatcher.toStringKey, new Object[0]));
                // On failure, both lists are emptied and state 2 is reported. The return skips the
                // optional write, notification setup, queue rebuild and state 1.
                if (!writeResult) {
                    List list = pendingWrites;
                    int clearKey = GattApiDispatcher.listClearKey;
                    GattApiDispatcher.invokeApi(list, clearKey, new Object[0]);
                    GattApiDispatcher.invokeApi(pendingReads, clearKey, new Object[0]);
                    updateConnectionState(2);
                    return;
                }
            }
            // The optional characteristic is written under state 261; its result only goes to the
            // log.
            if (optionalCharacteristic != null) {
                updateConnectionState(261);
                boolean writeResult = writeCharacteristic(optionalCharacteristic);
                boolean logEnabled = infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLaye(-1636349699, -274266699,
                        new byte[]{}, 515955301,
                        false);
                Logger3.errorIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder, CoreApiDispatcher.appendStringKey,
                        new Object[]{prefix}), CoreApiDispatcher.appendBooleanKey, new Object[]{writeResult}),
                        CoreApiDispatcher.toStringKey, new Object[0]));
            }
            // notifyCount is read once from the BlockParser and the same value goes to both
            // enableNotifications calls below, so the two use one snapshot.
            int notifyCount = getBlockParser().notifyCount;
            boolean logEnabled = infoEnabled;
            StringBuilder builder = new StringBuilder();
            String prefix = STLaxm.STLayi(-1832314569, -1706169759,
                    new byte[]{}, -452894856, -1290848800, false);
            Logger3.errorIf(logEnabled,
                    (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                    (StringBuilder) CoreApiDispatcher.invokeApi(builder, CoreApiDispatcher.appendStringKey,
                    new Object[]{prefix}), CoreApiDispatcher.appendIntKey, new Object[]{notifyCount}),
                    CoreApiDispatcher.toStringKey, new Object[0]));
            // Walks pendingWrites in the order initialize added them. Each UUID is turned back
            // into its short code so it can be range-checked.
            Iterator iterator = (Iterator) CoreApiDispatcher.invokeApi(pendingWrites, CoreApiDispatcher.iteratorKey,
                    new Object[0]);
            while ((Boolean) CoreApiDispatcher.invokeApi(iterator, CoreApiDispatcher.hasNextKey, new Object[0])) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) CoreApiDispatcher.invokeApi(
                        iterator, CoreApiDispatcher.nextKey, new Object[0]);
                int shortCode = UuidUtil.toShortCode((UUID) GattApiDispatcher.invokeApi(characteristic,
                        GattApiDispatcher.getUuidKey, new Object[0]));
                boolean logEnabled1 = infoEnabled;
                Object[] formatArgs = {(Integer) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.integerValueOfKey,
                        new Object[]{shortCode})};
                String format = STLaxm.STLayd(20307176,
                        new byte[]{}, 728717399, -258879339, false);
                Logger3.errorIf(logEnabled1, (String) CoreApiDispatcher.invokeApi(null,
                        CoreApiDispatcher.stringFormatKey, new Object[]{format, formatArgs}));
                // Only codes 0xFFC0 to 0xFFCF are enabled here. Example: 0xFFD0, which the probe
                // admits when its upper bound comes out as 65488, is logged but skipped.
                if (shortCode >= 0xFFC0 && shortCode <= 0xFFCF) {
                    updateConnectionState(266);
                    // Each matching characteristic is written with the flag true under state 266.
                    // The result is only logged, so one failure does not stop the loop.
                    boolean enabled = writeCharacteristicWithType(characteristic, true);
                    boolean logEnabled2 = infoEnabled;
                    StringBuilder builder1 = new StringBuilder();
                    String prefix1 = STLaxm.STLayf(-1061018785, -2041212341, 95151273,
                            new byte[]{}, false);
                    Logger3.errorIf(logEnabled2,
                            (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                            (StringBuilder) CoreApiDispatcher.invokeApi(builder1, CoreApiDispatcher.appendStringKey,
                            new Object[]{prefix1}), CoreApiDispatcher.appendBooleanKey, new Object[]{enabled}),
                            CoreApiDispatcher.toStringKey, new Object[0]));
                }
            }
            // enableNotificationsUpTo runs first and enableNotificationsFrom second. Both read
            // pendingReads, which must still be filled at this point. The boolean results are not
            // checked.
            enableNotificationsUpTo(notifyCount);
            enableNotificationsFrom(notifyCount);
            // Rebuilds channelList now that the BlockParser has been updated by the writes and
            // reads above.
            updateQueues();
            // The parser's toString is built only when infoEnabled is set, so its cost is avoided
            // otherwise.
            if (infoEnabled) {
                StringBuilder builder1 = new StringBuilder();
                String prefix1 = STLaxm.STLayb(-382116461, 2122926808,
                        new byte[]{}, false);
                int appendKey = CoreApiDispatcher.appendStringKey;
                Logger3.debug((String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder1, appendKey, new Object[]{prefix1}),
                        appendKey, new Object[]{getBlockParser().toString()}), CoreApiDispatcher.toStringKey,
                        new Object[0]));
            }
            // The lists are emptied only after every step that reads them. In the shown code only
            // initialize fills them again, so a second discovery without a new initialize finds
            // nothing to enable.
            List list = pendingWrites;
            int clearKey = GattApiDispatcher.listClearKey;
            GattApiDispatcher.invokeApi(list, clearKey, new Object[0]);
            GattApiDispatcher.invokeApi(pendingReads, clearKey, new Object[0]);
            // State 1 marks that the whole setup finished without the status-write abort.
            updateConnectionState(1);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Enables notifications and writes the single command byte 13, then waits for the reply
    public final boolean sendResetCommand() {
        // The reply is expected on indicationDescriptorCharacteristic. If it is null, the method
        // returns before touching the GATT; the result is false whenever the parsed value is at
        // most 1.
        BluetoothGattCharacteristic characteristic = indicationDescriptorCharacteristic;
        int one = 1;
        if (characteristic == null) {
            return Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) <= 1
                    ? false : one != 0;
        }
        // The enable flag comes from whether the parsed value is positive. If the call returns
        // false, a warning is logged and the method returns early without writing.
        if (!setCharacteristicNotification(gatt, characteristic,
                Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717, -836818710, -2127505914,
                false)) > 0)) {
            Logger3.infoIf(warnEnabled,
                    STLaxm.STLaya(108637558,
                    new byte[]{}, -926007578, false));
            return Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) <= 1
                    ? false : one != 0;
        }
        // State 269 is reported before the write, and only after notifications were set up.
        updateConnectionState(269);
        // gatt and the characteristic are checked again before use. If either is null, the warning
        // at the end is logged instead.
        if (gatt != null && indicationDescriptorCharacteristic != null) {
            Logger3.errorIf(warnEnabled,
                    STLaxm.STLayb(2085417894, 1041596174,
                    new byte[]{},
                    false));
            BluetoothGatt currentGatt = gatt;
            BluetoothGattCharacteristic target = indicationDescriptorCharacteristic;
            byte[] command = new byte[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717, -836818710,
                    -2127505914, false)) > 0 ? 1 : 0];
            // The command byte 13 goes into the buffer at index 0 or 1, chosen by the parsed
            // value; onNotification looks for this same command code 13.
            command[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) <= 1 ? 0 : one] = 13;
            // Waits only when GattWriter accepted the write. Otherwise no reply with command 13
            // would arrive to call signalOperationDone, and awaitOperation would have nothing to
            // release it.
            boolean writeResult = GattWriter.writeValue(currentGatt, target, command);
            if (writeResult) {
                awaitOperation();
            }
            // Returns whether the write was accepted, not what the device replied. A reply whose
            // status is not 1 still leaves this result true.
            return writeResult;
        }
        // Reached only when gatt or the characteristic went null between the notification setup
        // and the write.
        Logger3.warn(STLaxm.STLayf(1971155466, 1116204499, 1923246136,
                new byte[]{}, false));
        return Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) <= 1 ? false
                : one != 0;
    }

    /**
     * Enables either every pendingReads entry or the single 0xFFE0 characteristic plus the reset
     * command. The choice depends on notifyCount from the BlockParser.
     */
    public final boolean enableNotificationsUpTo(int notifyCount) {
        try {
            // Starting result, returned unchanged when pendingReads is empty; it is true when the
            // parsed value is positive.
            boolean result = Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717, -836818710,
                    -2127505914, false)) > 0;
            // The threshold is 4 when the parsed value is above 3, otherwise 3. Example with
            // threshold 3: notifyCount 2 takes the loop, and notifyCount 5 takes the 0xFFE0
            // branch.
            if (notifyCount < (Integer.parseInt(STLaxm.STLayi(1177922483, 177103491, new byte[]{}, -1134272691, 1207302227,
                    false)) > 3 ? 4 : 3)) {
                // Walks pendingReads, so it depends on initialize having filled that list and on
                // onServicesDiscovered not having cleared it yet.
                Iterator iterator = (Iterator) CoreApiDispatcher.invokeApi(pendingReads, CoreApiDispatcher.iteratorKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0]);
                while ((Boolean) CoreApiDispatcher.invokeApi(iterator, CoreApiDispatcher.hasNextKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0])) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) CoreApiDispatcher.invokeApi(
                            iterator, CoreApiDispatcher.nextKey,
                            new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                            false)) > 1 ? 1 : 0]);
                    int getUuidKey = GattApiDispatcher.getUuidKey;
                    // The short code is only formatted into the log line; every entry is enabled,
                    // whatever its code.
                    int shortCode = UuidUtil.toShortCode((UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey,
                            new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                            false)) > 1 ? 1 : 0]));
                    boolean logEnabled = infoEnabled;
                    Object[] formatArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    int valueOfKey = CoreApiDispatcher.integerValueOfKey;
                    Object[] valueOfArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    valueOfArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1
                            ? 1 : 0] = shortCode;
                    Integer boxedCode = (Integer) CoreApiDispatcher.invokeApi(null, valueOfKey, valueOfArgs);
                    formatArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                            : 0] = boxedCode;
                    String format = STLaxm.STLayd(20307176,
                            new byte[]{}, 728717399, -258879339, false);
                    int formatKey = CoreApiDispatcher.stringFormatKey;
                    Logger3.errorIf(logEnabled, (String) CoreApiDispatcher.invokeApi(null, formatKey,
                            new Object[]{format, formatArgs}));
                    // State 267 marks this method's writes. result is overwritten on each pass, so
                    // only the last write's outcome is returned.
                    updateConnectionState(267);
                    result = writeCharacteristicWithType(characteristic, true);
                    boolean logEnabled1 = infoEnabled;
                    Object[] resultArgs = {(UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey, new Object[0]),
                            (Boolean) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.booleanValueOfKey,
                            new Object[]{result})};
                    Logger3.errorIf(logEnabled1,
                            (String) CoreApiDispatcher.invokeApi(null, formatKey,
                            new Object[]{}));
                }
            } else {
                // Without a primary service the 0xFFE0 lookup is skipped, but the reset command
                // below is still sent.
                BluetoothGattService service = primaryService;
                if (service != null) {
                    // Only 0xFFE0, the first code of the pendingReads range, is enabled in this
                    // branch.
                    UUID uuid = UuidUtil.fromShortCode(0xFFE0);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattApiDispatcher.invokeApi(
                            service, GattApiDispatcher.getCharacteristicKey, new Object[]{uuid});
                    // The write happens under state 267; its result is logged but not returned.
                    updateConnectionState(267);
                    boolean enabled = writeCharacteristicWithType(characteristic, true);
                    boolean logEnabled = infoEnabled;
                    Object[] resultArgs = {(UUID) GattApiDispatcher.invokeApi(characteristic, GattApiDispatcher.getUuidKey,
                            new Object[0]),
                            (Boolean) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.booleanValueOfKey,
                            new Object[]{enabled})};
                    String format = STLaxm.STLayj(-498572784, -1331500785, -637209825,
                            new byte[]{}, -310086977, false);
                    Logger3.errorIf(logEnabled, (String) CoreApiDispatcher.invokeApi(null,
                            CoreApiDispatcher.stringFormatKey, new Object[]{format, resultArgs}));
                }
                // The reset command's result replaces result, so this branch returns whether the
                // command byte was accepted.
                result = sendResetCommand();
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Enables either every pendingReads entry or the 0xFFF4 characteristic, using a higher
     * notifyCount threshold than enableNotificationsUpTo.
     */
    public final boolean enableNotificationsFrom(int notifyCount) {
        try {
            boolean result;
            // Starting result, kept when pendingReads is empty or the primary service is null; it
            // is true when the parsed value is positive.
            if (Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717, -836818710, -2127505914,
                    false)) > 0) {
                result = true;
            } else {
                result = false;
            }
            // The threshold is 4 when the parsed value is at most 5, otherwise 5. Example with
            // threshold 5 and notifyCount 2: this loop and the one in enableNotificationsUpTo both
            // walk pendingReads, so each entry is written once under 267 and again here under 268.
            if (notifyCount < (Integer.parseInt(STLaxm.STLayi(1177922483, 177103491, new byte[]{}, -1134272691, 1207302227,
                    false)) <= 5 ? 4 : 5)) {
                // Iterates the same pendingReads list as enableNotificationsUpTo, not
                // extraCharacteristics.
                Iterator iterator = (Iterator) CoreApiDispatcher.invokeApi(pendingReads, CoreApiDispatcher.iteratorKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0]);
                while ((Boolean) CoreApiDispatcher.invokeApi(iterator, CoreApiDispatcher.hasNextKey,
                        new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                        false)) > 1 ? 1 : 0])) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) CoreApiDispatcher.invokeApi(
                            iterator, CoreApiDispatcher.nextKey,
                            new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                            false)) > 1 ? 1 : 0]);
                    int getUuidKey = GattApiDispatcher.getUuidKey;
                    int shortCode = UuidUtil.toShortCode((UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey,
                            new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550,
                            false)) > 1 ? 1 : 0]));
                    boolean logEnabled = infoEnabled;
                    Object[] formatArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    int valueOfKey = CoreApiDispatcher.integerValueOfKey;
                    Object[] valueOfArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    valueOfArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1
                            ? 1 : 0] = shortCode;
                    Integer boxedCode = (Integer) CoreApiDispatcher.invokeApi(null, valueOfKey, valueOfArgs);
                    formatArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                            : 0] = boxedCode;
                    String format = STLaxm.STLayd(20307176,
                            new byte[]{}, 728717399, -258879339, false);
                    int formatKey = CoreApiDispatcher.stringFormatKey;
                    Logger3.errorIf(logEnabled, (String) CoreApiDispatcher.invokeApi(null, formatKey,
                            new Object[]{format, formatArgs}));
                    // State 268 marks this method's writes. As in the sibling method, the returned
                    // result is the last write's.
                    updateConnectionState(268);
                    result = writeCharacteristicWithType(characteristic, true);
                    boolean logEnabled1 = infoEnabled;
                    Object[] resultArgs = {(UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey, new Object[0]),
                            (Boolean) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.booleanValueOfKey,
                            new Object[]{result})};
                    Logger3.errorIf(logEnabled1,
                            (String) CoreApiDispatcher.invokeApi(null, formatKey,
                            new Object[]{}));
                }
            } else {
                BluetoothGattService service = primaryService;
                if (service != null) {
                    // 0xFFF4 is the first code of the extraCharacteristics range. Only that one is
                    // looked up in this branch.
                    UUID uuid = UuidUtil.fromShortCode(0xFFF4);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattApiDispatcher.invokeApi(
                            service, GattApiDispatcher.getCharacteristicKey, new Object[]{uuid});
                    updateConnectionState(268);
                    // Unlike enableNotificationsUpTo, this branch returns the write result
                    // directly and sends no reset command.
                    result = writeCharacteristicWithType(characteristic, true);
                    boolean logEnabled = infoEnabled;
                    Object[] resultArgs = {(UUID) GattApiDispatcher.invokeApi(characteristic, GattApiDispatcher.getUuidKey,
                            new Object[0]),
                            (Boolean) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.booleanValueOfKey,
                            new Object[]{result})};
                    String format = STLaxm.STLayi(1124796263, 1979011355,
                            new byte[]{}, 1258655002,
                            1026687854, false);
                    Logger3.errorIf(logEnabled, (String) CoreApiDispatcher.invokeApi(null,
                            CoreApiDispatcher.stringFormatKey, new Object[]{format, resultArgs}));
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles only notifications from notifyUuid. A frame with command code 13 finishes the wait
     * started by sendResetCommand.
     */
    @Override
    public void onNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        try {
            // The base handler runs first, so any processing it does happens before this routing.
            super.onNotification(gatt, characteristic, value);
            int getUuidKey = GattApiDispatcher.getUuidKey;
            UUID uuid = (UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey,
                    new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                    > 1 ? 1 : 0]);
            UUID notifyUuid = GattUuids2.notifyUuid;
            UUID characteristicUuid = (UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey,
                    new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                    > 1 ? 1 : 0]);
            int equalsKey = GattApiDispatcher.uuidEqualsKey;
            Object[] equalsArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                    -836818710, -2127505914, false)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = characteristicUuid;
            // Every other characteristic is ignored here after the base handler has seen it.
            if ((Boolean) GattApiDispatcher.invokeApi(notifyUuid, equalsKey, equalsArgs)) {
                // The frame must be longer than the parsed threshold of one or two bytes. A null
                // or shorter value is only logged and does not signal the waiter.
                if (value != null && value.length > (Integer.parseInt(STLaxm.STLayh(750117081, new byte[]{}, -2040565196,
                        1938974150, 730119156, false)) > 1 ? 2 : 1)) {
                    // The two header fields are masked with 0xff, so byte 0x90 reads as 144 rather
                    // than -112. The status byte stays signed, but the check below only compares
                    // it with 1.
                    int subcommand = value[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                            > 1 ? 1 : 0] & 0xff;
                    int commandCode = value[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717, -836818710,
                            -2127505914, false)) > 0 ? 1 : 0] & 0xff;
                    byte status = value[Integer.parseInt(STLaxm.STLayh(750117081, new byte[]{}, -2040565196, 1938974150,
                            730119156, false)) > 3 ? 3 : 2];
                    // The three header fields are formatted only when infoEnabled is set, since
                    // the boxing and formatting are skipped otherwise.
                    if (infoEnabled) {
                        Object[] formatArgs = new Object[Integer.parseInt(STLaxm.STLayb(-1869437492, 890710232,
                                new byte[]{}, false)) <= 4 ? 3 : 4];
                        int valueOfKey = CoreApiDispatcher.integerValueOfKey;
                        Object[] valueOfArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{},
                                -1667680717, -836818710, -2127505914, false)) > 0 ? 1 : 0];
                        valueOfArgs[0] = subcommand;
                        formatArgs[0] = (Integer) CoreApiDispatcher.invokeApi(null, valueOfKey, valueOfArgs);
                        formatArgs[1] = (Integer) CoreApiDispatcher.invokeApi(null, valueOfKey, new Object[]{commandCode});
                        formatArgs[2] = (Byte) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.byteValueOfKey,
                                new Object[]{status});
                        String format = STLaxm.STLayc(new byte[]{},
                                -2029693633, 296479038, 1403522239, false);
                        Logger3.error((String) CoreApiDispatcher.invokeApi(null, CoreApiDispatcher.stringFormatKey,
                                new Object[]{format, formatArgs}));
                    }
                    // Reply to the command byte 13 written by sendResetCommand
                    if (subcommand == 16 && commandCode == 13) {
                        // Status 1 means the payload is processed; any other status is only logged
                        // as a warning.
                        if (status == 1) {
                            BlockParser parser = getBlockParser();
                            // The header takes three bytes, so a 20-byte frame passes offset 3 and
                            // length 17. The dispatcher call gets value, offset and length, and
                            // its byte array goes to processBlock.
                            int length = value.length - 3;
                            parser.processBlock((byte[]) ReflectiveApiDispatcher.invokeApi(null,
                                    ReflectiveApiDispatcher.decodedIntKey093, new Object[]{value, 3, length}));
                        } else {
                            Logger3.infoIf(warnEnabled,
                                    STLaxm.STLayh(-1600172091,
                                    new byte[]{}, 1320585365, 974475618,
                                    587702890, false));
                        }
                        // Called for every 16/13 frame, whatever its status, so sendResetCommand's
                        // awaitOperation is released even when the payload was rejected.
                        signalOperationDone();
                    }
                } else {
                    Logger3.warn(STLaxm.STLayk(-206427592, -2129017706, -1035254398, 755370691,
                            new byte[]{}, false));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends a successful read to a handler chosen by UUID, then signals completion. Failed reads
     * signal only for responseUuid.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        try {
            // The base read handler runs before any routing here.
            super.onCharacteristicRead(gatt, characteristic, value, status);
            int getUuidKey = GattApiDispatcher.getUuidKey;
            int one = 1;
            UUID uuid = (UUID) GattApiDispatcher.invokeApi(characteristic, getUuidKey,
                    new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                    > 1 ? 1 : 0]);
            // Status 0 is BluetoothGatt.GATT_SUCCESS; any other value goes to the error branch.
            if (status == 0) {
                UUID secondUuid = UuidPair.secondUuid;
                int equalsKey = GattApiDispatcher.uuidEqualsKey;
                Object[] equalsArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                equalsArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = uuid;
                // The fixed UUIDs are checked before the short-code ranges. A characteristic
                // matching one of them goes to its own handler even if its short code falls in a
                // range below.
                if ((Boolean) GattApiDispatcher.invokeApi(secondUuid, equalsKey, equalsArgs)) {
                    handleResponse(value);
                } else {
                    UUID quinaryUuid = ServiceIds.quinaryUuid;
                    Object[] equalsArgs1 = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    equalsArgs1[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1
                            ? 1 : 0] = uuid;
                    // Reads from quinaryUuid are logged as hex and then parsed as a header.
                    if ((Boolean) GattApiDispatcher.invokeApi(quinaryUuid, equalsKey, equalsArgs1)) {
                        boolean logEnabled = infoEnabled;
                        StringBuilder builder = new StringBuilder();
                        String prefix = STLaxm.STLayc(new byte[]{}, -1843289965,
                                -768172671, 1467601185, false);
                        int appendKey = CoreApiDispatcher.appendStringKey;
                        Object[] prefixArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{},
                                -1667680717, -836818710, -2127505914, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                                > 1 ? 1 : 0] = prefix;
                        StringBuilder builder1 = (StringBuilder) CoreApiDispatcher.invokeApi(builder, appendKey, prefixArgs);
                        String hex = HexUtils.bytesToHexString(value);
                        Object[] hexArgs = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{},
                                -1667680717, -836818710, -2127505914, false)) > 0 ? 1 : 0];
                        hexArgs[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                                > 1 ? 1 : 0] = hex;
                        Logger3.errorIf(logEnabled,
                                (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(builder1,
                                appendKey, hexArgs), CoreApiDispatcher.toStringKey,
                                new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{},
                                -936916550, false)) <= 1 ? 0 : one]));
                        getBlockParser().readHeader(value);
                    } else if ((Boolean) GattApiDispatcher.invokeApi(GattConstants.responseUuid, equalsKey,
                            new Object[]{uuid})) {
                        getBlockParser().loadSettingsA(value);
                    } else if ((Boolean) GattApiDispatcher.invokeApi(GattConstants.requestUuid, equalsKey,
                            new Object[]{uuid})) {
                        getBlockParser().readAddress(value);
                    } else {
                        // Falls back to the short code. Example: 0xFFE5 goes to processBlock,
                        // 0xFFC3 to addRecord(0xFFC3, value), and 0xFFF5 to appendData. A code
                        // outside all three ranges, such as 0xFFD0, is dropped but still signals.
                        int shortCode = UuidUtil.toShortCode(uuid);
                        if (shortCode >= 0xFFE0 && shortCode <= 0xFFEF) {
                            getBlockParser().processBlock(value);
                        } else if (shortCode >= 0xFFC0 && shortCode <= 0xFFCF) {
                            getBlockParser().addRecord(shortCode, value);
                        } else if (shortCode >= 0xFFF4 && shortCode <= 0xFFF6) {
                            getBlockParser().appendData(value);
                        }
                    }
                }
            } else {
                // Failed reads log their status only when traceEnabled is set.
                boolean logEnabled = traceEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = STLaxm.STLayi(96412379, 1026495242,
                        new byte[]{}, 1011767690, 513659752, false);
                Logger3.infoIf(logEnabled,
                        (String) CoreApiDispatcher.invokeApi((StringBuilder) CoreApiDispatcher.invokeApi(
                        (StringBuilder) CoreApiDispatcher.invokeApi(builder, CoreApiDispatcher.appendStringKey,
                        new Object[]{prefix}), CoreApiDispatcher.appendIntKey, new Object[]{status}),
                        CoreApiDispatcher.toStringKey, new Object[0]));
                // For any UUID other than responseUuid, the return skips signalOperationDone, so
                // nothing here releases a waiter for that read.
                if (!(Boolean) GattApiDispatcher.invokeApi(GattConstants.responseUuid, GattApiDispatcher.uuidEqualsKey,
                        new Object[]{uuid})) {
                    Logger3.debug(STLaxm.STLaye(1778007783, -325392481,
                            new byte[]{}, -1028400839, false));
                    return;
                }
                // A failed read of responseUuid reports state 2 and then falls through to signal
                // completion.
                updateConnectionState(2);
            }
            // Reached after every successful read, including unmatched UUIDs, and after a failed
            // responseUuid read.
            signalOperationDone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends operation 16 when the secondary service exists, then a second operation when
     * primaryCharacteristic is set. Nothing is cleared first.
     */
    public final void initQueues() {
        try {
            BluetoothGattService service = secondaryService;
            int zero = 0;
            if (service != null) {
                List list = channelList;
                // The secondary-service operation always uses code 16 here, whatever the parser
                // state, unlike updateQueues.
                GattOperation operation = new GattOperation(16);
                int addKey = CoreApiDispatcher.listAddKey;
                Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = operation;
                ((Boolean) CoreApiDispatcher.invokeApi(list, addKey, args)).booleanValue();
            }
            if (primaryCharacteristic != null) {
                List list = channelList;
                // The operation code is 0 or 1, chosen by the parsed value, and matches the one
                // updateQueues adds for the primary characteristic.
                GattOperation operation = new GattOperation(Integer.parseInt(STLaxm.STLaye(398541257, 708717440,
                        new byte[]{}, -936916550, false)) > 1 ? 1 : 0);
                int addKey = CoreApiDispatcher.listAddKey;
                Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : zero] = operation;
                ((Boolean) CoreApiDispatcher.invokeApi(list, addKey, args)).booleanValue();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clears channelList first, so each call fully replaces the queue. Example: secondary service
     * present, parser not aborted but closed, enabled, and primary characteristic set gives [16,
     * 23, 0 or 1, 22].
     */
    public final void updateQueues() {
        try {
            GattApiDispatcher.invokeApi(channelList, GattApiDispatcher.listClearKey,
                    new Object[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false))
                    > 1 ? 1 : 0]);
            // Secondary-service entries are added only when that service was found at
            // construction.
            if (secondaryService != null) {
                Object added;
                // An aborted parser gets operation 24 in place of 16; exactly one of the two is
                // added.
                if (getBlockParser().isAborted()) {
                    List list = channelList;
                    GattOperation operation = new GattOperation(24);
                    int addKey = CoreApiDispatcher.listAddKey;
                    Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                            : 0] = operation;
                    added = CoreApiDispatcher.invokeApi(list, addKey, args);
                } else {
                    List list = channelList;
                    GattOperation operation = new GattOperation(16);
                    int addKey = CoreApiDispatcher.listAddKey;
                    Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                            : 0] = operation;
                    added = CoreApiDispatcher.invokeApi(list, addKey, args);
                }
                ((Boolean) added).booleanValue();
                // A closed parser adds operation 23 after the 16 or 24 entry.
                if (getBlockParser().isClosed()) {
                    List list = channelList;
                    GattOperation operation = new GattOperation(23);
                    int addKey = CoreApiDispatcher.listAddKey;
                    Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                            -836818710, -2127505914, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1
                            : 0] = operation;
                    ((Boolean) CoreApiDispatcher.invokeApi(list, addKey, args)).booleanValue();
                }
            }
            // The primary-characteristic entry needs both the parser's isEnabled flag and a
            // non-null primaryCharacteristic. This is stricter than initQueues, which checks only
            // the characteristic.
            if (getBlockParser().isEnabled && primaryCharacteristic != null) {
                List list = channelList;
                GattOperation operation = new GattOperation(Integer.parseInt(STLaxm.STLaye(398541257, 708717440,
                        new byte[]{}, -936916550, false)) > 1 ? 1 : 0);
                int addKey = CoreApiDispatcher.listAddKey;
                Object[] args = new Object[Integer.parseInt(STLaxm.STLayh(-1302148575, new byte[]{}, -1667680717,
                        -836818710, -2127505914, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(STLaxm.STLaye(398541257, 708717440, new byte[]{}, -936916550, false)) > 1 ? 1 : 0] = operation;
                ((Boolean) CoreApiDispatcher.invokeApi(list, addKey, args)).booleanValue();
                // Operation 22 follows the primary entry only when the parser is closed, mirroring
                // 23 on the secondary side.
                if (getBlockParser().isClosed()) {
                    ((Boolean) CoreApiDispatcher.invokeApi(channelList, addKey,
                            new Object[]{new GattOperation(22)})).booleanValue();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at runtime, so the same Throwable object is
        // thrown, checked exceptions included, without being wrapped or declared. The method never
        // actually returns.
        throw (T) thrown;
    }
}
