/*
 * Checks that values kept in the encrypted preferences are unaltered and starts the DUKPT key
 * update. loadPublicKey caches the PEM text from the app assets in the store together with its
 * hash. checkIntegrity recomputes the hashes of that key and of the stored KEK and compares them
 * with the saved ones. The check runs only once a DEVICE_ID is stored, and it succeeds only when
 * both hashes match. updateKey runs DukptClient's download and verify steps on a new thread and
 * reports through the callback.
 */
package com.velderia.cellfie.entry.deviceManagement;

import android.content.Context;
import android.util.Base64;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer;
import com.velderia.cellfie.entry.dukpt.DukptClient;
import com.velderia.cellfie.entry.dukpt.DukptResponseCode;
import com.velderia.cellfie.entry.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;

import org.apache.commons.lang3.StringUtils;

import unnamed.Logger2;

public class CheckIntegrity {
    public Context context;
    public EncryptedPrefer encryptedPrefer;

    /**
     * Returns early on a null context, leaving both fields null. A store that fails to open also
     * leaves encryptedPrefer null.
     */
    public CheckIntegrity(Context context) {
        if (context == null) return;

        this.context = context;
        try {
            encryptedPrefer = EncryptedPrefer.getInstance(this.context);
        } catch (IOException | GeneralSecurityException ignore) {
        }
    }

    /*
    Public Key 읽기
     */
    public final String loadPublicKey() {
        //암호화된 preference에서 읽어옴: 없거나 값이 없는 경우에만 asset에서 읽음
        if (encryptedPrefer.get("PUB_KEY") == null || StringUtils.isBlank(encryptedPrefer.get("PUB_KEY"))) {
            // The asset is read only when PUB_KEY is absent or blank. Each line is rejoined with a
            // newline, so the stored text ends in one.
            StringBuffer sb = new StringBuffer();
            BufferedReader reader = null;
            try {
                InputStream in = context.getAssets().open("PublicKey.pem");
                reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException ignore) {
            }
            // If the asset cannot be read, the buffer is empty, save rejects the blank value, and
            // the method returns null.
            encryptedPrefer.save("PUB_KEY", sb.toString());
            //Public Key 해시 추가
            encryptedPrefer.save("PUB_KEY_HASH", Utils.startHashString(sb.toString()));
            sb.delete(0, sb.length());
        }
        return encryptedPrefer.get("PUB_KEY");
    }

    /*
    무결성 검사
     */
    public int checkIntegrity() {
        // Loading first makes sure PUB_KEY and its hash exist before they are compared.
        String publicKey = loadPublicKey();
        ResponseCode result;

        //Public Key가 변조되었는지 여부 확인
        //Public Key의 해시값이 변조되지 않는다면 Public Key는 변조되지 않았다고 가정
        boolean pubKeyCheck = StringUtils.equals(encryptedPrefer.get("PUB_KEY_HASH"), Utils.startHashString(publicKey));

        //Device ID가 발급 된 후에만 무결성 검사를 수행하도록 함
        if (StringUtils.isBlank(encryptedPrefer.get("DEVICE_ID"))) {
            // Without a device ID the result is C602, whatever the hash checks gave.
            return ResponseCode.C602.getCode();
        } else {
            boolean keKeyCheck = false;


            //KEK DATA 확인
            if (!StringUtils.isBlank(encryptedPrefer.get("KEK_KEY"))) {
                // The KEK is stored as Base64, but its hash is taken over the hex form of the
                // decoded bytes. KEK_KEY_HASH must have been made the same way.
                byte[] KEK_DATA = Base64.decode(encryptedPrefer.get("KEK_KEY"), Base64.DEFAULT);

                //KEK DATA가 변조되었는지 확인
                keKeyCheck = StringUtils.equals(encryptedPrefer.get("KEK_KEY_HASH"), Utils.startHashString(Utils.byteArrayToHexString(KEK_DATA)));


            }
            // A missing KEK leaves keKeyCheck false, so the result is C114.
            boolean integrity = pubKeyCheck & keKeyCheck;
            Logger2.info("무결성 검사", (integrity) ? "성공" : "실패");

            result = (integrity) ? ResponseCode.C200 : ResponseCode.C114;
        }
        return result.getCode();

    }


    /**
     * Returns at once, and the callback runs on the background thread. success is called only when
     * both download and verify return C000. Every other path logs the message and calls fail.
     */
    public void updateKey(String catId, String storeNum, CellfieEntryCallback keyUpdateListener) {
        new Thread(() -> {
            String errorMsg = null;
            if (context == null) {
                errorMsg = "Context cannot be null";
            } else {
                DukptClient client = new DukptClient(context);
                // Initialize must come first, because it sets the values the download and verify
                // requests send.
                client.dukptInitialize(catId, storeNum, loadPublicKey());
                StringBuilder enc = new StringBuilder();
                // enc is filled during download and passed on to verify.
                DukptResponseCode msg = client.startKeyDownload(enc);

                if (msg == DukptResponseCode.C000) {
                    msg = client.startKeyVerify(enc.toString());
                    if (msg == DukptResponseCode.C000) {
                        if (keyUpdateListener != null) {
                            keyUpdateListener.success();
                        }
                        return;
                    } else {
                        errorMsg = msg.getMessage();
                    }
                } else {
                    errorMsg = msg.getMessage();
                }
            }
            Logger2.info("DUKPT 키다운로드", errorMsg);
            if (keyUpdateListener != null) {
                keyUpdateListener.fail();
            }
        }).start();
    }

}
