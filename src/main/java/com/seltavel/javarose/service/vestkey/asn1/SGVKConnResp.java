/*
 * Carries the client's handshake reply: the encrypted client random as a bit string and its hash
 * as an octet string. VestKeyServer.keyFinal decrypts the first and compares its digest with the
 * second.
 */
package com.seltavel.javarose.service.vestkey.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import com.seltavel.javarose.standard.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public class SGVKConnResp extends ASN1Object
{
	public DERBitString encryptedRandom;
	public ASN1OctetString hashedKey;

    /**
     * No size check is made. A sequence with fewer than two elements throws when getObjectAt
     * reaches the missing index, and any extra elements are ignored.
     */
    public SGVKConnResp(ASN1Sequence seq)
    {
    	encryptedRandom = DERBitString.getInstance(seq.getObjectAt(0));
    	hashedKey = ASN1OctetString.getInstance(seq.getObjectAt(1));
    }

    public SGVKConnResp(DERBitString p_encryptedrandom,ASN1OctetString p_hashedkey)
    {
    	encryptedRandom = p_encryptedrandom;
    	hashedKey = p_hashedkey;
    }

    public static SGVKConnResp getInstance(Object obj)
    {
        // Unsupported input returns null instead of throwing.
        if (obj instanceof SGVKConnResp)
            return (SGVKConnResp)obj;
        else if (obj instanceof ASN1Sequence)
            return new SGVKConnResp(ASN1Sequence.getInstance(obj));
        else
        	return null;
    }

    public DERBitString getEncryptedRandom()
    {
    	return encryptedRandom;
    }

    public ASN1OctetString getHahsedKey()
    {
    	return hashedKey;
    }
        
	public ASN1Primitive toASN1Primitive()
    {    
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(encryptedRandom);
        v.add(hashedKey);
        return new DERSequence(v);
    }
}
