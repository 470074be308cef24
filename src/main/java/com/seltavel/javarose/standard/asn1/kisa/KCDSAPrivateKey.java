package com.seltavel.javarose.standard.asn1.kisa;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

/** A KCDSA private key x as encoded in a key or certificate: INTEGER x. */
public class KCDSAPrivateKey extends ASN1Object {
	private final ASN1Integer x;

	private KCDSAPrivateKey(ASN1Integer x) {
		this.x = x;
	}

	public static KCDSAPrivateKey getInstance(Object obj) {
		if (obj instanceof KCDSAPrivateKey) {
			return (KCDSAPrivateKey) obj;
		}
		return obj == null ? null : new KCDSAPrivateKey(ASN1Integer.getInstance(obj));
	}

	public BigInteger getX() {
		return x.getPositiveValue();
	}

	public ASN1Primitive toASN1Primitive() {
		return x;
	}
}
