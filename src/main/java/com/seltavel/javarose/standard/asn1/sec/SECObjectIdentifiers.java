package com.seltavel.javarose.standard.asn1.sec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** SEC object identifiers (BouncyCastle's), with id-ecPublicKey (1.2.840.10045.2.1) beside them. */
public interface SECObjectIdentifiers extends org.bouncycastle.asn1.sec.SECObjectIdentifiers {
	ASN1ObjectIdentifier id_ecPublicKey = X9ObjectIdentifiers.id_ecPublicKey;
}
