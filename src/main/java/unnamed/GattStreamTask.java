package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class GattStreamTask extends GattSession {
    public GattStreamTask(Context context, CaptureSettings settings, StateObserver stateObserver) {
        super(context, settings, stateObserver);
    }

    @Override
    public void execute() {
        try {
            final int failureCode = 1;
            super.execute();

            final int precheck = this.precheck();
            if (precheck != 0) {
                this.fail(precheck);
                return;
            }

            try {
                this.runTransfer();
                this.startStream(this.stream);
            }
            catch (final Exception ex) {
                Logger3.warn((String) ReflectiveInvoker.invoke(ex, ReflectiveInvoker.GET_MESSAGE,
                        new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0]));
                this.fail(Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) <= 1 ? 0 : failureCode);
            }
            if (this.debug) {
                Logger3.info(Literals.fetchD(new byte[]{}, 2144614535, 348334890, false));
            }
            if (this.state == 525) {
                this.setState(259);
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean runTransfer() {
        try {
            this.setState(514);
            this.deviceAddress = this.pendingAddress;
            final boolean completed = true;
            this.awaitingAck = Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295,
                    -722866942, false)) > 0;
            boolean continuable = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                    -1091645948, -172275181, false)) > 1;
            while (true) {
                if (!this.hasMoreBlocks()) {
                    this.finish(4128, Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929,
                            1356994295, -722866942, false)) > 0);
                    return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) <= 1 ? false : completed;
                }
                try {
                    if (!this.prepareTransfer()) {
                        return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) <= 1 ? false : completed;
                    }
                    if (!this.sendNextPacket()) {
                        return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) <= 1 ? false : completed;
                    }
                    this.bytesDone += this.getBuffer().getRemaining();
                    if (this.getBuffer().isComplete()) {
                        Logger3.error(Literals.fetchD(new byte[]{}, 31309160, 972702244, false));
                        this.getBuffer().setPosition(this.bytesDone);
                        if (!this.persistent) {
                            this.setState(523);
                        }
                        else {
                            this.checkDeadline();
                            this.sendModeRequest();
                            this.setState(258);
                        }
                        continuable = Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929,
                                1356994295, -722866942, false)) > 0;
                    }
                    else {
                        Logger3.error(Literals.fetch(-409812760, -1958360251, new byte[]{}, false));
                        final int step = this.getParser().getStep();
                        if (step == (Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929,
                                1356994295, -722866942, false)) > 0 ? 1 : 0)) {
                            this.deviceAddress = this.pendingAddress;
                            this.awaitingAck = Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929,
                                    1356994295, -722866942, false)) > 0;
                            this.bytesDone = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                    -1091645948, -172275181, false)) > 1 ? 1 : 0;
                            this.checkDeadline();
                            this.sendModeRequest();
                            this.updateStatus();
                        }
                        else if (this.getParser().getStep() == 3) {
                            final PagedChunkStream pending = this.pendingStream;
                            if (pending != null && this.canUse(pending, this.bytesDone,
                                    this.getParser().blockIndex * 4096)) {
                                Logger3.info(Literals.fetch(1913338227, 1398793405, 449180968, 736792935,
                                        new byte[]{}, false));
                                this.awaitingAck = true;
                                this.bytesDone = 0;
                                this.checkDeadline();
                                this.sendCommandByte((byte) 1);
                                this.updateStatus();
                            }
                        }
                    }
                }
                catch (final GattException ex) {
                    final StringBuilder builder = new StringBuilder();
                    final String stateName = ErrorFormatter.formatError(this.state);
                    final int append = ReflectiveInvoker.APPEND_STRING;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            append, new Object[]{stateName}), append,
                            new Object[]{}), append,
                            new Object[]{(String) ReflectiveInvoker.invoke(ex, ReflectiveInvoker.GET_MESSAGE,
                            new Object[0])}),
                            ReflectiveInvoker.TO_STRING, new Object[0]));
                    final int code = ex.getCode();
                    if (code == 4128) {
                        this.finish(code, true);
                        return continuable;
                    }
                    if (code != 4097 && code != 265) {
                        this.sendDisconnect();
                    }
                    this.finish(code, false);
                    return continuable;
                }
                this.pause(1000L);
                if (continuable) {
                    return continuable;
                }
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean handleResult(final boolean success) {
        try {
            final boolean handled = super.handleResult(success);
            final boolean unhandled = false;
            if (!handled) {
                return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? true : unhandled;
            }
            if (this.pendingState != 515) {
                if (this.debug) {
                    final StringBuilder builder = new StringBuilder();
                    final String prefix = Literals.fetch(-1260885404, 575824998, 1082076188,
                            new byte[]{}, false);
                    final int appendString = ReflectiveInvoker.APPEND_STRING;
                    final Object[] prefixArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = prefix;
                    final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString,
                            prefixArgs);
                    final int pending = this.pendingState;
                    final int appendInt = ReflectiveInvoker.APPEND_INT;
                    final Object[] stateArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    stateArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = pending;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            withPrefix, appendInt, stateArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                            -1091645948, -172275181, false)) > 1 ? 1 : 0]));
                }
                final int result = this.connect(this.deviceAddress, this.getSettings().getConnectRetries());
                if (result != 0) {
                    final StringBuilder builder = new StringBuilder();
                    final String prefix = Literals.fetchB(new byte[]{}, -803370416, 939824581, 1173784273,
                            -1503168037, false);
                    final int appendString = ReflectiveInvoker.APPEND_STRING;
                    final Object[] prefixArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = prefix;
                    final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString,
                            prefixArgs);
                    final int appendInt = ReflectiveInvoker.APPEND_INT;
                    final Object[] resultArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = result;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            withPrefix, appendInt, resultArgs), appendString,
                            new Object[]{}),
                            appendInt, new Object[]{this.state}), ReflectiveInvoker.TO_STRING, new Object[0]));
                    this.finish(result, true);
                    return false;
                }
            }
            if (success) {
                try {
                    this.checkDeadline();
                    this.sendModeRequest();
                    this.setState(258);
                }
                catch (final GattException ex) {
                    Logger3.warn((String) ReflectiveInvoker.invoke(ex, ReflectiveInvoker.GET_MESSAGE, new Object[0]));
                    this.fail(ex.getCode());
                }
            }
            else {
                this.sendDisconnect();
                this.finish(274, false);
            }
            return true;
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void updateStatus() {
        try {
            if (this.getSettings().isShown()) {
                String message;
                if (this.deviceAddress == null) {
                    message = Literals.fetch(-1280174697, 824322414, 848654569,
                            new byte[]{}, false);
                }
                else {
                    final Set bondedDevices = (Set) ReflectiveCallDispatcher.invokeByArg(this.holder,
                            ReflectiveCallDispatcher.BONDED_DEVICES,
                            new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                            -1091645948, -172275181, false)) > 1 ? 1 : 0]);
                    BluetoothDevice device = null;
                    if (bondedDevices != null && ((Integer) ReflectiveApiDispatcher.invokeByArg(bondedDevices,
                            ReflectiveApiDispatcher.SIZE,
                            new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                            -1091645948, -172275181, false)) > 1 ? 1 : 0])).intValue() > 0) {
                        final Iterator iterator = (Iterator) ReflectiveInvoker.invoke(bondedDevices,
                                ReflectiveInvoker.ITERATOR,
                                new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) > 1 ? 1 : 0]);
                        while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                                new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) > 1 ? 1 : 0])) {
                            final BluetoothDevice next = (BluetoothDevice) ReflectiveInvoker.invoke(iterator,
                                    ReflectiveInvoker.NEXT_METHOD,
                                    new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38},
                                    -1380110375, -1091645948, -172275181, false)) > 1 ? 1 : 0]);
                            if (next == null) {
                                continue;
                            }
                            final String address = this.deviceAddress;
                            final String nextAddress = (String) ReflectiveInvoker.invoke(next,
                                    ReflectiveInvoker.GET_ADDRESS,
                                    new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38},
                                    -1380110375, -1091645948, -172275181, false)) > 1 ? 1 : 0]);
                            final int equals = ReflectiveInvoker.EQUALS;
                            final Object[] equalsArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{},
                                    -683479164, 403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                            equalsArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                    -1091645948, -172275181, false)) > 1 ? 1 : 0] = nextAddress;
                            if ((Boolean) ReflectiveInvoker.invoke(address, equals, equalsArgs)) {
                                device = next;
                                break;
                            }
                        }
                    }
                    if (device != null) {
                        if (!this.isDeviceBonded(device)) {
                            Logger3.error(Literals.fetch(955852531, 859273398,
                                    new byte[]{}, -192298014,
                                    false));
                            this.scheduleRetry(15000L);
                            return;
                        }
                        final StringBuilder builder = new StringBuilder();
                        final String prefix = Literals.fetch(new byte[]{}, 673549322,
                                1585756637, 1579986700, false);
                        final int appendString = ReflectiveInvoker.APPEND_STRING;
                        final Object[] prefixArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{},
                                -683479164, 403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) > 1 ? 1 : 0] = prefix;
                        message = (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, prefixArgs),
                                appendString, new Object[]{(String) ReflectiveInvoker.invoke(device,
                                ReflectiveInvoker.GET_ADDRESS, new Object[0])}),
                                ReflectiveInvoker.TO_STRING, new Object[0]);
                    }
                    else {
                        message = Literals.fetchD(new byte[]{}, -651091214, -2090872489, false);
                    }
                }
                Logger3.error(message);
            }
            else {
                Logger3.errorIf(this.debug,
                        Literals.fetch(-1117827775,
                        new byte[]{},
                        599458563, 1709629035, false));
            }
            super.updateStatus();
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean readCharacteristic() {
        try {
            final BluetoothGattCharacteristic characteristic = this.txCharacteristic;
            final boolean result = false;
            if (characteristic == null) {
                return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? true : result;
            }
            if (this.trace) {
                Logger3.error(Literals.fetchB(new byte[]{}, -1313091043,
                        1763323954, -966516941, 1548182268, false));
            }
            final byte[] readCharacteristicValue = this.readCharacteristicValue(this.txCharacteristic);
            if (readCharacteristicValue == null) {
                Logger3.verbose(Literals.fetchB(new byte[]{}, -1156807270, 1375379738, 778420381, 346696457, false));
                throw new ProtocolException2(Literals.fetch(-315011868, 349852224,
                        new byte[]{}, false), 270);
            }
            this.getParser().setBitstream(readCharacteristicValue);
            this.setBlockSize(this.getParser().blockSize);
            return Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295, -722866942,
                    false)) > 0 ? true : result;
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void sendChunks(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic,
            final PagedChunkStream pagedChunkStream) {
        try {
            final boolean debugEnabled = this.debug;
            final Integer zero = 0;
            if (debugEnabled) {
                final Locale locale = Locale.US;
                final Object[] formatArgs = new Object[Integer.parseInt(Literals.fetch(new byte[]{}, -310969807,
                        1781719351, 1030477572, false)) > 1 ? 2 : 1];
                final int chunk = this.chunkSize;
                final int valueOf = ReflectiveInvoker.VALUE_OF;
                final Object[] chunkArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                        403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                chunkArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0] = chunk;
                final Integer boxedChunkSize = (Integer) ReflectiveInvoker.invoke(null, valueOf, chunkArgs);
                formatArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0] = boxedChunkSize;
                final int block = this.blockBytes;
                final Object[] blockArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                        403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                blockArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0] = block;
                final Integer boxedBlockBytes = (Integer) ReflectiveInvoker.invoke(null, valueOf, blockArgs);
                formatArgs[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295,
                        -722866942, false)) > 0 ? 1 : 0] = boxedBlockBytes;
                final String format = Literals.fetch(-1056868904,
                        new byte[]{}, 1764748759, false);
                final int formatMethod = ReflectiveInvoker.FORMAT;
                final Object[] callArgs = new Object[Integer.parseInt(Literals.fetch(1985326588, new byte[]{},
                        -1041248579, false)) > 2 ? 3 : 2];
                callArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0] = locale;
                callArgs[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295,
                        -722866942, false)) > 0 ? 1 : 0] = format;
                callArgs[2] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatMethod, callArgs));
            }
            this.amountTransferred = 0;
            this.done = false;
            final int size = this.chunkSize;
            final byte[] chunkBuffer = new byte[size];
            final byte[] blockBuffer = new byte[this.blockBytes];
            chunkLoop:
            while (!this.done) {
                if (this.cancelled) {
                    throw new ProtocolException2(Literals.fetch(-765796488, 1949290506, 154657157,
                            new byte[]{}, -1028257352, false),
                            4128);
                }
                this.attachStream(pagedChunkStream);
                if (this.debug) {
                    Logger3.error(this.getBuffer().toString());
                }
                int read;
                try {
                    read = pagedChunkStream.read(blockBuffer);
                    if (this.getBuffer().getLimit() < read) {
                        read = this.getBuffer().getLimit();
                        if (this.debug) {
                            Logger3.info(Literals.fetch(new byte[]{}, -2127357134, -1474976225, 1381831573, false)
                                    + read);
                        }
                    }
                }
                catch (final IOException ex) {
                    throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                            new byte[]{}, -669652027, false), 257);
                }
                final byte[] sentBuffer = new byte[this.blockBytes];
                int failures = 0;
                // resend the block until the peer confirms its checksum or the retries run out
                while (true) {
                    int offset;
                    int length;
                    for (offset = 0; offset < read; offset += length) {
                        final Integer boxedLength = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MIN,
                                new Object[]{size, read - offset});
                        length = boxedLength;
                        final int copy = ReflectiveInvoker.ARRAYCOPY;
                        ReflectiveInvoker.invoke(null, copy, new Object[]{blockBuffer, offset, chunkBuffer, zero,
                                boxedLength});
                        if (this.getParser().isFinished() && length >= 16) {
                            ReflectiveInvoker.invoke(null, copy, new Object[]{Bytes.from(chunkBuffer, 0, 16), zero,
                                    chunkBuffer, zero, 16});
                        }
                        else if (length <= 0) {
                            final StringBuilder builder = new StringBuilder();
                            final String prefix = Literals.fetch(-1382620487, 317494622, 1854145962,
                                    new byte[]{}, 2130080204, false);
                            Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder,
                                    ReflectiveInvoker.APPEND_STRING, new Object[]{prefix}),
                                    ReflectiveInvoker.APPEND_INT, new Object[]{boxedLength}),
                                    ReflectiveInvoker.TO_STRING, new Object[0]));
                            throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                                    new byte[]{}, -669652027, false), 257);
                        }
                        ReflectiveInvoker.invoke(null, copy, new Object[]{chunkBuffer, zero, sentBuffer, offset,
                                boxedLength});
                        this.writeCharacteristicLogged(gatt, characteristic, chunkBuffer, length, false);
                        this.tick();
                    }
                    if (this.trace) {
                        final StringBuilder builder = new StringBuilder();
                        final String prefix = Literals.fetchD(new byte[]{}, 1317362474, 196243888, false);
                        final int appendString = ReflectiveInvoker.APPEND_STRING;
                        final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder,
                                appendString, new Object[]{prefix});
                        final int appendInt = ReflectiveInvoker.APPEND_INT;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                withPrefix, appendInt, new Object[]{offset}), appendString,
                                new Object[]{}), appendInt, new Object[]{read}),
                                ReflectiveInvoker.TO_STRING, new Object[0]));
                    }
                    final boolean verified = this.verify(Checksums.compute(blockBuffer, 0, read));
                    if (!verified) {
                        this.getBuffer().rewind(0 - read);
                        failures++;
                        final StringBuilder builder = new StringBuilder();
                        final String prefix = Literals.fetch(-1171859348,
                                new byte[]{}, -2082068722, 889971475, false);
                        Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.APPEND_STRING, new Object[]{prefix}), ReflectiveInvoker.APPEND_INT,
                                new Object[]{failures}), ReflectiveInvoker.TO_STRING,
                                new Object[0]));
                    }
                    this.setEnabled(verified);
                    if (failures >= 3) {
                        break;
                    }
                    if (verified) {
                        continue chunkLoop;
                    }
                }
                final StringBuilder builder = new StringBuilder();
                final String prefix = Literals.fetchB(new byte[]{}, 2040450993, -955982462, 901855335,
                        1589970608, false);
                final int appendString = ReflectiveInvoker.APPEND_STRING;
                final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString,
                        new Object[]{prefix});
                final int appendInt = ReflectiveInvoker.APPEND_INT;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        appendInt, new Object[]{failures}), appendString,
                        new Object[]{}), appendInt, new Object[]{3}), ReflectiveInvoker.TO_STRING, new Object[0]));
                throw new ProtocolException2(Literals.fetch(1730345270, 612410669, -1487861807,
                        new byte[]{}, false), 275);
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void adjustMtu(final int position) {
        final boolean defaultFlag = false;
        final int header = this.headerLen;
        this.readRange(position, header == 0 ? 12 : header);
        if (this.getBuffer().getRemaining() != this.headerLen) {
            Logger3.errorIf(this.trace,
                    Literals.fetch(491156558, 1900059618,
                    new byte[]{}, -1353903887, 1880070416, false));
            this.useFallback = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                    -172275181, false)) > 1;
            this.resetBuffers();
            this.applyMtu(this.headerLen,
                    Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948, -172275181,
                    false)) > 1 ? true : defaultFlag);
        }
        if (this.debug) {
            Logger3.error(this.getBuffer().toString());
        }
    }

    public final void sendBlocks(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic,
            final PagedChunkStream pagedChunkStream) {
        try {
            this.beginTransfer();
            this.amountTransferred = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                    -1091645948, -172275181, false)) > 1 ? 1 : 0;
            this.done = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                    -172275181, false)) > 1;
            final int size = this.chunkSize;
            final byte[] chunkBuffer = new byte[size];
            while (!this.done) {
                if (this.cancelled) {
                    throw new ProtocolException2(Literals.fetch(-765796488, 1949290506, 154657157,
                            new byte[]{}, -1028257352, false),
                            4128);
                }
                this.attachStream(pagedChunkStream);
                if (this.debug) {
                    Logger3.error(this.getBuffer().toString());
                }
                this.startBlock();
                int n;
                try {
                    n = pagedChunkStream.readBytes(chunkBuffer, size);
                    if (this.getBuffer().getLimit() < this.chunkSize) {
                        if (this.debug) {
                            Logger3.error(Literals.fetch(-1335261759,
                                    new byte[]{}, -1752484568, false));
                        }
                        n = this.getBuffer().getLimit();
                    }
                    if (n <= 0) {
                        if (!this.getBuffer().hasMore()) {
                            Logger3.verbose(Literals.fetch(-1818516276, -1645491140,
                                    new byte[]{},
                                    -1907027610, false) + n);
                            throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                                    new byte[]{}, -669652027, false), 257);
                        }
                        Logger3.info(Literals.fetch(1092025480, 1008514237,
                                new byte[]{},
                                false));
                        return;
                    }
                    if (this.getParser().isFinished()) {
                        for (int remaining = n; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                final int start = n - remaining;
                                System.arraycopy(Bytes.from(chunkBuffer, start, 16),
                                        Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                        -1091645948, -172275181, false)) > 1 ? 1 : 0, chunkBuffer, start, 16);
                                if (this.getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                }
                catch (final IOException ex) {
                    throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                            new byte[]{}, -669652027, false), 257);
                }
                this.writeCharacteristicLogged(gatt, characteristic, chunkBuffer, n,
                        Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1);
                this.tick();
                this.endBlock();
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void sendBlocksWithHeader(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic,
            final PagedChunkStream pagedChunkStream) {
        try {
            Logger3.error(Literals.fetch(-1829846687, -1063162828, 282750677, -508186319,
                    new byte[]{}, false));
            this.beginTransfer();
            this.amountTransferred = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                    -1091645948, -172275181, false)) > 1 ? 1 : 0;
            this.done = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                    -172275181, false)) > 1;
            final int size = this.chunkSize;
            final byte[] chunkBuffer = new byte[size];
            while (!this.done) {
                if (this.cancelled) {
                    throw new ProtocolException2(Literals.fetch(-765796488, 1949290506, 154657157,
                            new byte[]{}, -1028257352, false),
                            4128);
                }
                this.startBlock();
                if (this.debug) {
                    Logger3.error(this.getBuffer().toString());
                }
                int n;
                try {
                    if (this.headerLen != 0) {
                        n = pagedChunkStream.readBytes(chunkBuffer, size);
                    }
                    else {
                        // the first 12 bytes of the chunk carry the stream header
                        final int length = this.chunkSize;
                        final byte[] body = new byte[length];
                        pagedChunkStream.readBytes(body, length - 12);
                        System.arraycopy(pagedChunkStream.getHeader(),
                                Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                                -172275181, false)) > 1 ? 1 : 0, chunkBuffer,
                                Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                                -172275181, false)) > 1 ? 1 : 0, 12);
                        final int bodyStart = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                -1091645948, -172275181, false)) > 1 ? 1 : 0;
                        System.arraycopy(body, bodyStart, chunkBuffer, 12, this.chunkSize - 12);
                        n = this.chunkSize;
                    }
                    if (this.getBuffer().getLimit() < this.chunkSize) {
                        Logger3.error(Literals.fetch(-1335261759,
                                new byte[]{}, -1752484568, false));
                        n = this.getBuffer().getLimit();
                    }
                    if (n <= 0) {
                        if (!this.getBuffer().hasMore()) {
                            Logger3.verbose(Literals.fetch(-1818516276, -1645491140,
                                    new byte[]{},
                                    -1907027610, false) + n);
                            throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                                    new byte[]{}, -669652027, false), 257);
                        }
                        Logger3.notice(Literals.fetch(1092025480, 1008514237,
                                new byte[]{}, false));
                        return;
                    }
                    if (this.getParser().isFinished()) {
                        for (int remaining = n; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                final int start = n - remaining;
                                System.arraycopy(Bytes.from(chunkBuffer, start, 16),
                                        Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                                        -1091645948, -172275181, false)) > 1 ? 1 : 0, chunkBuffer, start, 16);
                                if (this.getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                }
                catch (final IOException ex) {
                    throw new ProtocolException2(Literals.fetch(-303841275, 1667024018,
                            new byte[]{}, -669652027, false), 257);
                }
                this.writeCharacteristicLogged(gatt, characteristic, chunkBuffer, n,
                        Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1);
                this.tick();
                this.endBlock();
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean prepareTransfer() {
        final boolean ready = true;
        this.bondDevice(this.deviceAddress);
        this.checkCharacteristics();
        if (!this.alternate) {
            this.initConnection();
        }
        else {
            this.fallbackConnect();
        }
        if (this.stream == null) {
            this.fail(4097);
            return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948, -172275181,
                    false)) <= 1 ? false : ready;
        }
        return Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295, -722866942, false))
                <= 0 ? false : ready;
    }

    public final void initConnection() {
        final boolean initialized = true;
        this.alternate = Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                -172275181, false)) > 1;
        this.setState(517);
        this.pause(1500L);
        this.queue = new TransferQueue(this.context,
                Integer.parseInt(Literals.fetch(new byte[]{}, -310969807, 1781719351, 1030477572, false)) > 3 ? 3 : 2);
        this.readCharacteristic();
        this.readCharacteristics();
        if (this.debug) {
            Logger3.info(this.getParser().toString());
        }
        this.resetBuffers();
        this.alternate = Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929, 1356994295,
                -722866942, false)) <= 0 ? false : initialized;
        Logger3.info(Literals.fetch(461250436, 1675596599, 1173127594,
                new byte[]{}, -1523854536, false));
    }

    public final boolean sendNextPacket() {
        try {
            final boolean hasPacket = this.hasPacket();
            final boolean notReady = false;
            if (!hasPacket) {
                return Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? true : notReady;
            }
            if (this.getParser().level
                    <= (Integer.parseInt(Literals.fetch(1985326588, new byte[]{}, -1041248579, false)) > 2 ? 3 : 2)) {
                if (this.getSettings().hasTimeout()) {
                    this.pause(this.getSettings().getTimeout() * 1000L);
                }
                this.transferType = this.chooseTransferType();
                if (this.trace) {
                    final StringBuilder builder = new StringBuilder();
                    final String prefix = Literals.fetchB(new byte[]{}, 1390491738, 1853606167, 1259160097,
                            185033152, false);
                    final int appendString = ReflectiveInvoker.APPEND_STRING;
                    final Object[] prefixArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = prefix;
                    final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString,
                            prefixArgs);
                    final int type = this.transferType;
                    final int appendInt = ReflectiveInvoker.APPEND_INT;
                    final Object[] typeArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    typeArgs[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                            -172275181, false)) > 1 ? 1 : 0] = type;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            withPrefix, appendInt, typeArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375,
                            -1091645948, -172275181, false)) > 1 ? 1 : 0]));
                }
                if (this.transferType == (Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164, 403978929,
                        1356994295, -722866942, false)) > 0 ? 1 : 0)) {
                    this.resetCounters();
                }
            }
            else {
                this.transferType = !this.getParser().isCompressed()
                        ? Integer.parseInt(Literals.fetchA(-94137377, new byte[]{38}, -1380110375, -1091645948,
                        -172275181, false)) > 1 ? 1 : 0 : this.initialize();
                if (this.trace) {
                    final StringBuilder builder = new StringBuilder();
                    final String prefix = Literals.fetchB(new byte[]{}, 1390491738, 1853606167, 1259160097,
                            185033152, false);
                    final int appendString = ReflectiveInvoker.APPEND_STRING;
                    final Object[] prefixArgs = new Object[Integer.parseInt(Literals.fetchB(new byte[]{}, -683479164,
                            403978929, 1356994295, -722866942, false)) > 0 ? 1 : 0];
                    prefixArgs[0] = prefix;
                    final StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString,
                            prefixArgs);
                    final int type = this.transferType;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            withPrefix, ReflectiveInvoker.APPEND_INT,
                            new Object[]{type}), ReflectiveInvoker.TO_STRING, new Object[0]));
                }
            }
            this.getBuffer().reset();
            this.readRecords(this.getBuffer().getPosition());
            if (!this.getSettings().isHdr()) {
                this.headerLen = 0;
                final int valueOf = ReflectiveInvoker.VALUE_OF;
                final Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.headerLen})};
                final String format = Literals.fetch(1690533234, -407061524, 1625194025,
                        new byte[]{}, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                        new Object[]{Locale.US, format, formatArgs}));
            }
            if (this.headerLen == 0) {
                this.sendEncryptedKey();
            }
            if (this.headerLen - 12 >= this.getBuffer().getSize()) {
                Logger3.info(Literals.fetchD(new byte[]{}, 1612846572, -28401810, false));
            }
            else if (this.getParser().level <= 3) {
                this.adjustMtu(this.getBuffer().getPosition());
                if (this.transferType == 1) {
                    this.sendChunks(this.gatt, this.dataCharacteristic, this.stream);
                }
                else {
                    this.sendBlocks(this.gatt, this.dataCharacteristic, this.stream);
                }
            }
            else {
                this.processTransfer(this.getBuffer().getPosition());
                if (this.transferType == 1) {
                    this.readStream(this.gatt, this.dataCharacteristic, this.stream);
                }
                else {
                    this.sendBlocksWithHeader(this.gatt, this.dataCharacteristic, this.stream);
                }
            }
            this.getBuffer().advance();
            this.reportPosition(this.getBuffer().getPosition());
            return true;
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
