/*
 * Reads and writes PKCS#12 (PFX) containers with Bouncy Castle. fromPFX parses DER bytes, checks
 * the MAC with the password and decrypts encryptedData content with that same password. It then
 * wraps every safe bag and sorts it into the CA certificate, end-entity certificate or key list.
 * For writing, the String constructor creates a builder, and each addEntity call appends a
 * certificate bag and a key bag tied together by one localKeyId value. build must run before
 * getEncoded, which otherwise throws. A loaded instance has no builder, and a writing instance
 * never fills the lists.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.cipher.Cipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.Certificate;
import com.seltavel.javarose.standard.cert.SGCertificate;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.operator.bc.BcDefaultDigestProvider;
import org.bouncycastle.pkcs.PKCS12PfxPdu;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import com.seltavel.javarose.standard.pkcs.PKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBagFactory;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilderProvider;
import org.bouncycastle.pkcs.bc.BcPKCS12PBEInputDecryptorProviderBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12PBEOutputEncryptorBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SGPKCS12
{
	/**
	 * Holds the parsed container after loading or the built one after build; getEncoded needs it
	 * to be non-null.
	 */
	public PKCS12PfxPdu pfx = null;
	/**
	 * Holds every loaded bag in container order; the three lists below hold the same objects split
	 * by kind.
	 */
	public List<SGPKCS12SafeBag> safeBags = new ArrayList<SGPKCS12SafeBag>();

	public ArrayList<SGPKCS12SafeBag> certList = new ArrayList<SGPKCS12SafeBag>();
	public ArrayList<SGPKCS12SafeBag> cacertList = new ArrayList<SGPKCS12SafeBag>();
	public ArrayList<SGPKCS12SafeBag> keyList = new ArrayList<SGPKCS12SafeBag>();
	public PKCS12PfxPduBuilder pfxBuilder;

	/**
	 * Serves as the MAC password and the content decryption password when loading, and as the MAC
	 * and bag encryption password when writing.
	 */
	public char[] password;

	/**
	 * Holds the next id to assign, starting at 1 and incremented after each addEntity. It is
	 * written with writeInt as 4 big-endian bytes, so the first pair gets 00 00 00 01 and the
	 * second 00 00 00 02.
	 */
	public int localKeyId;

	/**
	 * The bag goes either into content encrypted with PBE SHA-1 and 3-key Triple-DES in CBC mode,
	 * using password, or into plain data content.
	 */
	private void addEntity(PKCS12SafeBag bag, boolean isEnc) throws SGException, IOException{
		if(isEnc){
			OutputEncryptor encryptor = new BcPKCS12PBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC,new CBCBlockCipher(Cipher.DESede())).build(password);
			pfxBuilder.addEncryptedData(encryptor, bag);
		}else{
			pfxBuilder.addData(bag);
		}
	}
	private SGPKCS12(Object obj)
	{
		if (obj instanceof PKCS12PfxPdu)
		{
			pfx = (PKCS12PfxPdu) obj;
		}
		else
		{
			throw new IllegalArgumentException("not supported object :" + obj);
		}
	}
	/**
	 * A bag with a certificate goes to cacertList or certList according to isCA. A bag with a
	 * plain or encrypted key goes to keyList, and any other bag throws IllegalArgumentException.
	 */
	private void addSafeBag(SGPKCS12SafeBag bag)
	{
		safeBags.add(bag);
		List list;
		if (bag.getCertificate() != null)
		{
			if(bag.getCertificate().isCA())
				list = cacertList;
			else
				list = certList;
		}
		else if (bag.getKey() != null || bag.getEncryptedKey() != null)
			list = keyList;
		else
		{
			throw new IllegalArgumentException("not supported safe bag type");
		}
		list.add(bag);
	}
	/**
	 * Malformed DER is thrown as SGException "bag pfx" and a MAC mismatch as "bad mac". A null
	 * password leaves the field null, and that null is what the MAC check and decryption receive.
	 */
	public static SGPKCS12 fromPFX(byte[] pfx, char[] password) throws SGException, PKCSException
	{
		SGPKCS12 p12 = null;
		try
		{
			p12 = new SGPKCS12(new PKCS12PfxPdu(pfx));
		}
		catch (IOException e)
		{
			throw new SGException("bag pfx", e);
		}
		
		if(password!= null)
			p12.password = password;
		if (!p12.pfx.isMacValid(new BcPKCS12MacCalculatorBuilderProvider(BcDefaultDigestProvider.INSTANCE),
				p12.password))
		{
			throw new SGException("bad mac");
		}

		ContentInfo[] infos = p12.pfx.getContentInfos();
		for (ContentInfo info : infos)
		{
			// encryptedData content is decrypted with the same password used for the MAC; every
			// other content type is read as unencrypted bags.
			if (info.getContentType().equals(PKCSObjectIdentifiers.encryptedData))
			{
				BcPKCS12PBEInputDecryptorProviderBuilder builder = new BcPKCS12PBEInputDecryptorProviderBuilder();
				PKCS12SafeBagFactory dataFact = null;
				try
				{
					dataFact = new PKCS12SafeBagFactory(info, builder.build(p12.password));
				}
				catch (PKCSException e)
				{
					throw new SGException("failed to decrypt SafeBag", e);
				}

				for (PKCS12SafeBag bag : dataFact.getSafeBags())
					p12.addSafeBag(new SGPKCS12SafeBag(bag));
			}
			else
			{
				PKCS12SafeBagFactory fact = new PKCS12SafeBagFactory(info);
				for (PKCS12SafeBag bag : fact.getSafeBags())
					p12.addSafeBag(new SGPKCS12SafeBag(bag));
			}
		}
		return p12;
	}
	/**
	 * pass must be non-null because toCharArray is called on it.
	 */
	public SGPKCS12(String pass){
		pfxBuilder = new PKCS12PfxPduBuilder();
		this.password = pass.toCharArray();
		localKeyId = 1;
	}
	/**
	 * Both bags carry the certificate subject as friendlyName and the same localKeyId bytes, so
	 * readers can pair the key with its certificate. The certificate bag is always stored as plain
	 * data, and isEnc decides whether the already encrypted PKCS#8 key bag is also wrapped in
	 * password-encrypted content.
	 */
	public void addEntity(SGCertificate cert,EncryptedPrivateKeyInfo info,boolean isEnc)throws IOException,SGException{
		ByteArrayOutputStream certId = new ByteArrayOutputStream();
		new DataOutputStream(certId).writeInt(localKeyId);
	
		Certificate certStruct = Certificate.getInstance(cert.getCertificate().getEncoded());
		PKCS12SafeBagBuilder pkcs12SafeBagBuilder = new PKCS12SafeBagBuilder(certStruct);
		pkcs12SafeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(cert.getSubject()));
		pkcs12SafeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(certId.toByteArray()));
		
		addEntity(pkcs12SafeBagBuilder.build(), false);
		
		PKCS12SafeBagBuilder safeBagBuilder = new PKCS12SafeBagBuilder(info);
		safeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(cert.getSubject()));
		safeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(certId.toByteArray()));
		
		addEntity(safeBagBuilder.build(), isEnc);
		localKeyId ++;
	}
	/**
	 * Does the same pairing for an unencrypted PKCS#8 key, whose bag is always stored inside
	 * password-encrypted content.
	 */
	public void addEntity(SGCertificate cert,PrivateKeyInfo info)throws IOException,SGException{
		ByteArrayOutputStream certId = new ByteArrayOutputStream();
		new DataOutputStream(certId).writeInt(localKeyId);
	
		Certificate certStruct = Certificate.getInstance(cert.getCertificate().getEncoded());
		PKCS12SafeBagBuilder pkcs12SafeBagBuilder = new PKCS12SafeBagBuilder(certStruct);
		pkcs12SafeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(cert.getSubject()));
		pkcs12SafeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(certId.toByteArray()));
		
		addEntity(pkcs12SafeBagBuilder.build(), false);
		
		PKCS12SafeBagBuilder safeBagBuilder = new PKCS12SafeBagBuilder(info);
		safeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(cert.getSubject()));
		safeBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(certId.toByteArray()));
		
		addEntity(safeBagBuilder.build(), true);
		localKeyId ++;
	}
	/**
	 * Computes the MAC over all content added so far with password and stores the finished
	 * container in pfx.
	 */
	public void build()throws SGException, PKCSException{
		pfx = pfxBuilder.build(new BcPKCS12MacCalculatorBuilder(), password);
	}
	public List<SGPKCS12SafeBag> getCACertList()
	{
		return cacertList;
	}
	public List<SGPKCS12SafeBag> getCertList()
	{
		return certList;
	}
	public byte[] getEncoded() throws IOException, SGException
	{
		// Produces the DER encoding of the container.
		if(pfx != null)
			return pfx.getEncoded("DER");
		else
			throw new SGException("build first!");
	}
	public List<SGPKCS12SafeBag> getKeyList()
	{
		return keyList;
	}
}
