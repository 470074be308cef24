package com.seltavel.javarose.standard.asn1;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

/** The older name of a DER INTEGER (BouncyCastle's ASN1Integer). */
public class DERInteger extends ASN1Integer {
	public DERInteger(BigInteger value) {
		super(value);
	}

	public static DERInteger getInstance(Object obj) {
		if (obj instanceof DERInteger) {
			return (DERInteger) obj;
		}
		return new DERInteger(ASN1Integer.getInstance(obj).getValue());
	}
}
