/*
 * Runs known-answer and round-trip checks on the library's digests, block ciphers, RSA encryption
 * and signatures, KCDSA signing, DRBG and MAC. The constructor loads every vector and key into the
 * public fields through initTestVector. Each test method then reads only those fields, so an
 * instance must exist before any test runs, and the tests can then run in any order. Digest,
 * cipher, DRBG and MAC tests compare output with stored bytes, while the RSA tests check that
 * encrypt/decrypt or sign/verify round-trips. A failing check logs code crypto.E-003 through
 * SGLogWriter and throws SGException with the same code, stopping at the first mismatch.
 */
package com.seltavel.javarose.crypto;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.asymmetric.SGAsymmetricCipher;
import com.seltavel.javarose.crypto.asymmetric.SGSigner;
import com.seltavel.javarose.crypto.cipher.SGCipher;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.drbg.SGDRBG;
import com.seltavel.javarose.crypto.mac.SGMac;
import com.seltavel.javarose.crypto.params.KCDSAParameters;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSASignerParameters;
import com.seltavel.javarose.crypto.params.SGRSACipherParameter;
import com.seltavel.javarose.crypto.params.SGRSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSASignerParameter;
import com.seltavel.javarose.util.SGLogWriter;
import com.seltavel.javarose.util.encoders.SGHex;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is public and mutable, so a caller can replace or edit a vector between construction
 * and a test run, and the test will use the edited data.
 */
public class SGCryptoAlgorithmTest {
	public String digestPlain = null;
	/**
	 * Expected digest of digestPlain, keyed by the same algorithm id that testDigest passes to
	 * SGDigest.
	 */
	public Hashtable<Integer, byte[]> digestTestVector = new Hashtable<Integer, byte[]>();
	/**
	 * Each entry pairs one algorithm, key, IV and plaintext with a map from cipher mode to
	 * expected ciphertext.
	 */
	public List<CipherTestVector> cipherTestVector = new ArrayList<CipherTestVector>();
	public PrivateKey rsaprivateKey = null;
	public PublicKey rsapublicKey = null;
	public PrivateKey kcdsaprivateKey = null;
	public PublicKey kcdsapublicKey = null;
	public KCDSAParameters kcdsakeyParameter;
	/**
	 * Each element is a loosely typed map read by testDRBG through fixed string keys and casts. A
	 * missing key or a value of the wrong type fails there at run time, not here.
	 */
	public List<Hashtable<String, Object>> drbgTestVector = new ArrayList<Hashtable<String, Object>>();
	public Hashtable<String, Object> macTestVector = new Hashtable<String, Object>();

	/**
	 * Construction does all the setup, so the test methods need no arguments and no prior calls.
	 */
	public SGCryptoAlgorithmTest() {
		initTestVector();
	}

	/**
	 * Builds four vectors: one algorithm with 16-, 24- and 32-byte keys (128, 192 and 256 bits),
	 * then a second algorithm with a 16-byte key. Every IV and plaintext is 16 bytes.
	 */
	private void initCipherTestVector() {
		byte[] k = null;
		byte[] v = null;
		byte[] in = null;
		byte[] expected = null;
		CipherTestVector vector = null;

		// algorithm 2112, key 128, IV 128, in 128
		k = SGHex.decode("00000000000000000000000000000000");
		// v and in are decoded once here and reused unchanged by the next two vectors, so those
		// three vectors share the same IV and plaintext arrays. Mutating one would change all
		// three.
		v = SGHex.decode("00000000000000000000000000000000");
		in = SGHex.decode("80000000000000000000000000000000");
		vector = new CipherTestVector(2112, k, v, in);
		expected = SGHex.decode("92e51e737dabb6bfd0eabc8d32224f77");
		// Modes 2121 and 2122 share one expected array, and 2123 to 2125 share another. Each mode
		// is still encrypted and checked separately by testCipher.
		vector.addResult(new Integer(2121), expected);
		vector.addResult(new Integer(2122), expected);
		expected = SGHex.decode("cb40a63c7f0171ee3cdda4363fbfae75");
		vector.addResult(new Integer(2123), expected);
		vector.addResult(new Integer(2124), expected);
		vector.addResult(new Integer(2125), expected);
		// The list keeps insertion order, so testCipher visits the vectors in the order they are
		// added here.
		cipherTestVector.add(vector);
		// algorithm 2112, key 192, IV 128, in 128
		k = SGHex.decode("000000000000000000000000000000000000000000000000");
		// Only the key changes here. The 48 hex characters decode to 24 bytes, a 192-bit key.
		vector = new CipherTestVector(2112, k, v, in);
		expected = SGHex.decode("ae56bf59874ed4dbd7b905878894adee");
		vector.addResult(new Integer(2121), expected);
		vector.addResult(new Integer(2122), expected);
		expected = SGHex.decode("55526b5e6a1e3df23ad8ecaf20f281d0");
		vector.addResult(new Integer(2123), expected);
		vector.addResult(new Integer(2124), expected);
		vector.addResult(new Integer(2125), expected);
		cipherTestVector.add(vector);
		// algorithm 2112, key 256, IV 128, in 128
		k = SGHex.decode("0000000000000000000000000000000000000000000000000000000000000000");
		vector = new CipherTestVector(2112, k, v, in);
		expected = SGHex.decode("209acf63ce6dfb56b1f9821ddbfe86e3");
		vector.addResult(new Integer(2121), expected);
		vector.addResult(new Integer(2122), expected);
		expected = SGHex.decode("420857dd9106ddde286ec59fa98d77cc");
		vector.addResult(new Integer(2123), expected);
		vector.addResult(new Integer(2124), expected);
		vector.addResult(new Integer(2125), expected);
		cipherTestVector.add(vector);
		// algorithm 2111, key 128, IV 128, in 128
		v = SGHex.decode("00000000000000000000000000000000");
		k = SGHex.decode("00000000000000000000000000000000");
		in = SGHex.decode("80000000000000000000000000000000");
		vector = new CipherTestVector(2111, k, v, in);
		expected = SGHex.decode("da8f536c8a501b6ee343e42fccaad57c");
		vector.addResult(new Integer(2121), expected);
		vector.addResult(new Integer(2122), expected);
		expected = SGHex.decode("10699de47893701e7511196be312af92");
		vector.addResult(new Integer(2123), expected);
		vector.addResult(new Integer(2124), expected);
		vector.addResult(new Integer(2125), expected);
		cipherTestVector.add(vector);

	}
	
	/**
	 * Builds two DRBG vectors that differ only in algorithm id and data. Each holds three
	 * 48-hex-character entropy strings, a 24-hex-character nonce and 28 bytes of expected output.
	 */
	private void initDRBGTestVector() {
		Hashtable<String, Object> t = null;
		
		t = new Hashtable<String, Object>();
		t.put("algorithm",new Integer(2411));
		// Entropy and nonce stay as hex strings because SGDRBG.setEntropy and getRandom take
		// strings. Only returnedBits is decoded to bytes, since it is compared with Arrays.equals.
		t.put("entropyInput", new String[]{"f61a3448fe66b8fd0360f10be92ac8c1adc0e5b213c893c5", "003f06760e0a989bbe983f5340423ec5c8fdc1d59a15e780", "5adb73c1230585d9ed1e809b5c8468ee5d4c61d317f194be"});
		t.put("nonce", "1fcf010ebb76e3157ba1fa5e");
		t.put("returnedBits", SGHex.decode("ada9c4e9ee89bff5ec600ac5319e63bb5cba9519eec7c9a3debf9890"));
		drbgTestVector.add(t);
		
		t = new Hashtable<String, Object>();
		t.put("algorithm",new Integer(2412));
		t.put("entropyInput", new String[]{"a4efdc881f5cb9d2e7949dad4135476ab94a4886c19a9059", "c8a7f49cf15e8b245984879ec9f45771e36fd857f3afc28e", "16e25e63c01232275636a2a07dd0790da442ff72b9c1f330"});
		t.put("nonce", "f4fb8b1312f055cbec020c32");
		t.put("returnedBits", SGHex.decode("a5d410d93ded77ce33fb0ddd2f77a4e8680b641c5a65329c32b7dde2"));
		drbgTestVector.add(t);		
	}	

	private void initDigestTestVector() {
		// This string is hashed by testDigest after conversion to bytes, so every expected value
		// below depends on its exact characters.
		digestPlain = "Digest Test";
		// Expected lengths run 16, 16, 16, 20, 28, 32, 48 and 64 bytes across the eight ids.
		// testDigest looks them up by the same ids.
		digestTestVector.put(new Integer(2210), SGHex.decode("1c89c547b1ab9e8e606c51f8c6d82835"));
		digestTestVector.put(new Integer(2220), SGHex.decode("48f20329a38581ddf48e652b66d4c0f4"));
		digestTestVector.put(new Integer(2230), SGHex.decode("53c8360d2ed91acf6a2c029818344226"));
		digestTestVector.put(new Integer(2240), SGHex.decode("419e4db933b97d8cee43b12576aaf050c1574b20"));
		digestTestVector.put(new Integer(2250), SGHex.decode("354ae13b39eab227e1c3dc9fe2a41eec4ea4ca415f20b8a6c4b7abfe"));
		digestTestVector.put(new Integer(2260), SGHex.decode("8c8d58954c0ebf8f39dc1185ae9c2090a9ab9399c07ac2209a7ccf8b21349c1c"));
		digestTestVector.put(new Integer(2270), SGHex.decode("4bdf9e6489188edf6447a9e8b7f914951371542f1ae3717f54bef230bde226291811db424d8d75217766b746732f0953"));
		digestTestVector.put(new Integer(2280), SGHex.decode("ae7d36720ec30db9fa82b88fc7f9bef7ac19b39a797de57093397cf711ed4400d16edb3376ab516e176494e91d388ad0b39fea6a1d513a27e707afca2ccd59e2"));
	}

	/**
	 * Builds a KCDSA key pair from fixed values: a 2048-bit p, a 256-bit q, g, private x and
	 * public y.
	 */
	private void initKCDSAKey() {
		BigInteger p = null;
		BigInteger q = null;
		BigInteger g = null;
		BigInteger x = null;
		BigInteger y = null;

		// private key
		x = new BigInteger(1, SGHex.decode("21e2cf868d004318aca87261476dfc67c198336482fe1dcb3cbb5ba0f081158a"));
		// public key
		y = new BigInteger(1,
				SGHex.decode("44ce4c95da1ff8bfbc6b7277ccc6694e1b1e6dfacf617533354da0cf6966e1562124003db09e33309a24f87c467917aedfeb911fd5344422063452757c40f0a0bb45acc8e462c5ac4d8dd0f92fcc80f33e4160f598682bf571163c43bd703c2c1827db2e2336511d84520afa97dc496240ea4a82ca2ffc646363f822d037c8138f3458a3e41bd3a023b63cc113b33ecb3fcccc5cbed325e7ec1f07e203e9aa8e451c96fbdec927d6ee741540a90673b4f2feac07b6f4eda08db28fdfaed8634e7ff40582ae33d8dbf377a7619ad1c006686337792943e6cd016d5534e4122bca18d1207579ea4c90610a1496b63c23dc996b686efeb34c361f9afdcf7e8fbf9a"));

		// prime P
		p = new BigInteger(
				1,
				SGHex.decode("d06eb9f275b3ac7f2970b578ad1c31732a0126844776f95cf07b4194c6def6f416a66751458b0667cdbc44af3f6b58770e674a861c8febf4eea0e50450ec527226b8470717ee768cf39cfd32bc2540d2924e0968e64d47ee4cf0ab6cd192284b826c75082e18840b67bc4cb1f1708173f08825ba4f6e5fb86a357f02c06f8283f3cd58a1ed4d3062f4a5c0d2f26e54c0fa511b5ed5cfd27019d4a90dda7aca50561397abeede9cff45ec6cf3e22dac5caf454b7b9b3b5ffe16128197768114c9cd4be4e9ecdc431a0cc0ed544fd4da1c9e98a2c3cb4297fe1d1387d81c51d4925ede6a8bbaf660ef675549b4aea5267fb5f778d5308dd69175de580ec316c4ef"));
		// prime Q
		q = new BigInteger(1,
				SGHex.decode("cfefed9c75b5610fdb100d91c4cb8187a007791733128ff143ffedf97f6ffd65"));
		// generator G
		g = new BigInteger(
				1,
				SGHex.decode("023fec34dfa5e5ce369dd782b07034af037ac18728d432045739b9861b0df1dcaeeb5c9ed3e025d83adcdae0419c158b09ee35ff84ab9caa9ed4e535f982fb99e30d319537c05780a2cf31cf6bb226c66b7b3ed76b65dc658b216b867f186d980d30d1a95285a081c5aba363939660a57596c6212207e4e358b729bc079778b4f385824c0862cdce08aeb2c658c18559d3ed865cd6bed194da447fd41789c74d352ed26b56c2d128f1154f733fe71f10bf676c9f7e4268c053d13152997a2d9bfb73fccb0dcea4c132f68f282a6db325cc467fb7f1fe2da5f80fd32cae781a7574845a3d457120543987b348d5d75b1b954cba473f83951a8c1be717b953206c"));
		// The private and public key objects below share this one parameter object, so both keys
		// use the same p, q and g.
		kcdsakeyParameter = new KCDSAParameters(p, q, g);
		kcdsaprivateKey = new KCDSAPrivateKeyParameter(x, kcdsakeyParameter);
		kcdsapublicKey = new KCDSAPublicKeyParameter(y, kcdsakeyParameter);
	}

	/**
	 * Holds a 16-byte key, the input, a requested output length of 14 and a 14-byte expected tag.
	 * The tag length matches outLen.
	 */
	private void initMacTestVector() {
		macTestVector.put("key", SGHex.decode("3d5479b91df3217ce89a52b3238ade3b"));
		macTestVector.put("in", SGHex.decode("48252c2e19f72e0733f49207e6003dd844b5f57178605d395a4c276f404485c91653e05bb1cecdbb60943d63c495f356e2913c077722da768bfd419c497506090e4194ccc07e219361f8e013e4a578aa3f72b643c1427e7ba6340802e92549435977ae47ef1010d65fa5e5e0ed38b31c82dfcbefffc8338fd17ae468c65d35bf"));
		macTestVector.put("outLen", new Integer(14));
		macTestVector.put("result", SGHex.decode("3f403545f3140bfd6ae274f3bc5c"));
	}

	/**
	 * RSA 2048bit crypto test key
	 * 
	 */
	private void initRSAKey() {
		BigInteger priv_modulus = null;
		BigInteger priv_privateExponent = null;
		BigInteger priv_publicExponent = null;
		BigInteger priv_p = null;
		BigInteger priv_q = null;
		// Integer.parseInt("3") yields 3, so this one-byte array makes the public exponent e = 3.
		byte[] pub_exp = { (byte) Integer.parseInt("3") };

		// Signum 1 makes BigInteger read the bytes as unsigned. Without it, a leading byte with
		// the high bit set, such as 9e, would give a negative modulus. The 512 hex characters give
		// 256 bytes, a 2048-bit modulus.
		priv_modulus = new BigInteger(
				1,
				SGHex.decode("9e3c75e2efd2828155ffd39e88ae9781c51d57e729d70d80719339dfebd71bbe2814c606c2ec8d2e9c37033d8525b47d420a4ef7fcf218151f3078d17b54c55fe93fc5465c40b8e9b0dd75aa7c071afe8073b69d4d698301e9a6144a50897f78774a717d9f9e70504a1f948646f31f74ae73058b2e140410bfddfcb7d532c152cd1a8cd7c51e9e264f1ba37dbc46bd9883d9a18354f730361f213c26a7ef06bfe31e4cf7787299b1e90b6a3fe572f1655e6e41f637b46a9c729cbdf4fa70ff263cc955a00b1d1a6bf8e0559e4674c15e0d8b4932136351f32b16dbb80948b1653629cbee40009c3dcf4a1ed56ea104346980f92176b42f966047e1d70e4247bf"));
		priv_privateExponent = new BigInteger(
				1,
				SGHex.decode("697da3ec9fe1ac56395537bf05c9ba568368e544c68f5e55a10cd13ff28f67d41ab8840481f308c9bd7a0229036e7853815c34a5534c100e14cafb3652388395462a83843d807b4675e8f91c52af675455a279be339bacabf11962dc35b0ffa5a4dc4ba915144ae0316a63042f4cbfa31ef75907740d580b2a93fdcfe3772b8b7c5f94d4eb1e833effc6e7c763417a6bacdacde427291f3b9af154dd4975ead92841093c8eb265cd6a1b685fac5399609a27637a789b867fa368b1ceec042e136cf625fb9dfef037a505745f2f686518e8c51d07832b702381338f7123ee82a0521c8f9a6bc47087f8fc255fd9e69b71e258520bd28bf8d2f16ed55044372bbb"));
		priv_publicExponent = new BigInteger(1, pub_exp);
		priv_p = new BigInteger(
				1,
				SGHex.decode("caa586ec8b5b137413eb75e5b335cbf307852c4a2237e47aa67e9719c967e95e1a2ad9174827fe2e38401ac02d46c7bd62f466a89166e38cb530306b4dbe8402e2b2191aefbe147713d3f970e4d257ba6300c505b1b35c49e372e74adcd2e9c8c25b0678ab407ea2ef27192a6f57f45e4f12a967d0ea629896146113108ec84b"));
		priv_q = new BigInteger(
				1,
				SGHex.decode("c7e5a6abd915c5d3bb85d1ecf42eba03f90c4062f8019ce21038a5c0f0563d1c0c91e6055a3f02cf91a232f035aec397143ec615f1643d50484f82d34aac360636a6038bae609da16d842d9e9a85d1fe4d62d8a11ceecd7405d69d43769003abf8a3ee0df31974ceeaa8cd9b386f26ab46e9d4a7e9f7d7c1600d40cb9760bddd"));
		// build RSA key objects
		rsaprivateKey = new SGRSAPrivateKeyParameter(priv_modulus,
				priv_privateExponent, priv_publicExponent, priv_p, priv_q);
		// The public key reuses the private key's modulus and exponent objects, so the pair
		// matches by construction.
		rsapublicKey = new SGRSAPublicKeyParameter(priv_modulus,
				priv_publicExponent);
	}

	/**
	 * Order does not matter here, because each init method fills only its own fields and none
	 * reads another's output.
	 */
	private void initTestVector() {
		initDigestTestVector();
		initCipherTestVector();
		initRSAKey();
		initKCDSAKey();
		initDRBGTestVector();
		initMacTestVector();
	}

	/**
	 * Round-trips a 28-byte plaintext through RSA encryption and decryption for two encoding
	 * types. Because no fixed ciphertext is compared, any output that decrypts back to the
	 * plaintext passes.
	 */
	public void testAsymmetricCipher() throws SGException {
		byte[] plain = null;
		byte[] cipher = null;
		byte[] result = null;
		
		plain = SGHex.decode("6763120d478455f007329e94b07aea7b7683b6c47a01c6e856289def");
		int[] encTypes = new int[] { 2652, 2651 };

		// One parameter object is reused across both passes. Its digest is set once, and
		// setEncType changes it before each new SGAsymmetricCipher is built from it.
		SGRSACipherParameter cipherParam = new SGRSACipherParameter();
		cipherParam.setDigest(new SGDigest(2240));
		for (int i = 0; i < 2; i++) {
			cipherParam.setEncType(encTypes[i]);
			SGAsymmetricCipher sgCipher = new SGAsymmetricCipher(cipherParam);
			cipher = sgCipher.encrypt(rsapublicKey, plain);			
			result = sgCipher.decrypt(rsaprivateKey, cipher);

			// check encrypt and decrypt results
			if (!Arrays.equals(result, plain)) {
				String enctype = null;
				// Builds the failure label from the type id: 2652 maps to "RSA_ENC_TYPE_V15", and
				// any other value maps to the OAEP label.
				if (encTypes[i] == 2652)
					enctype = "RSA_ENC_TYPE_V15";
				else
					enctype = "RSA_ENC_TYPE_OAEP";
				String msg = "SGAsymmetricCipher test error. Algorithm Name is " + sgCipher.getAlgorithmName()
						+ "/" + enctype + "...";
				SGLogWriter.error("crypto.E-003", msg);
				throw new SGException("crypto.E-003", msg);
			}
		}


	}

	/**
	 * For every vector and every mode in its result map, encrypts with a fresh SGCipher and
	 * compares the result with the expected bytes. It then decrypts that result and compares it
	 * with the plaintext. The third and fourth constructor arguments are fixed at 2130 and 128 for
	 * all runs.
	 */
	public void testCipher() throws SGException {
		byte[] key = null;
		byte[] iv = null;
		byte[] p = null;
		SGCipher cipher = null;
		byte[] result = null;
		Hashtable<Integer, byte[]> t = null;
		byte[] expected = null;
		int algorith = 0;
		
		SGLogWriter.debug("Cipher Algorithm Test start.");
		Iterator<CipherTestVector> iTestVector = cipherTestVector.iterator();
		while(iTestVector.hasNext()) {
			CipherTestVector tv = iTestVector.next();
			algorith = tv.getAlgorithm();
			key = tv.getKey();
			iv = tv.getIv();
			p = tv.getPlain();
			t = tv.getResult();
			
			// Hashtable key iteration order is unspecified, so the order in which modes are
			// tested, and which mode fails first, can vary.
			Iterator<Integer> e = t.keySet().iterator();
			while(e.hasNext()) {
				Integer mode = e.next();
				expected = t.get(mode);
				cipher = new SGCipher(algorith, mode.intValue(), 2130, 128);
				result = cipher.encrypt(p, key, iv);
				if(!Arrays.equals(result, expected)) {
					String msg = "SGCipher encrypt test error. Algorithm Name is " + cipher.getAlgorithmName() + "...";
					SGLogWriter.error("crypto.E-003", msg);
					throw new SGException("crypto.E-003", msg);
				}
				// Decryption runs only after the encryption matched, so it always starts from the
				// known-good ciphertext.
				if(!Arrays.equals(cipher.decrypt(result, key, iv), p)) {
					String msg = "SGCipher decrypt test error. Algorithm Name is " + cipher.getAlgorithmName() + "...";
					SGLogWriter.error("crypto.E-003", msg);
					throw new SGException("crypto.E-003", msg);
				}
			}				
		}
		SGLogWriter.debug("Cipher Algorithm Test has completed.");
	}

	/**
	 * One SGDigest instance is shared by both DRBGs and also sets the output length, so changing
	 * its algorithm changes both the mechanism and the size of the compared output.
	 */
	public void testDRBG() throws SGException {
		SGDigest d = new SGDigest(2250);
		for(Hashtable<String, Object> t : drbgTestVector) {
			int algorithm = ((Integer)t.get("algorithm")).intValue();
			String[] entropyInput = (String[])t.get("entropyInput");
			String nonce = (String)t.get("nonce");
			byte[] returnedBits = (byte[])t.get("returnedBits");
			
			SGDRBG drbg = new SGDRBG(algorithm, d);	
			drbg.setEntropy(entropyInput);
			byte[] expected = returnedBits;
			// The length argument is d.getDigestSize()*8. The digest vector for id 2250 is 28
			// bytes long, and if getDigestSize reports that size, the request is 224, the bit
			// length of the 28-byte returnedBits.
			byte[] result = drbg.getRandom(nonce, null, true, new String[2], null, d.getDigestSize()*8);
			if(!Arrays.equals(result, expected)) {
				SGLogWriter.error("crypto.E-003", "SGDRBG test error...");
				throw new SGException("crypto.E-003", "SGDRBG test error...");				
			}
		}
	}
	
	/**
	 * Hashes the same plaintext with each of the eight digest ids and compares the result with its
	 * stored vector.
	 */
	public void testDigest() throws SGException {
		SGDigest digest = null;
		byte[] result = null;
		byte[] b = null;
		final int[] algorithms = new int[] { 2210, 2220, 2230, 2240, 2250, 2260, 2270, 2280 };
		// getBytes uses the platform default charset. "Digest Test" is plain ASCII, so any
		// ASCII-compatible default yields the same 11 bytes.
		b = digestPlain.getBytes();
		SGLogWriter.debug("Digest Algorithm Test start.");
		for (int i = 0; i < algorithms.length; i++) {
			digest = new SGDigest(algorithms[i]);
			result = digest.hash(b);
			// If an id had no stored vector, get would return null, and Arrays.equals would report
			// a mismatch for any non-null hash.
			if(!Arrays.equals(result, (byte[])digestTestVector.get(new Integer(algorithms[i])))) {
				String msg = "Digest Algorithm Name is " + digest.getAlgorithmName() + "...";
				SGLogWriter.error("crypto.E-003", msg);
				throw new SGException("crypto.E-003", msg);
			}
		}
		SGLogWriter.debug("SGDigest Algorithm Test has completed.");
	}

	/**
	 * Computes a MAC over the stored input with a 2250 digest and the stored key. It compares the
	 * 14-byte output with the expected tag.
	 */
	public void testMAC() throws SGException {
		SGDigest digest = new SGDigest(2250);
		SGMac mac = new SGMac(digest);
		
		byte[] key = (byte[])macTestVector.get("key");
		byte[] in = (byte[])macTestVector.get("in");
		int outLen = ((Integer)macTestVector.get("outLen")).intValue();
		byte[] expected = (byte[])macTestVector.get("result");		
		byte[] result = mac.mac(key, in, outLen);		
		if(!Arrays.equals(result, expected)) {
			String msg = "SGSigner test error. Algorithm Name is " + mac.getAlgorithmName()
					+ "...";
			SGLogWriter.error("crypto.E-003", msg);
			throw new SGException("crypto.E-003", msg);
		}		
	}
	
	/**
	 * Signs and verifies one long message with RSA under two signature types, then signs and
	 * verifies a second message with the KCDSA key pair from initKCDSAKey.
	 */
	public void testSigner() throws SGException {
		SGSigner sgSigner = null;
		byte[] message = null;
		byte[] signature = null;

		message = SGHex.decode("5332a109c07c3fd42e52c16384d1248ae8f6ec048c15920631b8f84179600d0102b2b08f5019a52bffb064af16b81044d3d1805ef9a46493aa0e845410d61bd71f321132b5631ac640c528edd7612ef37a66407fc5010a50d2bb1ddde8f09d696ec9b7c4fd5effb3c3ac945a5f3863e23272e53dd33cbd19982dc3573103925a1a37e8907262d15bb2f9f98f70d7ee438c9a1e4588837cf29947657eb87adb221b20e94d94f23d3ab03dd5898265e9ba5838daa588c74ef13174271f22c94258b3b3a7a7ee4465aec2c65d54ff1684ece565f1db6f8424a7616bfce21469a3a5cf856780b528ca878eb70a603e143a688b5ae3b87d2a4f8e06be8647464bc3e8de5d7e48e5d07be098eb17393fc7f683e91e58d31487a4de77eac38acd22dba975c00047b1453de841feca03e3764a9971277231f040ad8ded75325e572f03832dcd916cc921517398ab4cf06f7531a84fb6391ba7363b3646e98ffa85aa35fb5f40f326088e3b6f0dbee62c916b92639e8d72c566ae4c906a51f7198d426d9f595b11d317381466ecb7addf0e336251fe95795da78c56d6feb4038ffa3489fad1620ca8ecc8018530f82febfcf48f8542108fd37b0b7871ecd91316368c5162187afb63ae3fa039d49483bdf31743eeb5ed5ab45bb2dce95443be3fa8e614822137f35212b92e554c804d6d9287b52c501d17fec9a1f8f363f56bc1f07da4b4");
		
		int[] signTypeTest = new int[] { 2752, 2751 };

		// As in testAsymmetricCipher, one parameter object is mutated by setSignType before each
		// new SGSigner, with the digest fixed at 2240.
		SGRSASignerParameter rsaParam = new SGRSASignerParameter();
		rsaParam.setDigest(new SGDigest(2240));
		for (int i = 0; i < 2; i++) {
			rsaParam.setSignType(signTypeTest[i]);
			sgSigner = new SGSigner(rsaParam);
			signature = sgSigner.sign(rsaprivateKey, message);

			// check sign and verify results
			if (!sgSigner.verify(rsapublicKey, message, signature)) {
				String signType = null;
				// The switch maps each tested type id to a readable label for the error message.
				// Unlisted ids fall back to "unknown sign type".
				switch (signTypeTest[i]) {
				case 2752:
					signType = "RSA_SIGN_TYPE_V15";
					break;
				case 2751:
					signType = "RSA_SIGN_TYPE_PSS";
					break;
				default:
					signType = "unknown sign type";
					break;
				}
				String msg = "SGSigner test error. Algorithm Name is " + sgSigner.getAlgorithmName()
						+ "/" + signType + "...";
				SGLogWriter.error("crypto.E-003", msg);
				throw new SGException("crypto.E-003", msg);
			}
		}

		message = SGHex.decode("5468697320697320612074657374206d65737361676520666f72204b4344534120757361676521");
		// This KCDSA signer is built from an algorithm id and a default KCDSASignerParameters,
		// unlike the RSA signers, which take one configured parameter object.
		sgSigner = new SGSigner(
				2711,
				new KCDSASignerParameters());
		signature = sgSigner.sign(kcdsaprivateKey, message);
		sgSigner.verify(kcdsapublicKey, message, signature);
	}

	/**
	 * Inner (non-static) class, so each instance carries a reference to its enclosing
	 * SGCryptoAlgorithmTest. The arrays passed to the constructor are stored, not copied.
	 */
	public class CipherTestVector {
		public int algorithm = 0;
		public byte[] key = null;
		public byte[] iv = null;
		public byte[] plain = null;
		/**
		 * Maps cipher mode to expected ciphertext. Adding a mode that is already present replaces
		 * its earlier expected value.
		 */
		public Hashtable<Integer, byte[]> testResult = new Hashtable<Integer, byte[]>();
		
		public CipherTestVector(int algorithm, byte[] key, byte[] iv, byte[] plain) {
			super();
			this.algorithm = algorithm;
			this.key = key;
			this.iv = iv;
			this.plain = plain;
		}
		
		/**
		 * The int mode is boxed to Integer so it can serve as the Hashtable key that testCipher
		 * iterates over.
		 */
		public void addResult(int cipherMode, byte[] expected) {
			testResult.put(new Integer(cipherMode), expected);
		}
		
		public int getAlgorithm() {
			return algorithm;
		}
		public byte[] getIv() {
			return iv;
		}
		public byte[] getKey() {
			return key;
		}
		public byte[] getPlain() {
			return plain;
		}
		public Hashtable<Integer, byte[]> getResult() {
			return testResult;
		}
		
	}
}
