/*
 * Holds one identity-provider server's connection settings together with the two handlers that act
 * for it. Signing, verification and the signing certificate go through the CMSSignHandler, while
 * decryption and the KM certificate go through the EnvelopeHandler. The two-argument sign wraps
 * the handler's signed bytes in a PKCS#7 ContentInfo. wasThatYou matches a certificate DN against
 * this server's name and is used to pick a server.
 */
package com.seltavel.javarose.service.isp;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.service.CMSSignHandler;
import com.seltavel.javarose.service.EnvelopeHandler;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;

import java.io.IOException;
import java.math.BigInteger;

public class ISP {
	public int version;
	public String name;
	public String cpCode;
	public String serverIP;
	public int serverPort;
	public int serverTimeout;
	/**
	 * Starts false and only setDefault changes it, so a server can be marked default but never
	 * unmarked.
	 */
	public boolean	defaultServer = false;
	public CMSSignHandler signHandler;	
	public EnvelopeHandler envelopeHandler;
	
	public ISP( int version,
		         	String name,
		         	String cpCode,
		         	String serverIP,
		         	int serverPort,
		         	int serverTimeout,
		         	CMSSignHandler signHandler,
		         	EnvelopeHandler envelopeHandler ) throws SGException {
		 this.version = version;
		 this.name = name;
		 this.cpCode = cpCode;
		 this.serverIP = serverIP;
		 this.serverPort = serverPort;
		 this.serverTimeout = serverTimeout;
		 this.signHandler = signHandler;
		 this.envelopeHandler = envelopeHandler;
	 }
		 
	public byte[] deenvelop(byte[] signedDeenvelopedData) throws SGException {
		 return envelopeHandler.deenvelope(signedDeenvelopedData);
	 }
	 
	public String getCPCode() {
		 return cpCode;
	 }
	 
	/**
	 * The signing certificate comes from the sign handler, while getKMCertificate below takes the
	 * envelope handler's certificate.
	 */
	public byte[] getCertificate() {
		 return signHandler.getCertificate(); 
	 }
	 
	public byte[] getKMCertificate() {
		 return envelopeHandler.getCertificate();
	 }
	 
	public String getName() {
		 return name;
	 }
	 
	public String getServerIP() {
		 return serverIP;
	 } 
	 
	public int getServerPort() {
		 return serverPort;
	 }
	 
	public int getServerTimeout() {
		 return serverTimeout;
	 }
	 
	public int getVersion() {
		 return version;
	 } 
	 
	public boolean isDefault() {
		 return defaultServer;
	 }
	 
	public void setDefault() {
		 defaultServer = true;
	 }

	public byte[] sign(byte[] unsignedData) {
		return signHandler.sign(unsignedData);
	}

	/**
	 * Parses the signed bytes as an ASN.1 sequence, wraps it in a ContentInfo tagged with the
	 * signedData OID and returns its DL encoding. Returns null when forASN1 is false or the final
	 * encoding throws.
	 */
	public byte[] sign(byte[] unsignedData, boolean forASN1) {
		byte[] signedData = this.sign(unsignedData);
		if(forASN1) {
			ASN1Sequence contentRsourceID = null;
			try {
				contentRsourceID = SGASN1Encoder.encodeSequence(signedData);
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			ASN1Object asn1Object = new ContentInfo(PKCSObjectIdentifiers.signedData, contentRsourceID);
			try {
				return asn1Object.getEncoded("DL");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return null;
	}
	
	public boolean verify(byte[] signedDeenvelopedData) {
		return signHandler.verify(signedDeenvelopedData, null);
 	}
	
	/**
	 * Case-insensitive substring test of name within dn. For example, name "abc" matches dn
	 * "O=ABC,C=XX". serialNumber plays no part in the result.
	 */
	public boolean wasThatYou( String dn, BigInteger serialNumber ) {
		boolean ret = false;

		int index_1 = dn.toLowerCase().indexOf(name.toLowerCase());
		if( -1 != index_1 ) {
			ret = true;
		}
		return ret;
	 }
}
