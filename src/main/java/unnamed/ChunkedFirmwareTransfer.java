/*
 * Sends a firmware image to a Bluetooth LE device in chunks over GATT, building on
 * FirmwareTransfer. executeTransfer repeats passes while hasMoreWork holds. In each pass
 * setUpConnection connects or bonds and checks the GATT service, then preparePacket sends the
 * start and size requests and streams the image through writeChunks or writeChunksWithStatus. The
 * outer loop then advances offset and decides whether to close, reset or resume. The fields
 * deviceAddress, ready, offset, useBlocks, readMode and chunkSource carry state between these
 * steps, so each pass must call setUpConnection before preparePacket. onTransferFinished verifies
 * the device and then either closes the session or finishes it with an error.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.IOException;
import java.util.Locale;

/**
 * Adds the chunked sending loop to FirmwareTransfer, which supplies the connection helpers, the
 * state and error codes, the buffer and the protocol objects used here.
 */
public class ChunkedFirmwareTransfer extends FirmwareTransfer {
	public ChunkedFirmwareTransfer(Context context, CaptureSettings settings, StateObserver observer) {
		super(context, settings, observer);
	}

	/**
	 * Returns finished on the exception paths and a decoded flag on the other exits. A pass ends
	 * early when setup or packet preparation fails, when a GattException arrives, or when finished
	 * is set. Any other throwable leaves through rethrow unchanged.
	 */
	@Override
	public boolean executeTransfer() {
		try {
			// Sets state code 514 before the first pass. The last-chunk branch later moves the
			// state to 523 or 258.
			this.setState(514);
			// Starts from defaultAddress, the same address the status-matched reset branch
			// restores.
			this.deviceAddress = this.defaultAddress;
			this.ready = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
			boolean finished = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;

			// Each pass connects, prepares and sends the data, updates offset and picks the next
			// action, then pauses 1000 ms before finished is checked.
			while (true) {
				if (!this.hasMoreWork()) {
					// With no work left the transfer ends with code 4128, the same code the
					// exception handler treats as terminal.
					this.endTransfer(4128, Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0);
					return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
				}

				try {
					// A false result from setUpConnection or preparePacket breaks to the final
					// return without calling endTransfer. The error those methods recorded, such
					// as 4097 or 280, stays set.
					if (!this.setUpConnection()) {
						break;
					}

					if (!this.preparePacket()) {
						break;
					}

					// offset adds up the chunk lengths of successful passes. For chunks of 4096
					// and 2048 it reaches 6144, and the resume check compares this total against
					// the page limit.
					this.offset += this.getBuffer().getChunkLength();
					// On the last chunk the running offset is pushed back into the buffer. With
					// retries allowed the session is closed and the state becomes 258. Without
					// retries the state becomes 523 and no close request is sent.
					if (this.getBuffer().isLastChunk()) {
						Logger3.error(this.stringDecoder.decodeC(-22175071, 117155387, -348172610, -777088311, new byte[0], false));
						this.getBuffer().setOffset(this.offset);
						if (!this.retryAllowed) {
							this.setState(523);
						} else {
							this.sendClose();
							this.setState(258);
						}

						finished = Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0;
					} else {
						Logger3.error(this.stringDecoder.decodeA(-559350982, new byte[0], 1309678727, -723328589, false));
						// When this is not the last chunk, the protocol status code chooses the
						// next step. A status equal to the decoded expected value resets the
						// session, status 3 may resume, and any other status changes nothing
						// before the next pass.
						int status = this.getProtocol().getStatusCode();
						int expected = Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0;
						if (status == expected) {
							// Restores the default address and the decoded ready and offset
							// values, then closes and resets the state, so the next pass starts
							// the session over.
							this.deviceAddress = this.defaultAddress;
							this.ready = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
							this.offset = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0;
							this.sendClose();
							this.resetState();
						} else if (this.getProtocol().getStatusCode() == 3) {
							PagedChunkStream previous = this.previousSource;
							// Resuming needs a previous source that canResume accepts for the
							// current offset against pageCount * 4096. For example, pageCount 2
							// gives a limit of 8192 bytes. Setting ready true sends the next
							// setUpConnection into its reconnect branch instead of bonding.
							if (previous != null && this.canResume(previous, this.offset, this.getProtocol().pageCount * 4096)) {
								Logger3.info(this.stringDecoder.decodeC(623312034, -1113659997, 631526671, 1336747002, new byte[0], false));
								this.deviceAddress = null;
								this.ready = true;
								this.offset = 0;
								this.restart((byte) 1);
								this.resetState();
							}
						}
					}
				} catch (GattException error) {
					// Builds the warning by joining the formatted lastError with the exception
					// message through reflective StringBuilder calls.
					StringBuilder builder = new StringBuilder();
					String reason = ErrorFormatter.formatMessage(this.lastError);
					int appendString = ReflectiveInvoker.appendStringId;
					Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
							appendString, new Object[]{reason}), appendString,
							new Object[]{}), appendString,
							new Object[]{(String) ReflectiveInvoker.invoke(error, ReflectiveInvoker.getMessageId, new Object[0])}),
							ReflectiveInvoker.toStringId, new Object[0]));
					int code = error.getErrorCode();
					// Code 4128 ends the transfer with the true flag and skips sendFinish.
					if (code == 4128) {
						this.endTransfer(code, true);
						return finished;
					}

					// For any code other than 4097 and 265, sendFinish is attempted, and cleanup
					// runs only if it returns true. The transfer then ends with the false flag.
					if (code != 4097 && code != 265 && this.sendFinish()) {
						this.cleanup();
					}

					this.endTransfer(code, false);
					return finished;
				}

				this.pause(1000L);
				if (finished) {
					return finished;
				}
			}

			// Reached only through a break, when setUpConnection or preparePacket returned false.
			return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
		} catch (Throwable thrown) {
			// Checked exceptions pass up unwrapped because rethrow throws them as they are.
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns a decoded flag without side effects when there is no buffer. Otherwise it picks a
	 * read mode, initializes and resets the buffer, sends request 10131 and the start request with
	 * the total size, prepares the header if needed, streams the data, marks the buffer done and
	 * returns true.
	 */
	public final boolean preparePacket() {
		try {
			if (!this.hasBuffer()) {
				return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
			}

			// readMode comes from readStatusCode when the protocol uses status reads, and from a
			// decoded constant otherwise. A value of 1 later selects writeChunksWithStatus.
			this.readMode = !this.getProtocol().usesStatusRead()
					? Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0
					: this.readStatusCode();
			if (this.shouldLog) {
				StringBuilder builder = new StringBuilder();
				String label = this.stringDecoder.decodeWithThreeKeys(new byte[0], -7494961, 24404881, 394114488, false);
				int appendString = ReflectiveInvoker.appendStringId;
				Object[] labelArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				labelArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = label;
				StringBuilder withLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
				int mode = this.readMode;
				int appendInt = ReflectiveInvoker.appendIntId;
				Object[] modeArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				modeArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = mode;
				Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withLabel, appendInt, modeArgs), ReflectiveInvoker.toStringId,
						new Object[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0]));
			}

			// initTransfer and the buffer reset run before any request, so the start request
			// carries the total size of the freshly reset buffer.
			this.initTransfer();
			this.getBuffer().reset();
			this.sendRequest(10131);
			this.sendStart(this.getBuffer().getTotalSize());
			// Outside chunked mode, useBlocks is set from a decoded value and logged with
			// String.format under Locale.US. In chunked mode it keeps its earlier value.
			if (!this.getSettings().isChunkedMode()) {
				this.useBlocks = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0;
				Object[] formatArgs = new Object[Integer.parseInt(this.stringDecoder.decodeC(-1531097505, -375595848, -1168357179, -96572266, new byte[0], false)) > 3 ? 3 : 2];
				int firstValue = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0;
				int valueOf = ReflectiveInvoker.integerValueOfId;
				formatArgs[0] = (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{firstValue});
				formatArgs[1] = (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.useBlocks});
				String format = this.stringDecoder.decodeA(-1858150188, new byte[0], -1258818797, 512901, false);
				Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatId, new Object[]{Locale.US, format, formatArgs}));
			}

			// When useBlocks is 0, writeChunks puts a 12-byte header from the source in front of
			// each packet, so the header must be prepared before streaming starts.
			if (this.useBlocks == 0) {
				this.prepareHeader();
			}

			// If useBlocks - 12 reaches the buffer capacity, only a log line is written, yet the
			// buffer is still marked done and true is returned. With useBlocks 0 the left side is
			// -12, so streaming goes ahead for any non-negative capacity.
			if (this.useBlocks - 12 >= this.getBuffer().getCapacity()) {
				Logger3.logIf(this.shouldLog, this.stringDecoder.decodeWithTwoKeys(-546839888, -809797358, new byte[0], false));
			} else {
				this.sendSize(this.getBuffer().getTotalSize());
				// readMode 1 writes with status reads; every other value uses writeChunks.
				if (this.readMode == 1) {
					this.writeChunksWithStatus(this.gatt, this.writeCharacteristic, this.chunkSource);
				} else {
					this.writeChunks(this.gatt, this.writeCharacteristic, this.chunkSource);
				}
			}

			this.getBuffer().markDone();
			this.reportComplete(this.getBuffer().getTotalSize());
			return true;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Has two branches chosen by ready, and both end with checkCharacteristics. The reconnect
	 * branch may scan first, then connects and begins a session. The other branch bonds, checks
	 * the GATT service, begins a session and writes DEFAULT_DATA, and only then scans and
	 * connects. Both branches need chunkSource to be non-null after the session begins.
	 */
	public final boolean setUpConnection() {
		try {
			if (this.ready) {
				String address = this.deviceAddress;
				int stringCheck = ReflectiveInvoker.stringCheckId;
				Object[] checkArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				checkArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = address;
				// A reflective string check on the address decides whether a scan runs before
				// connecting.
				if ((Boolean) ReflectiveInvoker.invoke(null, stringCheck, checkArgs)) {
					this.startScan();
				}

				this.connect(this.deviceAddress);
				// autoStart chooses between beginAlt and beginSession. Either one must leave
				// chunkSource set, because the null check follows it.
				if (!this.autoStart) {
					this.beginSession();
				} else {
					this.beginAlt();
				}

				// A missing chunkSource records error 4097 and returns a decoded flag, which makes
				// executeTransfer break out of its loop.
				if (this.chunkSource == null) {
					this.setError(4097);
					return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
				}
			} else {
				this.bondDevice(this.deviceAddress);
				int gattState = this.checkGattState();
				// checkGattState returns 262 or 263 when a GATT object is missing. Any nonzero
				// value is thrown as ProtocolException2 carrying that code.
				if (gattState != 0) {
					throw new ProtocolException2(this.stringDecoder.decodeI(685879535, 562508875, new byte[0], -1598001057, 405930925, false), gattState);
				}

				if (!this.autoStart) {
					this.beginSession();
				} else {
					this.beginAlt();
				}

				if (this.chunkSource == null) {
					this.setError(4097);
					return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
				}

				// After bonding, DEFAULT_DATA is written before scanning and reconnecting. If the
				// write fails, error 280 is recorded and the method stops there.
				if (!this.writeData(ErrorCodes.DEFAULT_DATA)) {
					this.setError(280);
					return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
				}

				this.startScan();
				this.connect(this.deviceAddress);
			}

			this.checkCharacteristics();
			// ready is updated from a decoded value, so later passes take whichever branch that
			// value selects.
			this.ready = Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0;
			return Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns false early when the superclass result is false, and also after a failed device
	 * verification. Otherwise it closes the session on success or finishes it with code 274 on
	 * failure, and returns true.
	 */
	@Override
	public boolean onTransferFinished(boolean success) {
		try {
			if (!super.onTransferFinished(success)) {
				return Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
			}

			// Device verification runs only when pendingCode is not 515.
			if (this.pendingCode != 515) {
				if (this.debugLog) {
					StringBuilder builder = new StringBuilder();
					String label = this.stringDecoder.decodeA(1606054750, new byte[0], 1956082453, -1735238455, false);
					int appendString = ReflectiveInvoker.appendStringId;
					Object[] labelArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
					labelArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = label;
					StringBuilder withLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
					int code = this.pendingCode;
					int appendInt = ReflectiveInvoker.appendIntId;
					Object[] codeArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
					codeArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = code;
					Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withLabel, appendInt, codeArgs),
							ReflectiveInvoker.toStringId,
							new Object[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0]));
				}

				// A nonzero verifyDevice result is logged together with lastError and ends the
				// transfer with that result and the true flag.
				int result = this.verifyDevice(this.deviceAddress, this.getSettings().getConfig());
				if (result != 0) {
					StringBuilder builder = new StringBuilder();
					String label = this.stringDecoder.decodeA(1008459488, new byte[0], -685021433, 1774217280, false);
					int appendString = ReflectiveInvoker.appendStringId;
					Object[] labelArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
					labelArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = label;
					StringBuilder withLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
					int appendInt = ReflectiveInvoker.appendIntId;
					Object[] resultArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
					resultArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = result;
					Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withLabel,
							appendInt, resultArgs), appendString,
							new Object[]{}), appendInt, new Object[]{this.lastError}), ReflectiveInvoker.toStringId, new Object[0]));
					this.endTransfer(result, true);
					return false;
				}
			}

			// A GattException from the close request is caught, logged and stored through
			// setError, so true is still returned.
			if (success) {
				try {
					this.sendClose();
					this.setState(258);
				} catch (GattException error) {
					Logger3.warn((String) ReflectiveInvoker.invoke(error, ReflectiveInvoker.getMessageId, new Object[0]));
					this.setError(error.getErrorCode());
				}
			} else {
				// cleanup runs only when sendFinish returns true, and the transfer then ends with
				// code 274.
				if (this.sendFinish()) {
					this.cleanup();
				}

				this.endTransfer(274, false);
			}

			return true;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Waits for an acknowledgement, sets sendFlag and finishedWriting from decoded values, and
	 * reuses one packetSize array for every packet. The loop body never assigns finishedWriting.
	 * The loop stops when that value changes elsewhere, when a non-positive length is returned, or
	 * when an exception is thrown.
	 */
	public final void writeChunks(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream source) {
		try {
			Logger3.error(this.stringDecoder.decodeG(new byte[0], 1597778124, -1496756682, false));
			this.waitForAck();
			this.sendFlag = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0;
			this.finishedWriting = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1;
			int size = this.packetSize;
			byte[] packet = new byte[size];

			while (!this.finishedWriting) {
				// Cancellation is checked before each packet and raises code 4128, the code
				// executeTransfer treats as terminal.
				if (this.cancelled) {
					throw new ProtocolException2(this.stringDecoder.decodeWithTwoKeys(-1468960430, 138466334, new byte[0], false), 4128);
				}

				this.advanceChunk();
				if (this.debugLog) {
					Logger3.error(this.getBuffer().toString());
				}

				int length;
				try {
					// With useBlocks nonzero, the source fills the packet directly. Otherwise
					// packetSize - 12 body bytes are read and placed after the 12 header bytes,
					// and length is set to packetSize however many bytes were read. For example,
					// packetSize 20 gives 12 header bytes and 8 body bytes.
					if (this.useBlocks != 0) {
						length = source.readBytes(packet, size);
					} else {
						// The first 12 bytes of the packet come from the stream header.
						int packetLength = this.packetSize;
						byte[] body = new byte[packetLength];
						source.readBytes(body, packetLength - 12);
						System.arraycopy(source.getHeader(),
								Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0, packet,
								Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0, 12);
						int bodyStart = Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0;
						System.arraycopy(body, bodyStart, packet, 12, this.packetSize - 12);
						length = this.packetSize;
					}

					// Clamps length to what the buffer still holds. With 7 bytes left and
					// packetSize 20, length becomes 7.
					if (this.getBuffer().readLength() < this.packetSize) {
						Logger3.error(this.stringDecoder.decodeJ(-460542742, 1844814224, 1664152830, new byte[0], 1830951337, false));
						length = this.getBuffer().readLength();
					}

					// A length of zero or less ends writing normally at end of file. Before end of
					// file it raises code 257.
					if (length <= 0) {
						if (!this.getBuffer().isEof()) {
							Logger3.warn(this.stringDecoder.decodeH(1926548330, new byte[0], 1565069603, false) + length);
							throw new ProtocolException2(this.stringDecoder.decodeB(79768707, new byte[0], 1838157164, 274629711, -921755506, false), 257);
						}

						Logger3.debug(this.stringDecoder.decodeWithFourKeys(new byte[0], -1485097010, -196923353, -973934027, 655609283, false));
						return;
					}

					// In block mode the packet is walked in 16-byte steps, and each full block is
					// replaced by the bytes from ByteArrays.slice. A trailing partial block is
					// left as it is, and the walk stops early when the protocol reports no blocks
					// remaining. For length 40, blocks start at 0 and 16, and the last 8 bytes are
					// skipped.
					if (this.getProtocol().isBlockMode()) {
						for (int remaining = length; remaining > 0; remaining -= 16) {
							if (remaining >= 16) {
								int blockStart = length - remaining;
								System.arraycopy(ByteArrays.slice(packet, blockStart, 16),
										Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0, packet, blockStart, 16);
								if (this.getProtocol().getBlockRemaining() == 0) {
									break;
								}
							}
						}
					}
				} catch (IOException e) {
					throw new ProtocolException2(this.stringDecoder.decodeB(79768707, new byte[0], 1838157164, 274629711, -921755506, false), 257);
				}

				this.writeCharacteristicLogged(gatt, characteristic, packet, length,
						Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1);
				// completeChunk and endChunk run in this order after every write, before the next
				// cancellation check.
				this.completeChunk();
				this.endChunk();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns 262 when primaryService is null, 263 when serviceCharacteristic is null, and 0
	 * otherwise. The service is checked first, so if both are missing the result is 262. Each
	 * warning logs the UUID that was looked up.
	 */
	public final int checkGattState() {
		try {
			BluetoothGattService service = this.primaryService;
			int one = 1;
			if (service == null) {
				StringBuilder builder = new StringBuilder();
				String label = this.stringDecoder.decodeWithFourKeys(new byte[0], -3670371, -832707174, 380386242, 104097468, false);
				int appendString = ReflectiveInvoker.appendStringId;
				Object[] labelArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				labelArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = label;
				StringBuilder withLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
				String uuid = (String) ReflectiveInvoker.invoke(this.serviceUuid, ReflectiveInvoker.objectToStringId,
						new Object[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0]);
				Object[] uuidArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				uuidArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = uuid;
				Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withLabel, appendString, uuidArgs), ReflectiveInvoker.toStringId,
						new Object[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) <= 1 ? 0 : one]));
				return 262;
			}

			if (this.serviceCharacteristic == null) {
				StringBuilder builder = new StringBuilder();
				String label = this.stringDecoder.decodeSplitKeys(1440588841, -2111069765, new byte[0], -434899836, false);
				int appendString = ReflectiveInvoker.appendStringId;
				Object[] labelArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) > 0 ? 1 : 0];
				labelArgs[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0] = label;
				StringBuilder withLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
				String uuid = (String) ReflectiveInvoker.invoke(ErrorCodes.CHARACTERISTIC_UUID, ReflectiveInvoker.objectToStringId,
						new Object[Integer.parseInt(this.stringDecoder.decodeA(-2144999287, new byte[0], -959864095, 324325172, false)) > 1 ? 1 : 0]);
				Object[] uuidArgs = new Object[Integer.parseInt(this.stringDecoder.decodeB(-1166662774, new byte[0], -1263161931, 414072693, 972543957, false)) <= 0 ? 0 : one];
				uuidArgs[0] = uuid;
				Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withLabel, appendString, uuidArgs), ReflectiveInvoker.toStringId,
						new Object[0]));
				return 263;
			}

			return 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Type erasure makes the cast to T a no-op at run time, so the original throwable
		// propagates as it is. The RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
