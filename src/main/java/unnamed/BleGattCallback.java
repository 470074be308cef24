/*
 * Receives Android GATT callbacks for connections owned by a BleGattManager, logs each event with
 * its device address, status and payload, and relays most events to the GattCallback listeners
 * stored for that address in manager.listenersByAddress. The older overloads read the value from
 * the characteristic or descriptor, the newer ones receive it directly, and both route through the
 * notify methods, which replace a null value with a new array. Connection changes update
 * manager.connectionStateByAddress and, on a successful connect, manager.gattByAddress.
 * Characteristic reads, characteristic writes and descriptor writes set manager.writeCompleted
 * under manager.writeLock and call notifyAll, so a thread waiting on that lock can continue. Every
 * method except the three one-line delegating overloads catches Throwable and rethrows it
 * unchanged through sneakyThrow, so an exception from one listener stops dispatch to the rest for
 * that event.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Logs GATT events and forwards them to the listeners registered for the device address.
 */
public final class BleGattCallback extends BluetoothGattCallback {
    /**
     * Holds all the shared state this callback reads or writes: the verboseLog and debugEnabled
     * gates, the per-address listener, state and gatt maps, and writeLock with its writeCompleted
     * flag. It is set once in the constructor, so one callback instance always reports into the
     * same manager.
     */
    public final BleGattManager manager;

    /**
     * Stores the manager as given. None of its maps or flags are read until the first GATT event
     * arrives.
     */
    public BleGattCallback(BleGattManager manager) {
        this.manager = manager;
    }

    /**
     * Shared path for both onCharacteristicChanged overloads; value is never null here because the
     * older overload substitutes a new array. It logs the notification when verboseLog is set and
     * then forwards it to the listeners for the device address. Unlike the read and write paths it
     * leaves writeCompleted untouched, so a notification never releases a thread waiting on
     * writeLock.
     */
    public final void notifyCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        try {
            // The device address is the key for every per-device map in the manager: gatt is asked
            // for its BluetoothDevice through OP_GET_DEVICE, and that device for its address
            // through GET_ADDRESS. The argument array lengths come from Integer.parseInt on a
            // StringDecoder result compared with 1. A non-numeric result throws
            // NumberFormatException, which the catch below rethrows.
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            // Only the formatting depends on verboseLog. Listener dispatch below runs either way,
            // so turning logging off never changes what listeners receive.
            if (manager.verboseLog) {
                // The length is chosen by a decoded comparison, but slots 2, 3 and 4 are written
                // with literal indices below. The array therefore needs at least five elements, or
                // an ArrayIndexOutOfBoundsException leaves through sneakyThrow.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLength(1141933263, 235828653, new byte[]{},
                        1359804383, -1554447985, false)) > 4 ? 5 : 4];
                // The boolean passed to AddressFormatter.format comes from comparing a parsed
                // decodePositive result with zero. The same expression chooses the properties slot
                // further down.
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                // The properties come back as an Integer through the GET_PROPERTIES code. They are
                // boxed again through BOX_INT, with a null target, before going into the log
                // arguments.
                Integer properties = (Integer) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_PROPERTIES,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                properties.intValue();
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = properties;
                Integer boxedProperties = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = boxedProperties;
                args[2] = (UUID) MethodInvoker.call(characteristic, MethodInvoker.OP_GET_UUID,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                // value.length is safe because both entry points pass a non-null array.
                args[3] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{value.length});
                // The hex rendering puts every received byte in the log, not just the count in
                // slot 3.
                args[4] = HexUtils.bytesToHexString(value);
                String pattern = StringDecoder.decodeSlot(-1444281394,
                        new byte[]{}, -1752390923, 1373155091, 1361862814, false);
                // FORMAT_LOCALE gets Locale.US, the decoded pattern and the args array as three
                // separate arguments. Fixing the locale keeps numbers in the log independent of
                // the device's language settings.
                Logger3.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            }
            // The listener list is looked up again on every event, so a registration or removal
            // between events takes effect on the next callback. An address with no registration
            // yields null.
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            // A missing list and an empty list both skip dispatch.
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                // Listeners are called in iteration order on the thread that delivered the
                // callback. If one throws, the remaining listeners are not called for this event.
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onCharacteristicChanged(gatt, characteristic, value);
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, including failures from the reflective helpers and from
            // listeners, and rethrows the same object without wrapping it, so the caller sees the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shared path for both onDescriptorRead overloads, with value never null. When verboseLog is
     * set it logs the address, status name, descriptor UUID, payload length and hex bytes, and it
     * then forwards to listeners. It does not set writeCompleted, unlike onDescriptorWrite.
     */
    public final void notifyDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.verboseLog) {
                // The decoded comparison chooses between five and six elements. Slot 4 is written
                // with a literal index, so five is the minimum the assignments below need.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLength(1141933263, 235828653, new byte[]{},
                        1359804383, -1554447985, false)) <= 6 ? 5 : 6];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                // The log shows the name from GattCodeNames.codeName, while listeners still get
                // the raw int status.
                String statusName = GattCodeNames.codeName(status);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
                // This path logs the descriptor's own UUID, not the UUID of its characteristic.
                UUID uuid = (UUID) ReflectiveCallDispatcher.invokeByCode(descriptor, ReflectiveCallDispatcher.GET_DESCRIPTOR_UUID,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                // This slot comes from comparing a decodeSlot result with 1, while slots 3 and 4
                // are fixed literals.
                args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920,
                        false)) > 1 ? 2 : 1] = uuid;
                int length = value.length;
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = length;
                args[3] = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[4] = HexUtils.bytesToHexString(value);
                // The pattern is passed to FORMAT_LOCALE together with args, so the slot order
                // built above must line up with that pattern's placeholders.
                String pattern = StringDecoder.decodeString(1383571341,
                        new byte[]{},
                        231248769, false);
                Logger3.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            }
            // Listeners receive status and value exactly as given to this method, whatever was
            // logged.
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onDescriptorRead(gatt, descriptor, status, value);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shared path for both onCharacteristicRead overloads. Logging here depends on debugEnabled
     * rather than verboseLog. After logging, it marks the pending operation complete and wakes
     * waiters on writeLock before it forwards to listeners, so a waiting thread may resume while
     * listeners are still running.
     */
    public final void notifyCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.debugEnabled) {
                // Six fixed slots: address, properties, characteristic UUID, status name, payload
                // length and hex payload.
                Object[] args = new Object[6];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                Integer properties = (Integer) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_PROPERTIES,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                properties.intValue();
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = properties;
                Integer boxedProperties = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = boxedProperties;
                // The UUID is read through MethodInvoker's OP_GET_UUID, while the properties came
                // through ReflectiveCallDispatcher.
                UUID uuid = (UUID) MethodInvoker.call(characteristic, MethodInvoker.OP_GET_UUID,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920,
                        false)) > 1 ? 2 : 1] = uuid;
                // Status goes into slot 3 here, after the UUID, whereas the write and descriptor
                // paths put it second.
                args[3] = GattCodeNames.codeName(status);
                args[4] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{value.length});
                args[5] = HexUtils.bytesToHexString(value);
                String pattern = StringDecoder.decodeFormat(-1051060791, -592840152,
                        new byte[]{}, -1691039811, false);
                Logger3.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            }
            // wake up the thread waiting for the pending GATT operation
            synchronized (manager.writeLock) {
                // The flag is set regardless of status, so a failed read releases the waiter just
                // as a successful one does. Writing it while holding writeLock means a waiter that
                // checks writeCompleted under the same lock sees true once it gets the monitor
                // back.
                manager.writeCompleted = true;
                // notifyAll wakes every thread waiting on writeLock, so each one has to recheck
                // writeCompleted itself.
                manager.writeLock.notifyAll();
            }
            // Listeners run only after the waiter has been released, so a listener exception
            // cannot leave that thread blocked.
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onCharacteristicRead(gatt, characteristic, value, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Older callback form that carries no value. The payload is read from the characteristic
     * itself through GET_CHARACTERISTIC_VALUE at the moment of the callback.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        try {
            byte[] value = (byte[]) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_CHARACTERISTIC_VALUE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            // A null value is replaced by a newly allocated array, whose length comes from a
            // decoded comparison. This lets notifyCharacteristicChanged take value.length and
            // hex-format the bytes without a null check.
            notifyCharacteristicChanged(gatt, characteristic,
                    value == null
                    ? new byte[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) <= 1 ? 0
                    : 1] : value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Newer callback form that passes the value directly. It needs no try block of its own because
     * notifyCharacteristicChanged already catches and rethrows.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        notifyCharacteristicChanged(gatt, characteristic, value);
    }

    /**
     * Older read form without a value. It uses the same value fetch and null replacement as the
     * older change callback and passes status through.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        try {
            byte[] value = (byte[]) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_CHARACTERISTIC_VALUE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            // The notify method takes value before status, matching the argument order of the
            // newer overload.
            notifyCharacteristicRead(gatt, characteristic,
                    value == null
                    ? new byte[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) <= 1 ? 0
                    : 1] : value, status);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Newer read form that already carries the value, so it delegates directly.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value,
            int status) {
        notifyCharacteristicRead(gatt, characteristic, value, status);
    }

    /**
     * Handles write completion. When verboseLog is set it logs the status name, properties and
     * characteristic UUID, and also the characteristic's current value if it has one. It then
     * releases the waiter on writeLock and forwards to listeners, which receive no payload because
     * this callback carries none.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.verboseLog) {
                Locale locale = Locale.US;
                // This size comes from a decodeIndex call with a different key. Slot 3 is written
                // with a literal index, so the array must hold four elements.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{-26}, -788994104, -787912415, false))
                        > 3 ? 4 : 3];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                // The status name takes the slot chosen by comparison with zero, placing it right
                // after the address.
                String statusName = GattCodeNames.codeName(status);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
                Integer properties = (Integer) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_PROPERTIES,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                properties.intValue();
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = properties;
                Integer boxedProperties = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920,
                        false)) > 1 ? 2 : 1] = boxedProperties;
                // This UUID call passes an empty argument array, where the other calls for the
                // same operation use decoded-length arrays.
                args[3] = (UUID) MethodInvoker.call(characteristic, MethodInvoker.OP_GET_UUID, new Object[0]);
                String pattern = StringDecoder.decodePositive(-1781218762, -1868116252,
                        new byte[]{}, false);
                // FORMAT_LOCALE is kept in a local because both log calls in this block use it.
                int formatLocale = ReflectiveInvoker.FORMAT_LOCALE;
                Logger3.debug((String) ReflectiveInvoker.invoke(null, formatLocale, new Object[]{locale, pattern, args}));
                // The characteristic's value is read only inside the verbose block, so nothing is
                // fetched when logging is off. A null value skips the second log line.
                byte[] value = (byte[]) ReflectiveCallDispatcher.invokeByCode(characteristic, ReflectiveCallDispatcher.GET_CHARACTERISTIC_VALUE, new Object[0]);
                if (value != null) {
                    Object[] valueArgs = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{value.length}), HexUtils.bytesToHexString(value)};
                    Logger3.debug((String) ReflectiveInvoker.invoke(null, formatLocale,
                            new Object[]{}));
                }
            }
            // wake up the thread waiting for the pending GATT operation
            synchronized (manager.writeLock) {
                // As on the read path, the flag is set whatever the status, so a failed write
                // releases the waiter just as a successful one does. It is set only after both log
                // lines, so the waiter never resumes before this path has finished logging.
                manager.writeCompleted = true;
                manager.writeLock.notifyAll();
            }
            // Listeners get the characteristic and status but no value.
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onCharacteristicWrite(gatt, characteristic, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs every connection change at info level and records the resulting state per address in
     * connectionStateByAddress. On a successful connect it also records the gatt in gattByAddress.
     * It then forwards the change to listeners.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        try {
            int getDevice = MethodInvoker.OP_GET_DEVICE;
            // This key array is used only for the decodeIndex call that sizes the device lookup's
            // arguments.
            byte[] key = {120};
            // This boxed zero becomes the stored state for every outcome except a successful
            // connect.
            Integer disconnected = 0;
            BluetoothDevice device = (BluetoothDevice) MethodInvoker.call(gatt, getDevice,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(key, 1865695877, -880120624, false)) > 1 ? 1 : 0]);
            // Without a device no address can be found, so the event is dropped: nothing is
            // logged, stored or forwarded.
            if (device == null) {
                return;
            }
            String address = (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            Locale locale = Locale.US;
            // The size comes from comparing a decodePositive result with 4. The assignments below
            // use decoded indices, which fill up to three slots.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false)) > 4
                    ? 4 : 3];
            String formattedAddress = AddressFormatter.format(address,
                    Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
            args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
            // Status and new state use different naming helpers: GattCodeNames.stateName for the
            // status and StateNames.describe for newState.
            String statusName = GattCodeNames.stateName(status);
            args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
            String stateName = StateNames.describe(newState);
            args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920, false))
                    > 1 ? 2 : 1] = stateName;
            String pattern = StringDecoder.decodeMessage(new byte[]{}, -1892449432, 719201014, 1621293885, false);
            int formatLocale = ReflectiveInvoker.FORMAT_LOCALE;
            // Unlike most callbacks, the arguments for FORMAT_LOCALE are put into an array one
            // slot at a time, with the first two indices also chosen by decoded comparisons. Slot
            // 2 is a literal, so the array must hold three.
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false))
                    <= 4 ? 3 : 4];
            formatArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = locale;
            formatArgs[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = pattern;
            formatArgs[2] = args;
            // This line is logged at info level on every change, with no verboseLog or
            // debugEnabled check.
            Logger3.info((String) ReflectiveInvoker.invoke(null, formatLocale, formatArgs));
            // Status 0 is BluetoothGatt.GATT_SUCCESS. Any other status is stored as disconnected
            // whatever newState says: status 8 with newState 2, for example, stores 0 and leaves
            // gattByAddress unchanged.
            if (status == 0) {
                // 2: connected
                if (newState == 2) {
                    HashMap states = manager.connectionStateByAddress;
                    // The stored value is the platform's connected state 2, boxed through BOX_INT
                    // before it goes into the map.
                    Integer connected = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOX_INT, new Object[]{2});
                    int mapPut = ReflectiveInvoker.MAP_PUT;
                    ReflectiveInvoker.invoke(states, mapPut, new Object[]{address, connected});
                    // Only this branch writes gattByAddress. The other two branches update only
                    // the state map, and nothing in this method removes an earlier gatt entry for
                    // the address.
                    ReflectiveInvoker.invoke(manager.gattByAddress, mapPut, new Object[]{address, gatt});
                } else {
                    // A successful status with any newState other than 2 is stored as 0, including
                    // the transitional connecting and disconnecting states 1 and 3.
                    HashMap states = manager.connectionStateByAddress;
                    Integer state = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOX_INT, new Object[]{disconnected});
                    ReflectiveInvoker.invoke(states, ReflectiveInvoker.MAP_PUT, new Object[]{address, state});
                }
            } else {
                HashMap states = manager.connectionStateByAddress;
                Integer state = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOX_INT, new Object[]{disconnected});
                ReflectiveInvoker.invoke(states, ReflectiveInvoker.MAP_PUT, new Object[]{address, state});
            }
            // The state map is updated before listeners run, so a listener that reads the manager
            // during this callback would see the new state.
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onConnectionStateChange(gatt, status, newState);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Older descriptor read form. It reads the value through GET_DESCRIPTOR_VALUE and replaces a
     * null with a new array before delegating.
     */
    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        try {
            byte[] value = (byte[]) ReflectiveCallDispatcher.invokeByCode(descriptor, ReflectiveCallDispatcher.GET_DESCRIPTOR_VALUE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            notifyDescriptorRead(gatt, descriptor, status,
                    value == null
                    ? new byte[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) <= 1 ? 0
                    : 1] : value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Newer descriptor read form. Its parameter order, status then value, matches
     * notifyDescriptorRead, so it passes them straight through.
     */
    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
        notifyDescriptorRead(gatt, descriptor, status, value);
    }

    /**
     * Handles descriptor write completion. It resolves the address and the UUID of the
     * descriptor's parent characteristic, and logs one of two messages depending on whether the
     * descriptor holds a value. It then releases the waiter on writeLock and forwards to
     * listeners.
     */
    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            // The parent characteristic is found through GET_DESCRIPTOR_CHARACTERISTIC and its
            // UUID through OP_GET_UUID. This happens before the verbose check, so the lookup runs
            // even with logging off.
            UUID characteristicUuid = (UUID) MethodInvoker.call((BluetoothGattCharacteristic) ReflectiveCallDispatcher.invokeByCode(descriptor,
                    ReflectiveCallDispatcher.GET_DESCRIPTOR_CHARACTERISTIC,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), MethodInvoker.OP_GET_UUID,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.verboseLog) {
                // The descriptor's value is fetched only for logging; listeners get the descriptor
                // itself.
                byte[] value = (byte[]) ReflectiveCallDispatcher.invokeByCode(descriptor, ReflectiveCallDispatcher.GET_DESCRIPTOR_VALUE,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                // message holds the formatted result of whichever branch runs and is cast to
                // String once afterwards.
                Object message;
                if (value != null) {
                    // Six slots: address, status name, characteristic UUID, descriptor UUID,
                    // payload length and hex payload.
                    Object[] args = new Object[6];
                    String formattedAddress = AddressFormatter.format(address,
                            Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                    args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                    String statusName = GattCodeNames.codeName(status);
                    args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
                    args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920,
                            false)) > 1 ? 2 : 1] = characteristicUuid;
                    args[3] = (UUID) ReflectiveCallDispatcher.invokeByCode(descriptor, ReflectiveCallDispatcher.GET_DESCRIPTOR_UUID,
                            new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false))
                            > 1 ? 1 : 0]);
                    int length = value.length;
                    args[4] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOX_INT, new Object[]{length});
                    args[5] = HexUtils.bytesToHexString(value);
                    String pattern = StringDecoder.decodeLength(-1576468055, 1145141623,
                            new byte[]{}, -40253577, 1145422852, false);
                    message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args});
                } else {
                    // With no value, only the four identifying fields are logged, using a separate
                    // pattern. This branch passes true directly to AddressFormatter.format instead
                    // of a decoded comparison.
                    Object[] args = {AddressFormatter.format(address, true), GattCodeNames.codeName(status), characteristicUuid,
                            (UUID) ReflectiveCallDispatcher.invokeByCode(descriptor, ReflectiveCallDispatcher.GET_DESCRIPTOR_UUID, new Object[0])};
                    String pattern = StringDecoder.decodePattern(new byte[]{}, 847577652, 989770431, 1336734547,
                            -1230428552, false);
                    message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args});
                }
                Logger3.debug((String) message);
            }
            // wake up the thread waiting for the pending GATT operation
            synchronized (manager.writeLock) {
                // As on the characteristic paths, the flag is set regardless of status, so a
                // rejected descriptor write also releases the waiter.
                manager.writeCompleted = true;
                manager.writeLock.notifyAll();
            }
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onDescriptorWrite(gatt, descriptor, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs every MTU change at debug level, then forwards mtu and status to listeners. It does not
     * touch writeCompleted or any state map.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            Locale locale = Locale.US;
            // The slot order differs from the other callbacks: status name first, boxed MTU
            // second, formatted address third.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false)) <= 4
                    ? 3 : 4];
            String statusName = GattCodeNames.codeName(status);
            args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = statusName;
            int boxInt = ReflectiveInvoker.BOX_INT;
            Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                    > 0 ? 1 : 0];
            boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = mtu;
            Integer boxedMtu = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
            args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = boxedMtu;
            String formattedAddress = AddressFormatter.format(address,
                    Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
            args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920, false))
                    > 1 ? 2 : 1] = formattedAddress;
            String pattern = StringDecoder.decodeSlot(1905721376,
                    new byte[]{}, 1994725581, 730834294,
                    -1507057339, false);
            int formatLocale = ReflectiveInvoker.FORMAT_LOCALE;
            // formatArgs is sized by a decoded comparison but filled at literal indices 0, 1 and
            // 2, so it must hold three elements.
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false)) > 2
                    ? 3 : 2];
            formatArgs[0] = locale;
            formatArgs[1] = pattern;
            formatArgs[2] = args;
            Logger3.debug((String) ReflectiveInvoker.invoke(null, formatLocale, formatArgs));
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onMtuChanged(gatt, mtu, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the base implementation, logs the address, status name and both PHY values when
     * debugEnabled is set, and forwards the result to listeners.
     */
    @Override
    public final void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        try {
            // The base call comes first, so an exception from it skips both logging and dispatch.
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.debugEnabled) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{-26}, -788994104, -787912415, false))
                        <= 5 ? 4 : 5];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                String statusName = GattCodeNames.codeName(status);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = txPhy;
                Integer boxedTxPhy = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920,
                        false)) > 1 ? 2 : 1] = boxedTxPhy;
                Object[] rxBoxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                // The rx value goes into slot 0 by a literal index, while the tx value used a
                // decoded index.
                rxBoxArgs[0] = rxPhy;
                args[3] = (Integer) ReflectiveInvoker.invoke(null, boxInt, rxBoxArgs);
                String pattern = StringDecoder.decodePositive(1830430279, 2027485081,
                        new byte[]{},
                        false);
                Logger3.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            }
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onPhyRead(gatt, txPhy, rxPhy, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like onPhyRead, except that the log line is written whatever debugEnabled and verboseLog
     * say.
     */
    @Override
    public final void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        try {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{-26}, -788994104, -787912415, false))
                    <= 5 ? 4 : 5];
            String formattedAddress = AddressFormatter.format(address,
                    Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
            args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
            String statusName = GattCodeNames.codeName(status);
            args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
            int boxInt = ReflectiveInvoker.BOX_INT;
            Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                    > 0 ? 1 : 0];
            boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = txPhy;
            Integer boxedTxPhy = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
            // The tx value's slot comes from comparing a decodeSlot result with 3, choosing
            // between slots 2 and 3.
            args[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920, false))
                    > 3 ? 3 : 2] = boxedTxPhy;
            Object[] rxBoxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                    > 0 ? 1 : 0];
            rxBoxArgs[0] = rxPhy;
            args[3] = (Integer) ReflectiveInvoker.invoke(null, boxInt, rxBoxArgs);
            // This event has its own pattern, decoded through decodeTemplate.
            String pattern = StringDecoder.decodeTemplate(1462428047, -585130228, 1900288357,
                    new byte[]{}, 960880649, false);
            Logger3.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onPhyUpdate(gatt, txPhy, rxPhy, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the base implementation and then only logs. The RSSI reading is not forwarded to any
     * listener.
     */
    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        try {
            super.onReadRemoteRssi(gatt, rssi, status);
            if (manager.debugEnabled) {
                // The address is resolved only inside the debugEnabled branch because nothing
                // outside it uses the address.
                String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]), ReflectiveInvoker.GET_ADDRESS,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false))
                        > 2 ? 3 : 2];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = rssi;
                Integer boxedRssi = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = boxedRssi;
                Object[] statusBoxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                statusBoxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = status;
                // The status goes into the log as a boxed number, not a name from GattCodeNames.
                args[2] = (Integer) ReflectiveInvoker.invoke(null, boxInt, statusBoxArgs);
                String pattern = StringDecoder.decodeLength(-1538305736, 1882829764,
                        new byte[]{}, -2140476018, 1090679564, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE, new Object[]{Locale.US, pattern, args}));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the base implementation and logs the address and status at info level when
     * debugEnabled is set. Listeners are not notified, and writeCompleted is left unchanged.
     */
    @Override
    public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        try {
            // firstIndex is the zero used as the fallback slot when placing the locale in
            // formatArgs.
            int firstIndex = 0;
            super.onReliableWriteCompleted(gatt, status);
            if (manager.debugEnabled) {
                String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]), ReflectiveInvoker.GET_ADDRESS,
                        new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1
                        ? 1 : 0]);
                Locale locale = Locale.US;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246,
                        127810566, 607944920, false)) > 3 ? 3 : 2];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = status;
                Integer boxedStatus = (Integer) ReflectiveInvoker.invoke(null, boxInt, boxArgs);
                args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = boxedStatus;
                String pattern = StringDecoder.decodeMessage(new byte[]{}, -1758039541, -2082592871, 1497835449, false);
                int formatLocale = ReflectiveInvoker.FORMAT_LOCALE;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false))
                        <= 2 ? 2 : 3];
                formatArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : firstIndex] = locale;
                formatArgs[1] = pattern;
                formatArgs[2] = args;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatLocale, formatArgs));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the base implementation, logs the address at info level when debugEnabled is set, and
     * forwards the event to listeners.
     */
    @Override
    public final void onServiceChanged(BluetoothGatt gatt) {
        try {
            super.onServiceChanged(gatt);
            int getDevice = MethodInvoker.OP_GET_DEVICE;
            // secondIndex is the alternative slot offered when placing the address in getArgs.
            int secondIndex = 1;
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, getDevice,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            if (manager.debugEnabled) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false))
                        > 0 ? 1 : 0];
                String formattedAddress = AddressFormatter.format(address,
                        Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
                String pattern = StringDecoder.decodeFormat(-807650951, -1302724833,
                        new byte[]{}, 1548233211, false);
                // FORMAT takes only the pattern and args, with no locale, unlike the FORMAT_LOCALE
                // calls elsewhere.
                int format = ReflectiveInvoker.FORMAT;
                Object[] formatArgs = new Object[2] /* two slots are filled below */;
                formatArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = pattern;
                formatArgs[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = args;
                Logger3.info((String) ReflectiveInvoker.invoke(null, format, formatArgs));
            }
            // Same lookup as the other callbacks, with its argument array built one step at a
            // time.
            HashMap listenersByAddress = manager.listenersByAddress;
            int mapGet = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0
                    ? 1 : 0];
            getArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) <= 1 ? 0 : secondIndex] = address;
            List listeners = (List) ReflectiveInvoker.invoke(listenersByAddress, mapGet, getArgs);
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onServiceChanged(gatt);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the discovery status at debug level on every call, optionally dumps the discovered
     * services, and forwards to listeners.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        try {
            String address = (String) ReflectiveInvoker.invoke((BluetoothDevice) MethodInvoker.call(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]), ReflectiveInvoker.GET_ADDRESS,
                    new Object[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1
                    : 0]);
            Locale locale = Locale.US;
            Object[] args = new Object[2] /* two slots are filled below */;
            String formattedAddress = AddressFormatter.format(address,
                    Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0);
            args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = formattedAddress;
            String statusName = GattCodeNames.codeName(status);
            args[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = statusName;
            String pattern = StringDecoder.decodeMessage(new byte[]{}, -1383609968, -670682031, 1975777942, false);
            int formatLocale = ReflectiveInvoker.FORMAT_LOCALE;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodePositive(1432268102, -73910729, new byte[]{}, false))
                    <= 4 ? 3 : 4];
            formatArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{120}, 1865695877, -880120624, false)) > 1 ? 1 : 0] = locale;
            formatArgs[Integer.parseInt(StringDecoder.decodePositive(621694061, -1563432283, new byte[]{}, false)) > 0 ? 1 : 0] = pattern;
            formatArgs[Integer.parseInt(StringDecoder.decodeSlot(-1662434390, new byte[]{}, -2066108246, 127810566, 607944920, false))
                    > 1 ? 2 : 1] = args;
            Logger3.debug((String) ReflectiveInvoker.invoke(null, formatLocale, formatArgs));
            // dumpServicesOnDiscovery is static on BleGattManager, so it switches the dump for
            // every manager and callback instance at once.
            if (BleGattManager.dumpServicesOnDiscovery) {
                // The service description goes to info level, apart from the debug summary line
                // above.
                Logger3.info(AddressFormatter.describeServices(gatt));
            }
            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress, ReflectiveInvoker.MAP_GET, new Object[]{address});
            if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE, new Object[0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[0])) {
                    ((GattCallback) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]))
                            .onServicesDiscovered(gatt, status);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown as it is without being wrapped or declared by the caller. The RuntimeException return
     * type lets callers write throw sneakyThrow(...) so the compiler treats the catch block as
     * ending; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
