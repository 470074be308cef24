/*
 * Runs a contactless card payment. nfcReader validates the request and turns on NFC reader mode.
 * Each tag it discovers is authenticated and read, and the result goes back to the caller through
 * ReturnData response codes and CellfieEntryCallback. For a card that refuses the default sector-0
 * key, startPayon asks the gateway for per-card keys, readBlockPayon reads two blocks into an
 * '='-separated string, and the payment request is sent while the reader thread waits on a lock
 * until the gateway listener releases it. The fields onTag and mifareClassic, together with the
 * inherited responseCode, outData and m_tryCnt, carry state between these steps, and
 * onTagDiscovered reads responseCode only after startPayon returns.
 */
package com.velderia.cellfie.entry.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.Config;
import com.velderia.cellfie.entry.data.RelayData;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.util.Utils;
import com.velderia.cellfiegw.GatewayListener;
import com.velderia.cellfiegw.credit.Payments;
import com.velderia.cellfiegw.proxy.HostMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.Logger2;

public class PayOn extends BaseActivity implements NfcAdapter.ReaderCallback {
    /**
     * Log tag built from the runtime class name, so a subclass logs under its own name.
     */
    public final String TAG = "KSEL_" + getClass().getSimpleName();

    public NfcAdapter nfcAdapter;

    /**
     * Set by the gateway listener when a payment response releases the waiting thread; while it is
     * true, onTagDiscovered ignores every further tag.
     */
    public boolean onTag;
    public boolean onAuth;
    public Context context;
    /**
     * Card handle shared with readBlockPayon and replaced on every discovered tag; it is null when
     * the tag does not support MIFARE Classic.
     */
    public MifareClassic mifareClassic;

    /**
     * Checks the request, then reports through returnData and entryCallback. A currency other than
     * 7 or a null setPayData result gives C100 and fail. A false stored COMPLETE_KEY_DOWNLOAD flag
     * gives C602 and fail. Otherwise it reports C201 through execute and arms reader mode.
     */
    public void nfcReader(Context           context,
                          Activity          activity,
                          String            merchantIdentifier,
                          String            merchantReference,
                          String            paymentsGatewayUrl,
                          int               amount,
                          int               currency,
                          int               capturePayments,
                          ReturnData        returnData,
                          String            googleMerchantId,
                          String            googleApplicationName,
                          int               goodsType,
                          boolean           sendTrxLogs,
                          int               tryLimit,
                          int               totalTimeLimit,
                          int               tryDelay,
                          int               timeDelay,
                          CellfieEntryCallback entryCallback) {

        // Kept for startPayon, which passes it to exRequestNfcPayment.
        this.context = context;
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        // Clears the flag left by an earlier completed payment so that new tags are processed
        // again.
        onTag = false;

        settingInit(context);

        payData = setPayData(new RelayData(paymentsGatewayUrl, merchantIdentifier, merchantReference, amount, currency,
                capturePayments, tryLimit, totalTimeLimit, tryDelay, timeDelay, googleMerchantId, googleApplicationName, goodsType, sendTrxLogs));
        if (currency != 7 || payData == null) {
            returnData.setOutResponseCode(ResponseCode.C100.getCode());
            entryCallback.fail();
        } else {
            boolean completeKeyDownload = encryptedPrefer.booleanGet("COMPLETE_KEY_DOWNLOAD");
            if (!completeKeyDownload) {
                returnData.setOutResponseCode(ResponseCode.C602.getCode());
                entryCallback.fail();
            } else {
                returnData.setOutResponseCode(ResponseCode.C201.getCode());
                entryCallback.execute();
                // Without an NFC adapter nothing more happens: C201 has already been reported, and
                // neither reader mode nor the PayOn number is set.
                if (nfcAdapter != null) {
                    // A disabled adapter is reported as C800 through execute rather than fail, and
                    // reader mode is still enabled below.
                    if (!nfcAdapter.isEnabled()) {
                        returnData.setOutResponseCode(ResponseCode.C800.getCode());
                        entryCallback.execute();
                    }

                    // The lambda sends every tag to the four-argument overload with the activity,
                    // callback and result holder. Polling covers NFC-A and NFC-B only, skips the
                    // NDEF check and suppresses the platform sound.
                    nfcAdapter.enableReaderMode(activity, tag ->
                            onTagDiscovered(tag, activity, entryCallback, returnData),
                            NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
                                    | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
                            null);

                    // Ten-character PayOn number buffer, filled with zero chars by Java.
                    returnData.setOutPayOnNum(new char[10]);
                }
            }
        }
    }

    /**
     * Required by NfcAdapter.ReaderCallback but not used, because nfcReader registers a lambda
     * that calls the overload below.
     */
    @Override
    public void onTagDiscovered(Tag tag) {

    }

    /**
     * Runs on the reader thread for one tag. It connects, probes sector 0 with the default key,
     * and hands a card that refuses it to startPayon. It then closes the connection and reports
     * from responseCode: C200 calls returnCallAppWithPayments and success, and any other code uses
     * up one try.
     */
    public void onTagDiscovered(Tag tag, Activity activity, CellfieEntryCallback entryCallback, ReturnData returnData) {
        MifareClassic mifareClassic = MifareClassic.get(tag);
        setMifareClassic(mifareClassic);
        // Once a payment response has set onTag, later tags do nothing at all.
        if (!onTag) {
            if (mifareClassic != null) {
                try {
                    mifareClassic.connect();
                    // Only a card that rejects the default key goes on to payment
                    if (!mifareClassic.authenticateSectorWithKeyA(0, MifareClassic.KEY_DEFAULT)) {
                        returnData.setOutResponseCode(ResponseCode.C202.getCode());
                        entryCallback.execute();
                        // Blocks until the gateway listener wakes it, but only when the card read
                        // succeeded and the payment request was sent.
                        startPayon(tag, entryCallback, returnData);
                    }
                } catch (IOException e) {
                    returnData.setOutResponseCode(ResponseCode.C120.getCode());
                    entryCallback.fail();
                    nfcAdapter.disableReaderMode(activity);
                    return;
                }
                try {
                    // readBlockPayon may already have closed the card, so close is called only
                    // while it is still connected.
                    if (mifareClassic.isConnected()) {
                        mifareClassic.close();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (responseCode == ResponseCode.C200) {
                returnCallAppWithPayments(returnData);

                if (!Config.bPROD) {
                    Logger2.info("응답데이터", returnData.toString());
                }
                entryCallback.success();
            } else {
                // Example: with m_tryCnt at 3, a failure leaves 2, reports fail, waits 3 seconds,
                // then reports C201 to ask for another tap. At 1 the decrement reaches 0 and C119
                // is reported through execute instead.
                m_tryCnt--;
                if (m_tryCnt > 0) {
                    returnData.setOutTryCount(m_tryCnt);

                    // When the gateway replied, its message, its code and responseCode are passed
                    // on, and outData is cleared so a later try cannot reuse them. Without a reply
                    // the failure is reported as C120.
                    if (outData != null) {
                        returnData.setOutResultMessage(outData.getOutVanRespMsg());
                        returnData.setOutResultCode(outData.getOutVanRespCode());
                        returnData.setOutResponseCode(responseCode.getCode());
                        outData = null;
                    } else {
                        returnData.setOutResultMessage(null);
                        returnData.setOutResultCode(null);
                        returnData.setOutResponseCode(ResponseCode.C120.getCode());
                    }

                    if (!Config.bPROD) {
                        Logger2.info("응답데이터", returnData.toString());
                    }

                    entryCallback.fail();
                    // Blocks the reader thread for 3 seconds between the fail report and the
                    // renewed C201.
                    Utils.sleep(3000L);

                    returnData.setOutResponseCode(ResponseCode.C201.getCode());
                    entryCallback.execute();
                } else {
                    returnData.setOutResponseCode(ResponseCode.C119.getCode());
                    entryCallback.execute();
                }
            }
        }
    }

    /**
     * Authenticates sector 0 and sector 12 with the hex Key A values from the gateway reply. It
     * reads block 2 and block 48, the first block of sector 12 at four blocks per sector, and
     * appends each as 32 hex characters plus '=', then the S code. Example: UID 04A1B2C3 yields
     * "04A1B2C3=" + 32 hex + "=" + 32 hex + "=" + S code. A failed authentication, a block not 16
     * bytes long, a lost tag, an IOException or a NullPointerException gives C109.
     */
    public ResponseCode readBlockPayon(com.velderia.cellfiegw.credit.PayOn.OutData outData, StringBuilder otc) {
        try {
            Logger2.info("NfcReader", "Start. Read payon!");
            // Access Authentication
            byte[] bytesSector0 = Utils.hexStringToByteArray(outData.getOutKey0());
            boolean resultAuth0 = mifareClassic.authenticateSectorWithKeyA(0, bytesSector0);

            if (!resultAuth0) {
                responseCode = ResponseCode.C109;
                return responseCode;
            }

            // Data Read
            byte[] blockSector0 = mifareClassic.readBlock(2);
            if (Config.bOUTPUT_LOG) {
                Logger2.info(TAG, "Sector  0: " + Utils.bytesToHex(blockSector0));
            }
            if (blockSector0.length != 16) {
                return ResponseCode.C109;
            }

            otc.append(Utils.bytesToHex(blockSector0)).append("=");

            // Key Authentication
            byte[] bytesSector12 = Utils.hexStringToByteArray(outData.getOutKey12());
            boolean resultAuth12 = mifareClassic.authenticateSectorWithKeyA(12, bytesSector12);

            if (!resultAuth12) {
                responseCode = ResponseCode.C109;
                return responseCode;
            }

            byte[] blockSector12 = mifareClassic.readBlock(48);
            // Closes the card after the last read, so the caller's isConnected check skips its own
            // close.
            mifareClassic.close();

            if (Config.bOUTPUT_LOG) {
                Logger2.info(TAG, "Sector 12: " + Utils.bytesToHex(blockSector12));
            }
            if (blockSector12.length != 16) {
                return ResponseCode.C109;
            }

            otc.append(Utils.bytesToHex(blockSector12))
                    .append("=");

            // Wipes the raw sector-12 bytes once their hex copy is in otc.
            Utils.clearBuffer(blockSector12);

            otc.append(outData.getOutSCode());
            responseCode = ResponseCode.C200;
        } catch (TagLostException e) {
            Logger2.verbose(TAG,  "TagLostException > setKey : " + e.getMessage());
            responseCode = ResponseCode.C109;
        } catch (IOException | NullPointerException e) {
            responseCode = ResponseCode.C109;
        }

        return responseCode;
    }

    public void setMifareClassic(MifareClassic mifareClassic) {
        this.mifareClassic = mifareClassic;
    }

    /**
     * Asks the gateway for per-card data for this tag's UID, reads the card with the returned
     * keys, and on success sends the payment request. It then blocks on a local lock until the
     * listener calls notifyAll. If the first request fails, the listener's msgResponse runs on
     * this thread and no wait follows.
     */
    @SuppressLint("SuspiciousIndentation")
    public void startPayon(Tag tag, CellfieEntryCallback entryCallback, ReturnData returnData) {
        // Monitor shared only by this call's listener and the wait below.
        final Object lock = new Object();

        GatewayListener gatewayListener = new GatewayListener() {
            @Override
            public void msgResponse(Object receivedData) {
                // Cast to Payments.OutData; exResponseOfPayment then yields the code that
                // onTagDiscovered later reads.
                outData = (Payments.OutData) receivedData;
                responseCode = exResponseOfPayment();

                // C119, C701 and C702 leave the waiting thread blocked
                if (responseCode != ResponseCode.C119 && responseCode != ResponseCode.C701
                        && responseCode != ResponseCode.C702) {
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                    // Set only after the thread is released, so only a released payment stops
                    // further tag handling.
                    onTag = true;
                }
            }

            @Override
            public void onFailure(HostMessage outData) {
                // startMangCancel runs before the waiting thread is woken, and onTag stays false,
                // so a later tag can try again.
                startMangCancel();

                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        };

        com.velderia.cellfiegw.credit.PayOn payon = new com.velderia.cellfiegw.credit.PayOn(Config.bOUTPUT_LOG);
        // setURL receives the production flag.
        payon.setURL(Config.bPROD);

        com.velderia.cellfiegw.credit.PayOn.InData param = new com.velderia.cellfiegw.credit.PayOn.InData(this.payData);
        // The card serial number sent to the gateway is the tag UID in uppercase hex.
        param.setInCSN(Utils.bytesToHex(tag.getId()));

        com.velderia.cellfiegw.credit.PayOn.OutData nfcData = new com.velderia.cellfiegw.credit.PayOn.OutData();
        try {
            // An exception is only logged; the result-code check below then decides whether the
            // call succeeded.
            payon.sendMessage(param, nfcData);
        } catch (Exception e) {
            Logger2.verbose(TAG, "SAM REQUEST Exception : " + e.getMessage());
        }

        if(nfcData.getOutResultCode() != HostMessage.C200){
            Logger2.info(TAG, "SAM REQUEST Exception : " + ResponseCode.C108.getMessage());
            responseCode = ResponseCode.C108;
            // The null reply sets outData to null, and exResponseOfPayment recomputes
            // responseCode, replacing the C108 just assigned.
            gatewayListener.msgResponse(null);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Utils.bytesToHex(tag.getId())).append("=");
            setMifareClassic(mifareClassic);

            responseCode = readBlockPayon(nfcData, stringBuilder);

            if(responseCode == ResponseCode.C200){
                // The UID=block2=block48=S-code string is stored as UTF-8 bytes in the inherited
                // m_otc field before exRequestNfcPayment runs.
                m_otc = stringBuilder.toString().getBytes(StandardCharsets.UTF_8);
                returnData.setOutResponseCode(ResponseCode.C203.getCode());
                entryCallback.execute();

                exRequestNfcPayment(context, gatewayListener);

                // No timeout is given, so the reader thread stays here until notifyAll. An
                // interrupt prints a stack trace and the method returns.
                synchronized (lock) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
