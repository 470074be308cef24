package com.seltavel.javarose.service;

import com.seltavel.javarose.SGException;

/** Signs or verifies a message with one key (CMS SignerInfo signatures). */
public interface SignHandler {
	byte[] sign(byte[] message) throws SGException;

	boolean verify(byte[] message, byte[] signature) throws SGException;
}
