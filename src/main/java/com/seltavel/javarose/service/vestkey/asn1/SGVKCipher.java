/*
 * Holds one protected message as a five-element sequence in a fixed order: major version, minor
 * version, sequence number, ciphertext and MAC. VestKeyServer.encrypt builds it from these fields
 * and DER-encodes it. VestKeyServer.decrypt parses it and checks the version, the sequence number
 * and the MAC in turn. The field order in the sequence constructor and in toASN1Primitive must
 * stay identical, or encoded messages will not parse back.
 */
package com.seltavel.javarose.service.vestkey.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import com.seltavel.javarose.standard.asn1.DERBitString;
import com.seltavel.javarose.standard.asn1.DERInteger;
import org.bouncycastle.asn1.DERSequence;

public class SGVKCipher extends ASN1Object
{
	public ASN1Integer mMajorVersion;
	public ASN1Integer mMinorVersion;
	public ASN1Integer mSequence;
	public DERBitString mCipher;
	public DERBitString mMac;

    public SGVKCipher(ASN1Integer p_mMajorVersion,ASN1Integer p_mMinorVersion,ASN1Integer p_Sequence,DERBitString cipher,DERBitString mac)
    {
    	mMajorVersion = DERInteger.getInstance(p_mMajorVersion);
    	mMinorVersion = DERInteger.getInstance(p_mMinorVersion);
    	mSequence = DERInteger.getInstance(p_Sequence);
    	mCipher = DERBitString.getInstance(cipher);
        mMac = DERBitString.getInstance(mac);
    }

    public SGVKCipher(ASN1Sequence seq)
    {
        // Exactly five elements are required; any other count throws IllegalArgumentException
        // before any field is read.
        if (seq.size() != 5)
        	throw new IllegalArgumentException("sequence wrong size for a GRABindReq message");
        mMajorVersion = DERInteger.getInstance(seq.getObjectAt(0));
        mMinorVersion = DERInteger.getInstance(seq.getObjectAt(1));
        mSequence = DERInteger.getInstance(seq.getObjectAt(2));
        mCipher = DERBitString.getInstance(seq.getObjectAt(3));
        mMac = DERBitString.getInstance(seq.getObjectAt(4));
    }

    public static SGVKCipher getInstance(Object obj)
    {
        // Unlike the connection request and response classes, unsupported input throws here
        // instead of returning null.
        if (obj instanceof SGVKCipher)
            return (SGVKCipher)obj;
        else if (obj instanceof ASN1Sequence)
            return new SGVKCipher((ASN1Sequence)obj);
        else 
            throw new IllegalArgumentException("wrong type for a SGVKCipher message");
    }

    public DERBitString getCipher()
    {
    	return mCipher;
    }

    public DERBitString getMac()
    {
    	return mMac;
    }

    public ASN1Integer getMajorVersion()
    {
    	return mMajorVersion;
    }

    public ASN1Integer getMinorVersion()
    {
    	return mMinorVersion;
    }

    public ASN1Integer getSequence()
    {
    	return mSequence;
    }
        
	public ASN1Primitive toASN1Primitive()
    {    
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(mMajorVersion);
        v.add(mMinorVersion);
        v.add(mSequence);
        v.add(mCipher);
        v.add(mMac);
        return new DERSequence(v);
    }
}
