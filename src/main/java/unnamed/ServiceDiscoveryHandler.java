/*
 * Finishes setting up a Bluetooth GATT connection once its services are known. verifyServices
 * looks up two characteristics on the primary service by short UUID and queues them in
 * pendingReads and pendingWrites. onServiceDiscovery writes the known characteristics in a fixed
 * order, then handles the queued entries, rebuilds channelList through setupChannels and reports
 * each stage through updateConnectionState. onCharacteristicRead sends each successful read to a
 * sink callback chosen by the characteristic's UUID. The queue loops in onServiceDiscovery only do
 * work if verifyServices has filled pendingWrites and pendingReads before discovery completes.
 */
package unnamed;

import app.core.StringTable;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Iterator;
import java.util.UUID;

/**
 * Builds on GattHandler, whose inherited fields are read and filled here: the services, the four
 * role characteristics, pendingReads, pendingWrites, channelList and the infoEnabled and
 * traceEnabled log switches.
 */
public class ServiceDiscoveryHandler extends GattHandler {
   public ServiceDiscoveryHandler(int connId, ConnectConfig config, String separatorHexStr, BluetoothGatt gatt,
      BluetoothGattService primaryService, BluetoothGattService secondaryService,
      GattHandler.ConnectionStateListener connectionState) {
      super(connId, config, separatorHexStr, gatt, primaryService, secondaryService, connectionState);
      // initQueues runs last, so it sees whatever the super constructor assigned. channelList
      // therefore holds its entries from construction on, before setupChannels clears and rebuilds
      // it.
      this.initQueues();
   }

   @Override
   public boolean verifyServices() {
      try {
         if (!super.verifyServices()) {
            // When the base check fails, nothing is queued. The return value comes from comparing
            // a number parsed from a StringTable entry with 1, not from a constant.
            return Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) > 1;
         } else {
            // The short UUID comes from a threshold test. If the parsed value is above 65503, the
            // lookup uses 65504, otherwise 65503. Later, onServiceDiscovery writes a queued read
            // only when its short UUID is 65504.
            UUID readUuid = UuidUtil.fromShort(Integer.parseInt(StringTable.resolveB(-1015614360, new byte[]{},
               1216293327, -725815310, false)) > 65503 ? 65504 : 65503);
            // Both the length of this argument array and the slot index set just below are chosen
            // by comparisons on parsed StringTable values. The shape of the argument list
            // therefore depends on those table entries.
            Object[] readArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533, new byte[]{},
               -967273511, false)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) > 1 ? 1 : 0] = readUuid;
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(
               this.primaryService, MethodInvoker.GET_CHARACTERISTIC, readArgs
            );
            // A missing read characteristic is only logged. Verification goes on, and the method
            // still returns true below.
            if (characteristic == null) {
               Logger.warnIf(
                  this.infoEnabled, StringTable.resolveB(-1960145034, new byte[]{}, -1840909300, 572668077, false)
               );
            } else {
               String prefix = StringTable.resolveD(new byte[]{}, -167769996, -274002146, -859576102, false);
               Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
                  new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
               prefixArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                  254565353, false)) > 1 ? 1 : 0] = prefix;
               // Builds the log line as the resolved prefix followed by the characteristic's UUID,
               // with each append made through ReflectiveInvoker.
               StringBuilder builder = (StringBuilder)ReflectiveInvoker.invoke(
                  new StringBuilder(), ReflectiveInvoker.APPEND_STRING, prefixArgs
               );
               UUID uuid = (UUID)MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID,
                  new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                  254565353, false)) > 1 ? 1 : 0]);
               Object[] uuidArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
                  new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
               uuidArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                  254565353, false)) > 1 ? 1 : 0] = uuid;
               String message = (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_OBJECT, uuidArgs),
                  ReflectiveInvoker.TO_STRING,
                  new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                  254565353, false)) > 1 ? 1 : 0]
               );
               // After logging, the characteristic is appended to pendingReads. The boolean that
               // add returns is unboxed and then ignored.
               Logger.warnIf(this.infoEnabled, message);
               ((Boolean)ReflectiveInvoker.invoke(this.pendingReads, ReflectiveInvoker.ADD,
                  new Object[] {characteristic})).booleanValue();
            }

            // The second lookup uses the fixed short UUID 65524. Whatever it finds goes to
            // pendingWrites, and onServiceDiscovery scans that list for the same value.
            characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(
               this.primaryService,
               MethodInvoker.GET_CHARACTERISTIC,
               new Object[] {UuidUtil.fromShort(65524)}
            );
            // A missing write characteristic is logged at error level but, like the read case,
            // does not make verification fail.
            if (characteristic == null) {
               Logger.errorIf(
                  this.infoEnabled, StringTable.resolveD(new byte[]{}, -2061132598, -1704690846, 1360066750, false)
               );
            } else {
               String message = (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     (StringBuilder)ReflectiveInvoker.invoke(
                        new StringBuilder(),
                        ReflectiveInvoker.APPEND_STRING,
                        new Object[] {StringTable.resolveE(1505496738, -933213102, 792865915, new byte[]{},
                           -1592329114, false)}
                     ),
                     ReflectiveInvoker.APPEND_OBJECT,
                     new Object[] {(UUID)MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[0])}
                  ),
                  ReflectiveInvoker.TO_STRING,
                  new Object[0]
               );
               Logger.errorIf(this.infoEnabled, message);
               ((Boolean)ReflectiveInvoker.invoke(this.pendingWrites, ReflectiveInvoker.ADD,
                  new Object[] {characteristic})).booleanValue();
            }

            // Reached whenever the base check passed, whether both, one or neither characteristic
            // was found and queued.
            return true;
         }
      } catch (Throwable thrown) {
         // Checked and unchecked throwables alike leave unchanged through sneakyThrow. The outer
         // throw only lets the method type-check, because sneakyThrow always throws and never
         // returns.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onServiceDiscovery() {
      try {
         // Base handling runs before state 257 is reported, so every code reported here comes
         // after it.
         super.onServiceDiscovery();
         this.updateConnectionState(257);
         boolean result;
         String message;
         // Each of the four role writes is skipped when its field is null. The ones that run go in
         // the fixed order write, indicate, status, control, and each first reports its own code
         // from 258 to 261.
         if (this.writeCharacteristic != null) {
            this.updateConnectionState(258);
            // The outcome is only logged. A failed write here does not stop the sequence; only the
            // status write below can abort it.
            result = this.writeCharacteristic(this.writeCharacteristic);
            String prefix = StringTable.resolveE(-674488099, 2121131790, 1327840665, new byte[]{}, 320039094, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
               new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder builder = (StringBuilder)ReflectiveInvoker.invoke(
               new StringBuilder(), ReflectiveInvoker.APPEND_STRING, prefixArgs
            );
            Object[] resultArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
               new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0] = result;
            message = (String)ReflectiveInvoker.invoke(
               (StringBuilder)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_BOOLEAN, resultArgs),
               ReflectiveInvoker.TO_STRING,
               new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0]
            );
            Logger.errorIf(this.infoEnabled, message);
         }

         if (this.indicateCharacteristic != null) {
            this.updateConnectionState(259);
            // The indicate characteristic goes through the same writeCharacteristic call as the
            // write characteristic, so its result has the same meaning and is likewise only
            // logged.
            result = this.writeCharacteristic(this.indicateCharacteristic);
            String prefix = StringTable.resolveF(new byte[]{}, -1569999200, -965575195, 1778298714, 427921132, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
               new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder builder = (StringBuilder)ReflectiveInvoker.invoke(
               new StringBuilder(), ReflectiveInvoker.APPEND_STRING, prefixArgs
            );
            Object[] resultArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
               new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0] = result;
            message = (String)ReflectiveInvoker.invoke(
               (StringBuilder)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_BOOLEAN, resultArgs),
               ReflectiveInvoker.TO_STRING,
               new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0]
            );
            Logger.errorIf(this.infoEnabled, message);
         }

         if (this.statusCharacteristic != null) {
            this.updateConnectionState(260);
            // The outcome of this write decides whether the rest of discovery runs at all.
            result = this.writeCharacteristic(this.statusCharacteristic);
            message = (String)ReflectiveInvoker.invoke(
               (StringBuilder)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     new StringBuilder(),
                     ReflectiveInvoker.APPEND_STRING,
                     new Object[] {StringTable.resolveG(1893552164, -2100187017, new byte[]{}, false)}
                  ),
                  ReflectiveInvoker.APPEND_BOOLEAN,
                  new Object[] {result}
               ),
               ReflectiveInvoker.TO_STRING,
               new Object[0]
            );
            Logger.errorIf(this.infoEnabled, message);

            // A failed status write aborts the sequence. Both pending lists are cleared so the
            // next discovery starts empty, and state 2 is reported. The control write, the queued
            // entries, setupChannels and the final state 1 are all skipped on this path.
            if (!result) {
               MethodInvoker.invoke(this.pendingWrites, MethodInvoker.CLEAR, new Object[0]);
               MethodInvoker.invoke(this.pendingReads, MethodInvoker.CLEAR, new Object[0]);
               this.updateConnectionState(2);
               return;
            }
         }

         if (this.controlCharacteristic != null) {
            this.updateConnectionState(261);
            // The control write runs only once any status write has succeeded. Its result is
            // logged but not checked.
            result = this.writeCharacteristic(this.controlCharacteristic);
            message = (String)ReflectiveInvoker.invoke(
               (StringBuilder)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     new StringBuilder(),
                     ReflectiveInvoker.APPEND_STRING,
                     new Object[] {StringTable.resolveG(549477377, -1194021574, new byte[]{}, false)}
                  ),
                  ReflectiveInvoker.APPEND_BOOLEAN,
                  new Object[] {result}
               ),
               ReflectiveInvoker.TO_STRING,
               new Object[0]
            );
            Logger.errorIf(this.infoEnabled, message);
         }

         // Each entry in pendingWrites is logged with its short UUID. Only entries whose short
         // UUID is 65524 are written, each after reporting 268. There is no break, so duplicate
         // entries would each be written.
         Iterator writeIterator = (Iterator)ReflectiveInvoker.invoke(this.pendingWrites, ReflectiveInvoker.ITERATOR,
            new Object[0]);

         while ((Boolean) ReflectiveInvoker.invoke(writeIterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(
               writeIterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]
            );
            // Reduces the full UUID to the int form that the 65524 test and the formatted log line
            // both use.
            int shortUuid = UuidUtil.toShort(
               (UUID)MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[0])
            );
            // Boxes the short UUID into the single-element argument array that String.format
            // receives with the resolved format string.
            Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.VALUE_OF,
               new Object[] {shortUuid})};
            String format = StringTable.resolveC(990839269, -1518371207, new byte[]{}, -1541939043, false);
            Logger.errorIf(this.infoEnabled, (String)ReflectiveInvoker.invoke(
               null, ReflectiveInvoker.FORMAT, new Object[] {format, formatArgs}));

            if (shortUuid == 65524) {
               this.updateConnectionState(268);
               // The second argument is true for both queued cases, here and in the read loop
               // below. A false result is logged but not acted on.
               result = this.writeCharacteristicWithType(characteristic, true);
               message = (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     (StringBuilder)ReflectiveInvoker.invoke(
                        new StringBuilder(),
                        ReflectiveInvoker.APPEND_STRING,
                        new Object[] {StringTable.resolveH(-1555220597, 616740009, 1441413399, 158114252,
                           new byte[]{}, false)}
                     ),
                     ReflectiveInvoker.APPEND_BOOLEAN,
                     new Object[] {result}
                  ),
                  ReflectiveInvoker.TO_STRING,
                  new Object[0]
               );
               Logger.errorIf(this.infoEnabled, message);
            }
         }

         // The pendingReads entry is also handled with writeCharacteristicWithType, not with a
         // read. The loop ends after the first entry whose short UUID is 65504. For example, with
         // queued short UUIDs 65503, 65504, 65504, two are logged and only one is handled; later
         // entries are not even logged.
         Iterator readIterator = (Iterator)ReflectiveInvoker.invoke(this.pendingReads, ReflectiveInvoker.ITERATOR,
            new Object[0]);

         while ((Boolean) ReflectiveInvoker.invoke(readIterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(
               readIterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]
            );
            int shortUuid = UuidUtil.toShort(
               (UUID)MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[0])
            );
            Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.VALUE_OF,
               new Object[] {shortUuid})};
            String format = StringTable.resolveC(990839269, -1518371207, new byte[]{}, -1541939043, false);
            Logger.errorIf(this.infoEnabled, (String)ReflectiveInvoker.invoke(
               null, ReflectiveInvoker.FORMAT, new Object[] {format, formatArgs}));

            if (shortUuid == 65504) {
               // State 267 is reported just before the handled read entry, as 268 is for each
               // write entry above.
               this.updateConnectionState(267);
               result = this.writeCharacteristicWithType(characteristic, true);
               message = (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     (StringBuilder)ReflectiveInvoker.invoke(
                        new StringBuilder(),
                        ReflectiveInvoker.APPEND_STRING,
                        new Object[] {StringTable.resolveF(new byte[]{}, 2131285321, 1623884234, -1410592354,
                           150921692, false)}
                     ),
                     ReflectiveInvoker.APPEND_BOOLEAN,
                     new Object[] {result}
                  ),
                  ReflectiveInvoker.TO_STRING,
                  new Object[0]
               );
               Logger.errorIf(this.infoEnabled, message);
               break;
            }
         }

         // The channel list is rebuilt only after all writes have been issued. When infoEnabled is
         // set, the sink's toString is logged afterwards.
         this.setupChannels();
         if (this.infoEnabled) {
            Logger.info(
               (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     (StringBuilder)ReflectiveInvoker.invoke(
                        new StringBuilder(),
                        ReflectiveInvoker.APPEND_STRING,
                        new Object[] {StringTable.resolveF(new byte[]{}, -231045259, 652301166, 1935303766,
                           1680040648, false)}
                     ),
                     ReflectiveInvoker.APPEND_STRING,
                     new Object[] {this.getSink().toString()}
                  ),
                  ReflectiveInvoker.TO_STRING,
                  new Object[0]
               )
            );
         }

         // Both lists are emptied on success too, so entries queued for this discovery cannot be
         // handled again. State 1 is reported last, after setupChannels.
         MethodInvoker.invoke(this.pendingWrites, MethodInvoker.CLEAR, new Object[0]);
         MethodInvoker.invoke(this.pendingReads, MethodInvoker.CLEAR, new Object[0]);
         this.updateConnectionState(1);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rebuilds channelList from scratch on each call. An entry with argument 16 comes first when a
    * secondary service exists. A second entry, whose argument comes from a StringTable comparison,
    * follows only when the sink is active and primaryCharacteristic is set.
    */
   public final void setupChannels() {
      try {
         // Clearing first keeps entries added by initQueues or by an earlier call from piling up.
         MethodInvoker.invoke(this.channelList, MethodInvoker.CLEAR,
            new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
            254565353, false)) > 1 ? 1 : 0]);
         if (this.secondaryService != null) {
            ChannelEntry entry = new ChannelEntry(16);
            Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533, new byte[]{},
               -967273511, false)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) > 1 ? 1 : 0] = entry;
            ((Boolean)ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.ADD, addArgs)).booleanValue();
         }

         // Unlike initQueues, this step also requires getSink().active. For example, with a
         // secondary service and an inactive sink, the list ends up holding only the entry built
         // with 16.
         if (this.getSink().active && this.primaryCharacteristic != null) {
            ChannelEntry entry = new ChannelEntry(Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{},
               -426680140, 566272572, 254565353, false)) > 1 ? 1 : 0);
            Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533, new byte[]{},
               -967273511, false)) > 0 ? 1 : 0];
            // The condition <= 1 ? 0 : 1 gives the same index as the > 1 ? 1 : 0 form used
            // elsewhere; only the way the test is written differs.
            addArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) <= 1 ? 0 : 1] = entry;
            ((Boolean)ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.ADD, addArgs)).booleanValue();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onCharacteristicRead(
      BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic,
      byte[] value,
      int status
   ) {
      try {
         // The base class sees the read before any routing. The UUID is then fetched once and
         // reused for every comparison below.
         super.onCharacteristicRead(gatt, characteristic, value, status);
         UUID uuid = (UUID)MethodInvoker.invoke(
            characteristic, MethodInvoker.GET_UUID,
            new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
            254565353, false)) > 1 ? 1 : 0]
         );
         // Status 0 is GATT success. On any other status, the else branch decides whether the read
         // still counts as finished.
         if (status == 0) {
            Object[] secondArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
               new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
               254565353, false)) > 1 ? 1 : 0] = uuid;
            // The matches are tried in order: secondUuid, then quinaryUuid, descriptorUuid,
            // notifyCharacteristicUuid, and finally the short forms. Only the first match handles
            // the value.
            if ((Boolean) MethodInvoker.invoke(UuidPair.secondUuid, MethodInvoker.EQUALS, secondArgs)) {
               this.dispatchNotification(value);
            } else {
               Object[] quinaryArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
                  new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
               quinaryArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                  254565353, false)) > 1 ? 1 : 0] = uuid;
               if ((Boolean) MethodInvoker.invoke(ServiceIds.quinaryUuid, MethodInvoker.EQUALS, quinaryArgs)) {
                  // A quinaryUuid read is the only case that logs its payload, as hex from
                  // HexUtils.bytesToHexString, before it is passed to onQuinaryData.
                  String prefix = StringTable.resolveG(466159508, -360231081, new byte[]{}, false);
                  Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
                     new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
                  prefixArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                     254565353, false)) > 1 ? 1 : 0] = prefix;
                  StringBuilder builder = (StringBuilder)ReflectiveInvoker.invoke(
                     new StringBuilder(), ReflectiveInvoker.APPEND_STRING, prefixArgs
                  );
                  String hex = HexUtils.bytesToHexString(value);
                  Object[] hexArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533,
                     new byte[]{}, -967273511, false)) > 0 ? 1 : 0];
                  hexArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572,
                     254565353, false)) > 1 ? 1 : 0] = hex;
                  Logger.error(
                     (String)ReflectiveInvoker.invoke(
                        (StringBuilder)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, hexArgs),
                        ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140,
                        566272572, 254565353, false)) <= 1 ? 0 : 1]
                     )
                  );
                  this.getSink().onQuinaryData(value);
               } else if ((Boolean) MethodInvoker.invoke(BleUuids.descriptorUuid, MethodInvoker.EQUALS,
                  new Object[] {uuid})) {
                  this.getSink().onDescriptorData(value);
               } else if ((Boolean) MethodInvoker.invoke(BleUuids.notifyCharacteristicUuid, MethodInvoker.EQUALS,
                  new Object[] {uuid})) {
                  this.getSink().onNotifyData(value);
               } else {
                  // Short-UUID routing comes last. 65504 goes to onSecondaryData and 65524 to
                  // onPrimaryData. Any other value is dropped without a callback, yet still
                  // reaches signalOperationDone below.
                  int shortUuid = UuidUtil.toShort(uuid);
                  if (shortUuid == 65504) {
                     this.getSink().onSecondaryData(value);
                  } else if (shortUuid == 65524) {
                     this.getSink().onPrimaryData(value);
                  }
               }
            }
         } else {
            // The failure status is appended as an int and logged only when traceEnabled is set.
            Logger.debugIf(
               this.traceEnabled,
               (String)ReflectiveInvoker.invoke(
                  (StringBuilder)ReflectiveInvoker.invoke(
                     (StringBuilder)ReflectiveInvoker.invoke(
                        new StringBuilder(),
                        ReflectiveInvoker.APPEND_STRING,
                        new Object[] {StringTable.resolveA(-987375091, new byte[]{}, -530136810, 813765226,
                           -434101053, false)}
                     ),
                     ReflectiveInvoker.APPEND_INT,
                     new Object[] {status}
                  ),
                  ReflectiveInvoker.TO_STRING,
                  new Object[0]
               )
            );
            // A failed read of anything but descriptorUuid is only warned about, and the method
            // returns early without signalOperationDone. A failed descriptor read reports state 2
            // and then falls through to signalOperationDone.
            if (!(Boolean) MethodInvoker.invoke(BleUuids.descriptorUuid, MethodInvoker.EQUALS, new Object[] {uuid})) {
               Logger.warnIf(
                  this.traceEnabled,
                  StringTable.resolveA(69351770, new byte[]{}, -1046241060, -1729307349, 1943241439, false)
               );
               return;
            }
            this.updateConnectionState(2);
         }

         // Reached after every successful read, whatever its UUID, and after a failed descriptor
         // read. It is not reached after other failed reads.
         this.signalOperationDone();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Adds the same entries as setupChannels but neither clears the list first nor checks whether
    * the sink is active. Each call appends, so calling it twice would duplicate the entries.
    */
   public final void initQueues() {
      try {
         if (this.secondaryService != null) {
            ChannelEntry entry = new ChannelEntry(16);
            Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533, new byte[]{},
               -967273511, false)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) > 1 ? 1 : 0] = entry;
            ((Boolean)ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.ADD, addArgs)).booleanValue();
         }

         // Only primaryCharacteristic is checked here. The sink is not consulted, so the entry is
         // added even when the sink would later be inactive.
         if (this.primaryCharacteristic != null) {
            ChannelEntry entry = new ChannelEntry(Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{},
               -426680140, 566272572, 254565353, false)) > 1 ? 1 : 0);
            Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveC(1120874522, 1673630533, new byte[]{},
               -967273511, false)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringTable.resolveA(-856550809, new byte[]{}, -426680140, 566272572, 254565353,
               false)) > 1 ? 1 : 0] = entry;
            ((Boolean)ReflectiveInvoker.invoke(this.channelList, ReflectiveInvoker.ADD, addArgs)).booleanValue();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast is unchecked and cannot fail. Checked exceptions therefore pass
      // through callers that do not declare them.
      throw (T) thrown;
   }
}
