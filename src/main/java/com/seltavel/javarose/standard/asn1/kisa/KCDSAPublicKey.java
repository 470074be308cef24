package com.seltavel.javarose.standard.asn1.kisa;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

/** A KCDSA public key y as encoded in a key or certificate: INTEGER y. */
public class KCDSAPublicKey extends ASN1Object {
	private final ASN1Integer y;

	private KCDSAPublicKey(ASN1Integer y) {
		this.y = y;
	}

	public static KCDSAPublicKey getInstance(Object obj) {
		if (obj instanceof KCDSAPublicKey) {
			return (KCDSAPublicKey) obj;
		}
		return obj == null ? null : new KCDSAPublicKey(ASN1Integer.getInstance(obj));
	}

	public BigInteger getY() {
		return y.getPositiveValue();
	}

	public ASN1Primitive toASN1Primitive() {
		return y;
	}
}
