/*
 * Checks the javarose library with known-answer vectors and round trips. Covered are the library's
 * own self-tests, a LEA block, a PBKDF2 key, password-wrapped private keys, PKCS#1, PKCS#7 and
 * PKCS#12 around one certificate, a KCDSA signature and SEED-CBC error codes. The RSA key comes
 * from SGCryptoAlgorithmTest. certificate() builds a self-signed SHA256withRSA certificate for
 * that key with BouncyCastle, and storedKey wraps the key under "pw". Several library outputs are
 * also verified with BouncyCastle, so they are checked against standard formats, not only against
 * the library itself.
 */
package com.seltavel.javarose

import com.seltavel.javarose.crypto.SGCryptoAlgorithmTest
import com.seltavel.javarose.crypto.asymmetric.SGSigner
import com.seltavel.javarose.crypto.cipher.ECBMode
import com.seltavel.javarose.crypto.cipher.LEAEngine
import com.seltavel.javarose.crypto.cipher.SGCipher
import com.seltavel.javarose.crypto.digests.SGDigest
import com.seltavel.javarose.crypto.mac.SGMac
import com.seltavel.javarose.crypto.params.KCDSASignerParameters
import com.seltavel.javarose.crypto.params.SGModeParameter
import com.seltavel.javarose.crypto.params.SGRSAPrivateKeyParameter
import com.seltavel.javarose.service.pkcs.SGAsymmetricKeyManager
import com.seltavel.javarose.service.pkcs.SGPKCS1
import com.seltavel.javarose.service.pkcs.SGEnveloper
import com.seltavel.javarose.service.pkcs.SGPKCS12
import com.seltavel.javarose.service.pkcs.SGPKCS5
import com.seltavel.javarose.service.pkcs.SGPKCSSigner
import com.seltavel.javarose.standard.cert.SGCertificate
import com.seltavel.javarose.service.pkcs.SGPKCS5Param
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers
import org.bouncycastle.asn1.cms.ContentInfo
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.pkcs.RSAPublicKey
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator
import org.bouncycastle.cms.bc.BcRSASignerInfoVerifierBuilder
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.params.RSAKeyParameters
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters
import org.bouncycastle.crypto.signers.RSADigestSigner
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider
import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.util.Date

class JavaroseCryptoTest {

    /** The library's own known-answer tests: MD2..SHA-512, SEED/ARIA in five modes, HMAC, Hash/HMAC DRBG, RSA. */
    @Test
    fun libraryKnownAnswerSelfTestsPass() {
        val t = SGCryptoAlgorithmTest()
        // No result is checked here, so the test fails only if one of these calls throws.
        t.testDigest()
        t.testCipher()
        t.testMAC()
        t.testDRBG()
        t.testAsymmetricCipher()
        t.testSigner()
    }

    /** LEA-128 test vector of the standard (TTAK.KO-12.0223). */
    @Test
    fun leaEncryptsTheStandardVector() {
        val mode = ECBMode(LEAEngine())
        // Only a single 16-byte block is processed, and the ECB mode used here takes no IV, so the
        // second parameter is null.
        mode.init(SGModeParameter(Hex.decode("0f1e2d3c4b5a69788796a5b4c3d2e1f0"), null))
        val plain = Hex.decode("101112131415161718191a1b1c1d1e1f")
        val cipher = ByteArray(16)
        mode.encrypt(plain, cipher)
        assertEquals("9fc84e3528c6c6185532c7a704648bfd", Hex.toHexString(cipher))
        // Decrypting the produced block must give back the plaintext exactly.
        val back = ByteArray(16)
        mode.decrypt(cipher, back)
        assertArrayEquals(plain, back)
    }

    /** PBKDF2-HMAC-SHA1, RFC 6070 vector. */
    @Test
    fun pbkdf2DerivesTheRfc6070Key() {
        // Password, salt, 2 iterations and a 20-byte output as in the vector; 20 bytes give the 40
        // hex digits asserted.
        val key = SGPKCS5().genDerivedKey("password".toByteArray(), "salt".toByteArray(), 2, 20, SGMac(2311, SGDigest(2240)))
        assertEquals("ea6c014dc72d6f8ccd1ed92ace1d41f0d8de8957", Hex.toHexString(key))
    }

    @Test
    fun privateKeyComesBackUnderItsPassword() {
        // A minimal PrivateKeyInfo around three bytes: only its encoding has to survive the round
        // trip, not a usable key.
        val pki = PrivateKeyInfo(AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE), DEROctetString(byteArrayOf(1, 2, 3))).encoded
        val pkcs5 = SGPKCS5()
        // default: seedCBC with PBKDF1-SHA1; then PBES2 with PBKDF2 and ARIA-CBC
        val pbes2 = SGPKCS5Param().apply {
            encryptionAlgorithm = PKCSObjectIdentifiers.id_PBES2
            derivationFuncAgorithm = PKCSObjectIdentifiers.id_PBKDF2
            encryptionSchemeAgorithm = KISAObjectIdentifiers.id_ariaCBC
        }
        // null takes encryptPrivateKey's default scheme. Decryption gets only the password, so
        // each stored form must carry its own scheme parameters.
        for (param in listOf(null, pbes2)) {
            val stored = pkcs5.encryptPrivateKey(pki, "pw".toByteArray(), param).encoded
            assertArrayEquals(pki, pkcs5.decryptPrivateKey(EncryptedPrivateKeyInfo.getInstance(stored), "pw".toByteArray()))
        }
    }

    /**
     * Cast from the self-test's key, so every RSA test here depends on it being an
     * SGRSAPrivateKeyParameter.
     */
    private val rsaKey = SGCryptoAlgorithmTest().rsaprivateKey as SGRSAPrivateKeyParameter

    /** A self-signed SHA256withRSA certificate for the self-test's RSA key. */
    private fun certificate(): X509CertificateHolder {
        val k = rsaKey
        // The public key is modulus and public exponent, the same pair BouncyCastle uses to verify
        // the signature below.
        val spki = SubjectPublicKeyInfo(AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE), RSAPublicKey(k.modulus, k.publicExponent))
        val sigAlg = DefaultSignatureAlgorithmIdentifierFinder().find("SHA256withRSA")
        // BouncyCastle's content signer takes the CRT form, so all eight parts of the key are
        // copied over.
        val issuerKey = RSAPrivateCrtKeyParameters(k.modulus, k.publicExponent, k.privateExponent, k.primeP, k.primeQ, k.primeExponentP, k.primeExponentQ, k.crtCoefficient)
        // Issuer and subject carry the same name, so the certificate is self-signed; its serial is
        // 1 and it is valid from the epoch to a fixed end.
        return X509v3CertificateBuilder(X500Name("CN=signer"), BigInteger.ONE, Date(0), Date(4102444800000L), X500Name("CN=signer"), spki)
            .build(BcRSAContentSignerBuilder(sigAlg, DefaultDigestAlgorithmIdentifierFinder().find(sigAlg)).build(issuerKey))
    }

    /** The certificate's key, stored under a password (PKCS#8, SEED-CBC). */
    private val storedKey get() = SGAsymmetricKeyManager.toBytesEncryptedPrivateKeyInfo(rsaKey, "pw".toByteArray(), null)

    /** PKCS#1 v1.5 signature and RSA encryption by certificate and password-protected key. */
    @Test
    fun certificateKeySignsAndDecrypts() {
        val k = rsaKey
        val cert = certificate().encoded
        // Read once, because the property re-encrypts the key on every access.
        val storedKey = storedKey
        val pkcs1 = SGPKCS1()

        // Signing takes the certificate and the wrapped key with its password, so the key is
        // unwrapped inside the call.
        val signature = pkcs1.sign("hello".toByteArray(), cert, storedKey, "pw".toByteArray())
        assertTrue(pkcs1.verify("hello".toByteArray(), signature, cert))
        // One changed letter must fail verification.
        assertFalse(pkcs1.verify("hellp".toByteArray(), signature, cert))
        // BouncyCastle's SHA-256 PKCS#1 signer checks the same signature over the 5 bytes of
        // "hello", showing standard SHA256withRSA output.
        val bc = RSADigestSigner(SHA256Digest()).apply { init(false, RSAKeyParameters(false, k.modulus, k.publicExponent)); update("hello".toByteArray(), 0, 5) }
        assertTrue(bc.verifySignature(signature))

        val sealed = pkcs1.encrypt("secret".toByteArray(), cert)
        // Decryption needs the certificate as well as the stored key and its password.
        assertEquals("secret", String(pkcs1.decrypt(sealed, cert, storedKey, "pw".toByteArray())))
    }

    /** PKCS#7 SignedData (BouncyCastle's CMS verifies it too), EnvelopedData, PKCS#12 container and its MAC. */
    @Test
    fun cmsSignsEnvelopesAndPacksKeys() {
        val holder = certificate()
        val signer = SGPKCSSigner()
        val signed = signer.sign("hello".toByteArray(), holder.encoded, storedKey, "pw".toByteArray())
        assertTrue(signer.verifySignedData(signed))
        // The library's SignedData bytes are the inner content, so they are wrapped in a
        // ContentInfo before BouncyCastle parses them.
        val cms = CMSSignedData(ContentInfo(CMSObjectIdentifiers.signedData, ASN1Primitive.fromByteArray(signed)))
        val bcVerifier = BcRSASignerInfoVerifierBuilder(DefaultCMSSignatureAlgorithmNameGenerator(), DefaultSignatureAlgorithmIdentifierFinder(),
            DefaultDigestAlgorithmIdentifierFinder(), BcDigestCalculatorProvider()).build(holder)
        // Exactly one signer is expected, and it must verify against the certificate's key.
        assertTrue(cms.signerInfos.signers.single().verify(bcVerifier))

        val enveloper = SGEnveloper()
        val sealed = enveloper.envelope("secret".toByteArray(), holder.encoded)
        assertEquals("secret", String(enveloper.deEnvelope(sealed, storedKey, "pw".toByteArray())))

        val p12 = SGPKCS12("pw")
        p12.addEntity(SGCertificate(holder.encoded), EncryptedPrivateKeyInfo.getInstance(storedKey), true)
        p12.build()
        // Read back under the same password; exactly one certificate and one key must come out.
        val back = SGPKCS12.fromPFX(p12.encoded, "pw".toCharArray())
        assertEquals("CN=signer", back.certList.single().certificate.subject)
        assertEquals(1, back.keyList.size)
        // A different password must fail the container's MAC check with "bad mac" rather than
        // yield data.
        assertEquals("bad mac", runCatching { SGPKCS12.fromPFX(p12.encoded, "px".toCharArray()) }.exceptionOrNull()!!.message)
    }

    @Test
    fun kcdsaSignatureHoldsOnlyForItsMessage() {
        val keys = SGCryptoAlgorithmTest()
        // The same signer object signs and verifies with the self-test's KCDSA key pair.
        val signer = SGSigner(2711, KCDSASignerParameters())
        val signature = signer.sign(keys.kcdsaprivateKey, "message".toByteArray())
        assertTrue(signer.verify(keys.kcdsapublicKey, "message".toByteArray(), signature))
        // A one-letter change in the message must fail.
        assertFalse(signer.verify(keys.kcdsapublicKey, "messagf".toByteArray(), signature))
    }

    @Test
    fun wrongKeyGivesBadPaddingAndWrongKeyLengthIsRefused() {
        val cipher = SGCipher(SGCipher.Algorithm.SEED, SGCipher.Mode.CBC)
        val iv = ByteArray(16)
        val sealed = cipher.encrypt("private key".toByteArray(), ByteArray(16), iv)
        // Differs from the encrypting key in its first byte only.
        val otherKey = ByteArray(16).also { it[0] = 1 }
        // Decrypting under the wrong key must throw an SGException with code crypto.E-204 instead
        // of returning wrong text.
        assertEquals("crypto.E-204", runCatching { cipher.decrypt(sealed, otherKey, iv) }.exceptionOrNull().let { (it as SGException).code })
        // A 24-byte key is refused for SEED with code crypto.E-121.
        assertEquals("crypto.E-121", runCatching { cipher.encrypt(ByteArray(1), ByteArray(24), iv) }.exceptionOrNull().let { (it as SGException).code })
    }
}
