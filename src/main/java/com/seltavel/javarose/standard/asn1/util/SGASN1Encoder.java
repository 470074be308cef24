/*
 * A static helper that wraps BouncyCastle's DER parsing.
 */
package com.seltavel.javarose.standard.asn1.util;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.io.IOException;

public class SGASN1Encoder {
	/** Parses DER bytes that hold one SEQUENCE. */
	public static ASN1Sequence encodeSequence(byte[] der) throws IOException {
		// Bad DER throws IOException here; a valid value that is not a SEQUENCE makes getInstance
		// throw instead.
		return ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(der));
	}
}
