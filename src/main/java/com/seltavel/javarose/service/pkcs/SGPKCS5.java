/*
 * Encrypts and decrypts encoded private keys under a password, using the password-based schemes of
 * PKCS#5. Two families are handled. The KISA SEED-CBC PBE identifiers run a PBKDF1 digest chain
 * into a seed; the key is cut from the seed, and the IV is either a fixed constant or hashed from
 * the seed's tail. PBES2 runs PBKDF2 over a MAC to key SEED or ARIA in CBC mode. encryptPrivateKey
 * picks a random salt, derives the key and IV, and records the parameters in the
 * AlgorithmIdentifier, so decryptPrivateKey can rebuild the same key and IV from that identifier
 * and the password alone. getPrivateKeyInfo and getRandom parse the decrypted plaintext.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.crypto.cipher.SGCipher;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.mac.SGMac;
import com.seltavel.javarose.crypto.params.KeyParameter;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import com.seltavel.javarose.standard.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.Attributes;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.EncryptionScheme;
import org.bouncycastle.asn1.pkcs.KeyDerivationFunc;
import org.bouncycastle.asn1.pkcs.PBEParameter;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import com.seltavel.javarose.util.SGRandom;

import java.io.IOException;

public class SGPKCS5 {
	/**
	 * Fixed IV used for id_seedCBC in both directions; getDefaultIV returns a clone, so a caller
	 * may change the returned array without changing this one.
	 */
	public final byte[] DEFAULT_IV ={0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x30,0x31,0x32,0x33,0x34,0x35};
	
	/**
	 * Default salt length, and also a floor: encryptPrivateKey raises any shorter requested salt
	 * length to this value.
	 */
	public final int DEFAULT_SALT_LENGTH = 8;

	/**
	 * Default count, also substituted when a caller asks for fewer than 1000 iterations, so a
	 * request of 500 ends up as 1024, not 1000.
	 */
	public final int DEFAULT_ITERATIONCOUNT = 1024;
	
	public SGPKCS5(){
		
	}
	
	//키 유도 함수 1
	//PKCS5 PBKDF1
	private byte[] PBKDF1(byte[] passPhrase, byte[] salt, int iterations, int keyLength, SGDigest digest) throws SGException { 
		byte[] out = null; 
		// Returns null when keyLength is zero or negative. Otherwise it returns the first
		// keyLength bytes of T_c, where T_1 = H(passphrase || salt) and each later round hashes
		// the previous output.
		if(keyLength > 0) { 
			// One digest output is the most this scheme can produce, so a longer request fails
			// instead of being extended.
			if(keyLength > digest.getDigestSize()) { 
				SGLog.getInstance().error("standard.E-511", true);
				throw new SGException("standard.E-511");
			} 
		
			out = new byte[digest.getDigestSize()]; 
		
			digest.reset(); 
			digest.update(passPhrase, 0, passPhrase.length); 
			digest.update(salt, 0, salt.length); 
			digest.doFinal(out, 0); 
			
			// Starts at 1 because the hash above is already the first iteration; an iterations
			// value of 1 or less yields just H(passphrase || salt).
			for(int i = 1; i < iterations; i++) { 
				digest.reset(); 
				digest.update(out, 0, out.length); 
				digest.doFinal(out, 0); 
			} 
			byte[] res = new byte[keyLength]; 
			System.arraycopy(out, 0, res, 0, res.length); 
			
			return res; 
		} 
		
		return out; 
	}
	
	//키 유도 함수2
	//PKCS5 PBKDF2
	private byte[] PBKDF2(byte[] passPhrase, byte[] salt, int iterations, int keyLength, SGMac mac) throws SGException { 
		
		int hLen = mac.getMacSize(); 
		// Number of blocks, rounded up. keyLength 40 with hLen 32 gives 2 blocks, and the second
		// fills only out[32..39]; keyLength 16 with hLen 20 gives a single truncated block.
		int l = (int)Math.ceil((double)keyLength/hLen); 
		byte[] out = new byte[keyLength]; 
		int outOff = 0; 
		int pNum = 1; 
		while(pNum <= l) { 
			pbkdf2Block(passPhrase, salt, iterations, mac, pNum, out, outOff); 
			// outOff advances by a full hLen even after a truncated block, which does no harm
			// because the loop ends once pNum passes l.
			outOff += hLen; 
			pNum++; 
		} 
		
		return out; 
	}
	
	
	
	private void pbkdf2Block(byte[] passPhrase, byte[] salt, int iterations, SGMac mac, int pNum, byte[] out, int outOff) throws SGException
	{ 
		// Block index as a 4-byte big-endian integer appended after the salt, so pNum 1 becomes 00
		// 00 00 01.
		byte[] counter = new byte[4]; 
		counter[0] = (byte)(pNum >>> 24); 
		counter[1] = (byte)(pNum >>> 16); 
		counter[2] = (byte)(pNum >>> 8); 
		counter[3] = (byte)pNum; 

		int hLen = mac.getMacSize(); 
		byte[] u = new byte[hLen]; 

		// The password is the MAC key, and the MAC is initialised again for every block.
		mac.init(new KeyParameter(passPhrase)); 
		mac.reset(); 
		mac.update(salt, 0, salt.length); 
		mac.update(counter, 0, 4); 
		mac.doFinal(u, 0);
		
		// The last block may be shorter than hLen, so only the bytes still free in out are copied.
		if(hLen > (out.length - outOff)) {
			System.arraycopy(u, 0, out, outOff, (out.length - outOff));
		}
		else {
			System.arraycopy(u, 0, out, outOff, hLen); 
		}

		// Each further round MACs the previous U and XORs it into the block, giving U_1 xor U_2
		// xor ... xor U_iterations; the inner break stops at the end of out for a truncated last
		// block.
		for(int i = 1; i < iterations; i++) { 
			mac.reset(); 
			mac.update(u, 0, u.length); 
			mac.doFinal(u, 0); 

			for(int j = 0; j < hLen; j++) { 
				if(out.length <= (outOff + j)) {
					break;
				}
				out[outOff + j] ^= u[j]; 
			} 
		} 
	} 
	
	private byte[] genIV(byte[] seri, int ivlength, SGDigest digest) throws SGException {
		// The seed must be exactly 20 bytes. Its last 4 bytes (offsets 16 to 19) are hashed and
		// the first ivlength bytes of that hash are returned, so ivlength must not exceed the
		// digest size.
		if(seri.length != 20) {
			SGLog.getInstance().error("standard.E-512", true);
			throw new SGException("standard.E-512");
		}
		
		byte[] temp = new byte[4];
		System.arraycopy(seri, 16, temp, 0, 4);

		temp = digest.hash(temp);
		byte[] out = new byte[ivlength];
		System.arraycopy(temp, 0, out, 0, ivlength);
		return out;
	}

	private byte[] genKey(byte[] seri, int length) throws SGException {
		// The key is the seed's leading bytes. For example, with a 20-byte seed and a 16-byte key,
		// bytes 0..15 form the key, while genIV hashes bytes 16..19.
		if(length > seri.length) {
			SGLog.getInstance().error("standard.E-513", true);
			throw new SGException("standard.E-513");
		}
		byte[] out = new byte[length];
		System.arraycopy(seri, 0, out, 0, length);
		return out;
	}

	private byte[] getDefaultIV() {
		return DEFAULT_IV.clone();
	}

	/**
	 * Branches on the algorithm OID and rebuilds the key and IV from the stored parameters the
	 * same way encryptPrivateKey produced them, then decrypts with the chosen CBC cipher; an
	 * unrecognised algorithm, scheme or KDF throws E-514.
	 */
	public byte[] decryptPrivateKey(EncryptedPrivateKeyInfo encrypInfo, byte[] passwd) throws SGException {
		ASN1Primitive encAlgo = encrypInfo.getEncryptionAlgorithm().getAlgorithm();
		// The parameters must be a sequence, either a PBEParameter or a PBES2Parameters; any other
		// value fails this cast.
		ASN1Sequence encAlgoParam = (ASN1Sequence)encrypInfo.getEncryptionAlgorithm().getParameters();
		byte[] encryptedKey = encrypInfo.getEncryptedData();

		byte[] key = null;
		byte[] iv = null;
		SGCipher cipher = null;
		SGDigest digest = null;

		PBKDF2Params pBKDF2Params = null;

		if(encAlgo.equals(KISAObjectIdentifiers.id_seedCBC) || encAlgo.equals(KISAObjectIdentifiers.id_seedCBCWithSHA1)){

			digest = new SGDigest(2240, true);
			cipher = new SGCipher(SGCipher.Algorithm.SEED, SGCipher.Mode.CBC);

			PBEParameter pBEParameter = PBEParameter.getInstance(encAlgoParam);
			// The seed is one full digest long, and for id_seedCBCWithSHA1 genIV then requires
			// that length to be 20 bytes.
			byte[] seri = genDerivedKey(passwd, pBEParameter.getSalt(), pBEParameter.getIterationCount().intValue(), digest.getDigestSize(), digest);
			key = genKey(seri, cipher.getKeyLength());
			if(encAlgo.equals(KISAObjectIdentifiers.id_seedCBC)) {
				iv = getDefaultIV();
			}
			else {
				// The IV length is taken from the cipher key length, the same choice
				// encryptPrivateKey makes.
				iv = genIV(seri, cipher.getKeyLength(), digest);
			}
		}
		else if(encAlgo.equals(PKCSObjectIdentifiers.id_PBES2)) {
			PBES2Parameters pBES2Params = PBES2Parameters.getInstance(encAlgoParam);
			ASN1Primitive keyDerivAlgo = pBES2Params.getKeyDerivationFunc().getAlgorithm();
			EncryptionScheme encryptionScheme = pBES2Params.getEncryptionScheme();
			ASN1Primitive encryptionAlgorithm = encryptionScheme.getAlgorithm();
			
			// In PBES2 the IV is not derived; it is read back from the encryption scheme's OCTET
			// STRING parameter.
			iv = ((DEROctetString) encryptionScheme.getParameters()).getOctets();
			
			if(encryptionAlgorithm.equals(KISAObjectIdentifiers.id_seedCBC)) {
				cipher = new SGCipher(SGCipher.Algorithm.SEED, SGCipher.Mode.CBC);
			}
			else if(encryptionAlgorithm.equals(KISAObjectIdentifiers.id_ariaCBC)) {
				cipher = new SGCipher(SGCipher.Algorithm.ARIA, SGCipher.Mode.CBC);
			}
			else{
				SGLog.getInstance().error("standard.E-514", true);
				throw new SGException("standard.E-514");
			}

			if(keyDerivAlgo.equals(PKCSObjectIdentifiers.id_PBKDF2)) {
				pBKDF2Params = PBKDF2Params.getInstance(pBES2Params.getKeyDerivationFunc().getParameters());

				byte[] salt = pBKDF2Params.getSalt();
				int iterationCount = pBKDF2Params.getIterationCount().intValue();

		        SGMac mac = new SGMac(2311, new SGDigest(2240, true));
	        	int keyLength;
	        	
	        	// An explicit key length in the PBKDF2 parameters takes precedence; without one,
	        	// the cipher's own key length is derived.
	        	if(pBKDF2Params.getKeyLength() != null){
	        		keyLength = pBKDF2Params.getKeyLength().intValue();
	        	}
	        	else{
	        		keyLength = cipher.getKeyLength();
	        	}
	        	
		        key = PBKDF2(passwd, salt, iterationCount, keyLength, mac);
		    }
			else{
				SGLog.getInstance().error("standard.E-514", true);
				throw new SGException("standard.E-514");
			}
		}
		else{
			SGLog.getInstance().error("standard.E-514", true);
			throw new SGException("standard.E-514");
		}

		byte[] decryptedKey;
		try {
			// Every exception from the cipher, whatever its cause, is reported as E-516 with a
			// bad-password message.
			decryptedKey = cipher.decrypt(encryptedKey, key, iv);
		} catch (Exception e) {
			SGLog.getInstance().error("standard.E-516", true);
			throw new SGException("standard.E-516", "bad password for private key");
		}

		return decryptedKey;
	}

	/**
	 * The input is the encoded PrivateKeyInfo. A null param means id_seedCBC with an 8-byte salt,
	 * 1024 iterations and the fixed IV.
	 */
	public EncryptedPrivateKeyInfo encryptPrivateKey(byte[] privateKeyInfo, byte[] passwd, SGPKCS5Param param) throws SGException {
		
		int iterationCount = DEFAULT_ITERATIONCOUNT;
		int saltLen = DEFAULT_SALT_LENGTH;
		ASN1ObjectIdentifier encryptionAlgorithm;

		if(param != null) {
			saltLen = param.getSaltLength();
			if(saltLen < DEFAULT_SALT_LENGTH)
				saltLen = DEFAULT_SALT_LENGTH;
	
			iterationCount = param.getIterationCount();
			if(iterationCount < 1000) 
				iterationCount = DEFAULT_ITERATIONCOUNT;
			
			encryptionAlgorithm = param.getEncryptionAlgorithm();
			if(encryptionAlgorithm == null) {
				encryptionAlgorithm = KISAObjectIdentifiers.id_seedCBC;
			}
		}
		else {
			encryptionAlgorithm = KISAObjectIdentifiers.id_seedCBC;
		}

		ASN1Object encAlgo = null;
		
		byte[] salt = SGRandom.getRandom(saltLen);
		byte[] key = null;
		byte[] iv = null;
		
		SGCipher cipher = null;
		SGDigest digest = null;
		
		
		if(encryptionAlgorithm.equals(KISAObjectIdentifiers.id_seedCBC) || encryptionAlgorithm.equals(KISAObjectIdentifiers.id_seedCBCWithSHA1)) {
			cipher = new SGCipher(SGCipher.Algorithm.SEED, SGCipher.Mode.CBC);
			digest = new SGDigest(2240);
			
			// Same derivation as decryptPrivateKey, so the key and IV can be recomputed there from
			// the salt and count alone.
			byte[] derivedSeri = genDerivedKey(passwd, salt, iterationCount, digest.getDigestSize(), digest);
			
			key = genKey(derivedSeri, cipher.getKeyLength());
			
			if(encryptionAlgorithm.equals(KISAObjectIdentifiers.id_seedCBC)){
				iv = getDefaultIV();
			}
			else{
				iv = genIV(derivedSeri, cipher.getKeyLength(), digest);
			}
			
			// Only salt and iteration count are stored; on decryption the IV is rebuilt from the
			// OID.
			encAlgo = new PBEParameter(salt, iterationCount);
		}
		else if(encryptionAlgorithm.equals(PKCSObjectIdentifiers.id_PBES2)){
			
			// PBES2 is reachable only with a non-null param, because a null param forces
			// id_seedCBC; both algorithm fields must be set.
			ASN1ObjectIdentifier derivAlgorithm = param.getDerivationFuncAgorithm();
			ASN1ObjectIdentifier encrytionAlgo = param.getEncryptionSchemeAgorithm();
			
			if(encrytionAlgo.equals(KISAObjectIdentifiers.id_seedCBC)) {
				cipher = new SGCipher(SGCipher.Algorithm.SEED, SGCipher.Mode.CBC);
			}
			else if(encrytionAlgo.equals(KISAObjectIdentifiers.id_ariaCBC)) {
				cipher = new SGCipher(SGCipher.Algorithm.ARIA, SGCipher.Mode.CBC);
			}
			else{
				SGLog.getInstance().error("standard.E-515", true);
				throw new SGException("standard.E-515");
			}
			
	        // A random IV sized by the cipher key length is carried in the scheme parameters, so
	        // decryption reads it back instead of deriving it.
	        iv = SGRandom.getRandom(cipher.getKeyLength());
			EncryptionScheme encryptionScheme = new EncryptionScheme(encrytionAlgo, new DEROctetString(iv));

			if(derivAlgorithm.equals(PKCSObjectIdentifiers.id_PBKDF2)) {
				SGMac mac = new SGMac(2311, new SGDigest(2240));

				int keyLength = cipher.getKeyLength();
	        	key = PBKDF2(passwd, salt, iterationCount, keyLength, mac);

				// The key length is written into PBKDF2Params, so decryptPrivateKey derives the
				// same number of bytes.
				PBKDF2Params pBKDF2Params = new PBKDF2Params(salt, iterationCount, keyLength);
				KeyDerivationFunc keyDerivationFunc = new KeyDerivationFunc(derivAlgorithm, pBKDF2Params);

			    ASN1EncodableVector v = new ASN1EncodableVector();
			    v.add(keyDerivationFunc);
			    v.add(encryptionScheme);
			    
			    // The KDF and the scheme form a two-element sequence, in the order PBES2Parameters
			    // reads them.
			    PBES2Parameters pBES2Params = PBES2Parameters.getInstance(new DERSequence(v));
				encAlgo = pBES2Params;
		    }
			else{
				SGLog.getInstance().error("standard.E-515", true);
				throw new SGException("standard.E-515");
			}
		}
		else{
			SGLog.getInstance().error("standard.E-515", true);
			throw new SGException("standard.E-515");
		}

		byte[] cipherTest;
		try {
			cipherTest = cipher.encrypt(privateKeyInfo, key, iv);
		} catch (Exception e) {
			SGLog.getInstance().error("standard.E-517", true);
			throw new SGException("standard.E-517");
		}

		// The outer OID is the requested algorithm, id_PBES2 or a SEED OID, paired with the
		// parameter object built for it.
		AlgorithmIdentifier encrypAlgorithm = new AlgorithmIdentifier(encryptionAlgorithm, encAlgo);

		EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = new EncryptedPrivateKeyInfo(encrypAlgorithm, cipherTest);

		return encryptedPrivateKeyInfo;
	}

	/**
	 * Public route to PBKDF1. Both key methods pass the digest size as the length, so the full
	 * digest is returned.
	 */
	public byte[] genDerivedKey(byte[] passwd, byte[] salt, int iterationCount, int digestSize, SGDigest digest) throws SGException{
		return PBKDF1(passwd, salt, iterationCount, digestSize, digest);
	}
	
	/**
	 * Same name, overloaded on a MAC, routing to PBKDF2 with the given length.
	 */
	public byte[] genDerivedKey(byte[] passwd, byte[] salt, int iterationCount, int digestSize, SGMac mac) throws SGException{
    	return PBKDF2(passwd, salt, iterationCount, digestSize, mac);
	}

	/**
	 * Decrypts and then parses the plaintext as a PrivateKeyInfo; a wrong password fails in
	 * decryptPrivateKey with E-516 before any parsing happens.
	 */
	public PrivateKeyInfo getPrivateKeyInfo(EncryptedPrivateKeyInfo encrypInfo, byte[] passwd) throws SGException, IOException {
		byte[] privateKeyInfo = decryptPrivateKey(encrypInfo, passwd);
		
		ASN1Sequence asn1 = SGASN1Encoder.encodeSequence(privateKeyInfo);
		PrivateKeyInfo pki = PrivateKeyInfo.getInstance(asn1);
		
		return pki;
	}

	/**
	 * Returns the bytes of the first value of the first id_randomNum attribute that has one, or
	 * null when no such attribute is found.
	 */
	public byte[] getRandom(EncryptedPrivateKeyInfo encrypInfo, byte[] passwd) throws SGException, IOException {
		
		byte[] random = null;
		
		PrivateKeyInfo pki = getPrivateKeyInfo(encrypInfo, passwd);
		Attributes attributes = Attributes.getInstance(pki.getAttributes());
		Attribute[] getAttr = attributes.getAttributes();
		
		for(int i=0; i<getAttr.length; i++) {
			Attribute attr = getAttr[i];
			
			if(attr.getAttrType().equals(KISAObjectIdentifiers.id_randomNum)){
				if(attr.getAttrValues().size() > 0){
					DERBitString derSTring = DERBitString.getInstance(attr.getAttrValues().getObjectAt(0));
					random = derSTring.getBytes();
					break;
				}
			}
		}

		return random;
	}
}
