package com.seltavel.javarose.standard.asn1;

import org.bouncycastle.asn1.ASN1BitString;

/** A DER BIT STRING whose getInstance gives a DERBitString (BouncyCastle's now gives an ASN1BitString). */
public class DERBitString extends org.bouncycastle.asn1.DERBitString {
	public DERBitString(byte[] data) {
		super(data);
	}

	public DERBitString(byte[] data, int padBits) {
		super(data, padBits);
	}

	public static DERBitString getInstance(Object obj) {
		if (obj instanceof DERBitString) {
			return (DERBitString) obj;
		}
		ASN1BitString b = org.bouncycastle.asn1.DERBitString.getInstance(obj);
		return new DERBitString(b.getBytes(), b.getPadBits());
	}
}
