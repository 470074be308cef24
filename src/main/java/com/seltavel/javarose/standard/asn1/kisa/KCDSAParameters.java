/*
 * Parses and re-encodes KCDSA domain parameters from an ASN.1 SEQUENCE, keeping only the first
 * three INTEGERs, p, q and g. A sequence with fewer than three elements fails in getObjectAt, and
 * re-encoding writes just those three, so any further fields are dropped.
 */
package com.seltavel.javarose.standard.asn1.kisa;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import java.math.BigInteger;

/** KCDSA domain parameters as carried in an AlgorithmIdentifier: SEQUENCE { p, q, g, ... } (later fields are not read). */
public class KCDSAParameters extends ASN1Object {
	private final ASN1Integer p;
	private final ASN1Integer q;
	private final ASN1Integer g;

	private KCDSAParameters(ASN1Sequence seq) {
		p = ASN1Integer.getInstance(seq.getObjectAt(0));
		q = ASN1Integer.getInstance(seq.getObjectAt(1));
		g = ASN1Integer.getInstance(seq.getObjectAt(2));
	}

	public static KCDSAParameters getInstance(Object obj) {
		if (obj instanceof KCDSAParameters) {
			return (KCDSAParameters) obj;
		}
		// A null input gives null instead of an exception.
		return obj == null ? null : new KCDSAParameters(ASN1Sequence.getInstance(obj));
	}

	public BigInteger getP() {
		// The value is read as unsigned, so an encoding whose leading byte has its top bit set
		// still yields a positive number.
		return p.getPositiveValue();
	}

	public BigInteger getQ() {
		return q.getPositiveValue();
	}

	public BigInteger getG() {
		return g.getPositiveValue();
	}

	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(p);
		v.add(q);
		v.add(g);
		return new DERSequence(v);
	}
}
