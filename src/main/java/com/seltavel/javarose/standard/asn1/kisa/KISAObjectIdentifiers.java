package com.seltavel.javarose.standard.asn1.kisa;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** KISA object identifiers (Korean NPKI): SEED/ARIA CBC, KCDSA, and the identity-check random number. */
public interface KISAObjectIdentifiers {
	/** seedCBC: 1.2.410.200004.1.4 */
	ASN1ObjectIdentifier id_seedCBC = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
	/** pbeWithSHA1AndSEED-CBC: 1.2.410.200004.1.15 */
	ASN1ObjectIdentifier id_seedCBCWithSHA1 = new ASN1ObjectIdentifier("1.2.410.200004.1.15");
	/** aria128-cbc: 1.2.410.200046.1.1.2 */
	ASN1ObjectIdentifier id_ariaCBC = new ASN1ObjectIdentifier("1.2.410.200046.1.1.2");
	/** kcdsa: 1.2.410.200004.1.1 */
	ASN1ObjectIdentifier kcdsa = new ASN1ObjectIdentifier("1.2.410.200004.1.1");
	/** kcdsa1: 1.2.410.200004.1.21 */
	ASN1ObjectIdentifier kcdsa1 = new ASN1ObjectIdentifier("1.2.410.200004.1.21");
	/** randomNum (VID): 1.2.410.200004.10.1.1.3 */
	ASN1ObjectIdentifier id_randomNum = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3");
}
