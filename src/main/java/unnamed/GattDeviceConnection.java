/*
 * Connects to one BLE device by address over GATT, finds its services and characteristics from
 * configured UUIDs, and turns every GATT callback into fields on this object that the blocking
 * calls then read. Entry points such as connect, bondDevice, writeData and sendCommand first check
 * disconnecting, then call beginOperation. connectWithRetries repeats connectDevice, which
 * registers gattCallback with bondManager and waits on stateLock until the callbacks finish or the
 * settings duration runs out. The callbacks record status (GATT status OR 0x800 for connection
 * failures, OR 0x400 for read, write and descriptor failures) and state (256 while connecting, 515
 * once services are found), then call completeWithStatus, completeOperation or nextOperation.
 * loadUuids must run before discovery, and discovery must fill the characteristic fields before
 * writeData, sendCommand or enableNotifications use them.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * Abstract base for a concrete device: subclasses get incoming frames through onValueChanged.
 * Every field used here but not declared here, such as state, status, connected, gatt, stateLock,
 * valueLock, disconnecting and the log flags, comes from BleConnection2, so the two classes share
 * one set of connection state.
 */
public abstract class GattDeviceConnection extends BleConnection2 {

    /**
     * Service UUIDs start from UuidConstants and are replaced by loadUuids with the strings from
     * the settings, which runs on reset and again each time services are discovered.
     */
    public UUID primaryServiceUuid = UuidConstants.uuidThird;
    public UUID secondaryServiceUuid = UuidConstants.uuidFifth;

    /**
     * writeCharacteristicUuid is used to find readCharacteristic in the secondary service and to
     * match the characteristic in onCharacteristicWrite. writeCharacteristic itself is found with
     * UuidGroup.writeUuid, not with this field. commandCharacteristicUuid finds
     * commandCharacteristic in the secondary service.
     */
    public UUID writeCharacteristicUuid = UuidConstants.uuidSixth;
    public UUID commandCharacteristicUuid = UuidConstants.uuidSeventh;

    /**
     * Set by the discover methods from the live BluetoothGatt. A field is null when the device
     * does not offer that service; checkCharacteristics throws code 262 when secondaryService is
     * null.
     */
    public BluetoothGattService primaryService;
    public BluetoothGattService secondaryService;

    /**
     * Looked up in primaryService with the fixed UuidGroup UUIDs. If the primary service is
     * missing, discoverPrimaryService returns before touching these three, so they keep whatever
     * an earlier connection left in them. writeData returns early when writeCharacteristic is
     * null.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic txCharacteristic;

    /**
     * commandCharacteristic and readCharacteristic come from the secondary service, and
     * indicateCharacteristic from the service that discoverNotifyService looks up.
     * checkCharacteristics throws code 263 when either of the first two is missing.
     */
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic indicateCharacteristic;

    /**
     * Starts at -1 and is only read by onDataNotify, which takes notified data only while this
     * equals 7. Nothing in this class assigns it, so whatever sets it to 7 is what lets
     * notifications through.
     */
    public byte connectionState = -1;

    /**
     * The single callback instance passed by connectOnce to connectDevice, which registers it with
     * bondManager for the address. Each override writes results into the outer connection's fields
     * and then moves the pending operation along through completeWithStatus, completeOperation or
     * nextOperation, which the blocked caller waits on.
     */
    public final GattCallback gattCallback = new GattCallback() {
        // Does nothing but log. After the super call it reads the current state, boxes it through
        // CoreInvoker.INTEGER_VALUE_OF and formats it with String.format. The message goes to the
        // error log only when verbose is set. txPhy, rxPhy and status are not used.
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            try {
                super.onPhyUpdate(gatt, txPhy, rxPhy, status);
                GattDeviceConnection connection = GattDeviceConnection.this;
                boolean verboseEnabled = connection.verbose;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false))
                        > 0 ? 1 : 0];
                int currentState = connection.state;
                Object[] stateArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false))
                        > 0 ? 1 : 0];
                stateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = currentState;
                Integer boxedState = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, stateArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = boxedState;
                String format = StringDecoder.decode(1353414317, 1211451060, 1080338098, 82588006, new byte[]{}, false);
                Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(1508850428, new byte[]{}, -1075067633,
                        -570655167, -670188330, false)) > 1 ? 2 : 1];
                callArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = format;
                callArgs[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false)) <= 0 ? 0 : 1] = formatArgs;
                Logger3.errorIf(verboseEnabled, (String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, callArgs));
            } catch (Throwable thrown) {
                // sneakyThrow rethrows the Throwable unchanged, so a checked exception raised by a
                // CoreInvoker call leaves this callback as is, without being wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Does nothing while disconnecting, so a teardown in progress is not pushed back into the
        // connected state. On status 0 it reloads the UUIDs first, because all three discover
        // methods read the UUID fields, and then fills the services and characteristics in order:
        // primary, secondary, notify. The results of the discover calls are not checked, so state
        // 515 is set even when some service is absent. connectDevice accepts the connection only
        // once state is 515.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            GattDeviceConnection connection = GattDeviceConnection.this;
            if (connection.disconnecting) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, -1824629811, 1216272572, 414244766, 1057740549, false));
                return;
            }
            if (status == 0) {
                if (connection.verbose) {
                    Logger3.error(AddressFormatter.describeServices(gatt));
                }

                GattDeviceConnection.this.loadUuids();

                GattDeviceConnection.this.discoverPrimaryService(gatt);
                GattDeviceConnection.this.discoverSecondaryService(gatt);

                GattDeviceConnection.this.discoverNotifyService(gatt);

                // 515 is the value connectDevice checks after its wait. It is set here before any
                // caller can see the discovered characteristics, so the discover calls above must
                // finish first.
                GattDeviceConnection.this.setState(515);
            } else {
                // Marks the failure as a connection-level error. For example, GATT status 133
                // (0x85) becomes 0x885, which is 2181. connectWithRetries removes the 0x800 bit
                // again to recognise 133.
                connection.status = status | 0x800;
                GattDeviceConnection.this.completeWithStatus();
            }
        }

        // Splits on status first. When status is 0 and newState equals the connected value
        // computed in the condition, and the attempt is still in state 256 (set by connectDevice),
        // it resets GattWriter when shouldClose says so, schedules the timeout and returns without
        // completing. The waiting caller is released later by onServicesDiscovered. When newState
        // is 0 the link is down, and the disconnect operation (521) is finished. Every path that
        // does not return early ends in completeWithStatus.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            try {
                if (status == 0) {
                    if (newState == (Integer.parseInt(StringDecoder.decode(1508850428, new byte[]{}, -1075067633, -570655167,
                            -670188330, false)) > 1 ? 2 : 1)) {
                        GattDeviceConnection connection = GattDeviceConnection.this;
                        if (connection.disconnecting) {
                            Logger3.warn(StringDecoder.decode(new byte[]{}, -1824629811, 1216272572, 414244766, 1057740549, false));
                            return;
                        }
                        // 256 means a connectDevice attempt has started but services are not yet
                        // known. In any other state a connect event falls through to
                        // completeWithStatus below and does not schedule a timeout.
                        if (connection.state == 256) {
                            if (connection.shouldClose()) {
                                GattWriter.resetState(gatt);
                            }
                            GattDeviceConnection.this.scheduleTimeout();
                            return;
                        }
                    } else if (newState == 0) {
                        // 521 is the operation code that initialize begins. Only while that
                        // operation is active does a clean disconnect record status 0x800 (status
                        // 0 OR 0x800 gives 2048), log it in debug mode and end the operation
                        // through finishDisconnect.
                        if (GattDeviceConnection.this.operation == 521) {
                            GattDeviceConnection.this.status = status | 0x800;
                            GattDeviceConnection connection = GattDeviceConnection.this;
                            if (connection.debugEnabled) {
                                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503,
                                        new byte[]{}, false)) > 0 ? 1 : 0];
                                int code = connection.status;
                                Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503,
                                        new byte[]{}, false)) > 0 ? 1 : 0];
                                codeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1
                                        ? 1 : 0] = code;
                                Integer boxedCode = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, codeArgs);
                                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1
                                        ? 1 : 0] = boxedCode;
                                String format = StringDecoder.decode(1434784069, new byte[]{}, -785533519, -70401501,
                                        2091018662, false);
                                Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(1508850428, new byte[]{},
                                        -1075067633, -570655167, -670188330, false)) <= 1 ? 1 : 2];
                                callArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1
                                        ? 1 : 0] = format;
                                callArgs[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false)) > 0
                                        ? 1 : 0] = formatArgs;
                                Logger3.info((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, callArgs));
                            }
                            GattDeviceConnection.finishDisconnect(GattDeviceConnection.this);
                        }
                        // Runs for every clean disconnect, whether or not operation 521 was
                        // active. The state value comes from the StringDecoder expression.
                        GattDeviceConnection.this.setState(Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143,
                                292240114, false)) > 1 ? 1 : 0);
                    }
                } else {
                    // Any status other than 0 is recorded as a connection error whatever newState
                    // is, for example status 8 becomes 0x808 (2056). The state is reset only when
                    // the device also reports disconnected.
                    if (newState == 0) {
                        GattDeviceConnection.this.setState(Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143,
                                292240114, false)) > 1 ? 1 : 0);
                    }
                    GattDeviceConnection.this.status = status | 0x800;
                }
                // Reached by every branch that did not return early, so the waiter always learns
                // of success, clean disconnect and failure alike.
                GattDeviceConnection.this.completeWithStatus();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // On status 0 it keeps the delivered bytes in readResult for the reader to collect.
        // Otherwise it records status OR 0x400 (status 5 gives 0x405, which is 1029) and logs it
        // with Locale.US so the number formats the same on every device locale. onReadDone runs in
        // both cases, so a waiting read is released even when it failed and readResult keeps its
        // previous value.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic rawChar, byte[] value, int status) {
            try {
                if (status == 0) {
                    GattDeviceConnection.this.readResult = value;
                } else {
                    GattDeviceConnection.this.status = status | 0x400;
                    Locale locale = Locale.US;
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    int code = GattDeviceConnection.this.status;
                    Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    codeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = code;
                    Integer boxedCode = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, codeArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = boxedCode;
                    String format = StringDecoder.decode(new byte[]{}, 1455244178, 1344493991, false);
                    Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(-1449661891, 859628303, new byte[]{},
                            false)) <= 4 ? 3 : 4];
                    callArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = locale;
                    callArgs[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false)) > 0 ? 1 : 0] = format;
                    callArgs[Integer.parseInt(StringDecoder.decode(1508850428, new byte[]{}, -1075067633, -570655167, -670188330,
                            false)) > 1 ? 2 : 1] = formatArgs;
                    Logger3.warn((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT_LOCALE, callArgs));
                }

                GattDeviceConnection.this.onReadDone();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Three cases. Status 0 is a plain success. 143 and 257 get special handling, but only
        // when the characteristic matches writeCharacteristicUuid. Any other status is recorded as
        // status OR 0x400 and logged. When closed is true, the written characteristic's current
        // value is sent on through sendData, on success or on 143. finishWrite runs after every
        // case unless an exception is thrown, so the pending write operation is always completed.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            try {
                if (status == 0) {
                    GattDeviceConnection.this.writing = Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114,
                            false)) > 1;

                    GattDeviceConnection connection = GattDeviceConnection.this;
                    if (connection.traceEnabled) {
                        // getGattServer and getServerConfig both return configHolder, so this logs
                        // the config only when one is attached.
                        if (GattDeviceConnection.getGattServer(connection) != null) {
                            Logger3.error(GattDeviceConnection.getServerConfig(GattDeviceConnection.this).toString());
                        }

                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(-114407614, new byte[]{}, 1769240005, 1557626640, false);
                        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                                false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                        boolean closedFlag = GattDeviceConnection.this.closed;
                        Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                                false)) > 0 ? 1 : 0];
                        flagArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = closedFlag;
                        Logger3.error((String) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_BOOLEAN, flagArgs),
                                CoreInvoker.TO_STRING,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false))
                                        > 1 ? 1 : 0]));
                    }

                    // The UUID check means only writes to the characteristic named by
                    // writeCharacteristicUuid are sent on; writes to other characteristics just
                    // complete.
                    UUID expectedUuid = GattDeviceConnection.this.writeCharacteristicUuid;
                    if (expectedUuid != null) {
                        UUID actualUuid = (UUID) GattInvoker.invoke(characteristic, GattInvoker.GET_UUID,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false))
                                        > 1 ? 1 : 0]);
                        Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                                false)) > 0 ? 1 : 0];
                        equalsArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = actualUuid;
                        if ((Boolean) GattInvoker.invoke(expectedUuid, GattInvoker.UUID_EQUALS, equalsArgs)
                                && GattDeviceConnection.this.closed) {
                            GattDeviceConnection.sendReadResponse(GattDeviceConnection.this,
                                    (byte[]) GattFieldInvoker.invoke(characteristic, GattFieldInvoker.GET_VALUE,
                                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114,
                                                    false)) <= 1 ? 0 : 1]));
                        }
                    }

                } else if (status != 257 && status != 143) {
                    // Example: status 133 becomes 0x485, which is 1157. 257 and 143 never reach
                    // this branch.
                    GattDeviceConnection.this.status = status | 0x400;
                    int code = GattDeviceConnection.this.status;
                    Object[] formatArgs = {(Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, new Object[]{code})};
                    String format = StringDecoder.decode(new byte[]{}, -420241575, -83954401, 931630535, 834612776, false);
                    Logger3.warn((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, new Object[]{format, formatArgs}));
                } else {
                    // When the characteristic does not match, or writeCharacteristicUuid is null,
                    // a 143 or 257 status changes nothing here and only finishWrite runs.
                    UUID expectedUuid = GattDeviceConnection.this.writeCharacteristicUuid;
                    if (expectedUuid != null) {
                        UUID actualUuid = (UUID) GattInvoker.invoke(characteristic, GattInvoker.GET_UUID, new Object[0]);
                        if ((Boolean) GattInvoker.invoke(expectedUuid, GattInvoker.UUID_EQUALS, new Object[]{actualUuid})) {
                            // 143 clears writing and, when closed, sends the value on like a
                            // success. 257 sets writing to true and in debug mode logs the status
                            // number.
                            if (status == 143) {
                                GattDeviceConnection.this.writing = false;

                                if (GattDeviceConnection.this.closed) {
                                    GattDeviceConnection.sendWriteResponse(GattDeviceConnection.this,
                                            (byte[]) GattFieldInvoker.invoke(characteristic, GattFieldInvoker.GET_VALUE, new Object[0]));
                                }
                            } else {
                                GattDeviceConnection.this.writing = true;

                                if (GattDeviceConnection.this.debugEnabled) {
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = StringDecoder.decode(-1978034053, -1650427445, new byte[]{}, false);
                                    Logger3.info((String) CoreInvoker.invoke(
                                            (StringBuilder) CoreInvoker.invoke(
                                                    (StringBuilder) CoreInvoker.invoke(
                                                            (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING,
                                                                    new Object[]{prefix}),
                                                            CoreInvoker.APPEND_INT, new Object[]{status}),
                                                    CoreInvoker.APPEND_STRING, new Object[]{}),
                                            CoreInvoker.TO_STRING, new Object[0]));
                                }
                            }
                        }
                    }
                }

                GattDeviceConnection.finishWrite(GattDeviceConnection.this);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Hands the bytes the callback received to processData through handleNotification. It does
        // not read the characteristic's stored value.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            GattDeviceConnection.handleNotification(GattDeviceConnection.this, value);
        }

        // A successful write counts only when the descriptor's UUID equals
        // UuidConstants.uuidFirst, and then descriptorWritten is set. Success on any other
        // descriptor is ignored. A failure records status OR 0x400 (status 3 gives 0x403, which is
        // 1027). In every case refreshGatt then calls nextOperation, so the next queued step
        // starts even after a failed descriptor write.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            try {
                if (status == 0) {
                    UUID expectedUuid = UuidConstants.uuidFirst;
                    UUID actualUuid = (UUID) GattFieldInvoker.invoke(descriptor, GattFieldInvoker.DESCRIPTOR_UUID,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1
                                    ? 1 : 0]);
                    Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    equalsArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 833687143, 292240114, false)) > 1 ? 1 : 0] = actualUuid;
                    if ((Boolean) GattInvoker.invoke(expectedUuid, GattInvoker.UUID_EQUALS, equalsArgs)) {
                        GattDeviceConnection.this.descriptorWritten = Integer.parseInt(StringDecoder.decode(-223203614, 167096503,
                                new byte[]{}, false)) > 0;
                    }
                } else {
                    GattDeviceConnection.this.status = status | 0x400;
                }
                GattDeviceConnection.refreshGatt(GattDeviceConnection.this);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // The negotiated MTU is applied only on status 0. The packet size follows it only when the
        // settings' loop flag is on, but the maximum write size always follows it. ready is set
        // and onMtuDone advances the queue whatever the status was, so a refused MTU request does
        // not stall the chain that initialize starts.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == 0) {
                if (GattDeviceConnection.this.getSettings().isLoop()) {
                    GattDeviceConnection.this.setPacketSize(mtu);
                }

                GattDeviceConnection.this.setMaxWriteSize(mtu);
            }

            GattDeviceConnection.this.ready = Integer.parseInt(StringDecoder.decode(-223203614, 167096503, new byte[]{}, false)) > 0;
            GattDeviceConnection.onMtuDone(GattDeviceConnection.this);
        }
    };

    // 构造函数
    public GattDeviceConnection(Context ctx, CaptureSettings config, StateObserver connectionListener) {
        // Passes context, settings and observer to BleConnection2. The UUID fields keep their
        // UuidConstants defaults until loadUuids runs.
        super(ctx, config, connectionListener);
    }

    /**
     * Ends the current operation after a clean disconnect. Same call as finishWrite, kept separate
     * so each callback path has its own entry point.
     */
    public static void finishDisconnect(GattDeviceConnection connection) {
        connection.completeOperation();
    }

    /**
     * Called after every descriptor write to start the next queued operation.
     */
    public static void refreshGatt(GattDeviceConnection connection) {
        connection.nextOperation();
    }

    /**
     * Returns the same configHolder as getServerConfig. The write callback uses one for the null
     * check and the other for the log text.
     */
    public static ConfigHolder getGattServer(GattDeviceConnection connection) {
        return connection.configHolder;
    }

    public static ConfigHolder getServerConfig(GattDeviceConnection connection) {
        return connection.configHolder;
    }

    /**
     * Sends the bytes on through sendData after a successful write to the matching characteristic
     * while closed is true.
     */
    public static void sendReadResponse(GattDeviceConnection connection, byte[] data) {
        connection.sendData(data);
    }

    /**
     * Completes the pending write operation. onCharacteristicWrite calls it after every status.
     */
    public static void finishWrite(GattDeviceConnection connection) {
        connection.completeOperation();
    }

    /**
     * Same forwarding as sendReadResponse, used for the 143 write status.
     */
    public static void sendWriteResponse(GattDeviceConnection connection, byte[] data) {
        connection.sendData(data);
    }

    /**
     * Starts the next queued operation after an MTU result, successful or not.
     */
    public static void onMtuDone(GattDeviceConnection connection) {
        connection.nextOperation();
    }

    /**
     * Entry point from onCharacteristicChanged into the synchronized processData.
     */
    public static void handleNotification(GattDeviceConnection connection, byte[] value) {
        connection.processData(value);
    }

    // 初始化
    public boolean initialize() {
        // Needs a gatt from an earlier successful connect and discovered characteristics, because
        // enableNotifications and requestMtu use those fields. With Bluetooth off it reports error
        // 4128, the same code connectWithRetries returns when Bluetooth is off. If the adapter
        // check passes but the device is not bonded, it sets error 4113. Both failure paths return
        // the StringDecoder boolean. Otherwise it starts operation 521, which
        // onConnectionStateChange uses to finish a clean disconnect, and logs connectMode and
        // adapterMode.
        try {
            if (!isBluetoothOn()) {
                reportError(4128, Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0);
                return Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;
            }
            if (getAdapter().isSupported() && !isBonded()) {
                setError(4113);
                return Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;
            }
            beginOperation(521);
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369,
                    -1473889174, false)) <= 3 ? 2 : 3];
            int mode = connectMode;
            Object[] modeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            modeArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1 : 0] = mode;
            Integer boxedMode = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, modeArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1 : 0] = boxedMode;
            int adapterMode = getAdapter().adapterMode;
            Object[] adapterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            adapterArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1 : 0] = adapterMode;
            Integer boxedAdapterMode = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, adapterArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0] = boxedAdapterMode;
            String format = StringDecoder.decode(415215241, -1907807017, new byte[]{}, 1778440745, 412177375, false);
            Logger3.info((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, new Object[]{format, formatArgs}));

            if (verbose) {
                Logger3.error(getSettings().toString());
            }

            // Notifications are set up before the MTU request. Both the descriptor and MTU
            // callbacks call nextOperation, so these requests follow the queue that those
            // callbacks advance.
            enableNotifications();

            // Asks for an MTU of 256. onMtuChanged later passes the MTU the device accepted to
            // setMaxWriteSize, and to setPacketSize when loop is on.
            requestMtu(gatt, 256);
            requestConnectionPriority();

            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onReset() {
        // After the base reset it reloads the UUIDs so new settings apply to the next discovery,
        // then sets autoReconnect.
        super.onReset();
        loadUuids();
        autoReconnect = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0;
    }

    /**
     * 执行单次连接
     *
     * @param address 设备地址
     * @return 状态码
     */
    public int connectOnce(String address) {
        // Always uses this object's gattCallback, so results from every attempt land in the same
        // fields.
        return connectDevice(address, gattCallback);
    }

    /**
     * 执行多次连接
     *
     * @param address 设备地址
     * @param maxAttempts 最大重试次数
     * @return 状态码
     */
    public int connectWithRetries(String address, int maxAttempts) {
        // Tries connectOnce as long as Bluetooth stays on. It returns the StringDecoder value as
        // soon as an attempt returns 0, returns the last failing code once retryCount exceeds
        // maxAttempts, and returns 4128 when Bluetooth is off, including off before the first
        // attempt. connect and bondDevice turn 4128 into their own exception text.
        try {
            int retryCount;
            if (Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1) {
                retryCount = 1;
            } else {
                retryCount = 0;
            }
            int result;
            while (isBluetoothOn()) {
                result = connectOnce(address);
                if (result == 0) {
                    return Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false))
                            <= 1 ? 0 : 1;
                }

                // Removes the 0x800 connection flag before comparing. A callback status 133 stored
                // as 0x885 gives 0x85, which is 133, so the gatt is kept open and only a warning
                // is logged. Any other code, such as 264 for a device that was not found or 260
                // for a wait that ran out, closes the gatt first.
                if ((result & ~0x800) != 133) {
                    closeGatt(gatt);
                } else {
                    Logger3.warn(StringDecoder.decode(-1050960756, new byte[]{}, -503544819, 1856066035, false));
                }

                // Runs after every failed attempt, with or without closeGatt, and is followed by a
                // 1.6 second pause before the next try.
                onDisconnected(gatt);

                pause(1600L);
                retryCount += Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0;
                boolean verboseEnabled = verbose;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1509663885, -1400377057, new byte[]{}, -655279925, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                        > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                countArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = retryCount;
                Logger3.warnIf(verboseEnabled,
                        (String) CoreInvoker.invoke((StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_INT, countArgs),
                                CoreInvoker.TO_STRING,
                                new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                        false)) > 1 ? 1 : 0]));
                // Checked only after a failed attempt has been counted and logged, so the number
                // of tries depends on both the starting count and maxAttempts.
                if (retryCount > maxAttempts) {
                    return result;
                }
            }
            // Reached only when isBluetoothOn turns false, before the first attempt or between
            // retries.
            result = 4128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void connect(String address) {
        // Refuses to start while disconnecting, with code 4128. It starts operation 520 and
        // retries as often as the settings allow. Bluetooth going off (4128) and any other failing
        // code throw ProtocolException2 with different messages, and the exception carries the
        // code. The outer catch rethrows these exceptions unchanged.
        try {
            if (disconnecting) {
                throw new ProtocolException2(
                        StringDecoder.decode(new byte[]{}, 1204608023, -2076071232, false),
                        4128);
            }

            beginOperation(520);

            int stateCode = connectWithRetries(address, getSettings().getRetries());
            if (stateCode == 0) {
                return;
            }

            if (stateCode == 4128) {
                throw new ProtocolException2(
                        StringDecoder.decode(-1218994403, new byte[]{}, 1703454508, -723870380, 752959183, false),
                        stateCode);
            }

            throw new ProtocolException2(
                    StringDecoder.decode(-327006764, -1778591335, new byte[]{}, 1160249150, false),
                    stateCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void loadUuids() {
        // Parses the four settings strings in order: primary service, secondary service, write
        // characteristic, command characteristic. The first null or malformed string throws and is
        // only logged. Fields parsed before it keep their new values, and it and the later ones
        // keep their previous values, so one bad setting can leave the UUID fields partly updated.
        try {
            try {
                primaryServiceUuid = UUID.fromString(getSettings().getPrimaryServiceUuid());
                secondaryServiceUuid = UUID.fromString(getSettings().getSecondaryServiceUuid());
                writeCharacteristicUuid = UUID.fromString(getSettings().getWriteCharacteristicUuid());
                commandCharacteristicUuid = UUID.fromString(getSettings().getCommandCharacteristicUuid());
            } catch (Exception e) {
                Logger3.warn((String) CoreInvoker.invoke(e, CoreInvoker.EXCEPTION_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                false)) > 1 ? 1 : 0]));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 写入数据
     *
     * @param data 数据
     * @return 是否成功
     */
    public boolean writeData(byte[] data) {
        // Throws code 4128 while disconnecting. When no write characteristic was found it returns
        // the StringDecoder boolean without starting an operation. Otherwise it starts operation
        // 518 and writes through writeToDevice. A GattException is caught here: its code decides
        // success, with 267 taking one of the two StringDecoder booleans, and status is reset
        // after the message is logged.
        try {
            if (disconnecting) {
                throw new ProtocolException2(
                        StringDecoder.decode(new byte[]{}, 1204608023, -2076071232, false),
                        4128);
            }

            if (writeCharacteristic == null) {
                return Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;
            }

            beginOperation(518);

            Logger3.warnIf(debugEnabled, StringDecoder.decode(850346680, -862923862, -1302168860, new byte[]{}, false));

            boolean success;
            try {
                success = writeToDevice(
                        writeCharacteristic,
                        data,
                        Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1);
            } catch (GattException e) {
                success = e.getCode() != 267
                        ? Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0
                        : Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;

                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -1108797474, -2065515960, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                        > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                String message = e.getMessage();
                Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                messageArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = message;
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_STRING, messageArgs),
                        CoreInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                false)) > 1 ? 1 : 0]));

                status = Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false))
                        <= 1 ? 0 : 1;
            }

            // A fixed one second pause after the write, before the connection is torn down.
            pause(1000L);

            // releaseGatt runs only for a successful write when the checkable setting is on.
            if (success && getSettings().isCheckable()) {
                releaseGatt();
            }

            // Runs on every path that gets past the write, successful or not, so each writeData
            // call ends with onDisconnected on the current gatt.
            onDisconnected(gatt);

            return success;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 发送命令
    public void sendCommand(byte type) {
        // Throws code 4128 while disconnecting. It packs the layout settings into an 8-byte
        // payload. Each of line spacing, font size, offset and duration gives its low byte (value
        // & 0xFF) and then its next byte (value >> 8 & 0xFF), so only the low 16 bits survive. A
        // duration of 300 (0x012C) gives 0x2C in byte 6 and 0x01 in byte 7. A null layout leaves
        // all eight bytes 0.
        try {
            if (disconnecting) {
                throw new ProtocolException2(
                        StringDecoder.decode(new byte[]{}, 1204608023, -2076071232, false),
                        4128
                );
            }

            byte[] data = new byte[8];
            PageSettings config = getSettings().getLayout();

            if (config != null) {
                data[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = ((byte) (config.getLineSpacing() & 0xFF));
                data[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1
                        : 0] = ((byte) (config.getLineSpacing() >> 8 & 0xFF));
                data[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369, -1473889174, false)) > 1 ? 2
                        : 1] = ((byte) (config.getFontSize() & 0xFF));
                data[Integer.parseInt(StringDecoder.decode(-1662233182, -955015803, new byte[]{}, 656255208, -344758359, false))
                        > 4 ? 4 : 3] = ((byte) (config.getFontSize() >> 8 & 0xFF));
                data[Integer.parseInt(StringDecoder.decode(-513222975, -1525715160, new byte[]{}, -1143600026, 781226709, false))
                        > 5 ? 5 : 4] = ((byte) (config.getOffset() & 0xFF));
                data[Integer.parseInt(StringDecoder.decode(1899105381, new byte[]{}, -550683865, 610687363, -1658800775, false))
                        > 6 ? 6 : 5] = ((byte) (config.getOffset() >> 8 & 0xFF));
                data[6] = ((byte) (config.getDuration() & 0xFF));
                data[7] = ((byte) (config.getDuration() >> 8 & 0xFF));
            }

            // Wraps the payload in a Packet2 of the requested type. The bytes from toBytes go to
            // commandCharacteristic, which is not checked for null here.
            Packet2 command = new Packet2.Builder()
                    .setType(type)
                    .setPayload(data)
                    .build();

            // A GattException from this write is not caught by the inner try. It goes through the
            // outer catch and leaves the method. Only a failure of the follow-up read is
            // swallowed.
            writeToDevice(
                    commandCharacteristic,
                    command.toBytes(),
                    Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1);

            Logger3.warnIf(debugEnabled, command.toString());

            // After the command it reads the last value back. If that read fails, the error is
            // logged and status is reset to 0, so the command still counts as sent.
            try {
                Logger3.errorIf(verbose, StringDecoder.decode(-670335329, -415285169, 1514875744, new byte[]{}, false));
                readLastValue();
            } catch (GattException e) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -305006356, -1043910032, 967626182, -1414022006, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                        > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                String message = e.getMessage();
                Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) <= 0 ? 0 : 1];
                messageArgs[0] = message;
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_STRING, messageArgs),
                        CoreInvoker.TO_STRING, new Object[0]));

                status = 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs remaining, count and limit with Locale.US in debug mode. It returns true when the
     * pending amount would go past the limit, not when it fits: remaining 90 plus count 20 against
     * limit 100 gives 110 > 100, so true, while limit 110 gives false. The sum is a plain int
     * addition, so values near Integer.MAX_VALUE wrap negative and return false.
     */
    public boolean hasRoomFor(PagedChunkStream regions, int count, int limit) {
        try {
            boolean debugEnabled = this.debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1662233182, -955015803, new byte[]{}, 656255208,
                    -344758359, false)) <= 4 ? 3 : 4];
            int remaining = regions.getRemaining();
            Object[] remainingArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            remainingArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = remaining;
            Integer boxedRemaining = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, remainingArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = boxedRemaining;
            Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            countArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = count;
            Integer boxedCount = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, countArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0] = boxedCount;
            Object[] limitArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            limitArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = limit;
            Integer boxedLimit = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, limitArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369, -1473889174, false)) > 1 ? 2
                    : 1] = boxedLimit;
            String format = StringDecoder.decode(-487782669, new byte[]{}, 2033960097, false);
            Logger3.errorIf(debugEnabled, (String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT_LOCALE,
                    new Object[]{Locale.US, format, formatArgs}));
            return regions.getRemaining() + count > limit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws code 4128 while disconnecting and starts operation 516. A first direct connect that
     * succeeds ends the method. Bluetooth off throws. Any other failure falls back to scanning for
     * the address and then connecting once more with the same retry count.
     */
    public void bondDevice(String address) {
        try {
            if (disconnecting) {
                throw new ProtocolException2(
                        StringDecoder.decode(new byte[]{}, 1204608023, -2076071232, false),
                        4128
                );
            }

            beginOperation(516);
            int result = connectWithRetries(address, getSettings().getRetries());
            if (result == 0) {
                return;
            }

            if (result == 4128) {
                throw new ProtocolException2(
                        StringDecoder.decode(-1218994403, new byte[]{}, 1703454508, -723870380, 752959183, false),
                        result
                );
            }

            // The scan request carries a list with one filter on the device address, passed to
            // setManufacturerData, and the address is also set on the request itself.
            ScanRequest request = newScanRequest();

            ArrayList<ScanFilter2> filters = new ArrayList<>();
            ScanFilter2 filter = new ScanFilter2.Builder()
                    .setDeviceAddress(address)
                    .build();
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) <= 1 ? 0
                    : 1] = filter;
            ((Boolean) CoreInvoker.invoke(filters, CoreInvoker.LIST_ADD, addArgs)).booleanValue();

            request.setManufacturerData(filters);
            request.setAddress(address);

            // Waits up to 31 seconds for the scan. The disconnecting check is repeated afterwards
            // because a teardown can begin during that wait.
            awaitScan(request, 31000L);
            if (disconnecting) {
                throw new ProtocolException2(
                        StringDecoder.decode(new byte[]{}, 1204608023, -2076071232, false),
                        4128);
            }

            // A failed second connect throws with the code. 4128 uses the Bluetooth-off message
            // and other codes use a different one from the first connect's message.
            int rs = connectWithRetries(address, getSettings().getRetries());
            if (rs != 0) {
                if (rs == 4128) {
                    throw new ProtocolException2(
                            StringDecoder.decode(-1218994403, new byte[]{}, 1703454508, -723870380, 752959183, false),
                            rs);
                } else {
                    throw new ProtocolException2(
                            StringDecoder.decode(-346525392, -226606577, 191826819, new byte[]{}, -766317559, false),
                            rs);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronized, so frames from the callback thread are handled one at a time. Null input or
     * input shorter than the minimum length in the condition is only logged. Otherwise it takes a
     * type byte and a length byte, each masked with 0xFF so bytes such as 0xF0 read as 240, not
     * -16. Only type 16 goes to onValueChanged with the length and the whole array. Other types
     * are logged in verbose mode and dropped.
     */
    public final synchronized void processData(byte[] data) {
        try {
            if (data != null && data.length >= (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369,
                    -1473889174, false)) <= 3 ? 2 : 3)) {
                int type = data[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false))
                        > 1 ? 1 : 0] & 0xFF;
                int length = data[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0]
                        & 0xFF;
                if (verbose) {
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369,
                            -1473889174, false)) > 1 ? 2 : 1];
                    Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                            false)) > 0 ? 1 : 0];
                    typeArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                            ? 1 : 0] = type;
                    Integer boxedType = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, typeArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                            ? 1 : 0] = boxedType;
                    Object[] lengthArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                            false)) > 0 ? 1 : 0];
                    lengthArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                            ? 1 : 0] = length;
                    Integer boxedLength = (Integer) CoreInvoker.invoke(null, CoreInvoker.INTEGER_VALUE_OF, lengthArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0] = boxedLength;
                    String format = StringDecoder.decode(938670545, 73904097, -782360935, 1071104607, new byte[]{}, false);
                    Logger3.error((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, new Object[]{format, formatArgs}));
                }

                if (type == 16) {
                    onValueChanged(length, data);
                }
                return;
            }
            Logger3.warn(StringDecoder.decode(new byte[]{}, 40986958, 352633287, false));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 连接设备
    public int connectDevice(String address, GattCallback callback) {
        // Returns 264 when findDevice cannot resolve the address, before any state changes.
        // Otherwise it sets state 256, so onConnectionStateChange treats the next connect event as
        // part of this attempt, and resets status and connected before starting.
        try {
            // 找不到设备时返回 264
            if (findDevice(address) == null) {
                return 264;
            }

            setState(256);
            status = Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                    ? 1 : 0;
            connected = Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;

            if (debugEnabled) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369,
                        -1473889174, false)) > 3 ? 3 : 2];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0);
                formatArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = formattedAddress;
                boolean connectedNow = connected;
                Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                flagArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = connectedNow;
                Boolean boxedConnected = (Boolean) CoreInvoker.invoke(null, CoreInvoker.BOOLEAN_VALUE_OF, flagArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0 ? 1 : 0] = boxedConnected;
                String format = StringDecoder.decode(-668222164, 441535176, 567902579, new byte[]{}, -762279459, false);
                Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1578812167, 13946369,
                        -1473889174, false)) > 1 ? 2 : 1];
                callArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = format;
                callArgs[1] = formatArgs;
                Logger3.error((String) CoreInvoker.invoke(null, CoreInvoker.STRING_FORMAT, callArgs));
            }

            // Removing the listener before adding it keeps one registration of the callback per
            // address across retries. gatt is set from bondManager only when connect reports true
            // and is null otherwise, so a refused connect clears any earlier gatt.
            bondManager.removeListener(address, callback);
            bondManager.addListener(address, callback);
            BluetoothGatt connectedGatt = gatt = bondManager.connect(address, callback) ? bondManager.getGatt(address) : null;

            // Waits once on stateLock, and only if nothing has connected or failed yet, for at
            // most the settings duration in milliseconds. A duration of 0 waits with no time
            // limit, as Object.wait(0) does. An interrupt sets status 259.
            synchronized (stateLock) {
                if (verbose) {
                    Logger3.error(String.format(StringDecoder.decode(-283790476, 1794188978, new byte[]{}, -1300957165, 1334734052, false),
                            Boolean.valueOf(connected), Integer.valueOf(status)));
                }

                if (!connected && status == 0) {
                    if (debugEnabled) {
                        Logger3.info(StringDecoder.decode(-450506828, 1019385831, new byte[]{}, 1859730108, false) +
                                getSettings().getDuration() + StringDecoder.decode(new byte[]{}, 65749249, 113705297, 2079244019, false));
                    }
                    try {
                        stateLock.wait(getSettings().getDuration());
                    } catch (InterruptedException e) {
                        Logger3.info(StringDecoder.decode(-515864828, new byte[]{}, -1410604990, false) + e.toString());
                        status = 259;
                    }
                }
            }

            // After the wait, status 0 still needs two more checks. connected false means time ran
            // out, so 260. A missing gatt or a state other than 515 means services were never
            // reported, so 264 and the state is logged. An error status set by a callback, such as
            // 0x885, is returned unchanged.
            if (status == 0) {
                if (!connected) {
                    Logger3.warn(StringDecoder.decode(-1697656331, new byte[]{}, -1369723955, -1798213349, false));
                    status = 260;
                } else if (connectedGatt == null || state != 515) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-415451667, 1093960978, new byte[]{}, 1412419682, -533462981, false);
                    StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING,
                            new Object[]{prefix});
                    int currentState = state;
                    Logger3.warn((String) CoreInvoker.invoke(
                            (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_INT, new Object[]{currentState}),
                            CoreInvoker.TO_STRING, new Object[0]));
                    status = 264;
                }
            }

            if (status == 0 && verbose) {
                Logger3.error(StringDecoder.decode(1105190518, new byte[]{}, -850325070, false));
            }

            return status;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty hook, synchronized like processData. processData calls it with the length byte and the
     * whole frame for type-16 frames, so a subclass overrides it to handle them.
     */
    public synchronized void onValueChanged(int length, byte[] data) {

    }

    // 检查特征值
    public int checkCharacteristics() {
        // Validates what discoverSecondaryService found. A missing secondary service throws code
        // 262, and a missing command or read characteristic throws 263. The read check logs
        // writeCharacteristicUuid because that UUID is the one used to find readCharacteristic.
        // Primary-service characteristics are not checked. On success it logs the two UUIDs in
        // verbose mode and returns 0.
        try {
            if (secondaryService == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -692805302, -1239071947, false);
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(secondaryServiceUuid, CoreInvoker.UUID_TO_STRING, new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(5888448, 840611004, new byte[]{}, 1959273203, false), 262);
            }

            if (commandCharacteristic == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 885769432, 459376600, -1103805876, false);
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(commandCharacteristicUuid, CoreInvoker.UUID_TO_STRING, new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(5888448, 840611004, new byte[]{}, 1959273203, false), 263);
            }

            if (readCharacteristic == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(693957260, -199007237, new byte[]{}, 261952850, -1688705735, false);
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(writeCharacteristicUuid, CoreInvoker.UUID_TO_STRING, new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(5888448, 840611004, new byte[]{}, 1959273203, false), 263);
            }

            // 打印日志
            if (verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-2057326915, -2098095229, 422491223, -1468802910, new byte[]{}, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106,
                        1892065000, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                String commandUuidText = (String) CoreInvoker.invoke(commandCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                -635857696, false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106,
                        1892065000, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                        false)) > 1 ? 1 : 0] = commandUuidText;
                StringBuilder withUuid = (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_STRING, uuidArgs);
                Logger3.error((String) CoreInvoker.invoke(withUuid, CoreInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                -635857696, false)) > 1 ? 1 : 0]));

                StringBuilder secondBuilder = new StringBuilder();
                String secondPrefix = StringDecoder.decode(1315968635, new byte[]{}, 1368653294, 416129791, 328906541, false);
                Object[] secondPrefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106,
                        1892065000, false)) > 0 ? 1 : 0];
                secondPrefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                        false)) > 1 ? 1 : 0] = secondPrefix;
                StringBuilder secondWithPrefix = (StringBuilder) CoreInvoker.invoke(secondBuilder, CoreInvoker.APPEND_STRING,
                        secondPrefixArgs);
                String writeUuidText = (String) CoreInvoker.invoke(writeCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                -635857696, false)) > 1 ? 1 : 0]);
                Object[] writeUuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106,
                        1892065000, false)) <= 0 ? 0 : 1];
                writeUuidArgs[0] = writeUuidText;
                Logger3.error((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(secondWithPrefix, CoreInvoker.APPEND_STRING, writeUuidArgs),
                        CoreInvoker.TO_STRING, new Object[0]));
            }
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 服务与特征值发现
    public boolean discoverPrimaryService(BluetoothGatt gatt) {
        // Looks up the primary service by primaryServiceUuid. If it is absent, logs and returns
        // the StringDecoder boolean without touching the three characteristic fields. Otherwise it
        // looks up the write, notify and tx characteristics with the fixed UuidGroup UUIDs. A
        // missing one is logged only in debug mode and left null, and the method still returns
        // true.
        try {
            // 获取主服务
            UUID serviceUuid = primaryServiceUuid;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = serviceUuid;
            if ((primaryService = (BluetoothGattService) GattInvoker.invoke(gatt, GattInvoker.GET_SERVICE, serviceArgs)) == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(729983062, new byte[]{}, 308632811, -1137674427, 1066648736, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                String uuidText = (String) CoreInvoker.invoke(primaryServiceUuid, CoreInvoker.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = uuidText;
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_STRING, uuidArgs),
                        CoreInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1;
            }

            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(433954541, new byte[]{}, -932773277, -1099196694, -1182765299, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                prefixArgs[0] = prefix;
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(primaryServiceUuid, CoreInvoker.UUID_TO_STRING, new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 获取写特征值
            BluetoothGattService service = primaryService;
            UUID writeUuid = UuidGroup.writeUuid;
            // The result is assigned and tested in one step. Write type 1 is set only when the
            // characteristic exists. In BluetoothGattCharacteristic's constants, 1 is
            // WRITE_TYPE_NO_RESPONSE and 2 is WRITE_TYPE_DEFAULT.
            if ((writeCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(service, GattInvoker.GET_CHARACTERISTIC,
                    new Object[]{writeUuid})) == null) {
                boolean debugEnabled = this.debugEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-437313769, new byte[]{}, -1569458154, false);
                Logger3.warnIf(debugEnabled, (String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{writeUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
            } else {
                if (traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(new byte[]{}, -368281591, 1575391897, 1409249632, false);
                    Logger3.error((String) CoreInvoker.invoke(
                            (StringBuilder) CoreInvoker.invoke(
                                    (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                    CoreInvoker.APPEND_OBJECT, new Object[]{writeUuid}),
                            CoreInvoker.TO_STRING, new Object[0]));
                }
                // 设置写入类型
                GattInvoker.invoke(writeCharacteristic, GattInvoker.SET_WRITE_TYPE, new Object[]{1});
            }

            // 获取通知特征值
            BluetoothGattService notifyService = primaryService;
            UUID notifyUuid = UuidGroup.notifyUuid;
            if ((notifyCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(notifyService,
                    GattInvoker.GET_CHARACTERISTIC, new Object[]{notifyUuid})) == null) {
                boolean debugEnabled = this.debugEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-306134490, new byte[]{}, -144851053, 202311683, false);
                Logger3.warnIf(debugEnabled, (String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{notifyUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
            } else if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -2019475308, -1196777173, false);
                Logger3.error((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{notifyUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 获取传输特征值
            BluetoothGattService txService = primaryService;
            UUID txUuid = UuidGroup.txUuid;
            if ((txCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(txService,
                    GattInvoker.GET_CHARACTERISTIC, new Object[]{txUuid})) == null) {
                boolean debugEnabled = this.debugEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1986827068, -853786919, -1983778240, new byte[]{}, false);
                Logger3.warnIf(debugEnabled, (String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{txUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
            } else if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(121433798, 1547975063, 1835336946, -2016644674, new byte[]{}, false);
                Logger3.error((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{txUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void discoverSecondaryService(BluetoothGatt gatt) {
        // Stops at the first missing piece: the service, then the command characteristic, then the
        // characteristic found by writeCharacteristicUuid. Fields after the missing one are not
        // assigned, so they keep values from an earlier connection. The service missing is always
        // logged; the command characteristic missing is logged only in debug mode.
        try {
            // 获取辅助服务
            UUID serviceUuid = secondaryServiceUuid;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = serviceUuid;
            if ((secondaryService = (BluetoothGattService) GattInvoker.invoke(gatt, GattInvoker.GET_SERVICE, serviceArgs)) == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -692805302, -1239071947, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = secondaryServiceUuid;
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_OBJECT, uuidArgs),
                        CoreInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696,
                                false)) <= 1 ? 0 : 1]));
                return;
            }

            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1050521894, -1227420056, new byte[]{}, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(secondaryServiceUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                                -635857696, false)) > 1 ? 1 : 0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 获取Command
            BluetoothGattService service = secondaryService;
            UUID commandUuid = commandCharacteristicUuid;
            if ((commandCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(service, GattInvoker.GET_CHARACTERISTIC,
                    new Object[]{commandUuid})) == null) {
                boolean debugEnabled = this.debugEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 1989436717, -405872719, 62188237, false);
                Logger3.warnIf(debugEnabled, (String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(commandCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
                return;
            }
            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-2057326915, -2098095229, 422491223, -1468802910, new byte[]{}, false);
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(commandCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 设置Command的写入类型
            GattInvoker.invoke(commandCharacteristic, GattInvoker.SET_WRITE_TYPE, new Object[]{2});

            // Write
            if ((readCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(secondaryService,
                    GattInvoker.GET_CHARACTERISTIC, new Object[]{writeCharacteristicUuid})) == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-520434587, -1917176065, 1907793306, -1000986580, new byte[]{}, false);
                Logger3.warn((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(writeCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
                return;
            }
            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1315968635, new byte[]{}, 1368653294, 416129791, 328906541, false);
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(writeCharacteristicUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 设置写入类型
            GattInvoker.invoke(readCharacteristic, GattInvoker.SET_WRITE_TYPE, new Object[]{1});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int discoverNotifyService(BluetoothGatt gatt) {
        // Uses the fixed ServiceIds UUIDs, not a settings value. Returns 262 when the service is
        // absent, leaving indicateCharacteristic as it was. Returns 263 when the characteristic is
        // absent, in which case the field is now null. Returns 0 otherwise. onServicesDiscovered
        // ignores this return value.
        try {
            // 获取主服务
            UUID serviceUuid = ServiceIds.primaryUuid;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false))
                    > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                    : 0] = serviceUuid;
            BluetoothGattService primary = (BluetoothGattService) GattInvoker.invoke(gatt, GattInvoker.GET_SERVICE, serviceArgs);
            if (primary == null) {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-1562883694, new byte[]{}, -1496182246, -563782393, false);
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                            false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                            ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs);
                    Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                            false)) > 0 ? 1 : 0];
                    uuidArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1
                            ? 1 : 0] = serviceUuid;
                    Logger3.info((String) CoreInvoker.invoke(
                            (StringBuilder) CoreInvoker.invoke(withPrefix, CoreInvoker.APPEND_OBJECT, uuidArgs),
                            CoreInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                    -635857696, false)) <= 1 ? 0 : 1]));
                }
                return 262;
            }

            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1652563084, -1280647125, new byte[]{}, 941367250, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000,
                        false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{}, -635857696, false)) > 1 ? 1
                        : 0] = prefix;
                Logger3.error((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, prefixArgs),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(serviceUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[Integer.parseInt(StringDecoder.decode(-1312182520, -1057874687, new byte[]{},
                                                -635857696, false)) > 1 ? 1 : 0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            // 获取指示特征值
            UUID characteristicUuid = ServiceIds.quinaryUuid;
            if ((indicateCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(primary,
                    GattInvoker.GET_CHARACTERISTIC, new Object[]{characteristicUuid})) == null) {
                boolean verboseEnabled = verbose;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1979787647, -2068637375, new byte[]{}, false);
                Logger3.warnIf(verboseEnabled, (String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_OBJECT, new Object[]{characteristicUuid}),
                        CoreInvoker.TO_STRING, new Object[0]));
                return 263;
            }

            if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 1952160679, 434765369, -1440915024, false);
                Logger3.info((String) CoreInvoker.invoke(
                        (StringBuilder) CoreInvoker.invoke(
                                (StringBuilder) CoreInvoker.invoke(builder, CoreInvoker.APPEND_STRING, new Object[]{prefix}),
                                CoreInvoker.APPEND_STRING,
                                new Object[]{(String) CoreInvoker.invoke(characteristicUuid, CoreInvoker.UUID_TO_STRING,
                                        new Object[0])}),
                        CoreInvoker.TO_STRING, new Object[0]));
            }

            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void enableNotifications() {
        // Turns notification on for commandCharacteristic, not for notifyCharacteristic or
        // indicateCharacteristic, using the gatt from the last connect. Both must be set before
        // initialize calls this.
        setNotification(
                gatt,
                commandCharacteristic,
                Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0
        );
    }

    public void onDataNotify(byte[] data) {
        // Under valueLock: data is taken only while connectionState is 7 and is otherwise logged
        // and dropped. When taken, it is stored in value, waiting is set and every thread waiting
        // on valueLock is woken. Storing before notifyAll means a woken reader sees the new bytes.
        synchronized (valueLock) {
            if (connectionState != 7) {
                Logger3.errorIf(verbose, StringDecoder.decode(-1498210208, new byte[]{}, 2071055216, 1701687435, false));
                return;
            }
            value = data;
            waiting = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1956571106, 1892065000, false)) > 0;
            valueLock.notifyAll();
        }
    }

    // 将受检异常原样抛出，不必在方法上声明
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as
        // is. The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
