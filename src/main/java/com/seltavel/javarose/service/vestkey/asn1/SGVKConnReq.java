/*
 * Carries a client connection request made of an encryption algorithm identifier followed by a
 * hash algorithm identifier. VestKeyServer.keyInit parses it and passes both OIDs to setAlgorithm
 * in that order, so swapping the two elements swaps their roles.
 */
package com.seltavel.javarose.service.vestkey.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SGVKConnReq extends ASN1Object
{
	public AlgorithmIdentifier encAlgorithm;
	public AlgorithmIdentifier hashAlgorithm;

    public SGVKConnReq(ASN1ObjectIdentifier p_enc_oid,ASN1ObjectIdentifier p_hash_oid)
    {
    	encAlgorithm = AlgorithmIdentifier.getInstance(p_enc_oid);
    	hashAlgorithm = AlgorithmIdentifier.getInstance(p_hash_oid);
    }

    public SGVKConnReq(ASN1Sequence seq)
    {
        // Exactly two elements are accepted; any other count throws IllegalArgumentException.
        if (seq.size() != 2)
        	throw new IllegalArgumentException("sequence wrong size for a GRABindReq message");
        encAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
        hashAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
    }

    public static SGVKConnReq getInstance(Object obj)
    {
        // Objects that are neither this class nor an ASN1Sequence yield null rather than an
        // exception, so a caller that dereferences the result gets a NullPointerException.
        if (obj instanceof SGVKConnReq)
            return (SGVKConnReq)obj;
        else if (obj instanceof ASN1Sequence)
            return new SGVKConnReq((ASN1Sequence)obj);
        else 
            return null;
    }

    public AlgorithmIdentifier getEncAlgorithm()
    {
    	return encAlgorithm;
    }

    public AlgorithmIdentifier getHashAlgorithm()
    {
    	return hashAlgorithm; 	
    }

	public ASN1Primitive toASN1Primitive()
    {    
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(encAlgorithm);
        v.add(hashAlgorithm);
        return new DERSequence(v);
    }
}
