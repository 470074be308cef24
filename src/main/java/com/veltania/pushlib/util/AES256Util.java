/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and carries the ciphertext as Base64
 * without line breaks. One passphrase supplies both the key and the IV, so both sides need the
 * same passphrase.
 */
package com.veltania.pushlib.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Util {
	public String iv;
	public Key keySpec;

	public AES256Util(String key) throws UnsupportedEncodingException {
	    // The IV is the first 16 characters of key, so a key shorter than 16 characters throws
	    // here.
	    this.iv = key.substring(0, 16); // 16byte
	 
	    byte[] keyBytes = new byte[16];
	    byte[] b = key.getBytes("UTF-8");

	    int len = b.length;
	    // Only the first 16 UTF-8 bytes become the key, and shorter input leaves trailing zero
	    // bytes; for example, 12 bytes give 4 zeros.
	    if(len > keyBytes.length) {
	    	len = keyBytes.length;
	    }
	    System.arraycopy(b, 0, keyBytes, 0, len);

	    this.keySpec = new SecretKeySpec(keyBytes, "AES");
	}

    public String encrypt(String str) throws NoSuchAlgorithmException, GeneralSecurityException, UnsupportedEncodingException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = c.doFinal(str.getBytes("UTF-8"));

        String dataEn = new String(Base64.encode(encrypted, Base64.NO_WRAP));
        return dataEn;
    }

    public String decrypt(String str) throws NoSuchAlgorithmException, GeneralSecurityException, UnsupportedEncodingException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));

        byte[] byteStr = Base64.decode(str.getBytes(),Base64.NO_WRAP);

        // A wrong key or damaged input can fail the padding check, which throws a
        // GeneralSecurityException.
        return new String(c.doFinal(byteStr),"UTF-8");
    }
    
    public boolean isBase64(String str){
    	// The pattern accepts the empty string and otherwise needs a length that is a multiple of
    	// 4, with at most two '=' at the end.
    	String ptn = "^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$";
    	return str.matches(ptn);
    }
}
