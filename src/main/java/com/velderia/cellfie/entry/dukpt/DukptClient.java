/*
 * Runs the DUKPT key exchange with the server and encrypts data through the DamoDUKPT engine.
 * dukptInitialize must be called first: it configures the engine and stores the catId, store
 * number and public key that later calls use. startKeyDownload sends a request and starts
 * public-key authentication with the returned random data, hash and signature, filling enc.
 * startKeyVerify sends enc with the KSN, finishes authentication and records COMPLETE_KEY_DOWNLOAD
 * in the store. encryptedData derives a cipher key for each call and encrypts, returning a
 * DukptResponseCode rather than throwing.
 */
package com.velderia.cellfie.entry.dukpt;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.velderia.cellfie.entry.data.Config;
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer;
import com.velderia.cellfie.entry.util.Utils;
import com.velderia.cellfiegw.dukpt.Ipek;
import com.velderia.cellfiegw.dukpt.Keydn;
import com.velderia.cellfiegw.proxy.HostMessage;
import com.velderia.cellfiegw.proxy.PayData;
import com.elbevo.damodukpt.DamoDUKPT;

import java.io.IOException;
import java.security.GeneralSecurityException;

import unnamed.Logger2;

public class DukptClient {
    public final String TAG = "KSEL_DukptClient";
    public final DamoDUKPT dukptEngine;
    /**
     * Engine settings passed to initInstance: AES-128, CBC mode and PKCS7 padding.
     */
    public final Integer aesAlgoType = DamoDUKPT.ALGO_TYPE.AES_128.getValue();
    public final Integer aesCipehrModeType = DamoDUKPT.MODE_TYPE.CBC_MODE.getValue();
    public final Integer aesPaddingMode = DamoDUKPT.PADDING_TYPE.DAMO_PKCS7_PADDING.getValue();
    /**
     * Passed to initInstance as its IV argument.
     */
    public final byte[] rgchIV = null;
    public final Context context;
    /**
     * Null if the encrypted store failed to open. startKeyVerify writes to it.
     */
    public EncryptedPrefer encryptedPrefer;
    public String publicKey;
    public String catId;
    public String storeNum;

    public DukptClient(Context context) {
        this.context = context;
        try {
            encryptedPrefer = EncryptedPrefer.getInstance(this.context);
        } catch (IOException | GeneralSecurityException ignore) {
        }
        dukptEngine = DamoDUKPT.getInstance(context);
    }

    public void dukptInitialize(String catId, String storeNum, String publicKey) {

        dukptEngine.initInstance(context, rgchIV, aesAlgoType, aesCipehrModeType,
                aesPaddingMode, 7);


        this.publicKey = publicKey;
        this.catId = catId;
        this.storeNum = storeNum;
    }

    /**
     * Generates a cipher key before each encryption, and a nonzero result gives C606. The engine
     * fills enc and KSN. A runtime exception while encrypting returns C607 at once, with no key
     * reset and no log.
     */
    public DukptResponseCode encryptedData(byte[] pandata, StringBuilder enc, StringBuilder KSN) {
        int nEncryptRet;
        DukptResponseCode code;

        if (dukptEngine.DUKPTClient_GenerateCipherKey() != 0) {
            code = DukptResponseCode.C606;
        } else {

            try {
                nEncryptRet = dukptEngine.DUKPTClient_CRYPT_EncryptEx(KSN, enc, pandata);
            } catch (RuntimeException e) {
                return DukptResponseCode.C607;
            }

            // Runs after every encryption that returns normally, whether it succeeded or not.
            dukptEngine.initDukptKeyEntry();

            if (nEncryptRet == 0) {
                return DukptResponseCode.C000;
            }
            code = DukptResponseCode.C607;

        }

        // Only the C606 and nonzero-encrypt paths reach this log.
        Logger2.verbose(TAG, code.getMessage());

        return code;
    }

    public DukptResponseCode startKeyDownload(StringBuilder enc) {
        // These are static fields, so every later request sends the same terminal details.
        PayData.Info.termName = Build.BRAND + " " + Build.MODEL;
        PayData.Info.termOS = Build.VERSION.RELEASE;
        PayData.Info.deviceAuthValue = "YOUR_DEVICE_AUTH_VALUE";
        PayData.Info.appVer = "CellfieEntry(ExampleClient)/1.0.0";

        Keydn.InData inData = new Keydn.InData();
        inData.setInCatID(this.catId);
        inData.setInStoreNum(this.storeNum);

        Keydn keydn = new Keydn(Config.bOUTPUT_LOG);
        keydn.setURL(Config.bPROD);

        Keydn.OutData outData = new Keydn.OutData();

        try {
            System.out.println("VAN REQUEST");
            keydn.sendMessage(inData, outData);

        } catch (Exception e) {
            return DukptResponseCode.C601;
        }

        // Both the host result and the DUKPT response code must show success. A failure in either,
        // or any exception while sending, gives C601.
        if (outData.getOutResultCode() != HostMessage.C200 || outData.getOutDukptRespCode() != DukptResponseCode.C000.getCode()) {
            return DukptResponseCode.C601;
        }

        StringBuilder ksn = new StringBuilder();
        // Makes the KSN and external key before authentication. startKeyVerify later reads that
        // KSN from the engine.
        dukptEngine.MakeKSNAndExternalKey();

        if (dukptEngine.DUKPTClient_PK_Auth_Start(this.publicKey,
                outData.getOutRandomData(),
                outData.getOutHashData(),
                outData.getOutSignValue(),
                enc, ksn) != 0) {
            return DukptResponseCode.C602;
        }

        Logger2.warn(TAG, "DUKPTClient_PK_Auth_Start 성공");

        outData.clearBuffer();

        return DukptResponseCode.C000;
    }

    public DukptResponseCode startKeyVerify(final String enc) {

        Ipek ipek = new Ipek(Config.bOUTPUT_LOG);
        ipek.setURL(Config.bPROD);

        Ipek.InData inData = new Ipek.InData();
        Ipek.OutData outData = new Ipek.OutData();
        // Reset before the exchange, so the flag reads true only after a run that reaches the end.
        encryptedPrefer.booleanSave("COMPLETE_KEY_DOWNLOAD",false);

        // The engine's hex KSN is turned into bytes and then Base64 for the request.
        String KSN = Base64.encodeToString(Utils.hexStringToByteArray(dukptEngine.getKsnHexString()), Base64.DEFAULT);

        inData.setInCatID(this.catId);
        inData.setInKsn(KSN);
        inData.setInEnc(enc);

        try {
            System.out.println("VAN REQUEST");
            ipek.sendMessage(inData, outData);
        } catch (Exception e) {
            return DukptResponseCode.C603;
        }

        // Either code failing, or any exception while sending, gives C603 and leaves the flag
        // false.
        if (outData.getOutResultCode() != HostMessage.C200 || outData.getOutDukptRespCode() != DukptResponseCode.C000.getCode()) {
            return DukptResponseCode.C603;
        }

        //2. AuthEnd
        if (dukptEngine.DUKPTClient_PK_Auth_End(this.publicKey, outData.getOutEnc()) != 0) {
            // A nonzero Auth_End result gives C604 and leaves COMPLETE_KEY_DOWNLOAD false.
            return DukptResponseCode.C604;
        } else {
            //3. 서버<->단말기 TR-31 상호인증 완료
            Logger2.warn(TAG, "[서버<->단말기] TR-31 상호인증 완료 (서버와 클라이언트 모두 상호인증 완료)");
            Logger2.warn(TAG, "---------- DUKPT X9 TR-31 상호인증 종료 ----------");


            encryptedPrefer.booleanSave("COMPLETE_KEY_DOWNLOAD", true);
            outData.clearBuffer();

            return DukptResponseCode.C000;
        }
    }

}
