package ocs;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import app.core.*;
import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ServiceSocketClient {
    /**
     * Used by start when the port string does not parse as an int.
     */
    public static final int DEFAULT_PORT = 33100;
    public static final String TAG_CONNECT = FeedbackSender.decodeString("");
    public static final String TAG_SEND = StringCipher.decode("");
    public static final String TAG_RECEIVE = FeedbackSender.decodeString("");
    public static final String TAG_ERROR = StringCipher.decode("");
    /**
     * Size of the read buffer in runReceiveLoop, so one read delivers at most 1024 bytes; it also
     * caps how much body is taken from one read when a stored frame is finished.
     */
    public static final int BUFFER_SIZE = 1024;
    public int port;
    /**
     * Set by cancel; runReceiveLoop only checks it between passes, so a read that is already
     * blocked ends only by data, close or readTimeout.
     */
    public boolean stopRequested = false;
    public ServiceCallback listener;
    public String host;
    public String sessionKey;
    public String phoneId;
    public String titleText = null;
    public String messageText = null;
    public Context context = null;
    /**
     * True while a dispatch method is splitting and handling a read; runReceiveLoop skips its
     * follow-up read and uses 0 while it is set.
     */
    public boolean processing;
    /**
     * Upper bound for keepAliveCount; handleKeepAlive reconnects once this many pings are still
     * unanswered.
     */
    public int maxKeepAlive;
    /**
     * Pings sent since the last ping reply; the PING reply in handleServerMessage, the FEEDBACK
     * reply in handleClientMessage and connect on reconnect reset it.
     */
    public int keepAliveCount = 0;
    /**
     * Frames cut from reads for handleServerMessage; the last element may be a partial header or a
     * body still missing bytes. initialize only creates it for its matching mode, so otherwise it
     * stays null.
     */
    public Vector<PacketReader> pendingFrames = null;
    /**
     * Frames cut from reads for handleClientMessage, with the same tail rules as pendingFrames;
     * initialize only creates it for the other mode.
     */
    public Vector<RawPacket> clientFrames = null;
    /**
     * Timestamp tokens of requests sent with a session key, each waiting for a reply that echoes
     * it; consumePendingId removes one entry per matching reply.
     */
    public Vector<String> sentIds = null;
    /**
     * Socket read timeout set in connect; each expiry raises SocketTimeoutException in
     * runReceiveLoop, which drives the keep-alive and idle handling.
     */
    public int readTimeout;
    /**
     * How many read timeouts runReceiveLoop tolerates during INITIALIZING or AUTHENTICATING before
     * it closes the session; they are counted in attemptCount.
     */
    public int timeoutRetries;
    public int maxAttempts;
    /**
     * Shared by the initial connect loop, reconnect, the failure paths of connect and the timeout
     * counting; a handshake reply that reaches CONNECTED resets it to 0.
     */
    public int attemptCount = 0;
    /**
     * Pause in milliseconds before each reconnect in connect and between initial attempts in
     * runReceiveLoop.
     */
    public int retryDelayMs;
    public Socket socket = null;
    /**
     * Built once by createSslSocketFactory and reused for every later socket; cleared when
     * building fails.
     */
    public SSLContext sslContext = null;
    /**
     * Set by onServerClosed; the next pass of runReceiveLoop in READY sends one keep-alive and
     * clears it.
     */
    public boolean reconnectPending;
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * initialize creates only one of these two builders, picked by mode, and each send and
     * acknowledgement uses the builder of its own mode.
     */
    public RequestBuilder2 legacyProtocol = null;
    public PaymentRequestBuilder modernProtocol = null;
    /**
     * Display values copied from a QUERY reply in handleClientMessage and later passed with CONFIG
     * events inside a SessionHolder.
     */
    public TextStyle2 callState = null;
    /**
     * Attached only to INIT requests and only when non-blank; start never overwrites a stored
     * value with a blank one.
     */
    public String authToken = null;
    public String accountId = null;
    public Intent launchIntent = null;
    public ConnectionState state;
    public String mode = null;
    public String appKey = null;
    /**
     * Code delivered to listener.onEvent: 1 for CONFIG, 2 for RESULT, MESSAGE and one reportError
     * case, 3 for ERROR_NOTICE, a lost session and the other reportError case, 4 for REFUND, 5 for
     * PAYMENT.
     */
    public int resultCode = -1;

    // Frames start with a 9-byte header; a read may end inside a header or a body.
    private void bufferClientFrames(byte[] packetBytes) {
        // Appends one read to clientFrames: it first finishes the last stored frame if it is
        // incomplete, then cuts the rest into new frames. startIdx is the offset in packetBytes of
        // the next unused byte, and a null array adds nothing.
        int startIdx = 0;
        String TAG = FeedbackSender.decodeString("");
        String msg = "";
        if(packetBytes != null) {
            int TEMP_BUFFER_SIZE = packetBytes.length;
            // Index of the last stored frame; it is only used when the vector is non-empty.
            int index = clientFrames.size() - 1;
            msg = new StringBuilder().insert(0, StringCipher.decode("")).append(new String(packetBytes)).toString();
            PririRaLog.d(TAG, msg);
            if (!clientFrames.isEmpty()) {
                RawPacket clientBuffer = clientFrames.get(index);
                // A stored content length under 9 marks a header that was split across reads.
                if (clientBuffer.getContentLength() < 9) {
                    byte[] remainHeaderBytes = clientBuffer.getHeader();
                    int headerLen = remainHeaderBytes.length;
                    // Example: 4 header bytes stored gives remainHeaderSize 5, so the first 5
                    // bytes of this read complete the header.
                    int remainHeaderSize = 9 - headerLen;
                    if (TEMP_BUFFER_SIZE >= remainHeaderSize) {
                        byte[] missHeaderBytes = new byte[9];
                        System.arraycopy(remainHeaderBytes, 0, missHeaderBytes, 0, remainHeaderBytes.length);
                        System.arraycopy(packetBytes, 0, missHeaderBytes, headerLen, remainHeaderSize);
                        startIdx += remainHeaderSize;
                        RawPacket clientFrame = new RawPacket();
                        clientFrame.setHeader(missHeaderBytes);
                        int payloadLength = clientFrame.parsePayloadLength();
                        // The body taken here is capped by 1024 minus the header bytes just used
                        // and by what is left of this read. Example: a 100-byte read, 5 bytes used
                        // for the header, declared length 200: min(200, 1019, 95) gives 95 body
                        // bytes, and startIdx reaches 100, so the loop below adds nothing.
                        int availableBodyLen = BUFFER_SIZE - remainHeaderSize;
                        if (payloadLength > availableBodyLen)
                            payloadLength = availableBodyLen;
                        if (payloadLength > TEMP_BUFFER_SIZE - startIdx)
                            payloadLength = TEMP_BUFFER_SIZE - startIdx;
                        byte[] missingPayloadBytes = new byte[payloadLength];
                        System.arraycopy(packetBytes, startIdx, missingPayloadBytes, 0, payloadLength);
                        startIdx += payloadLength;
                        clientFrame.setBody(missingPayloadBytes);
                        // The completed frame replaces the partial one at the tail, so frames stay
                        // in the order received.
                        clientFrames.remove(index);
                        clientFrames.addElement(clientFrame);
                    } else {
                        // The read is too short to finish the header, so all of it joins the
                        // stored bytes and startIdx jumps to the end. Example: 3 bytes stored and
                        // 2 read store a 5-byte header that waits for the next read.
                        int len = remainHeaderBytes.length + TEMP_BUFFER_SIZE;
                        byte[] restBytes = new byte[len];
                        System.arraycopy(remainHeaderBytes, 0, restBytes, 0, remainHeaderBytes.length);
                        System.arraycopy(packetBytes, 0, restBytes, remainHeaderBytes.length, TEMP_BUFFER_SIZE);
                        RawPacket sendBuffer = new RawPacket();
                        sendBuffer.setHeader(restBytes);
                        clientFrames.remove(index);
                        clientFrames.addElement(sendBuffer);
                        startIdx = startIdx + TEMP_BUFFER_SIZE;
                    }
                } else {
                    // A positive getPayloadLength on a full header is treated as body bytes still
                    // missing.
                    if(clientBuffer.getPayloadLength() > 0) {
                        byte[] bodyBytes = clientBuffer.getBody();
                        int remainBodyBytesLength = clientBuffer.getPayloadLength();
                        // Takes the smallest of the missing count, 1024 and the read length;
                        // startIdx is 0 here, so the copy starts at the read's first byte.
                        // Example: 50 missing and 30 read appends all 30 bytes and the frame keeps
                        // waiting.
                        if (remainBodyBytesLength > BUFFER_SIZE)
                            remainBodyBytesLength = BUFFER_SIZE;
                        if (remainBodyBytesLength > TEMP_BUFFER_SIZE)
                            remainBodyBytesLength = TEMP_BUFFER_SIZE;
                        byte[] missBodyBytes = new byte[bodyBytes.length + remainBodyBytesLength];
                        System.arraycopy(bodyBytes, 0, missBodyBytes, 0, bodyBytes.length);
                        System.arraycopy(packetBytes, startIdx, missBodyBytes, bodyBytes.length, remainBodyBytesLength);
                        startIdx += remainBodyBytesLength;
                        RawPacket clientFrame = new RawPacket();
                        clientFrame.setHeader(clientBuffer.getHeader());
                        clientFrame.setBody(missBodyBytes);
                        clientFrames.remove(index);
                        clientFrames.addElement(clientFrame);
                    }
                }
            } else {
                // Nothing to finish, so cutting starts at the first byte of the read.
                startIdx = 0;
            }
            // Cuts whole frames until the read is used up; the return here skips the closing log
            // below.
            while (true) {
                if (startIdx >= TEMP_BUFFER_SIZE) {
                    return;
                }
                int dataLength = TEMP_BUFFER_SIZE - startIdx;
                RawPacket clientFrame = new RawPacket();

                // Fewer than 9 bytes left are stored as a partial header for the next read to
                // finish. Example: a 25-byte read whose first header declares 10 uses 19 bytes for
                // that frame, and the last 6 become a partial header.
                if(dataLength < 9) {
                    byte[] remainBytes = new byte[dataLength];
                    System.arraycopy(packetBytes, startIdx, remainBytes, 0, dataLength);
                    clientFrame.setHeader(remainBytes);
                    clientFrames.addElement(clientFrame);
                    TAG = FeedbackSender.decodeString("");
                    msg = "";
                    break;
                }
                byte[] headerBytes = new byte[9];
                System.arraycopy(packetBytes, startIdx, headerBytes, 0, 9);
                startIdx += 9;
                clientFrame.setHeader(headerBytes);
                int payloadLength = clientFrame.parsePayloadLength();
                // A body longer than the rest of the read is cut to what is there; the
                // continuation branch above is what appends later bytes to the tail frame.
                if (startIdx + payloadLength > TEMP_BUFFER_SIZE)
                    payloadLength = TEMP_BUFFER_SIZE - startIdx;

                byte[] bodyBytes = new byte[payloadLength];
                System.arraycopy(packetBytes, startIdx, bodyBytes, 0, payloadLength);
                startIdx += payloadLength;
                clientFrame.setBody(bodyBytes);
                clientFrames.addElement(clientFrame);
            }
        }
        // Reached on a null read or after a partial header was stored.
        PririRaLog.d(TAG, StringCipher.decode(msg));
    }

    private void dispatchServerFrames(byte[] packetBytes) {
        // Runs on the receive thread: it buffers the read, takes each complete frame from the head
        // of pendingFrames, parses its body into a ServiceResponseParser and then handles the
        // batch in order. processing is true for the whole call and false on both exits.
        processing = true;

        bufferServerFrames(packetBytes);
        if (pendingFrames.isEmpty()) {
            processing = false;
            return;
        }

        // Bounds the loop by the count before any removal; the loop reads index 0 each time
        // because each taken frame is removed.
        int totalBufferCount = pendingFrames.size();
        Vector<ServiceResponseParser> protocols = new Vector<>();
        ServiceResponseParser protocol;

        String rootType;
        PacketReader clientBuffer;
        int bufferedResultIdx = -1;
        for (int frameIndex = 0; frameIndex < totalBufferCount; frameIndex ++) {
            clientBuffer = pendingFrames.get(0);
            // Stops at the first incomplete frame, which stays with everything after it for a
            // later read.
            if(clientBuffer.getContentLength() < 9) {
                break;
            }
            if(clientBuffer.getPayloadLength() > 0) {
                break;
            }
            pendingFrames.remove(0);
            try {
                // The body is decoded with a named charset; a frame whose decoding or parsing
                // throws is logged and dropped.
                protocol = new ServiceResponseParser(context, new String(clientBuffer.getBody(), FeedbackSender.decodeString("")), false);
                rootType = protocol.getRootValueI2();
                // only the latest result frame of a batch is handled
                if (toMessageType(rootType) == MessageType.RESULT) {
                    // The first RESULT keeps its slot and each later one overwrites it, so a batch
                    // [RESULT a, PING, RESULT b] is handled as [RESULT b, PING].
                    if (bufferedResultIdx < 0) {
                        bufferedResultIdx = frameIndex;

                        protocols.add(protocol);
                    } else {
                        protocols.set(bufferedResultIdx, protocol);
                    }
                } else {
                    protocols.add(protocol);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, StringCipher.decode("")).append(e.getMessage()).toString());
                }
            }
        }
        // Handling runs after the whole batch is parsed, so replies sent by the handlers go out
        // only after every complete frame of this read was taken.
        for (int j = 0; j < protocols.size(); j++) {
            handleServerMessage(protocols.get(j));
        }
        protocols.clear();
        processing = false;
    }

    private void reportError(String message) {
        // Posts an error event with the given text; a blank message is only logged. The code is 3
        // when mode matches one constant and 2 otherwise, and it is stored in resultCode before
        // posting; the posted lambda reads that field when it runs on the main thread.
        int code;
        if (StringUtils2.isBlank(message)) {
            PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
            return;
        }
        if (mode.equals(StringCipher.decode(""))) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            code = 3;
        } else {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            code = 2;
        }
        resultCode = code;
        if (mode != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            final String finalMessage = message;
            handler.post(() -> listener.onEvent(resultCode, finalMessage, null));
        }
    }

    private void bufferServerFrames(byte[] packetBytes) {
        // Same splitting as bufferClientFrames, storing PacketReader frames in pendingFrames; the
        // worked examples there hold here byte for byte.
        String TAG = StringCipher.decode("");
        String msg = "";
        int startIdx = 0;
        if(packetBytes != null) {
            int TEMP_BUFFER_SIZE = packetBytes.length;
            int index = pendingFrames.size() - 1;
            msg = new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(new String(packetBytes)).toString();
            PririRaLog.d(TAG, msg);
            if (!pendingFrames.isEmpty()) {
                PacketReader remainBuffer = pendingFrames.get(index);
                // A stored content length under 9 means the tail frame still lacks header bytes.
                if (remainBuffer.getContentLength() < 9) {
                    byte[] remainHeaderBytes = remainBuffer.getHeader();
                    int headerLen = remainHeaderBytes.length;
                    int remainHeaderSize = 9 - headerLen;
                    if (TEMP_BUFFER_SIZE >= remainHeaderSize) {
                        byte[] missHeaderBytes = new byte[9];
                        System.arraycopy(remainHeaderBytes, 0, missHeaderBytes, 0, remainHeaderBytes.length);
                        System.arraycopy(packetBytes, 0, missHeaderBytes, headerLen, remainHeaderSize);
                        startIdx += remainHeaderSize;
                        PacketReader remainPacket = new PacketReader();
                        remainPacket.setHeader(missHeaderBytes);
                        int payloadLength = remainPacket.parsePayloadLength();
                        // Caps the first body at 1024 minus the header bytes just used and at the
                        // rest of the read.
                        int availableBodyLen = BUFFER_SIZE - remainHeaderSize;
                        if (payloadLength > availableBodyLen)
                            payloadLength = availableBodyLen;
                        if (payloadLength > TEMP_BUFFER_SIZE - startIdx)
                            payloadLength = TEMP_BUFFER_SIZE - startIdx;
                        byte[] missingPayloadBytes = new byte[payloadLength];
                        System.arraycopy(packetBytes, startIdx, missingPayloadBytes, 0, payloadLength);
                        startIdx += payloadLength;
                        remainPacket.setBody(missingPayloadBytes);
                        pendingFrames.remove(index);
                        pendingFrames.addElement(remainPacket);
                    } else {
                        int len = remainHeaderBytes.length + TEMP_BUFFER_SIZE;
                        byte[] restBytes = new byte[len];
                        System.arraycopy(remainHeaderBytes, 0, restBytes, 0, remainHeaderBytes.length);
                        System.arraycopy(packetBytes, 0, restBytes, remainHeaderBytes.length, TEMP_BUFFER_SIZE);
                        PacketReader sendBuffer = new PacketReader();
                        sendBuffer.setHeader(restBytes);
                        pendingFrames.remove(index);
                        pendingFrames.addElement(sendBuffer);
                        startIdx += TEMP_BUFFER_SIZE;
                    }
                } else {
                    // Continues a body still missing bytes, appending at most min(missing, 1024,
                    // read length) bytes from the start of the read.
                    if(remainBuffer.getPayloadLength() > 0) {
                        byte[] bodyBytes = remainBuffer.getBody();
                        int remainBodyBytesLength = remainBuffer.getPayloadLength();
                        if (remainBodyBytesLength > BUFFER_SIZE)
                            remainBodyBytesLength = BUFFER_SIZE;
                        if (remainBodyBytesLength > TEMP_BUFFER_SIZE)
                            remainBodyBytesLength = TEMP_BUFFER_SIZE;
                        byte[] missBodyBytes = new byte[bodyBytes.length + remainBodyBytesLength];
                        System.arraycopy(bodyBytes, 0, missBodyBytes, 0, bodyBytes.length);
                        System.arraycopy(packetBytes, startIdx, missBodyBytes, bodyBytes.length, remainBodyBytesLength);
                        startIdx += remainBodyBytesLength;
                        PacketReader missBuffer = new PacketReader();
                        missBuffer.setHeader(remainBuffer.getHeader());
                        missBuffer.setBody(missBodyBytes);
                        pendingFrames.remove(index);
                        pendingFrames.addElement(missBuffer);
                    }
                }
            } else {
                startIdx = 0;
            }
            while (true) {
                if (startIdx >= TEMP_BUFFER_SIZE) {
                    return;
                }
                int dataLength = TEMP_BUFFER_SIZE - startIdx;
                PacketReader buffer = new PacketReader();
                // A leftover under 9 bytes is kept as a partial header for the next read.
                if(dataLength < 9) {
                    byte[] remainBytes = new byte[dataLength];
                    System.arraycopy(packetBytes, startIdx, remainBytes, 0, dataLength);
                    buffer.setHeader(remainBytes);
                    pendingFrames.addElement(buffer);
                    TAG = StringCipher.decode("");
                    msg = "";
                    break;
                }
                byte[] headerBytes = new byte[9];
                System.arraycopy(packetBytes, startIdx, headerBytes, 0, 9);
                startIdx += 9;
                buffer.setHeader(headerBytes);
                int payloadLength = buffer.parsePayloadLength();
                if (startIdx + payloadLength > TEMP_BUFFER_SIZE)
                    payloadLength = TEMP_BUFFER_SIZE - startIdx;

                byte[] bodyBytes = new byte[payloadLength];
                System.arraycopy(packetBytes, startIdx, bodyBytes, 0, payloadLength);
                startIdx += payloadLength;
                buffer.setBody(bodyBytes);
                pendingFrames.addElement(buffer);
            }
        }
        PririRaLog.d(TAG, FeedbackSender.decodeString(msg));
    }

    private String currentTimestamp() {
        // Formats the current time with a fixed pattern; the result is the request token that
        // sendMessage records in sentIds, so two requests formatted to the same string get equal
        // tokens and consumePendingId removes the first one.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.decode(""));
        Date now = new Date();
        return dateFormat.format(now);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Socket openSocket(boolean SSL_Enabled, String host, int port) {
        // Returns a connected socket, or null on any failure, which callers treat as a failed
        // attempt. For TLS it connects with a 5000 ms connect timeout and a 5000 ms read timeout
        // and starts the handshake here, so handshake failures surface in this method; connect
        // later replaces the read timeout with readTimeout. The plain branch uses the blocking
        // constructor with no connect timeout.
        Socket sc = null;
        try {
            if(SSL_Enabled)
            {
                PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
                SSLSocketFactory factory = createSslSocketFactory();
                // Without a factory there is no socket, and the caller sees null.
                if(factory == null) {
                    PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
                    return null;
                }
                sc = factory.createSocket();
                InetSocketAddress addr = new InetSocketAddress(host, port);
                sc.connect(addr, 5000);
                sc.setSoTimeout(5000);
                ((SSLSocket) sc).startHandshake();
            } else {
                sc = new Socket(host, port);
            }
        }
        catch (UnknownHostException e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            sc = null;
        }
        catch (IOException e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            sc = null;
        }
        catch (Exception e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            if (this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(e.getMessage()).toString());
            }
            sc = null;
        }
        return sc;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private SSLSocketFactory createSslSocketFactory() {
        // Builds the TLS socket factory from two raw resources: one holds Base64 text that
        // decrypts to a keystore password, the other the keystore, which serves both for the
        // client key managers and as the trust store. The SSLContext is cached in sslContext, so
        // later calls return at once; any failure returns null and clears the cache.
        try {
            if(sslContext != null) {
                return sslContext.getSocketFactory();
            }

            int resId = 0;
            String caPassword;
            try {
                resId = ResourceUtil.getIdentifier(context, StringCipher.decode(""), FeedbackSender.decodeString(""));
                InputStream caInData = context.getResources().openRawResource(resId);
                // Only the first 32 bytes of the resource are read; a read that returns no bytes
                // yields null.
                byte[] encodedCaPassword = new byte[32];
                if (caInData.read(encodedCaPassword) > 0) {
                    Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
                    byte[] encodedCaPasswordBytes = Base64.decode(encodedCaPassword, Base64.DEFAULT);
                    // The same 16 bytes serve as key and IV: the passphrase bytes are copied in,
                    // cut to 16 when longer and zero-padded when shorter. Example: a 10-byte
                    // passphrase fills bytes 0 to 9 and leaves 10 to 15 zero.
                    byte[] keyAndIv = new byte[16];
                    byte[] passwordBytes = FeedbackSender.decodeString("").getBytes(StandardCharsets.UTF_8);
                    int size = passwordBytes.length;
                    if (size > keyAndIv.length) {
                        size = keyAndIv.length;
                    }
                    System.arraycopy(passwordBytes, 0, keyAndIv, 0, size);
                    SecretKeySpec key = new SecretKeySpec(keyAndIv, StringCipher.decode(""));
                    IvParameterSpec ivSpec = new IvParameterSpec(keyAndIv);
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, key, ivSpec);
                    caPassword = new String(cipher.doFinal(encodedCaPasswordBytes), StandardCharsets.UTF_8);
                } else {
                    return null;
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(e.getMessage()).toString());
                }
                return null;
            }


            // A blank password stops the build before the keystore is opened.
            if(StringUtils2.isBlank(caPassword)) {
                return null;
            }
            KeyStore trustStore = KeyStore.getInstance(StringCipher.decode(""));
            resId = ResourceUtil.getIdentifier(context, FeedbackSender.decodeString(""), StringCipher.decode(""));
            InputStream data = context.getResources().openRawResource(resId);
            trustStore.load(data, caPassword.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password unlocks the keystore and its private keys.
            keyManagerFactory.init(trustStore, caPassword.toCharArray());
            TrustManagerFactory trustManagerFactory =  TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            sslContext = SSLContext.getInstance(FeedbackSender.decodeString(""));
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // A null SecureRandom lets the provider choose its default source.
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);
            return sslContext.getSocketFactory();
        }
        catch (Exception e)
        {
            sslContext = null;
            PririRaLog.i(StringCipher.decode(""), FeedbackSender.decodeString(""));
            PririRaLog.printStackTrace(e);
            if (this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, StringCipher.decode("")).append(e.getMessage()).toString());
            }
            return null;
        }
    }

    private MessageType toMessageType(String typeString) {
        // Maps a type string to MessageType by case-insensitive comparison with each constant in
        // turn; the first match wins, and anything unmatched becomes UNKNOWN, which both handlers
        // pass to their default branch. A null argument throws NullPointerException from
        // equalsIgnoreCase.
        if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.INIT;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.RESULT;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.KEEP_ALIVE;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.PING;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.AUTH_LEGACY;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.ERROR_NOTICE;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.PAYMENT;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.REFUND;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.QUERY;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.CONFIG;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.KEEP_ALIVE_MODERN;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.FEEDBACK;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.AUTH_MODERN;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.MESSAGE;
        }
        else if (typeString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return MessageType.SESSION;
        }
        else if (typeString.equalsIgnoreCase(StringCipher.decode(""))) {
            return MessageType.PREFIX;
        }
        else {
            return MessageType.UNKNOWN;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void reconnect() {
        // Tries to reopen the session after a lost connection, and does nothing in READY or
        // CLOSED. Each try calls connect(true), which tears down the old socket and sleeps
        // retryDelayMs first. On success the state becomes AUTHENTICATING, so the next pass of
        // runReceiveLoop sends the auth message; when the tries run out the state is CLOSED and
        // messageText goes to reportError.
        String TAG = StringCipher.decode("");
        String msg = new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(state.name()).toString();
        PririRaLog.i(TAG, msg);
        if(state == ConnectionState.READY || state == ConnectionState.CLOSED) {
            return;
        }
        // attemptCount restarts at 0; connect also adds to it on some failures, so the loop may
        // make fewer than maxAttempts tries.
        for(attemptCount = 0; attemptCount < maxAttempts;) {
            if(connect(true)) {
                state = ConnectionState.AUTHENTICATING;
                PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                return;
            }
            attemptCount++;
        }
        state = ConnectionState.CLOSED;
        PririRaLog.i(StringCipher.decode(""), FeedbackSender.decodeString(""));
        reportError(messageText);
    }

    private void sendFeedback(String feedbackType, String feedbackMessage)
    {
        // Sends one push feedback built from the context: the first argument becomes the feedback
        // code and the second the service class, with launchIntent passed along to FeedbackSender.
        RequestFeedbackData fbParam = new RequestFeedbackData(context);
        fbParam.setServiceClass(feedbackMessage);
        fbParam.setFeedbackCode(feedbackType);

        FeedbackSender feedbackSender = new FeedbackSender(context, fbParam, launchIntent);
        feedbackSender.sendPushFeedback();
    }

    private void sendMessage(MessageType type) {
        // Sends a request whose token is recorded for reply matching.
        sendMessage(type, true);
    }

    private void sendMessage(MessageType type, boolean useSessionKey) {
        // Uses a fixed default content.
        sendMessage(type, useSessionKey, StringCipher.decode(""));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void sendMessage(MessageType type, boolean useSessionKey, String content) {
        // Builds and writes one request for the current mode. A closed or output-shut socket
        // starts reconnect and the message is dropped, not queued. With useSessionKey the fresh
        // timestamp becomes the request token and goes into sentIds; acknowledgements pass false,
        // reuse the token the server sent and record nothing.
        String requestMessage = null;
        if(socket.isClosed() || socket.isOutputShutdown()) {
            reconnect();
            return;
        }
        String sessionToken = currentTimestamp();
        // The mode picks the builder; only INIT carries authToken and accountId, and each only
        // when non-blank.
        if(mode.equals(FeedbackSender.decodeString(""))) {
            if(useSessionKey) {
                legacyProtocol.setSessionToken(sessionToken);
                if(type == MessageType.INIT) {
                    if(!StringUtils2.isBlank(authToken)) {
                        legacyProtocol.setFirstCode(authToken);
                    }
                    if(!StringUtils2.isBlank(accountId)) {
                        legacyProtocol.setSecondCode(accountId);
                    }
                }
            }
            requestMessage = legacyProtocol.encodeWithLength(type, useSessionKey, content);
            // An empty build result sends nothing and records no token.
            if(requestMessage == null || requestMessage.length() == 0) {
                return;
            }
        }
        else {
            if(useSessionKey) {
                modernProtocol.setToken(sessionToken);
                if(type == MessageType.INIT) {
                    if(!StringUtils2.isBlank(authToken)) {
                        modernProtocol.setUserId(authToken);
                    }
                    if(!StringUtils2.isBlank(accountId)) {
                        modernProtocol.setSessionId(accountId);
                    }
                }
            }
            requestMessage = modernProtocol.buildPayload(type, useSessionKey, content);
            if(requestMessage == null || requestMessage.length() == 0) {
                PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                return;
            }
        }
        try {
            if(useSessionKey) {
                // The token is recorded before the write, so it is in sentIds even when the write
                // fails.
                sentIds.addElement(sessionToken);
            }
            byte[] writeBytes = requestMessage.getBytes(StringCipher.decode(""));
            outputStream.write(writeBytes);
            outputStream.flush();
            return;
        } catch (UnsupportedEncodingException e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            return;
        } catch (IOException e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            reconnect();
            return;
        } catch (Exception e) {
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            PririRaLog.printStackTrace(e);
            onServerClosed();
            return;
        }
    }

    private void handleServerMessage(ServiceResponseParser response) {
        String logMsg;
        MessageType msgType;
        String rootKString;
        int rootIValue;
        String rootAString;
        String configJ2String;
        msgType = toMessageType(response.getRootValueI2());
        rootKString = response.getRootValueK();
        rootIValue = Integer.parseInt(response.getRootValueI());
        rootAString = response.getRootValueF();
        if(!rootKString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return;
        }
        if(rootIValue > 5) {
            return;
        }
        configJ2String = response.getConfigValueJ2();
        switch(msgType) {
            case INIT:
            case AUTH_LEGACY:
                // A missing or different J2 value ends the session, since CLOSED makes
                // runReceiveLoop stop on its next pass.
                if(StringUtils2.isBlank(configJ2String) || !StringCipher.decode("").equalsIgnoreCase(configJ2String)) {
                    PririRaLog.i(FeedbackSender.decodeString(""), StringCipher.decode(""));
                    state = ConnectionState.CLOSED;
                    return;
                }
                if(!rootAString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
                    return;
                }
                // The reply must echo a token this client sent and still waits for; a match is
                // removed, so a repeated reply is ignored.
                if(!consumePendingId(response.getConfigValueD())) {
                    return;
                }
                state = ConnectionState.CONNECTED;
                // A completed handshake clears the retry count.
                attemptCount = 0;
                // AUTH_LEGACY is the handshake after reconnect, so the launcher's listener and the
                // feedback only run for INIT.
                if(msgType == MessageType.AUTH_LEGACY) {
                    return;
                }
                StatusCallback callback = LauncherPririRa.getInstance().getServiceListener();
                if(callback != null) {
                    callback.onComplete();
                }
                sendFeedback(StringCipher.decode(""), FeedbackSender.decodeString(""));
                logMsg = new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(response).toString();
                PririRaLog.d(StringCipher.decode(""), logMsg);
                return;
            case KEEP_ALIVE:
                if(!rootAString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                if(!consumePendingId(response.getConfigValueD())) {
                    return;
                }
                // A keep-alive reply carrying the constant J2 value ends the session.
                if(FeedbackSender.decodeString("").equalsIgnoreCase(configJ2String)) {
                    state = ConnectionState.CLOSED;
                    return;
                }
                break;
            case PING:
                if(!rootAString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                if(!consumePendingId(response.getConfigValueD())) {
                    return;
                }
                // A ping reply with the constant J2 value clears keepAliveCount, so
                // handleKeepAlive keeps pinging instead of reconnecting.
                if(FeedbackSender.decodeString("").equalsIgnoreCase(configJ2String)) {
                    keepAliveCount = 0;
                    return;
                }
                break;
            case RESULT:
                if(state != ConnectionState.CONNECTED) {
                    return;
                }
                if(!rootAString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                // The posted lambda reads resultCode when it runs on the main thread, not when it
                // is posted.
                resultCode = 2;
                DelegateHolder delegate = new DelegateHolder();
                delegate.setDelegate(response);
                Handler displatchHandler = new Handler(Looper.getMainLooper());
                displatchHandler.post(() -> listener.onEvent(resultCode, null, delegate));
                // The acknowledgement reuses the server's D and C values as token and first code
                // and passes useSessionKey false, so no token is recorded.
                legacyProtocol.setSessionToken(response.getConfigValueD());
                legacyProtocol.setFirstCode(response.getConfigValueC());
                sendMessage(msgType, false);
                return;
            case ERROR_NOTICE:
                if(!rootAString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
                    return;
                }
                // ERROR_NOTICE needs no CONNECTED state; after the event and acknowledgement it
                // moves to READY, where runReceiveLoop sends no more handshakes and closes the
                // session when its read loop ends.
                resultCode = 3;
                Handler dispatchHandler2 = new Handler(Looper.getMainLooper());
                dispatchHandler2.post(() -> listener.onEvent(resultCode, null, null));
                legacyProtocol.setSessionToken(response.getConfigValueD());
                legacyProtocol.setFirstCode(response.getConfigValueC());
                sendMessage(msgType, false);
                state = ConnectionState.READY;
                Handler dispatchHandler3 = new Handler(Looper.getMainLooper());
                dispatchHandler3.post(() -> listener.onStart());
                return;
            case PAYMENT:
                if(state != ConnectionState.CONNECTED) {
                    return;
                }
                if(!rootAString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                // PAYMENT posts code 5 and REFUND below posts 4, each with the reply wrapped in a
                // DelegateHolder.
                resultCode = 5;
                DelegateHolder delegate1 = new DelegateHolder();
                delegate1.setDelegate(response);
                Handler payHandler = new Handler(Looper.getMainLooper());
                payHandler.post(() -> listener.onEvent(resultCode, null, delegate1));
                legacyProtocol.setSessionToken(response.getConfigValueD());
                legacyProtocol.setFirstCode(response.getConfigValueC());
                sendMessage(msgType, false);
                return;
            case REFUND:
                if(state != ConnectionState.CONNECTED) {
                    return;
                }
                if(!rootAString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
                    return;
                }
                resultCode = 4;
                DelegateHolder delegate2 = new DelegateHolder();
                delegate2.setDelegate(response);
                Handler refundHandler = new Handler(Looper.getMainLooper());
                refundHandler.post(() -> listener.onEvent(resultCode, null, delegate2));
                legacyProtocol.setSessionToken(response.getConfigValueD());
                legacyProtocol.setFirstCode(response.getConfigValueC());
                sendMessage(msgType, false);
                return;
            default:
                break;
        }
    }

    private void handleClientMessage(ServiceConfig config) {
        // Acts on one parsed ServiceConfig in the mode that uses clientFrames, in the same pattern
        // as handleServerMessage with other fields. The name gives the type, the title must be
        // non-blank and match one of two constants, the host must be non-blank and the label must
        // parse to at most 5. The pending token comes from getRegionEndpointAlt and the state
        // check from getRegionPath.
        String configTitleString;
        MessageType msgType;
        String configNameString;
        String configHostString;
        int configLabelValue;
        msgType = toMessageType(config.getName());
        configNameString = config.getTitle();
        configLabelValue = Integer.parseInt(config.getLabel());
        configHostString = config.getHost();
        if(StringUtils2.isBlank(configNameString)) {
            return;
        }
        if(StringUtils2.isBlank(configHostString)) {
            return;
        }
        if(!configNameString.equalsIgnoreCase(StringCipher.decode("")) && !configNameString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
            return;
        }
        if(configLabelValue > 5) {
            return;
        }
        configTitleString = config.getRegionPath();

        switch(msgType) {
            case QUERY:
            case AUTH_MODERN:
                // A different region path ends the session.
                if(!StringCipher.decode("").equalsIgnoreCase(configTitleString))
                {
                    PririRaLog.i(FeedbackSender.decodeString(""), StringCipher.decode(""));
                    state = ConnectionState.CLOSED;
                    return;
                }
                if(!configHostString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
                    return;
                }
                if(!consumePendingId(config.getRegionEndpointAlt())) {
                    return;
                }
                state = ConnectionState.CONNECTED;
                attemptCount = 0;
                if(msgType == MessageType.AUTH_MODERN) {
                    return;
                }
                StatusCallback callback = LauncherPririRa.getInstance().getServiceListener();
                if(callback != null) {
                    PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                    callback.onComplete();
                }
                sendFeedback(StringCipher.decode(""), FeedbackSender.decodeString(""));
                PririRaLog.d(StringCipher.decode(""), new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(config).toString());

                // Six display values from the QUERY reply are kept in callState for later CONFIG
                // events.
                callState.setScale(config.getDataSubtitle());
                callState.setText(config.getDataTitle());
                callState.setColor(config.getInfoTitle());
                callState.setTextSize(config.getInfoSubtitle());
                callState.setTypeface(config.getInfoDescription());
                callState.setGravity(config.getInfoCount());
                return;
            case KEEP_ALIVE_MODERN:
                if(!configHostString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                if(!consumePendingId(config.getRegionEndpointAlt())) {
                    return;
                }
                if(FeedbackSender.decodeString("").equalsIgnoreCase(configTitleString))
                {
                    state = ConnectionState.CLOSED;
                    return;
                }
                break;
            // A FEEDBACK reply with the constant region path is the ping reply of this mode and
            // clears keepAliveCount.
            case FEEDBACK:
                if(!configHostString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                if(!consumePendingId(config.getRegionEndpointAlt())) {
                    return;
                }
                if(!FeedbackSender.decodeString("").equalsIgnoreCase(configTitleString)) {
                    return;
                }
                keepAliveCount = 0;
                return;
            case CONFIG:
                if(state != ConnectionState.CONNECTED) {
                    return;
                }
                if(!configHostString.equalsIgnoreCase(StringCipher.decode(""))) {
                    return;
                }
                // CONFIG posts code 1 with callState as primary and the config as secondary, then
                // acknowledges with the server's endpoint and label values.
                resultCode = 1;
                SessionHolder sessionHolder = new SessionHolder();
                sessionHolder.setPrimary(callState);
                sessionHolder.setSecondary(config);
                Handler sessionHandler = new Handler(Looper.getMainLooper());
                sessionHandler.post(() -> listener.onEvent(resultCode, null, sessionHolder));
                modernProtocol.setToken(config.getRegionEndpointAlt());
                modernProtocol.setUserId(config.getRegionLabel());
                sendMessage(msgType, false);
                return;
            case MESSAGE:
                if(!configHostString.equalsIgnoreCase(FeedbackSender.decodeString(""))) {
                    return;
                }
                // MESSAGE needs no CONNECTED state; it posts, acknowledges, moves to READY and
                // posts onStart.
                resultCode = 2;
                Handler statusHandler = new Handler(Looper.getMainLooper());
                statusHandler.post(() -> listener.onEvent(resultCode, null, null));
                modernProtocol.setToken(config.getRegionEndpointAlt());
                modernProtocol.setUserId(config.getRegionLabel());
                sendMessage(msgType, false);
                state = ConnectionState.READY;
                Handler modernHandler= new Handler(Looper.getMainLooper());
                modernHandler.post(() -> listener.onStart());
                return;
            default:
                break;
        }
    }

    private void dispatchClientFrames(byte[] packetBytes) {
        RawPacket clientBuffer;
        String TAG = StringCipher.decode("");
        String msg = FeedbackSender.decodeString("");
        // Same batch flow as dispatchServerFrames over clientFrames, parsing bodies into
        // ServiceConfig with appKey and coalescing CONFIG frames instead of RESULT.
        processing = true;
        bufferClientFrames(packetBytes);
        if (clientFrames.isEmpty()) {
            processing = false;
            PririRaLog.d(TAG, msg);
            return;
        }
        int totalBufferCount = clientFrames.size();
        Vector<ServiceConfig> configs = new Vector<>();
        ServiceConfig config;

        String rootType;
        int bufferedResultIdx = -1;
        for (int frameIndex = 0; frameIndex < totalBufferCount; frameIndex ++) {
            clientBuffer = clientFrames.get(0);
            if(clientBuffer.getContentLength() < 9) {
                break;
            }
            if(clientBuffer.getPayloadLength() > 0) {
                break;
            }
            clientFrames.remove(0);
            try {
                config = new ServiceConfig(context, new String(clientBuffer.getBody(), StringCipher.decode("")), appKey);
                rootType = config.getName();
                // only the latest config frame of a batch is handled
                if (toMessageType(rootType) == MessageType.CONFIG) {
                    // Example: [CONFIG a, FEEDBACK, CONFIG b] is handled as [CONFIG b, FEEDBACK].
                    if (bufferedResultIdx < 0) {
                        bufferedResultIdx = frameIndex;

                        configs.add(config);
                    } else {
                        configs.set(bufferedResultIdx, config);
                    }
                } else {
                    configs.add(config);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(e.getMessage()).toString());
                }
            }
        }
        for (int j = 0; j < configs.size(); j++) {
            handleClientMessage(configs.get(j));
        }
        configs.clear();
        processing = false;
    }

    private boolean consumePendingId(String id) {
        String foundId;
        // Returns true and removes the first entry equal to id when one exists; a null or empty id
        // and an empty sentIds give false. Each sent token matches at most one reply.
        if(id == null || id.length() == 0) {
            return false;
        }
        String TAG = StringCipher.decode("");
        String msg = FeedbackSender.decodeString("");
        int sentCount = sentIds.size();
        if(sentCount == 0) {
            return false;
        }
        for(int index = 0; index < sentCount; index++) {
            foundId = sentIds.get(index);
            if(id.equals(foundId)) {
                // Removing and returning at once keeps the loop from reading past the shortened
                // vector.
                sentIds.remove(index);
                PririRaLog.d(TAG, msg);
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean connect(boolean reconnect) {
        String msg;
        PririRaLog.d(FeedbackSender.decodeString(""), new StringBuilder().insert(0, StringCipher.decode("")).append(reconnect).append(FeedbackSender.decodeString("")).append(attemptCount).toString());
        // Checks the retry budget before any socket work; FAILED stops runReceiveLoop.
        if(attemptCount >= maxAttempts) {
            state = ConnectionState.FAILED;
            return false;
        }
        msg = new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(host).append(StringCipher.decode("")).append(port).toString();
        PririRaLog.d(StringCipher.decode(""), msg);
        try {
            // Reconnect path: drops half-read frames of the active mode, since bytes from a new
            // socket cannot continue them, resets keepAliveCount, closes the old streams and
            // socket, then waits retryDelayMs. An interrupt during the wait returns false.
            if(reconnect) {
                keepAliveCount = 0;
                if(mode.equals(FeedbackSender.decodeString(""))) {
                    if(pendingFrames != null) {
                        pendingFrames.clear();
                    }
                } else {
                    if(clientFrames != null) {
                        clientFrames.clear();
                    }
                }
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (outputStream != null) {
                    outputStream.close();
                    outputStream = null;
                }
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException e) {
                    PririRaLog.printStackTrace(e);
                    return false;
                }
            }
            // Always asks for TLS; a null socket marks FAILED without counting an attempt.
            if ((socket = openSocket(true, host, port)) != null) {
                PririRaLog.d(StringCipher.decode(""), new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(socket.isConnected()).toString());
            } else {
                state = ConnectionState.FAILED;
                return false;
            }
            if(!socket.isConnected()) {
                inputStream = null;
                outputStream = null;
                attemptCount += 1;
                state = ConnectionState.FAILED;
                return false;
            }

            // readTimeout replaces the 5000 ms handshake timeout, and TCP_NODELAY sends small
            // requests at once.
            socket.setSoTimeout(readTimeout);
            socket.setTcpNoDelay(true);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            if ((inputStream != null) && (outputStream != null)) {
                return true;
            }

            if (socket != null) {
                socket.close();
                socket = null;
            }
            return false;
        } catch (IOException e) {
            PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
            PririRaLog.printStackTrace(e);
            attemptCount += 1;
            state = ConnectionState.FAILED;
        }
        catch (Exception e) {
            if (this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, StringCipher.decode("")).append(e.getMessage()).toString());
            }
        }
        return false;
    }

    private void initialize() {
        // Prepares a session: a fresh callState, the frame buffer of the active mode, an empty
        // sentIds, then device and configuration values. If DeviceInfoStore lacks any value it
        // returns before setting the state or building a builder. Otherwise it loads the limits
        // and two resource strings, sets INITIALIZING and builds one builder.
        callState = new TextStyle2();
        processing = false;

        String TAG = FeedbackSender.decodeString("");
        String msg;
        if(mode.equals(StringCipher.decode(""))) {
            if(pendingFrames == null) {
                pendingFrames = new Vector<>();
            } else {
                pendingFrames.clear();
            }
        } else {
            if(clientFrames == null) {
                clientFrames = new Vector<>();
            } else {
                clientFrames.clear();
            }
        }
        if(sentIds == null) {
            sentIds = new Vector<>();
        } else {
            sentIds.clear();
        }

        DeviceInfoStore info = DeviceInfoStore.getInstance();
        info.init(context);
        if(!info.hasAllValues()) {
            msg = new StringBuilder().insert(0, StringCipher.decode("")).append(state.name()).toString();
            PririRaLog.d(TAG, msg);
            return;
        }

        ConfigStore configStore = ConfigStore.getInstance();
        configStore.initialize(context);

        // maxAttempts bounds both connect loops, and timeoutRetries bounds read timeouts before a
        // handshake reply.
        maxKeepAlive = configStore.getMaxAttempts();
        readTimeout = configStore.getTimeoutMillis();
        timeoutRetries = configStore.getRetryInterval();
        maxAttempts = configStore.getRetryCount();
        retryDelayMs = configStore.getRequestTimeoutMillis();

        if(context != null) {
            int titleResourceId = ResourceUtil.getIdentifier(context, FeedbackSender.decodeString(""), StringCipher.decode(""));
            int messageResourceId = ResourceUtil.getIdentifier(context, FeedbackSender.decodeString(""), StringCipher.decode(""));
            // messageText is the text reportError shows when connecting gives up.
            titleText = context.getResources().getString(titleResourceId);
            messageText = context.getResources().getString(messageResourceId);
        }
        state = ConnectionState.INITIALIZING;

        if(mode.equals(FeedbackSender.decodeString(""))) {
            legacyProtocol = new RequestBuilder2(context, info, sessionKey);
        } else {
            modernProtocol = new PaymentRequestBuilder(context, info, sessionKey, appKey);
        }
        msg = new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(state.name()).toString();
        PririRaLog.d(StringCipher.decode(""), msg);
    }

    private void handleKeepAlive() {
        String msg;
        // Runs on a read timeout in CONNECTED during a call. Example with maxKeepAlive 3: three
        // timeouts send three pings; if none is answered, the fourth timeout finds keepAliveCount
        // at 3 and reconnects instead. A ping reply resets the count to 0.
        msg = new StringBuilder().insert(0, StringCipher.decode("")).append(keepAliveCount).toString();
        PririRaLog.i(FeedbackSender.decodeString(""), msg);
        if(keepAliveCount >= maxKeepAlive) {
            reconnect();
            PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
            return;
        }
        sendMessage(MessageType.PING);
        keepAliveCount++;
    }

    public void cancel() {
        // Only raises the flag; runReceiveLoop stops at its next check.
        stopRequested = true;
    }

    public void onServerClosed() {
        // Called when a send fails in an unexpected way. It acts only while the socket still reads
        // as open and the state is CONNECTED: it posts code 3, moves to READY and sets
        // reconnectPending, so the next loop pass sends one keep-alive. A closed socket or any
        // other state leaves everything as it is.
        PririRaLog.i(FeedbackSender.decodeString(""), StringCipher.decode(""));
        if(socket == null) {
            return;
        }
        if(!socket.isInputShutdown() && !socket.isClosed()) {
            if(state != ConnectionState.CONNECTED) {
                return;
            }
            resultCode = 3;
            if(mode != null) {
                Handler recoveryHandler = new Handler(Looper.getMainLooper());
                recoveryHandler.post(() -> listener.onEvent(resultCode, null, null));
            }
            state = ConnectionState.READY;
            reconnectPending = true;
            Handler eventHandler = new Handler(Looper.getMainLooper());
            eventHandler.post(() -> listener.onStart());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void start(ServiceCallback callback, Context context, String host, String port, String sessionKey, String phoneId, String authToken, String accountId, String appKey, Intent launchIntent, String mode) {
        // Stores the session parameters, queues the session task and returns at once. A port that
        // does not parse falls back to DEFAULT_PORT, and a blank authToken or accountId keeps any
        // earlier value. The task runs initialize and runReceiveLoop, posts onStart, closes the
        // streams and socket, sets CLOSED, posts code 3 and posts onStop last. If the executor
        // singleton is null, nothing runs.
        listener = callback;
        try {
            this.port = Integer.parseInt(port);
        }
        catch (NumberFormatException e) {
            this.port = DEFAULT_PORT;
        }

        this.context = context;
        this.host = host;
        this.sessionKey = sessionKey;
        this.phoneId = phoneId;
        this.appKey = appKey;
        this.mode = mode;

        if(!StringUtils2.isBlank(authToken)) {
            this.authToken = authToken;
        }
        if(!StringUtils2.isBlank(accountId)) {
            this.accountId = accountId;
        }
        this.launchIntent = launchIntent;

        try {
            Runnable task;

            TaskExecutor executor = TaskExecutor.getInstance();
            if(executor != null) {
                // A terminated executor is rebuilt, so a start after shutdown can still run its
                // task.
                if(executor.getExecutor().isTerminated()) {
                    executor.ensureExecutor();
                }
            }
            if(executor != null) {
                task = () -> {
                    initialize();
                    String msg = new StringBuilder().insert(0, StringCipher.decode("")).append(state.name()).toString();
                    PririRaLog.d(FeedbackSender.decodeString(""), msg);

                    runReceiveLoop();
                    Handler myHandler = new Handler(Looper.getMainLooper());
                    myHandler.post(() -> listener.onStart());

                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }

                        if (socket != null) {
                            socket.close();
                        }
                        inputStream = null;
                        outputStream = null;
                        socket = null;

                        state = ConnectionState.CLOSED;
                        // The closing event carries code 3 whatever ended the loop.
                        resultCode = 3;
                        if(this.mode != null) {
                            Handler myHandler2 = new Handler(Looper.getMainLooper());
                            myHandler2.post(() -> listener.onEvent(resultCode, null, null));
                        }
                    } catch (IOException ex) {
                        PririRaLog.printStackTrace(ex);
                    } catch (Exception ex) {
                        PririRaLog.printStackTrace(ex);
                        if (this.context != null) {
                            PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(ex.getMessage()).toString());
                        }
                    }
                    PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                    Handler stopHandler = new Handler(Looper.getMainLooper());
                    stopHandler.post(() -> listener.onStop());
                };
                executor.getExecutor().execute(task);
            }
        }
        catch (Exception ex) {
            // A failure while queuing shuts the shared executor down, which also ends
            // runReceiveLoop in any task still running.
            PririRaLog.e(FeedbackSender.decodeString(""), ex.getMessage());
            TaskExecutor.getInstance().shutdownExecutor();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void runReceiveLoop() {
        // Owns the connection on the executor thread. While still INITIALIZING it connects with up
        // to maxAttempts tries; then each pass of the outer loop sends the message the state calls
        // for and reads until the stream ends, while read timeouts, IO errors and other exceptions
        // each move the state. The loop ends on CLOSED, FAILED or cancel, and returns on executor
        // shutdown.
        byte[] readBuffer = new byte[BUFFER_SIZE];
        int readSize = 0;
        int frameCount;

        // Skipped when initialize returned early, since the state is then not INITIALIZING.
        if(state == ConnectionState.INITIALIZING) {
            for(attemptCount = 0; attemptCount < maxAttempts;) {
                if(connect(false)) {
                    break;
                }
                else if(stopRequested) {
                    break;
                }
                else if(TaskExecutor.getInstance().getExecutor().isShutdown()) {
                    break;
                }

                // An interrupt is logged and the retry goes on.
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException e) {
                    PririRaLog.d(FeedbackSender.decodeString(""), StringCipher.decode(""));
                    PririRaLog.printStackTrace(e);
                }
                attemptCount++;
            }
            PririRaLog.d(FeedbackSender.decodeString(""), new StringBuilder().insert(0, StringCipher.decode("")).append(attemptCount).toString());
            // Failure is reported only when attemptCount ends equal to maxAttempts; an early stop
            // or shutdown skips it. The feedback values depend on mode.
            if(attemptCount == maxAttempts) {
                if(mode.equals(FeedbackSender.decodeString(""))) {
                    sendFeedback(StringCipher.decode(""), FeedbackSender.decodeString(""));
                    reportError(messageText);
                }
                else if(mode.equals(StringCipher.decode(""))) {
                    sendFeedback(FeedbackSender.decodeString(""), StringCipher.decode(""));
                    reportError(messageText);
                }
            }
        }
        while (true) {
            if(state == ConnectionState.CLOSED) {
                break;
            }
            else if(state == ConnectionState.FAILED) {
                break;
            }
            else if(stopRequested) {
                break;
            }
            else if(TaskExecutor.getInstance().getExecutor().isShutdown()) {
                return;
            }

            try {
                // An unconnected socket ends the method.
                if (!socket.isConnected()) {
                    return;
                }
                // Handshake messages are resent on each pass while the state stays INITIALIZING or
                // AUTHENTICATING; a matching reply moves it to CONNECTED.
                if(state == ConnectionState.INITIALIZING) {
                    if(mode.equals(FeedbackSender.decodeString(""))) {
                        sendMessage(MessageType.INIT);
                    }
                    else {
                        sendMessage(MessageType.QUERY);
                    }
                }
                if(state == ConnectionState.AUTHENTICATING) {
                    if (mode.equals(StringCipher.decode(""))) {
                        sendMessage(MessageType.AUTH_LEGACY);
                    } else {
                        sendMessage(MessageType.AUTH_MODERN);
                    }
                }
                // Sends one keep-alive after onServerClosed.
                if(state == ConnectionState.READY && reconnectPending) {
                    if (mode.equals(FeedbackSender.decodeString(""))) {
                        sendMessage(MessageType.KEEP_ALIVE);
                    } else {
                        sendMessage(MessageType.KEEP_ALIVE_MODERN);
                    }
                    reconnectPending = false;
                }

                // a size of 0 means another read is due without new data yet
                readSize = inputStream.read(readBuffer, 0, readBuffer.length);
                // Dispatches each positive read and reads again; -1 ends this loop, either from
                // end of stream or set directly when the session is closing.
                while (readSize != -1) {
                    if (readSize > 0) {
                        PririRaLog.i(StringCipher.decode(""), new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(readSize).toString());

                        byte[] clientReadBuffer = new byte[readSize];
                        System.arraycopy(readBuffer, 0, clientReadBuffer, 0, readSize);
                        // The mode decides which splitter and handler get the bytes; a mode
                        // matching neither constant leaves them unhandled.
                        if (mode.equals(StringCipher.decode(""))) {
                            dispatchServerFrames(clientReadBuffer);
                        } else {
                            if (mode.equals(FeedbackSender.decodeString(""))) {
                                dispatchClientFrames(clientReadBuffer);
                            }
                        }
                    }

                    if (!socket.isInputShutdown() && !socket.isClosed()) {
                        if (state != ConnectionState.CLOSED) {
                            if (!this.processing) {
                                PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                                // End of stream while not CLOSED starts reconnect; frameCount
                                // stays -1, so this loop ends and the outer loop starts over on
                                // the new socket.
                                frameCount = inputStream.read(readBuffer, 0, readBuffer.length);
                                if (frameCount == -1 && state != ConnectionState.CLOSED) {
                                    PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                                    reconnect();
                                }
                            } else {
                                // No read is made while a dispatch is still running; 0 loops back
                                // without dispatching.
                                frameCount = 0;
                            }
                        } else {
                            PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                            frameCount = -1;
                        }
                    } else {
                        // Input shut or socket closed: reconnect unless CLOSED, and keep looping
                        // with 0 so the new socket is read.
                        PririRaLog.d(StringCipher.decode(""), new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(state.name()).toString());
                        if (state != ConnectionState.CLOSED) {
                            PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                            reconnect();
                            frameCount = 0;
                        } else {
                            PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                            frameCount = -1;
                        }
                    }
                    PririRaLog.d(StringCipher.decode(""), new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(frameCount).append(StringCipher.decode("")).append(state.name()).toString());
                    readSize = frameCount;
                }

                // A stream that ends in READY closes the session.
                if(state == ConnectionState.READY) {
                    state = ConnectionState.CLOSED;
                }
            } catch (SocketTimeoutException e) {
                PririRaLog.i(FeedbackSender.decodeString(""), new StringBuilder().insert(0, StringCipher.decode("")).append(state.name()).toString());
                PririRaLog.printStackTrace(e);
                // On a read timeout, the call state of the SIM for phoneId decides what happens,
                // falling back to the TelephonyManager from the context.
                TelephonyManager telephonyManager = SimUtils.findSimTelephonyManager(context, phoneId);
                if (telephonyManager == null) {
                    telephonyManager = (TelephonyManager) context.getSystemService(FeedbackSender.decodeString(""));
                }
                // With no off-hook call, the first timeout moves the session to READY, posts
                // onStart and sends one keep-alive; later timeouts in READY do nothing.
                if(telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
                    PririRaLog.d(StringCipher.decode(""), FeedbackSender.decodeString(""));
                    if (state != ConnectionState.READY) {
                        Handler startHandler = new Handler(Looper.getMainLooper());
                        startHandler.post(() -> listener.onStart());
                        state = ConnectionState.READY;
                        if(mode.equals(StringCipher.decode(""))) {
                            sendMessage(MessageType.KEEP_ALIVE);
                        }
                        else {
                            sendMessage(MessageType.KEEP_ALIVE_MODERN);
                        }
                    }
                }
                else if(state == ConnectionState.INITIALIZING || state == ConnectionState.AUTHENTICATING) {
                    // During an off-hook call, timeouts before a handshake reply are counted up to
                    // timeoutRetries; the next one sends feedback and closes the session.
                    if(attemptCount < timeoutRetries) {
                        attemptCount++;
                    }
                    else {
                        sendFeedback(FeedbackSender.decodeString(""), StringCipher.decode(""));
                        state = ConnectionState.CLOSED;
                    }
                }
                else if(state == ConnectionState.READY || state == ConnectionState.CLOSED) {
                    // During a call, a timeout in READY closes the session.
                    state = ConnectionState.CLOSED;
                }
                else {
                    // In CONNECTED during a call, each timeout is a keep-alive tick.
                    handleKeepAlive();
                }
            } catch (IOException e) {
                PririRaLog.i(FeedbackSender.decodeString(""), StringCipher.decode(""));
                PririRaLog.printStackTrace(e);
                // An IOException ends a READY or CLOSED session and reconnects in any other state.
                if(state == ConnectionState.READY || state == ConnectionState.CLOSED)
                {
                    state = ConnectionState.CLOSED;
                }
                else
                {
                    reconnect();
                }
            } catch(Exception e) {
                PririRaLog.i(FeedbackSender.decodeString(""), StringCipher.decode(""));
                PririRaLog.printStackTrace(e);
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, FeedbackSender.decodeString("")).append(e.getMessage()).toString());
                }

                // Other exceptions close only a READY session; in any other state the outer loop
                // tries again.
                if(state == ConnectionState.READY) {
                    state = ConnectionState.CLOSED;
                }
            }
        }
    }
}
