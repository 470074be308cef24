package com.seltavel.javarose.service;

import com.seltavel.javarose.SGException;

/** Opens CMS EnvelopedData with one server's KM key (ISP's receiving side). */
public interface EnvelopeHandler {
	byte[] deenvelope(byte[] envelopedData) throws SGException;

	byte[] getCertificate();
}
