/*
 * Drives a USB-attached GATT link on top of the scanning and state handling inherited from
 * UsbDeviceScanner: it discovers services, negotiates MTU, writes and reads characteristics, and
 * tears the connection down. Writes pass from writeValue through writeWithLength and
 * writeWithRetry into writeChunk, which starts the GATT write; the retry loop then blocks on
 * chunkLock until ackReceived is set or 15 seconds pass. Reads wait on readLock and MTU
 * negotiation on writeLock in the same way. For a waiting thread to wake before its timeout,
 * whatever completes an operation must set the matching shared flag (ackReceived, responded with
 * responseData, or hasResponse) or errorCode, then notify that lock. Write and read failures are
 * stored as numeric errorCode values and raised as ProtocolException2 carrying that code. init
 * must run for globalGatt to be used when closing, and release cancels the delayed service
 * discovery that scheduleTimeout posts.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.core.usb.GlobalUsbGatt;
import com.realsil.sdk.core.usb.UsbGatt;
import com.realsil.sdk.core.usb.UsbGattCharacteristic;

import java.util.Locale;

import lombok.SneakyThrows;

/**
 * Connection state, errorCode, debugMode, the lock objects and the response flags are inherited,
 * so these methods coordinate with the superclass and any subclass through those shared fields
 * rather than through return values alone.
 */
public abstract class BaseUsbGattController extends UsbDeviceScanner implements UuidConstants {
    /**
     * writeWithRetry clears this at the start of each call; volatile so a write made on one thread
     * is visible to a thread that reads it.
     */
    public volatile byte[] lastResponse = null;
    public volatile boolean isConnecting = false;
    public volatile boolean isClosed = false;
    /**
     * negotiateMtu reads this after waiting on writeLock; this flag or a nonzero errorCode makes
     * negotiation return true. It is volatile so the waiting thread sees an update made by the
     * notifying thread.
     */
    public volatile boolean hasResponse = false;

    /**
     * Default connection used by writeValue, readValue, initServices and resetConnection; several
     * methods take their own UsbGatt parameter that shadows this field.
     */
    public UsbGatt gatt;
    /**
     * Set by init; while it is still null, closeConnection closes the given UsbGatt directly
     * instead of closing by device name through this shared instance.
     */
    public GlobalUsbGatt globalGatt;


    // ========== 连接管理 ==========
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseUsbGattController(Context context, CaptureSettings captureSettings,
                                 StateObserver stateObserver) {
        super(context, captureSettings, stateObserver);
    }

    /**
     * 初始化传输
     */
    @SneakyThrows
    public boolean initServices() {
        // With no connection there is nothing to discover, so the method records errorCode 258 and
        // calls reportFailure before returning early.
        if (gatt == null) {
            Logger3.warn(StringDecoder.decode(new byte[]{}, -1416038497, -1470593384, 1112342788, false));
            errorCode = 258;
            reportFailure();
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        } else if (isDisconnected) {
            Logger3.warn(StringDecoder.decode(-613568683, 466473433, new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        }

        Logger3.warnIf(debugMode, StringDecoder.decode(new byte[]{}, 970002064, -1842149086, false));

        // discoverServices only reports whether discovery could be started; that outcome drives
        // both the debug log built below and the failure handling after it.
        boolean discoverResult = gatt.discoverServices();
        boolean logEnabled = debugMode;
        // The log line is built by appending a prefix and the success or failure text through
        // ReflectiveInvoker, and it is emitted only when debugMode is on.
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(-1036240785, -832004226, new byte[]{}, false);
        int appendString = ReflectiveInvoker.APPEND_STRING;
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, prefixArgs);
        String result = discoverResult
                ? StringDecoder.decode(1040425933, new byte[]{}, 1502815443, false)
                : StringDecoder.decode(151131028, 271490124, new byte[]{}, false);
        Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        resultArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = result;
        Logger3.warnIf(logEnabled,
                (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, appendString, resultArgs),
                        ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592,
                                false)) > 1 ? 1 : 0]));

        // Failure to start discovery reuses code 258 from the missing-gatt case, so callers see
        // one code for both.
        if (!discoverResult) {
            errorCode = 258;
            reportFailure();
        }

        return discoverResult;
    }
    @Override
    public void init() {
        super.init();
        // Runs after super.init so the inherited setup finishes first; closeConnection uses this
        // instance whenever it is set.
        globalGatt = GlobalUsbGatt.getInstance();
    }





    /**
     * 关闭连接
     */
    @SneakyThrows
    public void closeConnection(UsbGatt usbGatt) {
        // A null connection skips the close step but still moves state to 1280 below.
        if (usbGatt != null) {
            UsbDevice usbDevice = usbGatt.getDevice();
            boolean logEnabled = debugMode;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1946111529, 99613980, new byte[]{}, false);
            int appendString = ReflectiveInvoker.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{},
                    1560720540, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, prefixArgs);
            int getDeviceName = ReflectiveInvoker.GET_DEVICE_NAME;
            String deviceName = (String) ReflectiveInvoker.invoke(usbDevice, getDeviceName,
                    new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592,
                            false)) > 1 ? 1 : 0]);
            Object[] nameArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{},
                    1560720540, false)) > 0 ? 1 : 0];
            nameArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = deviceName;
            Logger3.warnIf(logEnabled,
                    (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, appendString, nameArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002,
                                    -1006636592, false)) > 1 ? 1 : 0]));
            // Closes through the shared GlobalUsbGatt by the device name just logged when init has
            // set it; otherwise the given UsbGatt is closed directly.
            if(globalGatt !=null){
                globalGatt.closeGatt((String) ReflectiveInvoker.invoke(usbDevice, getDeviceName,
                        new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002,
                                -1006636592, false)) > 1 ? 1 : 0]));
            } else usbGatt.close();

        }
        // Runs whether or not a connection was given. disconnect treats 1280 like
        // STATE_DISCONNECTED and returns early, so calling disconnect after this does nothing.
        setState(1280);
    }

    /**
     * 断开连接
     */
    public void disconnect(UsbGatt usbGatt) {
        // Guards against repeated teardown: both the platform's disconnected state and the 1280
        // that closeConnection sets count as already down.
        if (state == BluetoothProfile.STATE_DISCONNECTED || state == 1280) {
            Logger3.warnIf(debugMode, StringDecoder.decode(-1068255455, -28266350, new byte[]{}, 2126600132, false));
            return;
        }
        if (usbGatt != null) {
            // State becomes 1024 before the disconnect request, so any reader of state during the
            // request already sees it; onStateUpdate is then called right away on this thread.
            setState(1024);
            usbGatt.disconnect();
            // 手动触发状态更新
            onStateUpdate();
        } else {
            // Without a connection only the state changes on this branch; no disconnect request is
            // made.
            Logger3.warnIf(debugMode, StringDecoder.decode(new byte[]{}, 498469339, -325531839, -1460949751, false));
            setState(Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1
                    ? 1 : 0);
        }
    }
    /**
     * Final with an empty body, so subclasses cannot override it; resetConnection's call has no
     * effect beyond evaluating its arguments.
     */
    public final void onConnectionChanged(UsbGatt gatt, boolean connected) {}
    /**
     * 协商MTU
     */
    @SneakyThrows
    public boolean negotiateMtu(UsbGatt gatt, int targetMtu) {
        // errorCode and hasResponse are assigned before the request, so the wait and the result
        // check below react to updates made for this request.
        errorCode = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                : 0;
        hasResponse = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;

        boolean logEnabled = debugMode;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(-382367512, new byte[]{}, -2116354247, false);
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
        Object[] mtuArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        mtuArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = targetMtu;
        Logger3.warnIf(logEnabled,
                (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_INT, mtuArgs),
                        ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592,
                                false)) > 1 ? 1 : 0]));

        // If the MTU request cannot be started there is nothing to wait for, so the method returns
        // early with a warning and leaves errorCode as assigned above.
        if (!gatt.requestMtu(targetMtu)) {
            Logger3.warn(StringDecoder.decode(1509966342, -411563213, new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        }

        try {
            synchronized (writeLock) {
                // The flags are checked while holding writeLock, so a reply that was set and
                // notified under the same lock before this point is not missed; the wait happens
                // only if neither a reply nor an error has arrived.
                if (!hasResponse && errorCode == 0) {
                    if (verbose) {
                        Logger3.error(StringDecoder.decode(1226548171, -646350450, -313398031, new byte[]{}, false));
                    }
                    // Waits at most 15 seconds. A timeout is not told apart from a wakeup here;
                    // the flags checked afterwards decide the result.
                    writeLock.wait(15000L);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is only logged, and control continues to the same result check as a
            // normal wakeup.
            StringBuilder errorBuilder = new StringBuilder();
            String errorPrefix = StringDecoder.decode(364139307, new byte[]{}, -26284521, 95177509, false);
            Object[] errorArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{},
                    1560720540, false)) > 0 ? 1 : 0];
            errorArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = errorPrefix;
            Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                    (StringBuilder) ReflectiveInvoker.invoke(errorBuilder, ReflectiveInvoker.APPEND_STRING, errorArgs),
                    ReflectiveInvoker.APPEND_OBJECT, new Object[]{e}), ReflectiveInvoker.TO_STRING, new Object[0]));
        }

        // Any reply, including one that recorded an error code, counts as a finished negotiation
        // and returns true; false means the wait ended with neither flag changed, for example
        // after the 15-second timeout.
        if (hasResponse ||  errorCode != 0) {
            return true;
        } else {
            Logger3.warnIf(debugMode, StringDecoder.decode(new byte[]{}, 866098675, 1434308669, -576573286, 1087401597, false));
            return false;
        }
    }

    /**
     * Deferred service discovery posted by scheduleTimeout; it calls initServices only if state is
     * still 513 when it fires, so a state change during the 1600 ms delay cancels discovery.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == 513) {
                initServices();
            }
        }
    };
    @SneakyThrows
    public void scheduleTimeout() {
        // State 513 is set first so that timeoutRunnable's check passes unless something changes
        // state before it runs.
        setState(513);
        // With a handler, discovery is deferred 1600 ms through the handler's postDelayed; without
        // one, initServices runs at once on the calling thread.
        if (handler != null) {
            Logger3.info(StringDecoder.decode(new byte[]{}, 817562852, -1707859656, -1365563192, false));
            Object[] postArgs = new Object[Integer.parseInt(StringDecoder.decode(41438826, 704444612, 514098661, -883401476,
                    new byte[]{}, false)) <= 3 ? 2 : 3];
            postArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = timeoutRunnable;
            postArgs[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540, false)) <= 0 ? 0 : 1] = 1600L;
            ReflectiveInvoker.invoke(handler, ReflectiveInvoker.POST_DELAYED, postArgs);
        } else {
            initServices();
        }
    }
    /**
     * Writes through the field gatt, using the whole array length as the limit, so writeChunk
     * never truncates on this path.
     */
    public  boolean writeValue(UsbGattCharacteristic characteristic, byte[] value,  boolean withEncryption) {
            return writeWithLength(gatt, characteristic, value, withEncryption);
    }

    @SneakyThrows
    public boolean writeWithRetry(UsbGatt mGatt, UsbGattCharacteristic characteristic,
                                  byte[] value, int dataLength,  boolean withEncryption) {
        // Unless withEncryption is set, a disconnected link aborts with code 4128 before the
        // arguments are checked.
        if (!withEncryption  && isDisconnected) {
            throw new ProtocolException2(StringDecoder.decode(-1961892524, 246245125, new byte[]{}, -1035839828, 363338037,
                    false), 4128);
        }

        // Rejects a null value or a negative length; writeWithLength passes a negative length
        // exactly when value is null.
        if (value == null || dataLength < 0) {
            Logger3.warn(StringDecoder.decode(69499312, -1566555805, 1623256233, new byte[]{}, -1485826606, false));
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        }

        int retries = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1
                ? 1 : 0;
        boolean result = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        // lastResponse is cleared for each call, but errorCode is not assigned here, so a nonzero
        // value left by an earlier operation carries into the first pass and is raised after it.
        lastResponse = null;
        retrying = Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540, false)) > 0;

        // Each pass writes once and waits for an acknowledgement. The body never sets retrying to
        // false, so the loop ends either by throwing ProtocolException2 or when retrying is
        // changed from outside the loop.
        while (retrying) {
            // Reassigned at the start of each pass before the write, so the wait below looks at
            // the flag for the current write.
            ackReceived = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;

            // 重试前等待
            if (retries > 0) {
                // When retries is above zero, the pass waits one second and then re-checks the
                // link, raising the same 4128 exception as on entry.
                Logger3.warnIf(debugMode, StringDecoder.decode(-2119834710, 1602266322, new byte[]{}, 678245094, false));
                sleep(1000L);

                // 检查连接状态
                if (!withEncryption &&  isDisconnected) {
                    throw new ProtocolException2(StringDecoder.decode(-1961892524, 246245125, new byte[]{}, -1035839828,
                            363338037, false), 4128);
                }
            }

            // 执行写操作
            result = writeChunk(mGatt, characteristic, value, dataLength);

            // A true result from writeChunk only means the write was started; the acknowledgement
            // is awaited separately on chunkLock.
            if (result) {
                // 等待ACK响应
                synchronized (chunkLock) {
                    try {
                        // The wait happens only while no acknowledgement has arrived and state is
                        // 515; in any other state the acknowledgement check below runs at once.
                        if (!ackReceived && state == 515) {
                            chunkLock.wait(15000L);
                        }
                    } catch (InterruptedException e) {
                        Logger3.warn(StringDecoder.decode(-287368245, new byte[]{}, -2627231, -1890263805, 747461263, false) + e);

                        // An interrupt maps to 259 only if no earlier error was recorded, so a
                        // code set during the wait is kept.
                        if (errorCode == 0) {
                            errorCode = 259;
                        }
                    }
                }

                // 检查ACK响应
                if (errorCode == 0) {
                    // Ending the wait without an acknowledgement becomes 261, which the check
                    // below raises.
                    if ( !ackReceived) {
                        Logger3.warn(StringDecoder.decode(900292172, -2101736646, new byte[]{}, false));
                        errorCode = 261;
                    }
                }
            } else {
                Logger3.warn(StringDecoder.decode(-1556487098, -644566868, new byte[]{}, -220647532, -469136812, false));
                // A write that could not be started becomes 267 and is raised in the same pass
                // instead of being retried.
                errorCode = 267;
                result = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
            }

            // 决定是否重试
            if (errorCode == 0) {
                // The threshold is 3 or 4 depending on the comparison. With a threshold of 3 and
                // retries starting at 0, passes with retries 0 to 3 each increment it, and the
                // next successful pass, at retries 4, raises 268.
                if (retries > (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1983972818, 224877565, -1543916676,
                        false)) > 4 ? 4 : 3)) {
                    Logger3.warn(StringDecoder.decode(889765280, 1354463235, -755774843, -727365718, new byte[]{}, false));
                    // 超过最大重试次数，失败
                    errorCode = 268;
                } else {
                    // 继续重试
                    retries++;
                }
            } else {
                // The increment on error does not change the outcome, because the check below
                // throws whenever errorCode is nonzero.
                retries++;
            }
            if (errorCode != 0) {
                throw new ProtocolException2(StringDecoder.decode(1982762718, 2082780019, -1180368773, new byte[]{}, false),
                        errorCode);
            }
        }
        // Reached once retrying is false, either before any pass or after it is cleared from
        // outside; result is then the last writeChunk outcome, or its initial value if no pass
        // ran.
        return result;
    }
    // writeWithRetry方法中调用writeChunk

    /**
     * 带长度限制的写操作推升
     *
     * @param mGatt          GATT实例
     * @param characteristic 目标特征
     * @param value          数据值
     */

    public final boolean writeWithLength(UsbGatt mGatt, UsbGattCharacteristic characteristic,
                                         byte[] value, boolean withEncryption) {
        // A null value yields -1 or -2, both negative, so writeWithRetry rejects it through its
        // length check; otherwise the full array length becomes the limit.
        int dataLength = (value != null) ? value.length
                : Integer.parseInt(StringDecoder.decode(-1611501994, -921516193, new byte[]{}, 1890498904, false)) > -2
                ? -1 : -2;
        return writeWithRetry(mGatt, characteristic, value,  dataLength, withEncryption);
    }
    /**
     * 执行数据块写操作
     *
     * @param gatt           GATT实例
     * @param characteristic 目标特征值
     * @param data           要写入的数据
     * @param maxLength      最大长度限制
     * @return 写操作是否启动成功
     */
    @SneakyThrows
    public final boolean writeChunk(UsbGatt gatt,UsbGattCharacteristic characteristic, byte[] data, int maxLength) {
        // A missing gatt or characteristic is logged and ends the write early without touching
        // errorCode; writeWithRetry then records 267.
        if (gatt == null) {
            Logger3.warn(StringDecoder.decode(new byte[]{}, 498469339, -325531839, -1460949751, false));
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        }

        if (characteristic == null) {
            Logger3.warn(StringDecoder.decode(424200380, 1046979805, 1658597751, new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;
        }

        // 长度检查与截断
        byte[] chunk = data;
        // When data is longer than maxLength, a new array of exactly maxLength bytes is filled by
        // the reflective array copy and sent instead, so at most maxLength bytes go out. data
        // itself must be non-null here.
        if (data.length > maxLength) {
            chunk = new byte[maxLength];
            int srcPos = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1
                    ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1
                    ? 1 : 0;
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 532680085, -1762558800, false))
                    <= 6 ? 5 : 6];
            copyArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = data;
            copyArgs[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540, false)) > 0 ? 1 : 0] = srcPos;
            copyArgs[Integer.parseInt(StringDecoder.decode(41438826, 704444612, 514098661, -883401476, new byte[]{}, false))
                    > 1 ? 2 : 1] = chunk;
            copyArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1983972818, 224877565, -1543916676, false)) > 4 ? 4
                    : 3] = destPos;
            copyArgs[Integer.parseInt(StringDecoder.decode(1151335160, -1615701634, new byte[]{}, -1785296376, false)) > 3 ? 4
                    : 3] = maxLength;
            ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAYCOPY, copyArgs);
        }

        // The debug line logs the write type, the characteristic UUID, the byte count and a hex
        // dump of the exact bytes sent, formatted with Locale.US so numbers print the same under
        // any device locale.
        if (debugMode) {
            int writeType = characteristic.getWriteType();
            Object[] formatArgs = {ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{writeType}),
                    characteristic.getUuid(),
                    ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{chunk.length}),
                    HexUtils.bytesToHexString(chunk)};
            String format = StringDecoder.decode(995330432, new byte[]{}, -1461975112, false);
            Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE,
                    new Object[]{Locale.US, format, formatArgs}));
        }

        // setValue must come first because writeCharacteristic takes only the characteristic and
        // so sends the payload stored on it; the returned boolean only says whether the write
        // started.
        characteristic.setValue(chunk);
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Reads through the field gatt; readValueWithGatt holds the wait and error rules.
     */
    public byte[] readValue(UsbGattCharacteristic characteristic) {
        return readValueWithGatt(gatt, characteristic);
    }

    @SneakyThrows
    public byte[] readValueWithGatt(UsbGatt gatt,UsbGattCharacteristic characteristic) {
        // 检查连接状态
        if (isDisconnected) {
            // Unlike writes, a read has no bypass flag: any disconnected link raises code 4128.
            throw new ProtocolException2(StringDecoder.decode(-1961892524, 246245125, new byte[]{}, -1035839828, 363338037,
                    false), 4128);
        }

        // 检查GATT和特征值
        if (gatt == null) {
            // A missing gatt or characteristic returns null without an exception, whereas failures
            // after the read starts are thrown.
            Logger3.warn(StringDecoder.decode(new byte[]{}, 498469339, -325531839, -1460949751, false));
            return null;
        }

        if (characteristic == null) {
            Logger3.warn(StringDecoder.decode(424200380, 1046979805, 1658597751, new byte[]{}, false));
            return null;
        }

        // errorCode, responseData and responded are reset before the read, so the wait and result
        // below reflect this read; the responding side must set responded and responseData and
        // then notify readLock.
        errorCode = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0;
        responseData = null;
        responded = Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1;

        // 执行读操作
        boolean readInitiated = gatt.readCharacteristic(characteristic);

            // readCharacteristic only reports whether the read started; a false value becomes
            // error 279.
            if (readInitiated) {

                // 等待读响应
                synchronized (readLock) {
                    try {
                        // Waits up to 15 seconds under readLock, and only while there is no error,
                        // no response and state is 515; in another state the response check
                        // follows immediately.
                        if (errorCode == 0 && !responded && state == 515) {
                            readLock.wait(15000L);
                        }
                    } catch (InterruptedException e) {
                        Logger3.warn(StringDecoder.decode(358686883, 23478445, -1414977951, new byte[]{}, -1901028161, false) + e);
                        // Unlike the write path, an interrupt here always sets 259, replacing any
                        // code recorded during the wait.
                        errorCode = 259;
                    }
                }

                // 检查响应结果
                if (errorCode == 0) {
                    if ( !responded) {
                        Logger3.warn(StringDecoder.decode(-1700942011, -216571227, new byte[]{}, false));
                        // Ending the wait without a response becomes 261, the same code the write
                        // path uses for a missing acknowledgement.
                        errorCode = 261;
                    }
                }
            } else {
                Logger3.warn(StringDecoder.decode(-1557585938, new byte[]{}, -2078116286, -284188115, false));
                errorCode = 279;
            }

            // 检查最终结果
            if (errorCode != 0) {
                // Every nonzero code, such as 259, 261 or 279, is raised as ProtocolException2
                // carrying that code.
                throw new ProtocolException2(StringDecoder.decode(1982762718, 2082780019, -1180368773, new byte[]{}, false),
                        errorCode);
            }

        // Returns responseData as it stands after the wait; this method itself only resets it to
        // null and never stores a read result.
        return responseData;
    }

    @Override
    @SneakyThrows
    public boolean release() {
        // Removes any pending timeoutRunnable before the superclass release runs, so deferred
        // service discovery cannot start after release.
        if(handler != null) {
            Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{},
                    1560720540, false)) > 0 ? 1 : 0];
            removeArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1
                    : 0] = timeoutRunnable;
            ReflectiveInvoker.invoke(handler, ReflectiveInvoker.REMOVE_CALLBACKS, removeArgs);
        }
        return super.release();
    }

    /**
     * 更新数据包大小
     */
    @SneakyThrows
    public void updatePacketSize(int mtu) {
        // The reduced size subtracts 2 or 3 from mtu but only decides whether the 16-byte floor
        // applies; the rounding to a multiple of 16 uses mtu itself. For mtu 247 the result is 16
        // * 15 = 240; for mtu 18 the reduced size is at most 16, giving 16; for mtu 20 it is 16 *
        // 1 = 16.
        int effectiveMtu = mtu - (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1983972818, 224877565, -1543916676, false))
                > 2 ? 3 : 2);
        // 取16的整数倍，最小为16
        packetSize = effectiveMtu > 16 ? 16 * (mtu / 16) : 16;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(-619317778, 224328417, new byte[]{}, false);
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
        int currentPacketSize = packetSize;
        Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        sizeArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = currentPacketSize;
        Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_INT, sizeArgs),
                ReflectiveInvoker.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592,
                        false)) <= 1 ? 0 : 1]));
    }

    /**
     * 重置连接
     */
    @SneakyThrows
    public void resetConnection(int status) {
        // Pauses one second before logging the status and tearing the link down.
        sleep(1000L);

        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540,
                false)) > 0 ? 1 : 0];
        valueOfArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = status;
        Object boxedStatus = ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, valueOfArgs);
        formatArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = boxedStatus;
        String format = StringDecoder.decode(-2119704433, -583706531, -1261839018, new byte[]{}, false);
        Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(41438826, 704444612, 514098661, -883401476,
                new byte[]{}, false)) <= 3 ? 2 : 3];
        logArgs[Integer.parseInt(StringDecoder.decode(897596188, new byte[]{}, 1281549002, -1006636592, false)) > 1 ? 1 : 0] = format;
        logArgs[Integer.parseInt(StringDecoder.decode(1901213033, 927208119, new byte[]{}, 1560720540, false)) > 0 ? 1 : 0] = formatArgs;
        Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, logArgs));
        // Without a default connection only the log happens, and state stays unchanged.
        if (gatt != null) {
            // Order matters: disconnect sets state 1024 and requests disconnection, then
            // closeConnection closes the link and sets 1280. Reversed, disconnect would see 1280
            // and return early.
            disconnect(gatt);
            onConnectionChanged(gatt, getWriteTypeHelper().toWriteType(Integer.parseInt(StringDecoder.decode(41438826,
                    704444612, 514098661, -883401476, new byte[]{}, false)) > 1 ? 2 : 1));
            closeConnection(gatt);
        }
    }

}
