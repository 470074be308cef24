/*
 * Manages a Bluetooth LE link to one device address through a shared GATT manager, then hands the
 * discovered services to a GattProfile "stage" picked by a numeric code. start() calls awaitReady,
 * which registers gattCallback and waits on the shared lock. The callback's connection, discovery
 * and characteristic-read events fill gatt, service, secondaryService, dataCharacteristic and
 * ready, then wake that lock. connectGatt waits up to 30 seconds for ready. enableCharacteristic
 * reads dataCharacteristic, and the read handler turns a little-endian short from it into a stage
 * code for setStage. Many indexes, array lengths, flags and messages come from parsing StringTable
 * strings at run time.
 */
package unnamed;

import app.core.StringTable;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Most fields are public because the anonymous gattCallback and the stage objects read and write
 * them. Each stage is built from a snapshot of gatt, service and secondaryService taken when
 * setStage runs.
 */
public abstract class BleConnection extends BluetoothDeviceConnector {
   /**
    * Set from gattManager.getGatt(address) when the connection callback reports the connected
    * state, and nulled at the end of resetHandler; hasGatt reports whether it is set.
    */
   public BluetoothGatt gatt;
   /**
    * Filled by discoverServices and passed to every stage constructor; null when the lookup finds
    * nothing.
    */
   public BluetoothGattService service;
   public BluetoothGattService secondaryService;
   /**
    * Obtained or created in onStopped; awaitReady uses it without a null check, so it must be set
    * before start() runs.
    */
   public BluetoothGattManager gattManager;
   /**
    * The current profile; setStage closes it before replacing it, and reset and enqueueJob close
    * it without clearing the field.
    */
   public GattProfile stage;
   /**
    * Looked up under uuidFourth in the primary service by discoverServices, and left unchanged
    * when that service is missing; enableCharacteristic starts a read of it.
    */
   public BluetoothGattCharacteristic dataCharacteristic;
   /**
    * Set true by discoverServices when either service was found; connectGatt checks it after its
    * wait, and finishStop and resetHandler reset it from a parsed table value.
    */
   public boolean ready = false;
   /**
    * Passed to every stage constructor so that stage state changes come back into onStageEvent.
    */
   public final GattProfile.ConnectionStateListener stageListener = new GattProfile.ConnectionStateListener() {
      @Override
      public void onStateChanged(int state) {
         BleConnection.this.onStageEvent(state);
      }
   };
   /**
    * Registered through requestConnect and addCallback, and removed in reset, in enqueueJob and in
    * setSessionInfo when the address changes.
    */
   public final GattCallback gattCallback = new GattCallback() {
      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
         // Status 0 is BluetoothGatt.GATT_SUCCESS; any other status skips both branches and goes
         // straight to finishStop.
         if (status == 0) {
            // The expected connected value is 2 or 1, chosen by comparing a parsed table value;
            // BluetoothProfile.STATE_CONNECTED is 2.
            if (newState == (Integer.parseInt(StringTable.resolve2(-258252034, -1763704597, 598658362, new byte[]{},
                    997034183, false)) > 1 ? 2 : 1)) {
               BleConnection connection = BleConnection.this;
               // The field is refreshed from the manager for this address, while the null check
               // below tests the callback's own gatt parameter, which shadows the field.
               connection.gatt = connection.gattManager.getGatt(connection.address);
               BleConnection current = BleConnection.this;
               current.ready = Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257,
                       false)) > 1;
               // With a non-null callback gatt, restart() wakes the waiter and the method returns
               // without finishStop; a null parameter falls through to finishStop.
               if (gatt != null) {
                  current.restart();
                  return;
               }
            } else {
               // 0 is BluetoothProfile.STATE_DISCONNECTED; other states such as connecting or
               // disconnecting are ignored.
               if (newState != 0) {
                  return;
               }
               // On disconnect the handler is reset first, so gatt and ready are already cleared
               // when finishStop runs.
               BleConnection.this.resetHandler();
            }
         }
         finishStop();
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
         int one = 1;
         BleConnection connection = BleConnection.this;
         // 1025 is the state enqueueJob sets while a job is being queued, so discovery results
         // that arrive then are logged and dropped.
         if (connection.state == 1025) {
            Logger3.info(StringTable.resolve4(new byte[]{}, -1754564956, 1817026634, false));
            return;
         }
         if (status == 0) {
            // Discovery reads services from the stored connection.gatt field, not from the gatt
            // parameter.
            connection.discoverServices(connection.gatt);
         } else {
            Logger3.warn(StringTable.resolve2(622126346, -157769091, 1252993565, new byte[]{}, -1921447913, false));
            // A discovery failure is reported to the job only while a load is in progress;
            // otherwise it is only logged.
            if (BleConnection.this.isLoadingState()) {
               BleConnection.this.onJobFailure(new ModeParameter(Integer.parseInt(StringTable.resolve3(557040568,
                       new byte[]{}, 254363132, -2021344244, false)) <= 0 ? 0 : one));
            }
         }
      }

      // Clears ready, then either wakes the thread blocked in awaitReady or connectGatt during a
      // load, or marks the connection with state 4097.
      public final void finishStop() {
         BleConnection connection = BleConnection.this;
         connection.ready = Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257,
                 false)) > 1;
         if (connection.isLoadingState()) {
            // notifyLock lets the waiting thread wake and see ready unset, so it does not sit out
            // the full 30-second wait.
            BleConnection.this.notifyLock();
         } else {
            BleConnection.this.setState(4097);
         }
      }

      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
         handleCharacteristicRead(gatt, characteristic, data, status);
      }

      // Only reads of the uuidFourth characteristic act; reads of other characteristics return
      // quietly on success. In state 540, set by enableCharacteristic, the bytes are read as a
      // little-endian short and passed to setStage. For example, if the short at the chosen offset
      // comes from bytes 0x14 0x00, it is 20, which selects BleConnection3.
      public final void handleCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
         try {
            int getUuidOp = GattReflection.getUuidOp;
            int one = 1;
            // Fetches the characteristic's UUID through a reflective operation; the argument
            // array's length comes from a parsed table value.
            UUID uuid = (UUID) GattReflection.invoke(characteristic, getUuidOp,
                    new Object[Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257,
                    false)) > 1 ? 1 : 0]);
            boolean enabled;
            String message;
            if (status == 0) {
               UUID expected = UuidConstants.uuidFourth;
               int uuidEqualsOp = GattReflection.uuidEqualsOp;
               Object[] equalsArgs = new Object[Integer.parseInt(StringTable.resolve3(557040568, new byte[]{}, 254363132,
                       -2021344244, false)) > 0 ? 1 : 0];
               equalsArgs[Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257, false)) > 1
                       ? 1 : 0] = uuid;
               // Success for a different characteristic ends here with no logging.
               if (!(Boolean) GattReflection.invoke(expected, uuidEqualsOp, equalsArgs)) {
                  return;
               }
               BleConnection connection = BleConnection.this;
               if (connection.state == 540) {
                  int wrapBytesOp = ReflectiveInvoker.wrapBytesOp;
                  Object[] wrapArgs = new Object[Integer.parseInt(StringTable.resolve3(557040568, new byte[]{}, 254363132,
                          -2021344244, false)) > 0 ? 1 : 0];
                  wrapArgs[Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257, false))
                          > 1 ? 1 : 0] = data;
                  // The wrapBytesOp result is used as a ByteBuffer over data, then set to
                  // little-endian so the low byte comes first.
                  ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrapBytesOp, wrapArgs);
                  ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                  int orderOp = ReflectiveInvoker.orderOp;
                  Object[] orderArgs = new Object[Integer.parseInt(StringTable.resolve3(557040568, new byte[]{}, 254363132,
                          -2021344244, false)) > 0 ? 1 : 0];
                  orderArgs[Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257, false))
                          > 1 ? 1 : 0] = order;
                  ReflectiveInvoker.invoke(buffer, orderOp, orderArgs);
                  // index is the byte offset passed to getShort; it is chosen by a parsed table
                  // comparison.
                  int index = Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257,
                          false)) > 1 ? 1 : 0;
                  int getShortOp = ReflectiveInvoker.getShortOp;
                  Object[] getShortArgs = new Object[Integer.parseInt(StringTable.resolve3(557040568, new byte[]{}, 254363132,
                          -2021344244, false)) > 0 ? 1 : 0];
                  getShortArgs[Integer.parseInt(StringTable.resolve1(-2036185762, 565833513, new byte[]{}, -622529257, false))
                          <= 1 ? 0 : one] = index;
                  short stageCode = (Short) ReflectiveInvoker.invoke(buffer, getShortOp, getShortArgs);
                  BleConnection.createStageOf(BleConnection.this, stageCode);
                  return;
               }
               // On success outside state 540 the value is ignored, and a table message is logged
               // at error level only when verbose logging is on.
               enabled = connection.verboseLogging;
               message = StringTable.resolve1(-1905067511, 1255103070, new byte[]{}, -2019233434, false);
            } else {
               boolean verbose = BleConnection.this.verboseLogging;
               // The failing status is boxed and formatted into a warning that is written only
               // when verbose logging is on.
               Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntOp, new Object[]{status})};
               String format = StringTable.resolve5(new byte[]{}, 1548938015, -723466151, -1068897965, false);
               Logger3.warnIf(verbose, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatOp,
                       new Object[]{format, formatArgs}));
               // A failed read of uuidFourth fails the running job with mode 5; failed reads of
               // other characteristics are logged under errorLogging instead.
               if ((Boolean) GattReflection.invoke(UuidConstants.uuidFourth, GattReflection.uuidEqualsOp, new Object[]{uuid})) {
                  if (BleConnection.this.isLoadingState()) {
                     BleConnection.this.onJobFailure(new ModeParameter(5));
                  }
                  return;
               }
               enabled = BleConnection.this.errorLogging;
               message = StringTable.resolve4(new byte[]{}, 189636854, -791343768, false);
            }
            Logger3.errorIf(enabled, message);
         } catch (Throwable thrown) {
            // rethrow passes checked throwables from the reflective calls upward unchanged,
            // without wrapping or declaring them.
            throw rethrow(thrown);
         }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   };

   public BleConnection(Context context) {
      super(context);
   }

   public BleConnection(Context context, ConnectionBase.Options options) {
      super(context, options);
   }

   /**
    * Static forwarder the callback uses to call the final setStage on the outer instance.
    */
   public static void createStageOf(BleConnection connection, int code) {
      connection.setStage(code);
   }

   /**
    * Issues readCharacteristicOp on gatt for the given characteristic and returns that call's
    * Boolean; the value itself arrives later in gattCallback's onCharacteristicRead. With verbose
    * logging it first logs the characteristic's properties and UUID, formatted with Locale.US. It
    * returns false with a warning when gatt or the characteristic is null.
    */
   private boolean enableNotification(BluetoothGattCharacteristic characteristic) {
      try {
         if (gatt != null && characteristic != null) {
            if (verboseLogging) {
               Locale locale = Locale.US;
               Object[] formatArgs = new Object[Integer.parseInt(StringTable.resolve7(1473393697, -1086815468, 1021462285,
                       new byte[]{}, false)) > 1 ? 2 : 1];
               // Properties and UUID are read only to build the log line; they do not affect the
               // read that follows.
               int properties = (Integer) CharacteristicReflection.invoke(characteristic, CharacteristicReflection.getPropertiesOp,
                       new Object[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false))
                       > 1 ? 1 : 0]);
               int boxIntOp = ReflectiveInvoker.boxIntOp;
               Object[] boxArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                       -426305427, false)) > 0 ? 1 : 0];
               boxArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = properties;
               Integer boxedProperties = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxArgs);
               formatArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = boxedProperties;
               String uuidText = (String) ReflectiveInvoker.invoke((UUID) GattReflection.invoke(characteristic, GattReflection.getUuidOp,
                       new Object[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false))
                       > 1 ? 1 : 0]), ReflectiveInvoker.uuidToStringOp,
                       new Object[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false))
                       > 1 ? 1 : 0]);
               formatArgs[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0
                       ? 1 : 0] = uuidText;
               String format = StringTable.resolve8(1791814759, -2053936490, new byte[]{}, false);
               int formatLocaleOp = ReflectiveInvoker.formatLocaleOp;
               Object[] formatCall = new Object[Integer.parseInt(StringTable.resolve10(434285588, 2033994773, new byte[]{-94},
                       1998258935, -977573917, false)) > 2 ? 3 : 2];
               formatCall[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = locale;
               formatCall[1] = format;
               formatCall[2] = formatArgs;
               Logger3.error((String) ReflectiveInvoker.invoke(null, formatLocaleOp, formatCall));
            }
            return (Boolean) CharacteristicReflection.invoke(gatt, CharacteristicReflection.readCharacteristicOp,
                    new Object[]{characteristic});
         }
         Logger3.warn(StringTable.resolve3(1179847214, new byte[]{}, -617286365, 144309362, false));
         return false;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean start() {
      if (!super.start()) {
         setState(4098);
         return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
      }
      boolean connected = awaitReady(address);
      if (!connected) {
         setState(4098);
      }
      return connected;
   }

   @Override
   public void onStopped() {
      super.onStopped();
      // Assigns and tests the manager in one step; when no singleton exists yet, it is initialized
      // with appContext and fetched again.
      if ((gattManager = BluetoothGattManager.getInstance()) == null) {
         BluetoothGattManager.initialize(appContext);
         gattManager = BluetoothGattManager.getInstance();
      }
   }

   @Override
   public boolean setSessionInfo(ConnectConfig config) {
      try {
         if (!super.setSessionInfo(config)) {
            return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
         }
         String previousAddress = address;
         if (previousAddress != null) {
            String newAddress = sessionInfo.getAddress();
            int stringEqualsOp = ReflectiveInvoker.stringEqualsOp;
            Object[] equalsArgs = new Object[Integer.parseInt(StringTable.resolve7(1473393697, -1086815468, 1021462285,
                    new byte[]{}, false)) <= 3 ? 2 : 3];
            equalsArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = previousAddress;
            equalsArgs[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0 ? 1
                    : 0] = newAddress;
            // stringEqualsOp compares the previous address with sessionInfo's address; only a
            // mismatch releases the old link.
            if (!(Boolean) ReflectiveInvoker.invoke(null, stringEqualsOp, equalsArgs)) {
               gattManager.removeCallback(address, gattCallback);
               gattManager.releaseConnection(address);
            }
         }
         // sessionInfo has just been set by super.setSessionInfo, so device and address are taken
         // from the new config.
         device = getRemoteDevice(sessionInfo.getAddress());
         address = sessionInfo.getAddress();
         postTick();
         return Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void resetHandler() {
      super.resetHandler();
      String currentAddress = address;
      if (currentAddress == null) {
         Logger3.info(StringTable.resolve7(-1412392688, -1790152572, 363065867, new byte[]{}, false));
         setState(4097);
      } else {
         BleGattManager manager = gattManager;
         if (manager != null) {
            if (manager.isConnected(currentAddress)) {
               if (gattManager.addCallback(address, gattCallback)) {
                  setState(4096);
                  gattManager.releaseConnection(address);
               } else {
                  Logger3.errorIf(verboseLogging, StringTable.resolve8(-1689469779, -127409100, new byte[]{}, false));
                  setState(4097);
               }
            } else {
               Logger3.error(StringTable.resolve9(-2059394300, 2039168072, 991346582, -350333818, new byte[]{}, false));
               setState(4097);
            }
         } else {
            setState(4097);
         }
      }
      ready = Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
      gatt = null;
   }

   @Override
   public void reset() {
      // Unregisters the callback and closes the current stage; the stage field keeps the closed
      // object until setStage replaces it.
      super.reset();
      BleGattManager manager = gattManager;
      if (manager != null) {
         manager.removeCallback(address, gattCallback);
      }
      GattProfile currentStage = stage;
      if (currentStage != null) {
         currentStage.close();
      }
   }

   @Override
   public List<BrowseItem> getBrowseItems() {
      GattProfile currentStage = stage;
      if (currentStage != null) {
         return currentStage.getChannelList();
      }
      return super.getBrowseItems();
   }

   @Override
   public BrowseItem findItem(int index) {
      GattProfile currentStage = stage;
      if (currentStage != null) {
         return currentStage.findItem(index);
      }
      return super.findItem(index);
   }

   @Override
   public boolean enqueueJob(CaptureSettings settings, TransferQueue queue, boolean flag) {
      if (!super.enqueueJob(settings, queue, flag)) {
         return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
      }
      setState(1025);
      BleGattManager manager = gattManager;
      if (manager != null) {
         manager.removeCallback(address, gattCallback);
      }
      GattProfile currentStage = stage;
      if (currentStage != null) {
         currentStage.close();
      }
      boolean enqueued = session.enqueue(settings);
      if (!enqueued) {
         setState(1026);
      }
      return enqueued;
   }

   @Override
   public TransferQueue createScanParams() {
      GattProfile currentStage = stage;
      if (currentStage != null) {
         return currentStage.createScanParams();
      }
      return super.createScanParams();
   }

   /**
    * The two event values compared here are chosen by parsed table comparisons. For the first
    * event, a load in progress leads to state 527. With no load and no block, the current state is
    * logged and nothing changes. When blocked, a missing network gives 2063; otherwise the state
    * becomes 2077 and checkServiceInfo on the scan parameters chooses 2063 when true or 2061 when
    * false. For the second event, an idle connection only logs its state; otherwise the job fails
    * with mode 5.
    */
   public void onStageEvent(int event) {
      try {
         int one = 1;
         if (event == (Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0 ? 1
                 : 0)) {
            int nextState;
            if (!isLoadingState()) {
               if (!isBlocked()) {
                  boolean enabled = errorLogging;
                  Object[] formatArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                          -426305427, false)) > 0 ? 1 : 0];
                  int currentState = state;
                  int boxIntOp = ReflectiveInvoker.boxIntOp;
                  Object[] boxArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                          -426305427, false)) > 0 ? 1 : 0];
                  boxArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = currentState;
                  Integer boxedState = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxArgs);
                  formatArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = boxedState;
                  String format = StringTable.resolve9(1713749118, 425871057, -628100494, -1328888552,
                          new byte[]{}, false);
                  int formatOp = ReflectiveInvoker.formatOp;
                  Object[] formatCall = new Object[Integer.parseInt(StringTable.resolve7(1473393697, -1086815468, 1021462285,
                          new byte[]{}, false)) > 3 ? 3 : 2];
                  formatCall[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = format;
                  formatCall[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false))
                          <= 0 ? 0 : one] = formatArgs;
                  Logger3.errorIf(enabled, (String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
                  return;
               }
               if (!isNetworkAvailable()) {
                  setState(2063);
                  return;
               }
               // 2077 is set before checkServiceInfo runs, so it is the state in effect during
               // that check.
               setState(2077);
               if (checkServiceInfo(createScanParams())) {
                  setState(2063);
                  return;
               }
               nextState = 2061;
            } else {
               nextState = 527;
            }
            setState(nextState);
         } else if (event == (Integer.parseInt(StringTable.resolve7(1473393697, -1086815468, 1021462285, new byte[]{}, false))
                 <= 3 ? 2 : 3)) {
            if (!isLoadingState() && !isBlocked()) {
               Object[] formatArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                       -426305427, false)) > 0 ? 1 : 0];
               int currentState = state;
               formatArgs[0] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntOp, new Object[]{currentState});
               String format = StringTable.resolve9(2051250258, 1073732189, -49798205, 786762079,
                       new byte[]{}, false);
               Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatOp, new Object[]{format, formatArgs}));
            } else {
               onJobFailure(new ModeParameter(5));
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Sets state previousState | 0x17, so a previousState of 0x100 gives 0x117. Each pass asks the
    * manager to connect with gattCallback and, if the request is accepted but not yet connected,
    * waits up to 30 seconds on lock. connectionType works as a retry budget, cut each pass by a
    * step from a parsed table value. With a step of 1 and a connectionType of 3, it makes at most
    * three attempts. The method returns whether the address is connected after the last pass.
    */
   public boolean awaitReady(String targetAddress) {
      setState(previousState | 0x17);
      boolean connected;
      do {
         if (gattManager.requestConnect(targetAddress, gattCallback)) {
            Object monitor = lock;
            // The wait must hold lock's monitor; notifyLock, called from restart, finishStop and
            // discoverServices, ends it early.
            synchronized (monitor) {
               if (!gattManager.isConnected(targetAddress)) {
                  Logger3.errorIf(errorLogging,
                          StringTable.resolve7(1387800294, 927118035, -207885429,
                          new byte[]{}, false));
                  try {
                     lock.wait(30000L);
                  } catch (InterruptedException e) {
                     // the connection state is checked again below
                  }
               }
            }
         }
         // The budget drops even after a successful pass; the loop ends as soon as the link is
         // connected or connectionType reaches zero or below.
         connectionType -= Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0 ? 1
                 : 0;
         connected = gattManager.isConnected(targetAddress);
      } while (!connected && connectionType > 0);
      return connected;
   }

   /**
    * Only wakes threads waiting on the lock in awaitReady or connectGatt.
    */
   public void restart() {
      notifyLock();
   }

   /**
    * State 537 marks an attempt in progress, so a second call during that state returns false at
    * once, as does a null gatt. Otherwise it sets 537 and makes the reflective call
    * decodedIntKey137 on gatt. If that returns false, the job fails while loading. It then waits
    * up to 30 seconds for discoverServices or finishStop to signal. If ready is still false after
    * the wait, resetHandler runs and false is returned.
    */
   public boolean connectGatt(BluetoothGatt gatt) {
      try {
         int currentState = state;
         if (currentState == 537) {
            Logger3.warn(StringTable.resolve11(new byte[]{},
                    -622401597, 1000478534, -1351257753, -997945790, false));
            return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
         }
         if (gatt == null) {
            Logger3.warn(StringTable.resolve12(-230460843,
                    new byte[]{}, -1077993729, -680954928, 191967795, false));
            return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
         }
         setState(537);
         Logger3.errorIf(errorLogging,
                 StringTable.resolve7(460946895, -1358668943, 1513892529,
                 new byte[]{},
                 false));
         if (!(Boolean) ReflectiveApiDispatcher.invokeApi(gatt, ReflectiveApiDispatcher.decodedIntKey137,
                 new Object[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1
                 : 0])) {
            Logger3.warnIf(verboseLogging,
                    StringTable.resolve7(-381637669, 417218271, 1683398193,
                    new byte[]{}, false));
            if (isLoadingState()) {
               onJobFailure(new ModeParameter(Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427,
                       false)) > 0 ? 1 : 0));
            }
            return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
         }
         Logger3.errorIf(errorLogging,
                 StringTable.resolve5(new byte[]{}, -766561290, -2122388405,
                 -1904662225, false));
         // Waits are bounded, so a missing callback costs at most 30 seconds before the ready
         // check.
         waitForLock(30000L);
         if (!ready) {
            Logger3.verboseIf(verboseLogging,
                    StringTable.resolve3(1537189441,
                    new byte[]{}, 678530708, 1248573586, false));
            resetHandler();
            return Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
         }
         return Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * With a sessionInfo, it looks up the config's service UUID and, as a second service, the UUID
    * its getCharacteristicUuid returns. Without one, it uses uuidThird and uuidFifth. The primary
    * service also supplies dataCharacteristic under uuidFourth. ready is true when at least one of
    * the two services was found. Waiters are woken only when isState matches previousState against
    * 25.
    */
   public void discoverServices(BluetoothGatt gatt) {
      try {
         if (errorLogging) {
            Logger3.error(AddressFormatter.format(gatt));
         }
         ConnectConfig config = sessionInfo;
         BluetoothGattService primary;
         Object secondaryResult;
         if (config != null) {
            UUID serviceUuid = config.getServiceUuid();
            int getServiceOp = GattReflection.getServiceOp;
            Object[] serviceArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = serviceUuid;
            primary = (BluetoothGattService) GattReflection.invoke(gatt, getServiceOp, serviceArgs);
            UUID secondaryUuid = sessionInfo.getCharacteristicUuid();
            Object[] secondaryArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            secondaryArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = secondaryUuid;
            secondaryResult = GattReflection.invoke(gatt, getServiceOp, secondaryArgs);
         } else {
            UUID serviceUuid = UuidConstants.uuidThird;
            int getServiceOp = GattReflection.getServiceOp;
            Object[] serviceArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = serviceUuid;
            primary = (BluetoothGattService) GattReflection.invoke(gatt, getServiceOp, serviceArgs);
            UUID secondaryUuid = UuidConstants.uuidFifth;
            Object[] secondaryArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            secondaryArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = secondaryUuid;
            secondaryResult = GattReflection.invoke(gatt, getServiceOp, secondaryArgs);
         }
         BluetoothGattService secondary = (BluetoothGattService) secondaryResult;
         service = primary;
         secondaryService = secondary;
         // A missing primary service leaves dataCharacteristic at its earlier value; only the two
         // service fields are always overwritten.
         if (primary != null) {
            UUID characteristicUuid = UuidConstants.uuidFourth;
            int getCharacteristicOp = GattReflection.getCharacteristicOp;
            Object[] characteristicArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            characteristicArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = characteristicUuid;
            dataCharacteristic = (BluetoothGattCharacteristic) GattReflection.invoke(primary, getCharacteristicOp, characteristicArgs);
         }
         ready = service != null || secondaryService != null;
         // Outside that state no waiter is woken, so a thread in connectGatt waits out its
         // timeout.
         if (isState(previousState, 25)) {
            notifyLock();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * With a known characteristic, it logs the uuidFourth prefix message under traceLogging and
    * sets state 540 so the coming read result is decoded into a stage code, then starts the read.
    * The state must be set before the read starts, because the read handler checks for 540.
    * Without a characteristic it calls setStage directly with a table-derived 0 or 1. Neither
    * matches 16, 18, 19, 20 or 21, so that path builds a ChipConnection.
    */
   public void enableCharacteristic(BluetoothGatt gatt) {
      try {
         BluetoothGattCharacteristic characteristic = dataCharacteristic;
         int one = 1;
         if (characteristic != null) {
            boolean enabled = traceLogging;
            StringBuilder builder = new StringBuilder();
            String prefix = StringTable.resolve2(-613370638, -670235467, -1932198384,
                    new byte[]{},
                    1175348048, false);
            int appendStringOp = ReflectiveInvoker.appendStringOp;
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendStringOp, prefixArgs);
            UUID uuid = UuidConstants.uuidFourth;
            int appendObjectOp = ReflectiveInvoker.appendObjectOp;
            Object[] uuidArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                    -426305427, false)) > 0 ? 1 : 0];
            uuidArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = uuid;
            Logger3.errorIf(enabled,
                    (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendObjectOp, uuidArgs),
                    ReflectiveInvoker.builderToStringOp,
                    new Object[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) <= 1
                    ? 0 : one]));
            setState(540);
            enableNotification(dataCharacteristic);
            return;
         }
         setStage(Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) <= 1 ? 0 : one);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns a parsed table comparison chosen by whether the gatt field is set.
    */
   public boolean hasGatt() {
      return gatt != null
              ? Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0
              : Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1;
   }

   /**
    * Logs the code, closes any previous stage, then builds the next one: 16 gives
    * DeviceGattSession, 18 GattCharacteristicDispatcher, 19 GattSessionDevice, 20 BleConnection3
    * and 21 ServiceDiscoveryHandler. Any other code builds a ChipConnection with code 0. For
    * example, code 7 yields ChipConnection(0, ...). After any choice, the state becomes 541 and
    * the new stage's watchdog starts.
    */
   public final void setStage(int code) {
      try {
         Object[] formatArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427,
                 false)) > 0 ? 1 : 0];
         int boxIntOp = ReflectiveInvoker.boxIntOp;
         Object[] boxArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427,
                 false)) > 0 ? 1 : 0];
         boxArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = code;
         Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxArgs);
         formatArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = boxedCode;
         String format = StringTable.resolve1(571476481, -334662180,
                 new byte[]{}, -2089384424, false);
         int formatOp = ReflectiveInvoker.formatOp;
         Object[] formatCall = new Object[Integer.parseInt(StringTable.resolve7(1473393697, -1086815468, 1021462285, new byte[]{},
                 false)) > 1 ? 2 : 1];
         formatCall[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = format;
         formatCall[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false)) > 0 ? 1 : 0] = formatArgs;
         Logger3.error((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
         GattProfile previousStage = stage;
         if (previousStage != null) {
            previousStage.close();
         }
         GattProfile nextStage;
         if (code == 16) {
            nextStage = new DeviceGattSession(code, sessionInfo, address, gatt, service, secondaryService, stageListener);
            stage = nextStage;
         } else if (code == 20) {
            nextStage = new BleConnection3(code, sessionInfo, address, gatt, service, secondaryService, stageListener);
            stage = nextStage;
         } else if (code == 21) {
            nextStage = new ServiceDiscoveryHandler(code, sessionInfo, address, gatt, service, secondaryService, stageListener);
            stage = nextStage;
         } else if (code == 18) {
            nextStage = new GattCharacteristicDispatcher(code, sessionInfo, address, gatt, service, secondaryService, stageListener);
            stage = nextStage;
         } else if (code != 19) {
            // nameMatches is true only when matchesOp called on the table pattern with the config
            // name returns true; a null sessionInfo gives false.
            ConnectConfig config = sessionInfo;
            boolean nameMatches;
            if (config != null) {
               String name = config.getName();
               String pattern = StringTable.resolve4(new byte[]{}, -1961151916,
                       1732148080, false);
               int matchesOp = ReflectiveInvoker.matchesOp;
               Object[] matchArgs = new Object[Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928,
                       -426305427, false)) > 0 ? 1 : 0];
               matchArgs[Integer.parseInt(StringTable.resolve6(1804450354, new byte[]{103}, 1798753907, false)) > 1 ? 1 : 0] = name;
               if ((Boolean) ReflectiveInvoker.invoke(pattern, matchesOp, matchArgs)) {
                  nameMatches = Integer.parseInt(StringTable.resolve3(-631932001, new byte[]{}, -440081928, -426305427, false))
                          > 0;
               } else {
                  nameMatches = false;
               }
            } else {
               nameMatches = false;
            }
            stage = new ChipConnection(0, sessionInfo, address, gatt, service, secondaryService, stageListener, nameMatches);
         } else {
            nextStage = new GattSessionDevice(code, sessionInfo, address, gatt, service, secondaryService, stageListener);
            stage = nextStage;
         }
         setState(541);
         // The watchdog starts only after stage holds the new object and state 541 is set.
         stage.startWatchdog();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
