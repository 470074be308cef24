/*
 * Turns a client's signed PKCS#7 person-info request into a UCPID request and exchanges it with an
 * identity-provider server. request picks the ISP from the issuer DN of the request's first
 * certificate and builds a signed UCPIDRequest carrying the issuer key hash. It sends that request
 * over TCP with a 4-byte length prefix and reads a length-prefixed reply. On status 128 the reply
 * is deenveloped, verified and parsed into PersonInfo. ispList and storageList are shared by all
 * requests and must be filled through addISP and addStorage before request is called.
 */
package com.seltavel.javarose.service.isp;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.service.storage.SGCertificateStorage;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.ISPReqInfo;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.PersonInfo;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.UCPIDRequest;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.UCPIDResponse;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.UCPIDStatusCode;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import com.seltavel.javarose.standard.cert.SGCertificate;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class UCPIDClient {

	public ISPResult ret = null;
	public List<ISP> ispList = null;
	public List<SGCertificateStorage> storageList = null;
	
	public UCPIDClient() throws SGException {
		ispList = new ArrayList<ISP>();
		storageList = new ArrayList<SGCertificateStorage>();
	}

	/**
	 * Frames the request as a big-endian 4-byte length followed by the body. It then reads a
	 * 4-byte length and loops until exactly that many bytes arrive. For example, a declared length
	 * of 20000 is read as chunks of at most 8192, 8192 and 3616 bytes.
	 */
	private byte[] communicateWithUCPIDServer(ISP isp, byte[] request) throws UnknownHostException, SGException {
		// connect server
		Socket soc = null;
		DataInputStream in = null;
		DataOutputStream out = null;
		int totalBytesLen;
			
		try {
			soc = new Socket(isp.getServerIP(), isp.getServerPort());
			// The ISP's timeout is applied in milliseconds to each blocking read. A read that
			// exceeds it raises SocketTimeoutException, which is reported as E-701.
			soc.setSoTimeout(isp.getServerTimeout());
			in = new DataInputStream(soc.getInputStream());
			out = new DataOutputStream(soc.getOutputStream());

			try {
				// buffering !
				ByteArrayOutputStream bufOS = new ByteArrayOutputStream();
				// Builds the prefix and body in memory so they leave in a single write to the
				// socket.
				DataOutputStream tmpDOS = new DataOutputStream(bufOS);

				// send: length-prefixed request
				tmpDOS.writeInt(request.length);
				tmpDOS.write(request);
				tmpDOS.flush();
				// transmit
				out.write(bufOS.toByteArray());
				tmpDOS.close();
				out.flush();

			} catch (IOException e) {
				throw new SGException("service.E-702",e);
			}

			// receive response
			byte[] response;
			try {
				int readLen;
				totalBytesLen = in.readInt();
				// A negative length is rejected. A length of zero skips the loop and yields an
				// empty array.
				if (totalBytesLen < 0) {
					throw new SGException("service.E-701");
				}

				ByteArrayOutputStream respOS = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				while (totalBytesLen > 0) {
					// Asks for no more than the bytes still owed, so nothing past this frame is
					// consumed.
					readLen = in.read(chunk, 0, Math.min(chunk.length, totalBytesLen));
					// A stream that ends before the declared length is reached is turned into
					// E-701 by the catch below.
					if (readLen < 0) {
						throw new EOFException();
					}
					respOS.write(chunk, 0, readLen);
					totalBytesLen -= readLen;
				}
				response = respOS.toByteArray();
			} catch (SocketTimeoutException e) {
				throw new SGException("service.E-701");
			} catch (IOException e) {
				throw new SGException("service.E-701", e);
			}

			// disconnect
			try {
				in.close();
				out.close();
				soc.close();
			} catch (IOException e) {
				throw new SGException("service.E-703");
			}
			
			return response;
		} catch (IOException e) {
			throw new SGException("service.E-700");
		} finally {
			// Runs after the normal return as well, closing everything a second time. Closing an
			// already-closed socket has no effect.
			try {
				if (in != null) {
					in.close();
				}

				if (out != null) {
					out.close();
				}

				if (soc != null) {
					soc.close();
				}
			} catch (IOException e) {
				throw new SGException("service.E-703");
			}
		}
	}

	/**
	 * Decodes the outer ContentInfo and reads its content as SignedData.
	 */
	private SignedData decodeSignedPersonInfoReq(byte[] pbSignedData) {
		ContentInfo contentInfo = ContentInfo.getInstance(pbSignedData);
		return (SignedData.getInstance(contentInfo.getContent()));
	}

	/**
	 * Builds an ISPReqInfo from the server name, a copy of the client's SignedData and the ISP's
	 * KM certificate. It signs that with the ISP's sign handler and wraps the result in a
	 * signedData ContentInfo. Finally it places the ContentInfo in a UCPIDRequest with the hash of
	 * the key that issued the client certificate.
	 */
	private byte[] generateISPReqInfo(ISP isp, SignedData signedPersonInfoReq, String serverName, String cpCode) throws IOException, SGException {
		ASN1Sequence encodedKmCertificate = null;
		ASN1Object asn1object = null;
		try {
			// clone without CRLs
			SignedData explicitSignedData = new SignedData(signedPersonInfoReq.getVersion(),
														   signedPersonInfoReq.getDigestAlgorithms(),
														   signedPersonInfoReq.getContentInfo(),
														   signedPersonInfoReq.getCertificates(),
														   null,
														   signedPersonInfoReq.getSignerInfos());
			ContentInfo explicitSignedPersonInfoReq = new ContentInfo(PKCSObjectIdentifiers.signedData, explicitSignedData);
			try {
				encodedKmCertificate = SGASN1Encoder.encodeSequence(isp.getKMCertificate());			
			} catch (IOException e) {
				throw new SGException("standard.E-200");
			}
			asn1object = new ISPReqInfo(new DERPrintableString(serverName), explicitSignedPersonInfoReq, encodedKmCertificate);
		} catch (SGException e ) {
			throw new SGException("service.E-783", e);
		}

		// sign
		byte[] bSigned = isp.sign(asn1object.getEncoded("DL"));
		ContentInfo ucpidCI = null;
		try {
			ucpidCI = new ContentInfo(PKCSObjectIdentifiers.signedData, SGASN1Encoder.encodeSequence(bSigned));			
		} catch (IOException e) {
			throw new SGException("service.E-784");
		}
		signedPersonInfoReq.getCertificates();
		
		// The signer's certificate is needed to find its issuer. Without it no issuer key hash can
		// be computed and the request fails with E-785.
		X509CertificateStructure clientCert = getSignerCertificate(signedPersonInfoReq);
		
		if (clientCert == null) {			
			throw new SGException("service.E-785");
		}

		byte[] bIssuerKeyHash = getIssuerKeyHash(clientCert);
		if (bIssuerKeyHash == null) {			
			throw new SGException("service.E-785");
		}
		// A null cpCode falls back to the ISP's configured code. For example, request(..., "srv",
		// null) sends the ISP's cpCode.
		asn1object = new UCPIDRequest(new DEROctetString(bIssuerKeyHash), new DERPrintableString(cpCode != null ? cpCode : isp.getCPCode()), ucpidCI);
		return (asn1object.getEncoded("DL"));		
	}

	/**
	 * Gathers CA certificates from every storage in the order they were added. It hashes the
	 * public key of the first certificate whose subject string equals the client certificate's
	 * issuer string. The comparison is exact string equality, so DNs written differently do not
	 * match. Returns null when no CA matches.
	 */
	private byte[] getIssuerKeyHash(X509CertificateStructure clientCert) throws SGException {
		// get cert list and count
		List<SGCertificate> certList = new ArrayList<SGCertificate>();
		for(SGCertificateStorage s : storageList) {
			s.getCACertificateList(certList);
		}
		
		int certCount = certList.size();
		SGCertificate tempCert = new SGCertificate(clientCert);

		for (int i = 0; i < certCount; i++) {
			String targetDN = certList.get(i).getSubject();
			if (tempCert.getIssuer().equals(targetDN)) {
				byte[] issuerKey = certList.get(i).getPublicKey();
				SGDigest hashObj = new SGDigest(2240, true);
				return hashObj.hash(issuerKey);
			}
		}

		return null;
	}

	/**
	 * Walks the signers in order and, for each one, scans the certificate set for a matching
	 * issuer name and serial number. The first match is returned, or null if none matches.
	 */
	private X509CertificateStructure getSignerCertificate(SignedData pSignedData) {
		ASN1Set set_CertList = pSignedData.getCertificates();
		ASN1Set set_SignerList = pSignedData.getSignerInfos();
		SignerInfo signerInfo = null;
		X509CertificateStructure cert = null;

		for (int i = 0; i < set_SignerList.size(); i++) {
			signerInfo = SignerInfo.getInstance(set_SignerList.getObjectAt(i));
			for (int k = 0; k < set_CertList.size(); k++) {
				cert = X509CertificateStructure.getInstance(set_CertList.getObjectAt(k));
				if (cert.getIssuer()
						.equals(signerInfo.getIssuerAndSerialNumber().getName())
						&& cert.getSerialNumber().equals(
								signerInfo.getIssuerAndSerialNumber()
										.getCertificateSerialNumber())) {
					return (cert);
				}
			}
		}

		return null;
	}

	/**
	 * On status 128, deenvelops the content, normalises it to bare SignedData, verifies it with
	 * the ISP and decodes the signed octets as PersonInfo. For any other status it returns the
	 * status alone, so the ISPResult person getters yield null or -1.
	 */
	private ISPResult parseUCPIDResponse(ISP isp, byte[] pTargetData) throws SGException, IOException {
		ASN1Sequence seq;
		try {
			seq = ASN1Sequence.getInstance(pTargetData);
		} catch (Exception e) {
			throw new SGException("Invalid x509 certificate.");
		}
		UCPIDResponse res = UCPIDResponse.getInstance(seq);
		if (res.getUCPIDStatus().getStatusCode().equals(new UCPIDStatusCode(128))) {
			// deenvelope
			byte[] signedDeenvelopedData;
			// Re-encodes the response content in DL form as the input the envelope handler
			// decrypts.
			byte[] encryptedData = res.getContentInfo().getContent().toASN1Primitive().getEncoded("DL");

			signedDeenvelopedData = isp.deenvelop(encryptedData);
			ContentInfo content = null;
			try {
				// The decrypted bytes may be a bare SignedData or a ContentInfo wrapping one. A
				// ClassCastException from the bare parse selects the wrapped form, whose inner
				// content is then DER-encoded.
				try {
					SignedData.getInstance(signedDeenvelopedData);
				} catch(ClassCastException e) {
					// wrapped in a ContentInfo: unwrap to the SignedData
					content = ContentInfo.getInstance(signedDeenvelopedData);
					signedDeenvelopedData = content.getContent().toASN1Primitive().getEncoded("DER");
				}
			} catch (Exception e) {
				throw new SGException("Invalid deenveloped data in UCPIDResponse", e);
			}
			// verify
			if (!isp.verify(signedDeenvelopedData))
				throw new SGException("service.E-781");

			// parse personInfo
			SignedData signedData = SignedData.getInstance(signedDeenvelopedData);
			// The signed content is an octet string, and its octets hold the encoded PersonInfo.
			ASN1OctetString ucpidContent = ASN1OctetString.getInstance(signedData.getContentInfo().getContent());
			byte[] pbPersonInfoEnc = ((DEROctetString) ucpidContent).getOctets();

			try {
				return new ISPResult(res.getUCPIDStatus(), PersonInfo.getInstance(SGASN1Encoder.encodeSequence(pbPersonInfoEnc)));
			} catch (IOException e) {
				throw new SGException("service.E-782");
			}
		} else {
			return new ISPResult(res.getUCPIDStatus());
		}
	}
	
	private ISP selectServer(SignedData pSignedReq) throws SGException
	{
		// Uses the issuer DN and serial of the first certificate in the set, whichever signer it
		// belongs to.
		ASN1Encodable obj = pSignedReq.getCertificates().getObjectAt(0);
		SGCertificate cert = new SGCertificate((ASN1Sequence)obj);
		
		return this.selectServer(cert.getIssuer(), cert.getSerial());
	}
	
	/**
	 * Returns the first ISP in registration order whose name appears in dn. Failing that, it
	 * returns the first ISP marked default, and otherwise throws E-690. For example, with ISPs
	 * "abc" and a default "xyz", dn "O=XYZ" picks "xyz" by name before the default rule is
	 * considered.
	 */
	private ISP selectServer(String dn, BigInteger pSerial) throws SGException
	{		
		for (ISP isp : this.ispList) {
			if (isp.wasThatYou(dn, pSerial)) {
				return isp;
			}
		}

		for (ISP isp : this.ispList) {
			if (isp.isDefault()) {
				return isp;
			}
		}
		
		throw new SGException("server.E-690", "not registerd UCPID server (" + dn + ")");
	}
	
	public void addISP(ISP isp) {
		this.ispList.add(isp);
	}

	public void addStorage(SGCertificateStorage storage) {
		this.storageList.add(storage);
	}
	
	public ISPResult getUCPIDStatus() {
		return ret;
	}
	
	/**
	 * The steps depend on each other in order: server selection needs the decoded certificates,
	 * the request needs the chosen ISP's keys, and the response is deenveloped with that same ISP.
	 */
	public ISPResult request(byte[] encodedSignedData, String serverName, String cpCode) throws IOException, SGException {

		SignedData signedPersonInfoReq = decodeSignedPersonInfoReq(encodedSignedData);

		ISP isp = selectServer(signedPersonInfoReq);

		byte[] encodedUCPIDReq = generateISPReqInfo(isp, signedPersonInfoReq, serverName, cpCode);

		byte[] encodedUCPIDResp = communicateWithUCPIDServer(isp, encodedUCPIDReq);
		
		ISPResult r = parseUCPIDResponse(isp, encodedUCPIDResp);

		return (r);
	}
}
