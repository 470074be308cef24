/*
 * Sets up and drives a GATT connection over a primary service whose characteristics are identified
 * by 16-bit short ids. setupChannels probes three fixed short-id ranges on the primary service and
 * queues what it finds in pendingWrites or pendingReads. onServicesReady consumes those queues, so
 * it depends on setupChannels having filled them: it writes the named characteristics, then each
 * queued one whose id falls in a handled range, rebuilds channelList and clears both queues.
 * onCharacteristicRead routes each successful read to a callback chosen by full UUID or by
 * short-id range, then signals the operation done. Progress is reported through
 * updateConnectionState codes, and channelList is seeded by initQueues in the constructor and
 * rebuilt by addChannels.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Subclass of BaseGattConnection that overrides channel setup, the post-discovery write sequence
 * and read handling; pendingWrites, pendingReads, channelList, the named characteristics,
 * infoEnabled and traceEnabled are not declared here and are inherited.
 */
public class BleConnection3 extends BaseGattConnection {

    /**
     * Passes every argument unchanged to the base constructor, then seeds channelList through
     * initQueues; that call comes after super so it sees whatever the base constructor stored in
     * secondaryService and primaryCharacteristic.
     */
    public BleConnection3(int i, ConnectConfig connectConfig, String str, BluetoothGatt bluetoothGatt, BluetoothGattService bluetoothGattService, BluetoothGattService bluetoothGattService2, BaseGattConnection.ConnectionStateListener connectionStateListener) {
        super(i, connectConfig, str, bluetoothGatt, bluetoothGattService, bluetoothGattService2, connectionStateListener);
        initQueues();
    }

    /**
     * Returns true once the base setup succeeds, even if none of the three ranges yields a
     * characteristic. Each scan stops at the first short id missing from primaryService, so only a
     * contiguous run from the lower bound is queued: if 65504 and 65505 exist but 65506 does not,
     * pendingReads gets exactly two entries and 65507 onward are never tried.
     */
    @Override
    public boolean setupChannels() {
        if (!super.setupChannels()) {
            // When the base setup fails the result is not simply false: it is true only when the
            // decoded number is greater than 1.
            return !(Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) <= 1);
        }
        BluetoothGattCharacteristic characteristic;
        UUID uuidFromShort;
        int compare = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1737801193, -1574631210, false));
        // The first range starts at 65472 when the decoded value exceeds 65471 and at 65471
        // otherwise; an id of 65471 queued here is later skipped by onServicesReady, which only
        // writes 65472 to 65487 from this range.
        int first = compare > 65471 ? 65472 : 65471;
        // First range: collected until the first missing characteristic; the upper bound is evaluated on every pass
        for (int i = first; i <= (Integer.parseInt(StringDecoder.decode(1353137848, -737201724, 1165217158, new byte[]{}, false)) <= 65488 ? 65487 : 65488); i++) {
            uuidFromShort = UuidUtil.uuidFromShort(i);
            // The argument array's length and the slot written on the next line are each 0 or 1,
            // taken from decoded-number comparisons; the store needs the slot to be below the
            // length, or it throws ArrayIndexOutOfBoundsException. The same pattern recurs
            // throughout the class.
            Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            uuidArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = uuidFromShort;
            // Looks the UUID up on primaryService through MethodInvoker; a null result ends this
            // range.
            characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(this.primaryService, MethodInvoker.GET_CHARACTERISTIC, uuidArgs);
            if (characteristic != null) {
                // The message is built before warnIf is called, so the reflective StringBuilder
                // work runs even when infoEnabled is false.
                Logger3.warnIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(-546842400, 872478173, new byte[]{}, 1671063995, -820153873, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                // Entries from this scan are appended before those of the third scan, so
                // onServicesReady writes them first.
                ReflectiveInvoker.invoke(this.pendingWrites, ReflectiveInvoker.LIST_ADD, new Object[]{characteristic});
            } else {
                // Only the failure message depends on infoEnabled; the break below runs either
                // way.
                if (this.infoEnabled) {
                    String decode2 = StringDecoder.decode(new byte[]{}, -1164656866, 1331577687, false);
                    Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
                    objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = decode2;
                    StringBuilder builder = (StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, objArr);
                    String uuidString = (String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]);
                    Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
                    objArr2[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = uuidString;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, objArr2), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                }
                break;
            }
        }

        // Second scan covers 16 ids, 65504 through 65519, and queues them in pendingReads;
        // onServicesReady writes them with state 267 and onCharacteristicRead routes their reads
        // to onPendingRead.
        for (compare = 65504; compare <= 65519; compare++) {
            uuidFromShort = UuidUtil.uuidFromShort(compare);
            characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(this.primaryService, MethodInvoker.GET_CHARACTERISTIC, new Object[]{uuidFromShort});
            if (characteristic != null) {
                Logger3.warnIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(374764121, new byte[]{}, -2050754389, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                ReflectiveInvoker.invoke(this.pendingReads, ReflectiveInvoker.LIST_ADD, new Object[]{characteristic});
            } else {
                Logger3.warnIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(-354104256, new byte[]{}, -1346451081, 1496374448, -1228254894, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                break;
            }
        }

        // Third scan covers 3 ids, 65524 through 65526, appended to pendingWrites after the first
        // range; onServicesReady writes them with state 268 and their reads go to onStatusData.
        for (compare = 65524; compare <= 65526; compare++) {
            uuidFromShort = UuidUtil.uuidFromShort(compare);
            characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(this.primaryService, MethodInvoker.GET_CHARACTERISTIC, new Object[]{uuidFromShort});
            if (characteristic != null) {
                Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(new byte[]{}, -1930102253, 301653144, 1744081483, 568117563, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                ReflectiveInvoker.invoke(this.pendingWrites, ReflectiveInvoker.LIST_ADD, new Object[]{characteristic});
            } else {
                Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(1771666874, -1753079003, new byte[]{}, 1117557074, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidFromShort, ReflectiveInvoker.TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                break;
            }
        }
        // Reached whatever the scans found, so a primary service with none of these ids still
        // reports success.
        return true;
    }

    /**
     * Writes the named characteristics in the order write, indicate, status, control, each
     * preceded by its own state code, then the queued writes and reads, then rebuilds channelList,
     * clears the queues and reports state 1. A failed status write aborts with state 2 after
     * clearing both queues, so the control write, the queued items and addChannels are skipped.
     */
    @Override
    public void onServicesReady() {
        // The base handling runs before this method emits any state code.
        super.onServicesReady();
        updateConnectionState(257);
        if (this.writeCharacteristic != null) {
            updateConnectionState(258);
            // The result is only logged; a failed write here does not stop the sequence, unlike
            // the status write below.
            boolean writeCharacteristic = writeCharacteristic(this.writeCharacteristic);
            String decode = StringDecoder.decode(696000682, new byte[]{}, -1824649375, false);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = decode;
            StringBuilder builder = (StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, objArr);
            Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr2[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = Boolean.valueOf(writeCharacteristic);
            Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_BOOLEAN, objArr2), ReflectiveInvoker.BUILDER_TO_STRING, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]));
        }
        if (this.indicateCharacteristic != null) {
            updateConnectionState(259);
            // Same writeCharacteristic call as for the other named characteristics; its result is
            // only logged.
            boolean writeCharacteristic = writeCharacteristic(this.indicateCharacteristic);
            String decode = StringDecoder.decode(741680395, 2096914964, new byte[]{}, false);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = decode;
            StringBuilder builder = (StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, objArr);
            Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr2[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = Boolean.valueOf(writeCharacteristic);
            Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_BOOLEAN, objArr2), ReflectiveInvoker.BUILDER_TO_STRING, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]));
        }
        if (this.statusCharacteristic != null) {
            updateConnectionState(260);
            boolean writeCharacteristic2 = writeCharacteristic(this.statusCharacteristic);
            Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(865797055, -506266169, -1199675375, 1099466842, new byte[]{}, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{Boolean.valueOf(writeCharacteristic2)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
            // Both queues are cleared on this exit too, since setupChannels only appends to them
            // and leftovers would otherwise be iterated on a later run.
            if (!writeCharacteristic2) {
                MethodInvoker.invoke(this.pendingWrites, MethodInvoker.CLEAR, new Object[0]);
                MethodInvoker.invoke(this.pendingReads, MethodInvoker.CLEAR, new Object[0]);
                updateConnectionState(2);
                return;
            }
        }
        if (this.controlCharacteristic != null) {
            updateConnectionState(261);
            boolean writeCharacteristic = writeCharacteristic(this.controlCharacteristic);
            Logger3.errorIf(this.infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(32390455, new byte[]{}, -1179735449, 1607946671, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{Boolean.valueOf(writeCharacteristic)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
        }
        // Walks pendingWrites through reflective iterator calls; ids outside 65472 to 65487 and
        // 65524 to 65526 hit continue, so they get neither a state code nor a write.
        Iterator it = (Iterator) ReflectiveInvoker.invoke(this.pendingWrites, ReflectiveInvoker.ITERATOR, new Object[0]);
        String str;
        Integer valueOf;
        boolean z;
        while (((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
            int shortFromUuid = UuidUtil.shortFromUuid((UUID) MethodInvoker.invoke(bluetoothGattCharacteristic, MethodInvoker.GET_UUID, new Object[0]));
            z = this.infoEnabled;
            // The one-element array holds the boxed short id as the format argument for the static
            // FORMAT call below, which is invoked with a null receiver; this log runs before the
            // range check, so skipped ids are logged too.
            Object[] objArr2 = new Object[1];
            valueOf = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.VALUE_OF_INT, new Object[]{Integer.valueOf(shortFromUuid)});
            objArr2[0] = valueOf;
            String decode = StringDecoder.decode(-724528970, new byte[]{}, 271313320, 745858222, false);
            Logger3.errorIf(z, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{decode, objArr2}));
            // Example: id 65480 fails this test and takes the else branch with state 266; id 65525
            // passes it, matches the inner 65524 to 65526 test and gets state 268; id 65500
            // matches neither and hits continue.
            if (shortFromUuid < 65472 || shortFromUuid > 65487) {
                if (shortFromUuid >= 65524 && shortFromUuid <= 65526) {
                    updateConnectionState(268);
                    // Writes through writeCharacteristicWithType with the flag true; the result
                    // only feeds the log line held in str.
                    boolean writeCharacteristic2 = writeCharacteristicWithType(bluetoothGattCharacteristic, true);
                    z = this.infoEnabled;
                    str = (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(983250197, 280071602, new byte[]{}, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{Boolean.valueOf(writeCharacteristic2)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]);
                } else {
                    continue;
                }
            } else {
                updateConnectionState(266);
                boolean writeCharacteristic2 = writeCharacteristicWithType(bluetoothGattCharacteristic, true);
                z = this.infoEnabled;
                str = (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(-1777860855, new byte[]{}, 982157237, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{Boolean.valueOf(writeCharacteristic2)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]);
            }
            // z and str are set on both writing branches before this shared log call; the continue
            // branch never reaches it.
            Logger3.errorIf(z, str);
        }
        // Reuses the iterator variable for pendingReads; entries outside 65504 to 65519 are logged
        // by id and then passed over.
        it = (Iterator) ReflectiveInvoker.invoke(this.pendingReads, ReflectiveInvoker.ITERATOR, new Object[0]);
        while (((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic2 = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
            int shortFromUuid = UuidUtil.shortFromUuid((UUID) MethodInvoker.invoke(bluetoothGattCharacteristic2, MethodInvoker.GET_UUID, new Object[0]));
            z = this.infoEnabled;
            Object[] objArr3 = new Object[1];
            valueOf = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.VALUE_OF_INT, new Object[]{Integer.valueOf(shortFromUuid)});
            objArr3[0] = valueOf;
            Logger3.errorIf(z, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{StringDecoder.decode(-724528970, new byte[]{}, 271313320, 745858222, false), objArr3}));
            if (shortFromUuid >= 65504 && shortFromUuid <= 65519) {
                updateConnectionState(267);
                boolean writeCharacteristic = writeCharacteristicWithType(bluetoothGattCharacteristic2, true);
                z = this.infoEnabled;
                Logger3.errorIf(z, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(907947585, -1126683065, new byte[]{}, 708339590, -1118878943, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{Boolean.valueOf(writeCharacteristic)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
            }
        }
        // channelList is rebuilt only after every queued write has been issued, and the callbacks
        // object is logged right after.
        addChannels();
        if (this.infoEnabled) {
            Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(-951510473, new byte[]{}, 1976064125, -564659463, -1131361556, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{getCallbacks().toString()}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
        }
        // The queues are emptied before the final state 1, so the next setupChannels pass starts
        // from empty lists.
        MethodInvoker.invoke(this.pendingWrites, MethodInvoker.CLEAR, new Object[0]);
        MethodInvoker.invoke(this.pendingReads, MethodInvoker.CLEAR, new Object[0]);
        updateConnectionState(1);
    }

    /**
     * Clears channelList and rebuilds it, unlike initQueues which only appends, so repeated calls
     * leave no duplicates. A set secondaryService adds a Channel(16); the primary channel is added
     * only when the callbacks report primaryEnabled and primaryCharacteristic is non-null, a check
     * initQueues does not make.
     */
    public final void addChannels() {
        MethodInvoker.invoke(this.channelList, MethodInvoker.CLEAR, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]);
        if (this.secondaryService != null) {
            Channel channel = new Channel(16);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = channel;
            ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.LIST_ADD, objArr);
        }
        if (getCallbacks().primaryEnabled && this.primaryCharacteristic != null) {
            // The channel argument is 0 or 1, chosen by comparing a decoded number against 1, the
            // same expression initQueues uses for the primary channel.
            Channel channel = new Channel(Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = channel;
            ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.LIST_ADD, objArr);
        }
    }

    /**
     * Handles the Android read callback that delivers the value as a byte array. On status 0
     * (BluetoothGatt.GATT_SUCCESS) the data is routed by checks tried in order:
     * UuidPair.secondUuid, ServiceIds.quinaryUuid, BleUuids2.CHAR_READ_UUID,
     * BleUuids2.CHAR_WRITE_NO_RESPONSE_UUID, then the three short-id ranges; an id matching none
     * is dropped.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] bArr, int i) {
        // The base class sees every read first, failed ones included.
        super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, bArr, i);
        UUID uuid = (UUID) MethodInvoker.invoke(bluetoothGattCharacteristic, MethodInvoker.GET_UUID, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]);
        if (i == 0) {
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = uuid;
            // Compared via MethodInvoker.EQUALS, invoked on the constant with the read UUID as its
            // argument.
            if (((Boolean) MethodInvoker.invoke(UuidPair.secondUuid, MethodInvoker.EQUALS, objArr)).booleanValue()) {
                handleData(bArr);
            } else {
                Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
                objArr2[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = uuid;
                // For this UUID the payload is also logged as hex through HexUtils before it is
                // handed to onQuinaryData.
                if (((Boolean) MethodInvoker.invoke(ServiceIds.quinaryUuid, MethodInvoker.EQUALS, objArr2)).booleanValue()) {
                    String decode = StringDecoder.decode(1330361033, 659618133, -1304854284, new byte[]{}, 1312033478, false);
                    Object[] objArr3 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
                    objArr3[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = decode;
                    StringBuilder builder = (StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, objArr3);
                    String hex = HexUtils.bytesToHexString(bArr);
                    Object[] objArr4 = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
                    objArr4[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = hex;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, objArr4), ReflectiveInvoker.BUILDER_TO_STRING, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0]));
                    getCallbacks().onQuinaryData(bArr);
                } else if (((Boolean) MethodInvoker.invoke(BleUuids2.CHAR_READ_UUID, MethodInvoker.EQUALS, new Object[]{uuid})).booleanValue()) {
                    getCallbacks().onReadData(bArr);
                } else if (((Boolean) MethodInvoker.invoke(BleUuids2.CHAR_WRITE_NO_RESPONSE_UUID, MethodInvoker.EQUALS, new Object[]{uuid})).booleanValue()) {
                    getCallbacks().onWriteNoResponseData(bArr);
                } else {
                    // Example: a read from 65506 goes to onPendingRead, one from 65480 to
                    // onPendingWriteData together with 65480, one from 65525 to onStatusData;
                    // 65520 matches no range and is ignored.
                    int shortFromUuid = UuidUtil.shortFromUuid(uuid);
                    if (shortFromUuid >= 65504 && shortFromUuid <= 65519) {
                        getCallbacks().onPendingRead(bArr);
                    } else if (shortFromUuid >= 65472 && shortFromUuid <= 65487) {
                        getCallbacks().onPendingWriteData(shortFromUuid, bArr);
                    } else if (shortFromUuid >= 65524 && shortFromUuid <= 65526) {
                        getCallbacks().onStatusData(bArr);
                    }
                }
            }
        } else {
            // Non-zero status: the trace line carries the status code and is emitted only when
            // traceEnabled is set.
            Logger3.traceIf(this.traceEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringDecoder.decode(new byte[]{}, 2065356581, -698972421, false)}), ReflectiveInvoker.APPEND_INT, new Object[]{Integer.valueOf(i)}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
            // Only a failed read of CHAR_READ_UUID sets state 2 and signals completion; any other
            // failed read logs and returns without calling signalOperationDone.
            if (!((Boolean) MethodInvoker.invoke(BleUuids2.CHAR_READ_UUID, MethodInvoker.EQUALS, new Object[]{uuid})).booleanValue()) {
                Logger3.info(StringDecoder.decode(587049598, new byte[]{}, 1971717887, false));
                return;
            }
            updateConnectionState(2);
        }
        // Reached for every successful read, whether or not a callback matched, and for a failed
        // CHAR_READ_UUID read.
        signalOperationDone();
    }

    /**
     * Called from the constructor to seed channelList: appends a Channel(16) when secondaryService
     * is set and a primary channel when primaryCharacteristic is set. It neither clears the list
     * first nor checks primaryEnabled; addChannels later replaces this content during
     * onServicesReady.
     */
    public final void initQueues() {
        if (this.secondaryService != null) {
            List list = this.channelList;
            Channel channel = new Channel(16);
            int i = ReflectiveInvoker.LIST_ADD;
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = channel;
            ReflectiveInvoker.invoke(list, i, objArr);
        }
        if (this.primaryCharacteristic != null) {
            List list = this.channelList;
            Channel channel = new Channel(Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-190360544, -676083029, new byte[]{}, 298902102, false)) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decode(new byte[]{-69}, 2100122237, -317176760, -2082129628, false)) > 1 ? 1 : 0] = channel;
            ReflectiveInvoker.invoke(list, ReflectiveInvoker.LIST_ADD, objArr);
        }
    }
}
