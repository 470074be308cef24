/*
 * Declares the DRBG contract: configure inputs or preset entropy, then request random bytes,
 * either from stored settings or from arguments in one call.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.SGException;

public interface DRBG {
public abstract void setConfigure(String nonce,String pString,boolean pResistance,String[] additionalInput,String additionalInputReseed,int PReturnedBits);
public abstract byte[] getRandom(int length) throws SGException;
public abstract void setEntropy(String[] entropy);
public abstract byte[] getRandom(String nonce,String pString,boolean pResistance,String[] additionalInput,String additionalInputReseed,int PReturnedBits) throws SGException;
}
