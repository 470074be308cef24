package com.seltavel.javarose.service;

/** Signs a message as CMS SignedData with one server's key and verifies such data (ISP's signing side). */
public interface CMSSignHandler {
	byte[] sign(byte[] data);

	boolean verify(byte[] signedData, byte[] content);

	byte[] getCertificate();
}
