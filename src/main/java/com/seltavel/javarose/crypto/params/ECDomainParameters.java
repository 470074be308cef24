package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;

/** An elliptic curve: a named curve (its OID) or explicit X9.62 parameters. */
public class ECDomainParameters implements CipherParameters {
	private final ASN1ObjectIdentifier oid;
	private final X9ECParameters curve;

	private ECDomainParameters(ASN1ObjectIdentifier oid, X9ECParameters curve) {
		this.oid = oid;
		this.curve = curve;
	}

	/** From the DER of X9.62 ECParameters (namedCurve OID or explicit parameters). */
	public static ECDomainParameters fromBytes(byte[] der) {
		X962Parameters p = X962Parameters.getInstance(der);
		if (p.isNamedCurve()) {
			ASN1ObjectIdentifier oid = ASN1ObjectIdentifier.getInstance(p.getParameters());
			return new ECDomainParameters(oid, ECNamedCurveTable.getByOID(oid));
		}
		return new ECDomainParameters(null, X9ECParameters.getInstance(p.getParameters()));
	}

	/** The contents octets of the named curve's OID, or null for explicit parameters. */
	public byte[] getOID() {
		if (oid == null) {
			return null;
		}
		byte[] der;
		try {
			der = oid.getEncoded();
		} catch (java.io.IOException e) {
			return null;
		}
		int off = 2 + ((der[1] & 0x80) != 0 ? der[1] & 0x7f : 0);
		return java.util.Arrays.copyOfRange(der, off, der.length);
	}

	X9ECParameters getCurve() {
		return curve;
	}
}
