/*
 * Runs the server side of a two-step handshake and then seals and opens session messages. keyInit
 * reads the client's algorithm choice and answers with the server certificate. keyFinal recovers
 * the client random with the server key, checks its hash, returns a new server random encrypted
 * under keys derived from the client random, and then runs kdf. Both steps require the inherited
 * handshake mode to be on. After that, decrypt and encrypt unwrap and build SGVKCipher messages
 * using the keys, IVs, MAC keys and sequence numbers kept by VestKey.
 */
package com.seltavel.javarose.service.vestkey;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.service.pkcs.SGPKCS1;
import com.seltavel.javarose.service.vestkey.asn1.SGVKCipher;
import com.seltavel.javarose.service.vestkey.asn1.SGVKConnReq;
import com.seltavel.javarose.service.vestkey.asn1.SGVKConnResp;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.util.Arrays;
import com.seltavel.javarose.util.SGRandom;
import com.seltavel.javarose.util.encoders.SGHex;

import java.io.IOException;

public class VestKeyServer extends VestKey
{
	/**
	 * Certificate, key and password bytes that keyFinal passes to SGPKCS1.decrypt; keyInit also
	 * returns the certificate. Only the three-argument constructor sets them.
	 */
	public byte[] mPassword = null;
	public byte[] mServerCert = null;
	public byte[] mServerKey = null;

	/**
	 * Copies state from an existing VestKey but leaves the certificate, key and password fields
	 * null.
	 */
	public VestKeyServer(VestKey indata) throws SGException {
		super(indata);
	}

	public VestKeyServer(byte[] servercert, byte[] serverkey, byte[] password) throws SGException {
		mServerCert = servercert;
		mServerKey = serverkey;
		mPassword = password;
	}

	public byte[] decrypt(byte[] cipher) throws SGException, IOException {
		return decrypt(cipher,false);
	}

	public byte[] decrypt(byte[] cipher, boolean isUDP) throws SGException,IOException
	{
		byte[] res;
		byte[] ente;
		SGVKCipher sgvkcipher;
		byte[] hmac;

		sgvkcipher = SGVKCipher.getInstance(SGASN1Encoder.encodeSequence(cipher));

		// The version must be exactly 1.0 and the sequence number must pass compareClientSequence
		// before any decryption is tried; each failure is logged and thrown with its own code.
		if (sgvkcipher.getMajorVersion().getValue().intValue() != 1)
		{
			SGLog.getInstance().error("standard.E-666",true);
			throw new SGException("standard.E-666");
		}

		if (sgvkcipher.getMinorVersion().getValue().intValue() != 0)
		{
			SGLog.getInstance().error("standard.E-666",true);
			throw new SGException("standard.E-666");
		}

		if (!super.compareClientSequence(sgvkcipher.getSequence().getValue().intValue())) {
			SGLog.getInstance().error("standard.E-668",true);
			throw new SGException("standard.E-668");
		}

		ente = sgvkcipher.getCipher().getBytes();
		hmac = sgvkcipher.getMac().getBytes();
		if (dump)
		{
			System.err.println("[decrypt] cipher="+new String(SGHex.encode(ente)));
		}
		// Decrypts with the server key and IV, then recomputes the MAC over the recovered
		// plaintext with the server MAC key. A mismatch raises E-667, so plaintext is returned
		// only after it verifies.
		res = super.getCipher().decrypt(ente, super.getServerKey(), super.getServerIV());

		if (!(Arrays.areEqual(hmac, super.getMac().mac(super.getServerMacKey(), res, 0))))
		{
			SGLog.getInstance().error("standard.E-667",true);
			throw new SGException("standard.E-667");
		}
		return res;
	}

	public byte[] encrypt(byte[] cipher) throws SGException,IOException
	{
		byte[] ente;
		byte[] hmac;
		ente = super.getCipher().encrypt(cipher, super.getClientKey(), super.getClientIV());
		// The MAC covers the plaintext, not the ciphertext, matching how decrypt checks it. The
		// message is stamped version 1.0 with the current server sequence number.
		hmac = super.getMac().mac(super.getClientMacKey(),cipher,0);
		if (dump)
		{
			System.err.println("[encrypt] cipher="+new String(SGHex.encode(ente)));
		}
		SGVKCipher sgvkcipher = new SGVKCipher(new ASN1Integer(1L),new ASN1Integer(0L),new ASN1Integer(super.getServerSequence()),new DERBitString(ente),new DERBitString(hmac));
		return sgvkcipher.getEncoded("DER");
	}

	public byte[] keyFinal(byte[] indata) throws IOException,SGException
	{
		if (!super.getHandshakeMode()) {
			SGLog.getInstance().error("standard.E-671",true);
			throw new SGException("standard.E-671");
		}

		SGVKConnResp cresp = SGVKConnResp.getInstance(SGASN1Encoder.encodeSequence(indata));
		byte[] clent = cresp.getEncryptedRandom().getBytes();
		byte[] clhas = cresp.getHahsedKey().getOctets();
		SGPKCS1 pkcs1 = new SGPKCS1();
		// Every SGException in this block, including the E-665 hash mismatch, is caught and
		// rethrown as E-670, so callers see one code for either failure.
		try
		{
			byte[] clrand = pkcs1.decrypt(clent, mServerCert, mServerKey, mPassword);
			if (!(Arrays.areEqual(super.getDigest().hash(clrand), clhas)))
			{
				SGLog.getInstance().error("standard.E-665",true);
				throw new SGException("standard.E-665");
			}
			super.setClientRandom(clrand);
		}
		catch(SGException e)
		{
			SGLog.getInstance().error("standard.E-670",true);
			throw new SGException("standard.E-670");
		}
		// The server random has the same length as the client random, for example 32 bytes for a
		// 32-byte client random.
		super.setServerRandom(SGRandom.getRandom(super.getClientRandom().length));

		// the server random is sent encrypted with a key and iv derived from hashes of the client random
		byte[] key = new byte[16];
		byte[] iv = new byte[16];

		byte[] t1 = super.getDigest().hash(super.getClientRandom());
		byte[] t2 = super.getDigest().hash(t1);

		// The key is the first 16 bytes of hash(clientRandom) and the IV the first 16 bytes of
		// hash(hash(clientRandom)); a digest shorter than 16 bytes makes arraycopy throw
		// IndexOutOfBoundsException.
		System.arraycopy(t1,0,key,0,16);
		System.arraycopy(t2,0,iv,0,16);

		byte[] ente = super.getCipher().encrypt(super.getServerRandom(), key, iv);

		// kdf runs only after both randoms are stored.
		super.kdf();

		return ente;
	}

	public byte[] keyInit(byte[] indata) throws IOException,SGException
	{
		if (!super.getHandshakeMode()) {
			SGLog.getInstance().error("standard.E-671",true);
			throw new SGException("standard.E-671");
		}
		if (dump) System.err.println("keyInit:"+new String(SGHex.encode(indata)));
		SGVKConnReq req = SGVKConnReq.getInstance(SGASN1Encoder.encodeSequence(indata));
		setAlgorithm(req.getEncAlgorithm().getAlgorithm(),req.getHashAlgorithm().getAlgorithm());
		try
		{
			// The stored certificate is parsed and re-encoded as DER; an IOException here becomes
			// E-661.
			X509CertificateStructure xcert = X509CertificateStructure.getInstance(SGASN1Encoder.encodeSequence(mServerCert));
			return xcert.getEncoded("DER");
		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-661",true);
			throw new SGException("standard.E-661");
		}
	}
}
