/*
 * Models a bind response made of a status integer plus an encrypted server random that is carried
 * only when the status is 0. Both constructors drop the random for any other status, and
 * toASN1Primitive writes it only when present. So status 0 with a random encodes as two elements,
 * while status 3 encodes as one.
 */
package com.seltavel.javarose.service.vestkey.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import com.seltavel.javarose.standard.asn1.rmp.SGEncSRandomValue;

import java.util.Enumeration;

public class SGVKBindResp extends ASN1Object
{
    public ASN1Integer status;
    public SGEncSRandomValue encSRandom;

    public SGVKBindResp(ASN1Integer pstatus, SGEncSRandomValue pencSRandom)
    {
    	status = pstatus;
    	if (status.getValue().intValue() == 0) 
    		encSRandom = pencSRandom;
    }

    public SGVKBindResp(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();
        status = (ASN1Integer) e.nextElement();
        // If several elements follow a zero status, each one overwrites encSRandom and only the
        // last is kept.
        if (status.getValue().intValue() == 0) 
        	while (e.hasMoreElements()) encSRandom = SGEncSRandomValue.getInstance(e.nextElement());
    }

    public static SGVKBindResp getInstance(Object obj)
    {
        // null is rejected here; any other object that is not a sequence makes
        // ASN1Sequence.getInstance throw.
        if (obj instanceof SGVKBindResp)
            return (SGVKBindResp)obj;
        else if (obj == null)
        	throw new IllegalArgumentException("wrong type for a SGVKBindResp message");
        else
            return new SGVKBindResp(ASN1Sequence.getInstance(obj));
    }

    public SGEncSRandomValue getEncKeyValue()
    {
        return encSRandom;
    }

    public ASN1Integer getStatus() 
    {
    	return status;
    }
    
    public ASN1Primitive toASN1Primitive()
    {    
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(status);
        if (encSRandom != null)
        	v.add(encSRandom);
        return new DERSequence(v);
    }
}
