/*
 * Drives a firmware-image transfer over a Bluetooth GATT link, using the state and helpers
 * inherited from AbstractDfuProtocol. performStep loops over the work: runStep sets up the mode
 * and image stream, then sendPacket picks a transfer mode and pushes the image through one of four
 * streaming routines. After each pass the loop advances chunkOffset and decides whether the image
 * is done, must restart, or can resume from pendingStream. The two streaming methods shown share
 * chunkSize, packetIndex, done, cancelled and the getBuffer() buffer, issuing one characteristic
 * write per chunk. finish settles the outcome through the superclass, an evaluate check and then
 * sendEnd or sendActivate.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.io.IOException;
import java.util.Locale;

/**
 * Adds no fields of its own; every piece of state it reads or writes (modes, offsets, flags, the
 * GATT handles and the image stream) lives in AbstractDfuProtocol.
 */
public class BleTransferSession extends AbstractDfuProtocol {
    public BleTransferSession(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    /**
     * Prepares one pass before sendPacket runs, and its result tells performStep whether to go on.
     * The order matters: the mode is applied and the transfer prepared before either
     * initialization path runs.
     */
    public final boolean runStep() {
        boolean result = false;
        this.applyMode(this.currentMode);
        this.prepareTransfer();
        // The first pass goes through initialize and every later pass through reinitialize, chosen
        // by the inherited initialized flag.
        if (!this.initialized) {
            this.initialize();
        } else {
            this.reinitialize();
        }
        // A null imageStream means there is nothing to send, so error 4097 is recorded and this
        // pass returns without touching the link.
        if (this.imageStream == null) {
            this.setError(4097);
            // The returned value comes from comparing a decoded number; the local result is false,
            // so the method returns either true or false depending only on that comparison.
            return Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? true : result;
        }
        return Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0 ? true : result;
    }

    @Override
    public boolean performStep() {
        try {
            // State 514 is set before any packet goes out, and the mode is reset to initialMode so
            // that a repeated call starts from the same mode.
            this.setState(514);
            this.currentMode = this.initialMode;
            boolean success = true;
            this.resumable = Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0;
            boolean result = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1;

            // main loop
            while (true) {
                // When hasMore reports nothing left, the session is closed with code 4128 before
                // returning, so callers see a finished state even if no packet was sent.
                if (!this.hasMore()) {
                    this.finishWith(4128, Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0);
                    return Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) <= 1 ? false : success;
                }

                try {
                    // Either step returning false breaks out of the loop to the final return
                    // below, skipping the one-second pause.
                    if (!this.runStep()) {
                        break;
                    }

                    if (!this.sendPacket()) {
                        break;
                    }

                    // chunkOffset is advanced by the chunk length the buffer reports after a
                    // successful send. For example, 3 chunks of length 244 leave chunkOffset at
                    // 732.
                    this.chunkOffset += this.getBuffer().getChunkLen();
                    // On the last chunk, markSent receives the running offset. keepGoing then
                    // chooses between sending the end command with state 258 and only setting
                    // state 523. Either way result is set from the decoded comparison, and that
                    // value ends the loop after the pause.
                    if (this.getBuffer().isLast()) {
                        Logger3.info(StringDecoder.decode(new byte[]{}, 935742274, 2008335979, false));

                        this.getBuffer().markSent(this.chunkOffset);
                        if (this.keepGoing) {
                            this.sendEnd();
                            this.setState(258);
                        } else {
                            this.setState(523);
                        }

                        result = Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0;
                    } else {
                        Logger3.error(StringDecoder.decode(new byte[]{}, -563721361, 1579993928, false));
                        // For a chunk that is not the last, the link state picks the recovery. A
                        // match with expectedState restarts from the initial mode at the chunk
                        // offset chosen by the decoded comparison. State 3 tries to resume from
                        // pendingStream.
                        int state = this.getLink().getState();
                        int expectedState = Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0 ? 1 : 0;
                        if (state == expectedState) {
                            this.currentMode = this.initialMode;
                            this.resumable = Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0;
                            this.chunkOffset = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0;
                            // sendEnd goes out before resetChunk, so the device closes the current
                            // chunk before the local chunk state is cleared.
                            this.sendEnd();
                            this.resetChunk();
                        } else if (this.getLink().getState() == 3) {
                            PagedChunkStream stream = this.pendingStream;
                            // Resuming needs a non-null pendingStream and a successful seek to
                            // chunkOffset, capped at blockSize * 4096 bytes; a blockSize of 2
                            // allows 8192. If the seek fails, nothing is reset and the loop simply
                            // pauses and goes round again.
                            if (stream != null
                                    && this.seekStream(stream, this.chunkOffset, this.getLink().blockSize * 4096)) {
                                Logger3.info(StringDecoder.decode(-1497743136, -2010648627, new byte[]{}, false));
                                this.resumable = true;
                                // After a successful seek the offset goes back to 0, opcode 1 is
                                // sent, and then the chunk is reset, marking the session
                                // resumable.
                                this.chunkOffset = 0;
                                this.sendOpcode((byte) 1);
                                this.resetChunk();
                            }
                        }
                    }
                } catch (GattException error) {
                    // Builds the warning text with a StringBuilder through ReflectiveInvoker: the
                    // formatted errorId name first, then the exception's message, then toString.
                    StringBuilder builder = new StringBuilder();
                    String errorName = ErrorFormatter.format(this.errorId);
                    int append = ReflectiveInvoker.APPEND;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            append, new Object[]{errorName}), append,
                            new Object[]{}), append,
                            new Object[]{(String) ReflectiveInvoker.invoke(error, ReflectiveInvoker.GET_MESSAGE, new Object[0])}),
                            ReflectiveInvoker.TO_STRING, new Object[0]));
                    int code = error.getCode();
                    // Code 4128 ends the session as completed and returns the current result
                    // without sending any further command.
                    if (code == 4128) {
                        this.finishWith(code, true);
                        return result;
                    }

                    // Codes 4097 and 265 skip sendActivate; every other GATT error code sends it
                    // before the session is closed as not completed.
                    if (code != 4097 && code != 265) {
                        this.sendActivate();
                    }

                    this.finishWith(code, false);
                    return result;
                }

                // A one-second pause separates passes. It is reached only when the try block
                // completed without a break or a caught error, and a true result returns straight
                // after it.
                this.pause(1000L);
                if (result) {
                    return result;
                }
            }

            // Reached only through a break. It yields the value of the decoded comparison, not the
            // success local.
            return Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) <= 1 ? false : success;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Streams the image in chunkSize pieces, one characteristic write per piece, until the
     * inherited done flag is set, the buffer reports end of stream, or an error is raised. A
     * single buffer array is reused for every chunk.
     */
    public final void streamPackets(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            this.beginChunk();
            // packetIndex and done are reset from the decoded comparison before the loop, so a
            // second call starts a fresh count.
            this.packetIndex = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0;
            this.done = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1;

            int size = this.chunkSize;
            byte[] buffer = new byte[size];

            while (!this.done) {
                // Cancellation is checked before each chunk and surfaces as ProtocolException2
                // with code 4128, the same code performStep treats as a completed shutdown.
                if (this.cancelled) {
                    throw new ProtocolException2(StringDecoder.decode(new byte[]{}, -961706327, -362873259, false), 4128);
                }

                // The stream is bound on every pass, and prepareWrite runs before the read, so the
                // buffer's available count is current when it is compared below.
                this.bindStream(stream);
                if (this.debug) {
                    Logger3.error(this.getBuffer().toString());
                }

                this.prepareWrite();

                int length;
                try {
                    // The read length is then clipped to what the buffer still has when that is
                    // below chunkSize. With chunkSize 20 and 7 bytes available, only 7 bytes are
                    // written even if the read returned 20.
                    length = stream.readBytes(buffer, size);
                    if (this.getBuffer().getAvailable() < this.chunkSize) {
                        if (this.debug) {
                            Logger3.error(StringDecoder.decode(-419309131, 1128819794, new byte[]{}, 348154745, false));
                        }

                        length = this.getBuffer().getAvailable();
                    }

                    // A non-positive length ends the stream normally only when the buffer is at
                    // end of stream. Otherwise it is an error with code 257, the same code used
                    // when the read throws IOException.
                    if (length <= 0) {
                        if (!this.getBuffer().isEndOfStream()) {
                            Logger3.verbose(StringDecoder.decode(new byte[]{}, -190077560, 689528671, 675014897, 1841551886, false) + length);
                            throw new ProtocolException2(StringDecoder.decode(1728479440, new byte[]{}, -1550317586, false), 257);
                        }

                        Logger3.notice(StringDecoder.decode(new byte[]{}, -746185968, 558467498, 1795731751, false));
                        return;
                    }

                    // On a padded link the data is walked in 16-byte blocks, each full block
                    // copied back into place from a slice. A trailing partial block is skipped:
                    // length 40 processes offsets 0 and 16 and leaves the last 8 bytes alone. The
                    // walk stops early once getPadRemaining returns 0.
                    if (this.getLink().isPadded()) {
                        for (int remaining = length; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                int blockStart = length - remaining;
                                System.arraycopy(ByteArrays.slice(buffer, blockStart, 16),
                                        Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0,
                                        buffer, blockStart, 16);
                                if (this.getLink().getPadRemaining() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringDecoder.decode(1728479440, new byte[]{}, -1550317586, false), 257);
                }

                // Only the first length bytes of the reused buffer are meant for this write. The
                // chunk then advances through nextChunk followed by endChunk.
                this.writeCharacteristicLogged(gatt, characteristic, buffer, length,
                        Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1);
                this.nextChunk();
                this.endChunk();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works like streamPackets, except that the first chunk, taken when offset is 0, carries the
     * stream's 12-byte header in front of the data. It also does not call bindStream on each pass.
     */
    public final void streamPacketsWithHeader(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            // The debug banner is logged through warnIf, so nothing is printed unless debug is
            // set.
            Logger3.warnIf(this.debug,
                    StringDecoder.decode(
                    -293278037,
                    -1165404950,
                    -5359797,
                    1047852538,
                    new byte[]{},
                    false));
            this.beginChunk();

            this.packetIndex = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0;
            this.done = Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1;

            int size = this.chunkSize;
            byte[] buffer = new byte[size];

            while (!this.done) {
                if (this.cancelled) {
                    throw new ProtocolException2(StringDecoder.decode(new byte[]{}, -961706327, -362873259, false), 4128);
                }

                this.prepareWrite();
                if (this.debug) {
                    Logger3.error(this.getBuffer().toString());
                }

                int length;
                try {
                    // Later chunks read a full chunkSize straight into the buffer. The first chunk
                    // instead reads chunkSize - 12 body bytes and places them after the header.
                    if (this.offset != 0) {
                        length = stream.readBytes(buffer, size);
                    } else {
                        // the first packet starts with the 12-byte stream header
                        int bodySize = this.chunkSize;
                        // With chunkSize 20, bytes 0 to 11 come from getHeader and bytes 12 to 19
                        // from the body. The length is set to the full 20 whatever readBytes
                        // returned.
                        byte[] body = new byte[bodySize];
                        stream.readBytes(body, bodySize - 12);
                        System.arraycopy(stream.getHeader(),
                                Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0,
                                buffer,
                                Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0,
                                12);
                        System.arraycopy(body,
                                Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0,
                                buffer, 12, this.chunkSize - 12);
                        length = this.chunkSize;
                    }

                    // Unlike streamPackets, this clip is logged whether or not debug is on; the
                    // available-count limit still applies to the header chunk.
                    if (this.getBuffer().getAvailable() < this.chunkSize) {
                        Logger3.error(StringDecoder.decode(-419309131, 1128819794, new byte[]{}, 348154745, false));
                        length = this.getBuffer().getAvailable();
                    }

                    // End-of-stream and error handling match streamPackets: a normal return at end
                    // of stream, otherwise ProtocolException2 with code 257.
                    if (length <= 0) {
                        if (!this.getBuffer().isEndOfStream()) {
                            Logger3.verbose(StringDecoder.decode(new byte[]{}, -190077560, 689528671, 675014897, 1841551886, false) + length);
                            throw new ProtocolException2(StringDecoder.decode(1728479440, new byte[]{}, -1550317586, false), 257);
                        }

                        Logger3.notice(StringDecoder.decode(new byte[]{}, -746185968, 558467498, 1795731751, false));
                        return;
                    }

                    // The same 16-byte block pass as in streamPackets, applied to the combined
                    // header-and-body buffer of the first chunk too.
                    if (this.getLink().isPadded()) {
                        for (int remaining = length; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                int blockStart = length - remaining;
                                System.arraycopy(ByteArrays.slice(buffer, blockStart, 16),
                                        Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1 : 0,
                                        buffer, blockStart, 16);
                                if (this.getLink().getPadRemaining() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringDecoder.decode(1728479440, new byte[]{}, -1550317586, false), 257);
                }

                // The write, nextChunk and endChunk sequence matches streamPackets, so packet
                // counting stays the same across both senders.
                this.writeCharacteristicLogged(gatt, characteristic, buffer, length,
                        Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1);
                this.nextChunk();
                this.endChunk();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Pushes one image through the link. It chooses a transfer mode from the link level, resets
     * and positions the buffer, sends a start command when offset is 0, streams the data and then
     * commits. It returns true after a full pass; only the not-ready case returns early.
     */
    public final boolean sendPacket() {
        try {
            boolean ready = this.isReady();
            boolean success = true;
            // When isReady is false, nothing is sent and the return value comes from the decoded
            // comparison.
            if (!ready) {
                return Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) <= 1
                        ? false : success;
            }

            // Authentication, when needed, happens before the mode is read, so checkVersion and
            // readHeader run on an authenticated link.
            if (this.needsAuth()) {
                this.authenticate();
            }

            // Links at or below the threshold chosen by the decoded comparison take their mode
            // from checkVersion, after an optional pause of getTimeout seconds. Higher links take
            // it from readHeader, or use 0 when not connected.
            if (this.getLink().level <= (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1403649838, -1911481031, 1593628778,
                    2042160394, false)) > 2 ? 3 : 2)) {
                if (this.getSettings().hasTimeout()) {
                    this.pause(1000L * this.getSettings().getTimeout());
                }

                this.transferMode = this.checkVersion();
                if (this.debug) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decode(517348486, 1897522851, 1809185999, 1061487252, new byte[]{}, false);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = text;
                    StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, append, textArgs);
                    int mode = this.transferMode;
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] modeArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    modeArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = mode;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(appended, appendInt, modeArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{},
                            false)) > 1 ? 1 : 0]));
                }

                // requestStatus is sent only when the mode equals the 1-or-0 value chosen by the
                // decoded comparison.
                if (this.transferMode == (Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{}, false)) > 0 ? 1
                        : 0)) {
                    this.requestStatus();
                }
            } else {
                if (this.debug) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decode(-1687700114, new byte[]{}, 521700551, 344569436, -935813528, false);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = text;
                    StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, append, textArgs);
                    boolean connected = this.getLink().isConnected();
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(appended, ReflectiveInvoker.APPEND_BOOL,
                            new Object[]{connected}), ReflectiveInvoker.TO_STRING, new Object[0]));
                }

                if (!this.getLink().isConnected()) {
                    this.transferMode = 0;
                } else {
                    // A disconnected link forces mode 0, which later selects the plain packet
                    // senders rather than transferStream or transferImage.
                    this.transferMode = this.readHeader();
                }

                if (this.debug) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decode(517348486, 1897522851, 1809185999, 1061487252, new byte[]{}, false);
                    StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND, new Object[]{text});
                    int mode = this.transferMode;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(appended, ReflectiveInvoker.APPEND_INT,
                            new Object[]{mode}), ReflectiveInvoker.TO_STRING, new Object[0]));
                }
            }

            // The cancel command and the buffer reset come before progress is reported, so
            // dispatchEvent and queryProgress see the reset position.
            this.sendCancel();
            this.getBuffer().reset();
            if (this.isIdle()) {
                this.dispatchEvent(this.getBuffer().position());
            }

            this.queryProgress(this.getBuffer().position());
            // Without the HDR setting, offset is forced to 0, which guarantees the sendStart
            // below. The debug line formats 0 and the new offset with Locale.US.
            if (!this.getSettings().isHdr()) {
                this.offset = 0;
                boolean debugEnabled = this.debug;
                int valueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.offset})};
                String pattern = StringDecoder.decode(-711764210, -1587083027, -209777081, new byte[]{}, false);
                Logger3.warnIf(debugEnabled, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                        new Object[]{Locale.US, pattern, formatArgs}));
            }

            if (this.offset == 0) {
                this.sendStart();
            }

            // The transfer is skipped when offset - 12 has reached the buffer length. With offset
            // 112 and length 100, 100 >= 100, so only the message is logged, though commit, flush
            // and sendPacketSize still run.
            if (this.offset - 12 >= this.getBuffer().getLength()) {
                Logger3.info(StringDecoder.decode(-1113016862, -1383567810, -1685497833, -271571850, new byte[]{}, false));
            } else if (this.getLink().level <= 3) {
                this.setOffset(this.getBuffer().position());
                if (this.transferMode == 1) {
                    this.transferStream(this.gatt, this.characteristic, this.imageStream);
                } else {
                    this.streamPackets(this.gatt, this.characteristic, this.imageStream);
                }
            } else {
                this.setLimit(this.getBuffer().position());
                if (this.transferMode == 1) {
                    this.transferImage(this.gatt, this.characteristic, this.imageStream);
                } else {
                    this.streamPacketsWithHeader(this.gatt, this.characteristic, this.imageStream);
                }
            }

            // commit, flush and sendPacketSize run after every non-early path, including the
            // skipped transfer, reporting the buffer position reached.
            this.getBuffer().commit();
            this.flush();
            this.sendPacketSize(this.getBuffer().position());
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean finish(boolean completed) {
        try {
            boolean finished = super.finish(completed);
            boolean success = true;
            if (!finished) {
                return Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) <= 1
                        ? false : success;
            }

            // The evaluate check is skipped when lastCode is 515. Otherwise a non-zero status is
            // logged with errorId, closes the session as completed, and returns false.
            if (this.lastCode != 515) {
                if (this.debug) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decode(new byte[]{}, 397874290, 1781300384, false);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = text;
                    StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, append, textArgs);
                    int code = this.lastCode;
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    codeArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = code;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(appended, appendInt, codeArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{},
                            false)) > 1 ? 1 : 0]));
                }

                int status = this.evaluate(this.currentMode, this.getSettings().getRetries());
                if (status != 0) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decode(1077779929, -751325211, new byte[]{}, -523505524, false);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = text;
                    StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, append, textArgs);
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] statusArgs = new Object[Integer.parseInt(StringDecoder.decode(1994098809, 2073689467, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    statusArgs[Integer.parseInt(StringDecoder.decode(22993980, 1047741631, 58621241, new byte[]{}, false)) > 1 ? 1
                            : 0] = status;
                    Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(appended,
                            appendInt, statusArgs), append,
                            new Object[]{}), appendInt,
                            new Object[]{this.errorId}), ReflectiveInvoker.TO_STRING, new Object[0]));
                    this.finishWith(status, true);
                    return false;
                }
            }

            // A completed finish sends the end command and sets state 258. A GattException from
            // that send is recorded through setError instead of propagating.
            if (completed) {
                try {
                    if (false) {
                        throw (GattException) null;
                    }
                    this.sendEnd();
                    this.setState(258);
                } catch (GattException error) {
                    this.setError(error.getCode());
                }
            } else {
                // An incomplete finish still sends activation, then closes with code 274 marked as
                // not completed; the method returns true in this case too.
                this.sendActivate();
                this.finishWith(274, false);
            }

            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. Call
        // sites write throw rethrow(...) so the compiler treats that path as ending the method.
        throw (T) thrown;
    }
}
