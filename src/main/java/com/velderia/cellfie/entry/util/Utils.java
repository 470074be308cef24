package com.velderia.cellfie.entry.util;

import android.content.Intent;
import android.os.BaseBundle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class Utils {
    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Lower-case hex; returns null for null or empty input. bytesToHex below gives upper case,
     * e.g. {0x0A, 0xFF} gives "0aff" here and "0AFF" there.
     */
    public static String byteArrayToHexString(byte[] bytes){
        if(bytes == null || bytes.length == 0) return null;
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for(byte byteChar : bytes) {
            // The leading "0" pads single digits: 0x0A gives "0a", while 0xFF gives "0ff" and
            // keeps "ff".
            String hexString = "0" + Integer.toHexString(byteChar & 0xFF);
            stringBuilder.append(hexString.substring(hexString.length() - 2));
        }
        return stringBuilder.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Null or empty input is ignored. The contents always end as 0x00.
     */
    public static void clearBuffer(byte[] buffer) {
        if (buffer != null && buffer.length > 0) {
            Arrays.fill(buffer, (byte) 0x00);
            Arrays.fill(buffer, (byte) 0xff);
            Arrays.fill(buffer, (byte) 0x00);
        }
    }

    /**
     * Keeps only the low 8 bits of each char, so characters above 0xFF lose their high bits.
     * Returns null for null or empty input.
     */
    public static byte[] convertStringBuilderToByteArray(StringBuilder stringBuilder){
        if(stringBuilder == null || stringBuilder.length() == 0) return null;
        byte[] barray = new byte[stringBuilder.length()];
        for(int i=0;i<barray.length;i++){
            barray[i] = (byte) stringBuilder.charAt(i);
        }
        return barray;
    }

    /**
     * Get the Currency instance on the number ISO code passed in parameter.
     * @param currencyCodeISO the number ISO code of the requested currency.
     * @return The instance of the currency found.
     * @throws IllegalArgumentException if no currency has this number code.
     */
    public static Currency getCurrencyInstance(final int currencyCodeISO) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == currencyCodeISO) {
                return currency;
            }
        }
        throw new IllegalArgumentException("Currency with number code " + currencyCodeISO + " not found.");
    }

    /**
     * Returns null for blank input. An odd last character is dropped ("0A1" gives {0x0A}), and
     * non-hex pairs throw NumberFormatException.
     */
    public static byte[] hexStringToByteArray(String s) {
        if(StringUtils.isBlank(s)){
            return null;
        }

        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            data[i] = (byte) Integer.parseInt(s.substring(start, start + 2), 16);
        }
        return data;
    }

    public static String printIntentLog(Intent intent) {
        String str = "";
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                extras.keySet();
                for (String key : extras.keySet()) {
                    str += "<" + key + ":" + extras.get(key) + ">";
                }
            }
        }
        return str;
    }

    /**
     * A new random value on every call: 32 hex characters, without hyphens.
     */
    public static String setDeviceID() {
        return StringUtils.replace(UUID.randomUUID().toString(), "-", "");
    }

    /**
     * Get the NumberFormat instance correct with the default locale of KOREA and the currency identified with its number ISO code.
     * @param currencyIsoCode the number ISO code of the currency to apply on the {@link NumberFormat} instance.
     * @return the {@link NumberFormat} instance defined.
     */
    public static NumberFormat setNumberFormatCurrency(int currencyIsoCode) {
        final Currency currency = getCurrencyInstance(currencyIsoCode);
        final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.KOREA);
        numberFormat.setCurrency(currency);
        numberFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        return numberFormat;
    }

    /**
     * An interrupt ends the sleep early and is not rethrown, so the thread's interrupt status
     * stays cleared.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch(Exception e) {

        }
    }

    /**
     * SHA-256 of the UTF-8 bytes, returned as 64 lower-case hex characters.
     */
    public static String startHashString(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(str.getBytes(StandardCharsets.UTF_8));
            return byteArrayToHexString(hash);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get the amount in the right format according to the NumberFormat instance passed in parameter.
     * @param amount the amount to format
     * @param numberFormat the NumberFormat instance defining the number of decimals to take in count.
     * @return the amount in the right format.
     */
    public static double transAmountValue(final long amount, final NumberFormat numberFormat) {
        // 12345 with 2 fraction digits gives 123.45; with 0 digits, as for KRW, the amount is
        // unchanged.
        return amount / Math.pow(10D, (double) numberFormat.getMaximumFractionDigits()); // Valeur en double
    }
}
