/*
 * Generates random bytes from two arrays, K and V, using the keyed MAC mac. instantiateDRBG sets K
 * and V to fixed bytes and runs the update step on seed material; generatingDRBG chains V through
 * the MAC for output and updates again; reseedingDRBG mixes fresh entropy through the update step.
 * Both getRandom variants run instantiate, a discarded first generate, an optional reseed, and a
 * returned second generate.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.mac.SGMac;
import com.seltavel.javarose.crypto.params.KeyParameter;
import com.seltavel.javarose.util.encoders.SGHex;

public class HMACDRBG extends GeneralDRBG {

	public SGMac mac = null;
	public byte[] K = null;
	public byte[] V = null;

	public HMACDRBG(SGDigest digest) throws SGException{
		super(digest);
		mac = new SGMac(2311, digest);
	}

	/**
	 * Re-keys mac with e1 on every call, so a new K takes effect at once.
	 */
	private byte[] HMAC(byte[] e1, byte[] e2) throws SGException{
		byte[] res = new byte[mac.getMacSize()];
		mac.init(new KeyParameter(e1));
		mac.update(e2, 0, e2.length);
		mac.doFinal(res, 0);
		return res;
	}

	/**
	 * A round sets K = MAC(K, V || 0x00 || data), then V = MAC(K, V) with the new K; a second
	 * round using 0x01 runs only when data is non-null.
	 */
	private void HMACDRBGUpdate(byte[] providedData) throws SGException{
		byte[] temp1 = null;

		if(providedData != null && !providedData.equals("")){
			temp1 = new byte[V.length + 1 + providedData.length];
			System.arraycopy(V, 0, temp1, 0, V.length);
			temp1[V.length] = 0;
			System.arraycopy(providedData, 0, temp1, V.length + 1, providedData.length);
		}else{
			temp1 = new byte[V.length + 1];
			System.arraycopy(V, 0, temp1, 0, V.length);
			temp1[V.length] = 0;
		}

		K = HMAC(K, temp1);
		V = HMAC(K, V);

		if(providedData != null && !providedData.equals("")){
			temp1 = new byte[V.length + 1 + providedData.length];
			System.arraycopy(V, 0, temp1, 0, V.length);
			temp1[V.length] = 1;
			System.arraycopy(providedData, 0, temp1, V.length + 1, providedData.length);
			K = HMAC(K, temp1);
			V = HMAC(K, V);
		}
	}

	public byte[] generatingDRBG(byte[] providedData, int RequestedBits) throws SGException{

		byte[] ReturnedBits = null;
		byte[] temp2 = null;
		int    temp2now = 0;

		/* reseed when the interval is exceeded or prediction resistance is set */
		if(mReseedCounter > mReseedInterval || mPredictionResistanceFlag){
			reseedingDRBG(providedData);
			// The reseed has already consumed providedData, so clearing it keeps it from being
			// mixed again.
			providedData = null;
		}

		if(providedData != null){
			HMACDRBGUpdate(providedData);
		}

		// Bits round up to whole bytes: 500 bits give 63 bytes, which with a 32-byte V take two
		// MAC blocks, the second cut to 31 bytes.
		int n = (int) Math.ceil( RequestedBits / 8.0 );
		ReturnedBits = new byte[n];

		temp2 = null;
		temp2now = 0;
		while(n > 0){
			V = HMAC(K, V);
			temp2 = V;
			int w = V.length;
			if(w > n){
				w = n;
			}
			System.arraycopy(temp2, 0, ReturnedBits, temp2now, w);
			temp2now += w;
			n = n - w;
		}


		// Runs even when providedData is null, so the state moves past the returned bytes.
		HMACDRBGUpdate(providedData);
		mReseedCounter ++;

		return ReturnedBits;
	}

	public int instantiateDRBG(byte[] ref1, byte[] ref2, boolean predictionResistanceFlag) throws SGException {
		byte[] seedMaterial = super.instantiate(ref1, ref2, predictionResistanceFlag);

		/* K = 0x00...00, V = 0x01...01 */
		int outlen = super.getDigestSize();
		K = new byte[outlen];
		V = new byte[outlen];
		// K becomes outlen bytes of 0x00 and V outlen bytes of 0x01 before the seed material is
		// mixed in.
		for(int i = outlen - 1; i >= 0; i --){
			K[i] = 0x00;
			V[i] = 0x01;
		}

		HMACDRBGUpdate(seedMaterial);

		mReseedCounter = 1;

		return 0;
	}

	public int reseedingDRBG(byte[] ref) throws SGException {
		// Reseed material is fresh entropy followed by ref.
		byte[] seedMaterial = super.reseeding(null, ref);

		HMACDRBGUpdate(seedMaterial);

		mReseedCounter = 1;
		return 0;
	}

	/**
	 * Stores settings for getRandom(); additionalInput needs at least two entries, since [0] and
	 * [1] are read.
	 */
	public void setConfigure(String nonce, String personalizationString, boolean predictionResistance, String[] additionalInput, String additionalInputReseed, int predictionReturnedBits){
		mNonce = nonce;
		mPersonalizationString = personalizationString;
		mPredictionResistance = predictionResistance;
		mAdditionalInput = additionalInput;
		mAdditionalInputReseed = additionalInputReseed;
		mPredictionReturnedBits = predictionReturnedBits;
	}

	public byte[] getRandom() throws SGException{
		byte[] nonce = null;
		byte[] personalizationString = null;
		byte[] additionalI = null;
		byte[] additionalR = null;
		byte[] res = null;

		/* Instantiate */
		if(mNonce != null && !mNonce.equals("")){
			// Null or empty hex strings stay null and count as absent.
			nonce = SGHex.decode(mNonce);
		}
		if(mPersonalizationString != null && !mPersonalizationString.equals("")){
			personalizationString = SGHex.decode(mPersonalizationString);
		}
		instantiateDRBG(nonce, personalizationString, mPredictionResistance);

		/* generate */
		/* 1st */
		if(mAdditionalInput[0] != null && !mAdditionalInput[0].equals("")){
			additionalI = SGHex.decode(mAdditionalInput[0]);
		}
		generatingDRBG(additionalI, mPredictionReturnedBits);
		// Cleared so the second generate gets input only when entry [1] is set.
		additionalI = null;
		/* Reseed */
		if(mPredictionResistance == false){

			if(mAdditionalInputReseed != null && !mAdditionalInputReseed.equals("")){
				additionalR = SGHex.decode(mAdditionalInputReseed);
			}
			// Runs only without prediction resistance; with it on, generatingDRBG reseeds by
			// itself.
			reseedingDRBG(additionalR);
		}

		/* generate */
		/* 2nd */
		if(mAdditionalInput[1] != null && !mAdditionalInput[1].equals("")){
			additionalI = SGHex.decode(mAdditionalInput[1]);
		}
		res = generatingDRBG(additionalI, mPredictionReturnedBits);

		return res;
	}

	@Override
	public byte[] getRandom(int length) {
		return null;
	}

	/**
	 * Same sequence as getRandom(), taking inputs as arguments without storing them in the fields.
	 */
	@Override
	public byte[] getRandom(String nonce, String personalizationString, boolean predictionResistance, String[] additionalInput, String additionalInputReseed, int predictionReturnedBits) throws SGException {
		byte[] nonceB = null;
		byte[] personalizationStringB  = null;
		byte[] additionalIB = null;
		byte[] additionalRB = null;
		byte[] res = null;

		/* Instantiate */
		if(nonce != null && !nonce.equals("")){
			nonceB = SGHex.decode(nonce);
		}
		if(personalizationString != null && !personalizationString.equals("")){
			personalizationStringB = SGHex.decode(personalizationString);
		}
		instantiateDRBG(nonceB, personalizationStringB, predictionResistance);

		/* generate */
		/* 1st */
		if(additionalInput[0] != null && !additionalInput[0].equals("")){
			additionalIB = SGHex.decode(additionalInput[0]);
		}
		generatingDRBG(additionalIB, predictionReturnedBits);
		additionalIB = null;
		/* Reseed */
		if(predictionResistance == false){

			if(additionalInputReseed != null && !additionalInputReseed.equals("")){
				additionalRB = SGHex.decode(additionalInputReseed);
			}
			reseedingDRBG(additionalRB);
		}
		/* generate */
		/* 2nd */
		if(additionalInput[1] != null && !additionalInput[1].equals("")){
			additionalIB = SGHex.decode(additionalInput[1]);
		}
		res = generatingDRBG(additionalIB, predictionReturnedBits);

		return res;
	}
}
