/*
 * Wraps a native DUKPT client library in a process-wide singleton that holds the key serial
 * number, session key buffers and crypt settings. initInstance records the settings, makes sure a
 * DEVICE_ID exists, and builds the KSN and key-encryption key from that ID's SHA-256 hash.
 * DUKPTClient_PK_Auth_Start and DUKPTClient_PK_Auth_End then run a two-step exchange through the
 * native side that fills the random value and IPEK. Auth_End loads the initial key and calls
 * DUKPTClient_GenerateCipherKey, which requests a PIN entry's keys and saves the future-key
 * registers to encrypted preferences. DUKPTClient_CRYPT_EncryptEx then encrypts with the current
 * request encryption key and records a copy of that entry under its KSN.
 */
package com.elbevo.damodukpt;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.velderia.cellfie.entry.data.Config;
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer;
import com.velderia.cellfie.entry.util.Utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import unnamed.Logger2;

public class DamoDUKPT {
    /**
     * 7 has the low three bits set (1 | 2 | 4).
     */
    public static final int DAMO_DUKPT_FLAG_USE_ALL_KEY = 7;

    /**
     * Encrypted key-value store holding DEVICE_ID, KEY_VERSION, KEK_KEY, KEK_KEY_HASH and the
     * FKINFO string set; it stays null if opening it threw in the constructor.
     */
    public EncryptedPrefer prefs;

    /**
     * Ten bytes: [0] key version, [1..6] device-hash bytes, [7] masked hash byte, [8..9] set to 0
     * and 1; the reference is final, so MakeKSNAndExternalKey and setUpdateVer_KSN write into the
     * same array the native calls receive.
     */
    public final byte[] ksn;
    /**
     * Sixteen-byte buffers filled through the native auth calls; DUKPTClient_PK_Auth_End zeroes
     * both before returning.
     */
    public byte[] randValue;
    public byte[] ipek;
    /**
     * Boxed settings that are unboxed when passed to the native encrypt call, so a null here
     * throws NullPointerException there.
     */
    public Integer algorithmType;
    public Integer modeType;
    public byte[] ivec;
    public Integer paddingType;
    public byte[] accountNum;
    public String pinString;
    public Integer flags;
    /**
     * Live entry whose arrays requestPinEntry hands to native code to fill; encryption reads its
     * req_enc_key and ksn.
     */
    public DukptPinEntry pinEntry;
    public DukptFutureKeyInfo futureKeyInfo;

    /**
     * Maps a KSN hex string to a DukptPinEntry copy taken at encryption time; the same KSN
     * overwrites the earlier copy.
     */
    public HashMap pinEntries;

    public Context context;

    public boolean initialized;
    /**
     * Set true by loadInitialKey and false at the end of DUKPTClient_PK_Auth_End; while true,
     * DUKPTClient_GenerateCipherKey skips restoring registers from preferences.
     */
    public boolean futureKeysLoaded;

    static {
        // Loads the JNI library when the class initializes; every native method below needs it,
        // and a missing library fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("jnidukpt_cli");
    }

    /**
     * Exceptions from opening the encrypted store are swallowed, leaving prefs null.
     */
    public DamoDUKPT() {
        try {
            prefs = EncryptedPrefer.getInstance(context);
        } catch (IOException | GeneralSecurityException ignore){ }
        ksn = new byte[10];
    }

    /**
     * The holder class is initialized on first access to instance, so the JVM's
     * class-initialization locking creates exactly one DamoDUKPT.
     */
    public static final class SingletonHolder {
        public static final DamoDUKPT instance = new DamoDUKPT();
    }

    /**
     * Each call replaces the stored context with the one given, including null.
     */
    public static synchronized DamoDUKPT getInstance(Context mContext) {
        SingletonHolder.instance.context = mContext;
        return SingletonHolder.instance;
    }

    /**
     * Numeric codes for the algorithm choice; algorithmType is passed to the native encrypt call
     * as a plain int.
     */
    public enum ALGO_TYPE {
        AES_128(0),
        AES_192(1),
        AES_256(2),
        SEED_128(3),
        HIGHT(4),
        TDES(5);

        public final int algoCode;

        ALGO_TYPE(int algoCode) {
            this.algoCode = algoCode;
        }

        public int getValue() {
            return this.algoCode;
        }
    }

    public enum MODE_TYPE {
        CBC_MODE(0),
        CFB_MODE(1);

        public final int modeCode;

        MODE_TYPE(int descCode) {
            this.modeCode = descCode;
        }

        public int getValue() {
            return this.modeCode;
        }
    }

    public enum PADDING_TYPE {
        DAMO_PKCS7_PADDING(0),
        DAMO_ZERO_PADDING(1);

        public final int paddingCode;

        PADDING_TYPE(int paddingCode) {
            this.paddingCode = paddingCode;
        }

        public int getValue() {
            return this.paddingCode;
        }
    }

    /**
     * Reads two characters per byte: "0aFF" gives {0x0A, (byte) 0xFF}. For an odd length the last
     * character is dropped ("abc" gives {0xAB}). A blank input returns null, and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexStringToByteArray(String hexString) {
        byte[] byteArray = null;
        if(!StringUtils.isBlank(hexString)) {
            int len = hexString.length() / 2;
            byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                byteArray[i] = (byte) Integer.parseInt(hexString.substring(pos, pos + 2), 16);
            }
        }
        return byteArray;
    }

    /**
     * Returns 0 on success, with the native output appended as text to out_encHexString and the
     * entry's KSN in hex to out_KSNHexString. Otherwise it returns the native result unchanged and
     * leaves both builders untouched.
     */
    public synchronized int DUKPTClient_CRYPT_EncryptEx(StringBuilder out_encHexString, StringBuilder out_KSNHexString, byte[] in_data) {
        // Null or empty arguments throw an unchecked exception instead of returning an error code.
        if (out_encHexString == null || out_KSNHexString == null || in_data == null || in_data.length <= 0) {
            Logger2.info("KSEL_DUKPT", "invalide parameter!");
            throw new RuntimeException(new Exception("invalide parameter"));
        }
        // Twice the input plus one 16-byte block, plus one byte; for example, 5 input bytes give
        // (5 + 16) * 2 + 1 = 43.
        int buffer_len = (in_data.length + 16) * 2 + 1;
        byte[] outData = new byte[buffer_len];
        Integer outData_len = new Integer(buffer_len);
        Integer inData_len = new Integer(in_data.length);
        // pinEntry is first set by initInstance; calling this method before that throws
        // NullPointerException.
        Integer reqEncKey_len = new Integer(this.pinEntry.getReq_enc_key().length);

        if (Config.bOUTPUT_LOG) {
            Logger2.info("KSEL_DUKPT", "----------------------------------------------------------------------");
            Logger2.info("KSEL_DUKPT", "outData_len: " + outData_len);
            Logger2.info("KSEL_DUKPT", "inData: " + new String(in_data));
            Logger2.info("KSEL_DUKPT", "inData(Bytes): " + Utils.byteArrayToHexString(in_data));
            Logger2.info("KSEL_DUKPT", "inData_len: " + inData_len);
            Logger2.info("KSEL_DUKPT", "dukptPinEntry.getReq_enc_key(): " + Utils.byteArrayToHexString(this.pinEntry.getReq_enc_key()));
            Logger2.info("KSEL_DUKPT", "key_len: " + reqEncKey_len);
            Logger2.info("KSEL_DUKPT", "algorithmType: " + this.algorithmType);
            Logger2.info("KSEL_DUKPT", "modeType: " + this.modeType);
            Logger2.info("KSEL_DUKPT", "ivec: " + Arrays.toString(this.ivec));
            Logger2.info("KSEL_DUKPT", "pad: " + this.paddingType);
            Logger2.info("KSEL_DUKPT", "----------------------------------------------------------------------");
        }
        int ret = DAMO_CRYPT_EncryptEx(outData, outData_len, in_data, inData_len, this.pinEntry.getReq_enc_key(), reqEncKey_len, this.algorithmType, this.modeType, null, this.paddingType);
        // A positive result is the number of bytes written, so only that prefix of outData is
        // decoded; results of zero or below pass through as errors.
        if (ret > 0) {
            byte[] encHexString = new byte[ret];
            System.arraycopy(outData, 0, encHexString, 0, ret);
            String tpmStrEncHexString = new String(encHexString);
            out_encHexString.append(tpmStrEncHexString);
            if (Config.bOUTPUT_LOG) {
                Logger2.info("KSEL_DUKPT", "encHexString: " + tpmStrEncHexString);
            }
            String tmpStrKSNHexString = Utils.byteArrayToHexString(this.pinEntry.getKsn());
            out_KSNHexString.append(tmpStrKSNHexString);
            if (Config.bOUTPUT_LOG) {
                Logger2.info("KSEL_DUKPT", "KSNHexString: " + tmpStrKSNHexString);
            }
            // Stores a copy made with fresh arrays, so zeroing the live entry in initDukptKeyEntry
            // does not reach it.
            pinEntries.put(tmpStrKSNHexString, new DukptPinEntry(this.pinEntry));
            ret = 0;
        }
        return ret;
    }

    /**
     * Passes straight through to the native generator and returns its status.
     */
    public synchronized int DUKPTClient_CRYPT_RNG(byte[] buffer, int buffer_len) {
        int ret = DAMO_CRYPT_RNG(buffer, buffer_len);
        return ret;
    }

    public synchronized int DUKPTClient_GenerateCipherKey() {
        int ret = 0;

        // After an initial key load in the same auth call, the flag is true and the saved
        // registers are not read back; otherwise an empty FKINFO set makes loadFutureKeys return
        // -1 here.
        if (this.futureKeysLoaded == false) {
            ret = loadFutureKeys();
            if (ret != 0) {
                Logger2.info("KSEL_DUKPT", "futurekey load fail! error : " + ret);
                return ret;
            }
        }

        // The PIN string is encoded with the platform default charset; this needs initInstance to
        // have set pinString, accountNum and flags.
        ret = requestPinEntry(this.pinString.getBytes(), this.accountNum, this.flags);
        if (ret != 0) {
            Logger2.info("KSEL_DUKPT", "Request Pin Entry fail! error : " + ret);
            return ret;
        }

        // Registers are saved only after a successful PIN request, and the save status becomes the
        // result.
        ret = saveFutureKeys();

        if (ret != 0) {
            Logger2.info("KSEL_DUKPT", "futurekey save fail error : " + ret);
        }
        return ret;
    }

    /**
     * The native call receives ksn, randValue and ipek by reference, so any values it writes there
     * are used by loadInitialKey below.
     */
    public synchronized int DUKPTClient_PK_Auth_End(String gateOneNumber, byte[] encryptedData) {
        int ret = DAMO_DUKPT_Client_PK_Auth_End(gateOneNumber.getBytes(), encryptedData, this.ksn, this.randValue, this.ipek);

        if (Config.bOUTPUT_LOG) {
            String random_value = Utils.byteArrayToHexString(this.ksn);
            Logger2.info("KSEL_DUKPT", "DUKPTClient_PK_Auth_End() :: ksnHexString: " + random_value);
            String encryptedRandomValueStr = Utils.byteArrayToHexString(this.randValue);
            Logger2.info("KSEL_DUKPT", "DUKPTClient_PK_Auth_End() :: randValue: " + encryptedRandomValueStr);
            String ipekStr = Utils.byteArrayToHexString(this.ipek);
            Logger2.info("KSEL_DUKPT", "DUKPTClient_PK_Auth_End() :: IPEK: " + ipekStr);
        }

        // The initial key is loaded only when the native step returned 0.
        if (ret == 0) {
            ret = loadInitialKey();
        }

        // loadInitialKey sets the flag even when it fails, so the version can be saved after a
        // failed load. The byte is sign-extended: version 200 is stored as -56, and
        // MakeKSNAndExternalKey later adds 1 to get -55, which casts back to byte 201.
        if (this.futureKeysLoaded == true) {
            prefs.intSave("KEY_VERSION", (int)ksn[0]);
        }

        if(ret == 0)
            ret = DUKPTClient_GenerateCipherKey();

        // Runs on every path, so the random value and IPEK are zeroed and the next key generation
        // reloads registers from preferences.
        Utils.clearBuffer(this.randValue);
        Utils.clearBuffer(this.ipek);
        this.futureKeysLoaded = false;
        return ret;
    }

    /**
     * Allocates fresh 16-byte randValue and ipek buffers for each exchange. A native exception is
     * logged and the result stays -1. On success, encRandValue is decoded as text and appended,
     * together with the current KSN in hex. On failure, both builders are left untouched.
     */
    public synchronized int DUKPTClient_PK_Auth_Start(String packet, byte[] in_pubModulus_256, byte[] in_pubExponent_256, byte[] signature, StringBuilder out_encRandValue, StringBuilder out_ksnHexString)
    {
        byte[] encRandValue = new byte[512];
        this.randValue = new byte[16];
        this.ipek = new byte[16];

        int ret = -1;
        try {
            ret = DAMO_DUKPT_Client_PK_Auth_Start(packet.getBytes(), in_pubModulus_256, in_pubExponent_256, signature, this.randValue, encRandValue);
        } catch (Exception e) {
            Log.e("KSEL_DUKPT", e.getMessage(), e);
        }

        if (Config.bOUTPUT_LOG) {
            String random_value = Utils.byteArrayToHexString(this.randValue);
            Logger2.info("KSEL_DUKPT", "DUKPTClient_PK_Auth_Start() :: randValue: " + random_value);
            String encryptedRandomValueStr = Utils.byteArrayToHexString(encRandValue);
            Logger2.info("KSEL_DUKPT", "DUKPTClient_PK_Auth_Start() :: encRandValue: " + encryptedRandomValueStr);
        }
        if (ret == 0) {
            String encRandValueStr = new String(encRandValue);
            out_encRandValue.append(encRandValueStr);
            String ksnHexStr = Utils.byteArrayToHexString(this.ksn);
            out_ksnHexString.append(ksnHexStr);
        }
        return ret;
    }

    /**
     * Hashes DEVICE_ID with SHA-256 and lays out the KSN from the digest and the next key version.
     * A missing DEVICE_ID makes getBytes throw inside the try, so the NullPointerException comes
     * out wrapped in RuntimeException.
     */
    public void MakeKSNAndExternalKey() {
        String deviceID = prefs.get("DEVICE_ID");

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            byte[] encoded = digest.digest(deviceID.getBytes(StandardCharsets.UTF_8));

            // Next version after the stored one; values above 255 restart at 0.
            int keyVersion = prefs.intGet("KEY_VERSION") + 1;
            if(keyVersion>255)
                keyVersion = 0;
            // KSN: key version, 6 bytes of the device hash, masked 7th byte, counter
            System.arraycopy(encoded, 0, this.ksn, 1, 6);
            this.ksn[0] = (byte)keyVersion;
            // Keeps the top three bits of digest byte 6 and clears the low five: 0x5B becomes
            // 0x40.
            this.ksn[7] = (byte)(encoded[6] & 0xE0);
            this.ksn[8] = 0;
            this.ksn[9] = 1;

            // The key-encryption key is derived once, from digest bytes 10 to 25, and kept with a
            // hash string; later calls leave an existing KEK_KEY unchanged even if DEVICE_ID
            // changes.
            if(prefs.get("KEK_KEY") == null) {
                byte[] akBits0 = new byte[16];
                System.arraycopy(encoded, 10, akBits0, 0, 16);

                prefs.save("KEK_KEY", Base64.encodeToString(akBits0, 0));
                prefs.save("KEK_KEY_HASH", Utils.startHashString(Utils.byteArrayToHexString(akBits0)));
                Utils.clearBuffer(akBits0);
            }
        } catch (Exception e) {
            // Any failure, including a missing SHA-256 provider, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * JNI entry points in jnidukpt_cli; array arguments are buffers the native side reads or
     * fills. Callers in this class test 0 for success, except after EncryptEx, where a positive
     * result is the output length.
     */
    private native int DAMO_DUKPT_Client_PK_Auth_Start(byte[] in_packet,byte[] in_pubModulus_256,byte[] in_pubExponent_256,
                                                       byte[] in_sign, byte[] out_random_value,byte[] out_encRandValue);
    private native int DAMO_DUKPT_Client_PK_Auth_End(byte[] in_randValue, byte[] out_sign,byte[] ksn,byte[] randValue,byte[] ipek);
    private native int DAMO_DUPKT_Load_Initial_Key(byte[] in_ipek, int ipek_len, byte[] in_ksn, int ksn_len);
    private native int DAMO_DUKPT_Import_Future_Key_Info_Ek(byte[] in_encKey, byte[] in_key_serial_number,byte[][] in_future_key_register); //kek
    private native int DAMO_DUKPT_Export_Future_Key_Info_Ek(byte[] in_encKey, byte[] out_key_serial_number,byte[][] out_future_key_register); //kek
    private native int DAMO_DUKPT_Request_Pin_Entry(byte[] in_pin_string ,int pinstring_len ,byte[] in_account_num, int account_num_len, int in_flags, byte[] ksn, byte[] out_enc_pin_block, byte[] out_pin_enc_key ,byte[] out_req_mac_key ,byte[] out_res_mac_key ,byte[] out_req_enc_key ,byte[] out_res_enc_key);
    private native int DAMO_CRYPT_EncryptEx(byte[] outdata, int outdata_len, byte[] indata, int indata_len, byte[] key, int key_len, int algotype, int modetype, byte[] ivec, int paddingtype);
    private native int DAMO_CRYPT_RNG(byte[] outdata, int outdata_len);

    /**
     * Passes the live entry's seven output arrays, so results land in this.pinEntry without
     * reassignment. A null flags value throws when unboxed.
     */
    public final synchronized int requestPinEntry(byte[] in_pin_string, byte[] in_account_num, Integer flags) {
        int pinstring_len = in_pin_string.length;
        int account_num_len = in_account_num.length;
        int ret = DAMO_DUKPT_Request_Pin_Entry(in_pin_string, pinstring_len, in_account_num, account_num_len, flags,
                this.pinEntry.ksn,
                this.pinEntry.enc_pin_block,
                this.pinEntry.pin_enc_key,
                this.pinEntry.req_mac_key,
                this.pinEntry.res_mac_key,
                this.pinEntry.req_enc_key,
                this.pinEntry.res_enc_key);

        if (Config.bOUTPUT_LOG) {
            Logger2.info("KSEL_DUKPT", "----------------------------------------------------------------------");
            Logger2.info("KSEL_DUKPT", "pinLength: " + pinstring_len);
            Logger2.info("KSEL_DUKPT", "account_num: " + Arrays.toString(in_account_num));
            Logger2.info("KSEL_DUKPT", "account_num_len: " + account_num_len);
            Logger2.info("KSEL_DUKPT", "flags: " + flags);
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.ksn: " + Utils.byteArrayToHexString(this.pinEntry.ksn));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.enc_pin_block: " + Utils.byteArrayToHexString(this.pinEntry.enc_pin_block));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.pin_enc_key: " + Utils.byteArrayToHexString(this.pinEntry.pin_enc_key));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.req_mac_key: " + Utils.byteArrayToHexString(this.pinEntry.req_mac_key));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.res_mac_key: " + Utils.byteArrayToHexString(this.pinEntry.res_mac_key));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.req_enc_key: " + Utils.byteArrayToHexString(this.pinEntry.req_enc_key));
            Logger2.info("KSEL_DUKPT", "this.dukptPinEntry.res_enc_key: " + Utils.byteArrayToHexString(this.pinEntry.res_enc_key));
            Logger2.info("KSEL_DUKPT", "----------------------------------------------------------------------");
        }

        return ret;
    }

    /**
     * Decodes the Base64 KEK_KEY and hands it to native code with the current future-key serial
     * number and registers.
     */
    public final synchronized int importFutureKeyInfo() {
        String eKEK = prefs.get("KEK_KEY");
        byte[] byteArray = Base64.decode(eKEK, Base64.DEFAULT);
        return DAMO_DUKPT_Import_Future_Key_Info_Ek(byteArray, this.futureKeyInfo.key_serial_number, this.futureKeyInfo.future_key_register);
    }

    public final synchronized int exportFutureKeyInfo() {
        String eKEK = prefs.get("KEK_KEY");
        byte[] byteArray = Base64.decode(eKEK, Base64.DEFAULT);
        return DAMO_DUKPT_Export_Future_Key_Info_Ek(byteArray, this.futureKeyInfo.key_serial_number, this.futureKeyInfo.future_key_register);
    }

    /**
     * Exports the registers, then writes them as a string set: "KSN,<base64>" and one "Fnn,
     * <base64>" entry per register, for example "F03, ...". Each register is zeroed after it is
     * serialized, so the in-memory copy no longer holds key bytes. The set is saved and the export
     * status is returned whatever that status was.
     */
    public final synchronized int saveFutureKeys() {
        int ret = exportFutureKeyInfo();
        if(ret != 0) {
                Logger2.info("KSEL_DUKPT", "DUKPTClient_Export_Future_Key_Info_Ek success :" + ret);
        }

        // A set keeps no order, so each register entry carries its own two-digit index for
        // loadFutureKeys.
        Set set = new HashSet();
        set.add("KSN"+","+Base64.encodeToString(futureKeyInfo.getKey_serial_number(), 0));
        byte[][] fkeys = futureKeyInfo.getFuture_key_register();
        for (int i = 0; i < fkeys.length; i++) {
            String key = String.format(Locale.KOREA, "FKINFO_FKREG%d", i);
            set.add(String.format("F%02d"+", "+"%s", i,Base64.encodeToString(fkeys[i], Base64.DEFAULT)));

            if (Config.bOUTPUT_LOG) {
                Logger2.info("KSEL_DUKPT", "DUKPTClient_SaveExportedKey() :: " + key + ": " + Utils.byteArrayToHexString(fkeys[i]));
            }
            Utils.clearBuffer(fkeys[i]);
        }
        prefs.saveList("FKINFO",set);

        return ret;
    }

    /**
     * Rebuilds a 21 by 45 register table. Rows absent from FKINFO stay 45 zero bytes, while a
     * saved row replaces its array with the decoded length. An empty set returns -1 before
     * futureKeyInfo is touched.
     */
    public final synchronized int loadFutureKeys() {
        byte[][] fkeys = new byte[21][45];

        Set set = prefs.getList("FKINFO");
        if(set.size() == 0)
            return -1;

        // entries are "KSN,<base64>" or "Fnn, <base64>"
        set.forEach(str->{
            String[] KeyInfo = ((String)str).split(",");
            byte[] eFKey = Base64.decode(KeyInfo[1], Base64.DEFAULT);
            if (KeyInfo[0].equals("KSN")) {
                this.futureKeyInfo.setKey_serial_number(eFKey);
            } else {
                // "F07" yields index 7; an index of 21 or more throws
                // ArrayIndexOutOfBoundsException.
                fkeys[Integer.parseInt(KeyInfo[0].substring(1))] = eFKey;
            }
        });

        if (Config.bOUTPUT_LOG) {
            Logger2.info("KSEL_DUKPT", "DUKPTClient_LoadExportedKey() :: KSN: " + Utils.byteArrayToHexString(this.futureKeyInfo.getKey_serial_number()));
            for (int i = 0, l = fkeys.length; i < l; i++) {
                Logger2.info("KSEL_DUKPT", "DUKPTClient_LoadExportedKey() :: FK: " + Utils.byteArrayToHexString(fkeys[i]));
            }
        }

        this.futureKeyInfo.setFuture_key_register(fkeys);
        // The result of the native import becomes the result of loading.
        return importFutureKeyInfo();
    }

    /**
     * ipek must be non-null. The flag is set regardless of the native result, which
     * DUKPTClient_PK_Auth_End relies on when saving KEY_VERSION.
     */
    public final synchronized int loadInitialKey() {
        int ksn_len = (this.ksn == null) ? 0 : this.ksn.length;
        int ret = DAMO_DUPKT_Load_Initial_Key(this.ipek, this.ipek.length, this.ksn, ksn_len);
        this.futureKeysLoaded = true;
        return ret;
    }

    /**
     * A blank key returns null without reading the store.
     */
    public String getEncryptedPrefer(String key) {
        if (StringUtils.isBlank(key)) {
            return null;
        }
        return prefs.get(key);
    }

    public String getKsnHexString() {
        return Utils.byteArrayToHexString(ksn);
    }

    /**
     * Zeroes the five key buffers of the live entry and then replaces it with a copy that carries
     * those zeros plus the KSN and PIN block. HashMap.replace swaps in the new entry only if that
     * KSN is already recorded, so the saved copy's keys are dropped too.
     */
    public void initDukptKeyEntry() {
        Utils.clearBuffer(this.pinEntry.pin_enc_key);
        Utils.clearBuffer(this.pinEntry.req_mac_key);
        Utils.clearBuffer(this.pinEntry.res_mac_key);
        Utils.clearBuffer(this.pinEntry.req_enc_key);
        Utils.clearBuffer(this.pinEntry.res_enc_key);
        this.pinEntry = new DukptPinEntry(this.pinEntry);
        this.pinEntries.replace(Utils.byteArrayToHexString(this.pinEntry.getKsn()), this.pinEntry);
    }

    /**
     * Runs once; later calls return at once, and a null context throws. DEVICE_ID is created
     * before MakeKSNAndExternalKey because the KSN and key-encryption key are hashed from it.
     */
    public void initInstance(Context mContext, byte[] ivec, Integer algorithmType, Integer modeType, Integer paddingType, Integer flags) {
        if (this.initialized == true) {
            Logger2.info("KSEL_DUKPT", "already initialized");
            return;
        }
        if (mContext != null) {
            this.context = mContext;
            if (StringUtils.isBlank(prefs.get("DEVICE_ID"))) {
                String deviceID = Utils.setDeviceID();
                prefs.save("DEVICE_ID", deviceID);
                if (Config.bOUTPUT_LOG) {
                    Logger2.info("TAG", "deviceID :: " + deviceID);
                }
            }

            MakeKSNAndExternalKey();

            this.pinEntry = new DukptPinEntry();
            this.futureKeyInfo = new DukptFutureKeyInfo();
            this.randValue = new byte[16];
            this.ipek = new byte[16];
            this.accountNum = new byte[0xe];

            System.arraycopy(this.accountNum, 0, this.accountNum, 0, 14);
            if (ivec != null) {
                // Keeps at most 16 IV bytes: a 20-byte ivec keeps its first 16, an 8-byte one
                // keeps all 8.
                int len = 0x10 < ivec.length ? 0x10 : ivec.length;
                this.ivec = new byte[len];
                System.arraycopy(ivec, 0, this.ivec, 0, len);
            } else {
                this.ivec = null;
            }

            // Fixed PIN and account number that DUKPTClient_GenerateCipherKey passes to
            // requestPinEntry.
            this.pinString = "3297";
            this.accountNum = "3411931196038".getBytes();

            this.algorithmType = algorithmType;
            this.modeType = modeType;
            this.paddingType = paddingType;
            this.flags = flags;
            this.initialized = true;
            this.futureKeysLoaded = false;
            this.pinEntries = new HashMap();
        } else {
            Exception e = new Exception("Invalid Parameter");
            throw new RuntimeException(e);
        }
    }

    /**
     * Increments the key version in place; the byte wraps from 127 to -128, that is from 0x7F to
     * 0x80.
     */
    public void setUpdateVer_KSN(){
        ksn[0]++;
    }

    /**
     * Returns the live entry's own array, which initDukptKeyEntry later zeroes.
     */
    public byte[] getPinEnckey(){
        return pinEntry.getPin_enc_key();
    }
}
