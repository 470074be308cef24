/*
 * Holds shared state and seed handling for digest-based DRBGs, leaving update, generate and reseed
 * to subclasses. instantiate() picks a strength, derives length settings and joins entropy with
 * caller inputs; reseeding() joins them in another order. Entropy comes from a new Entropy source,
 * or after setEntropy() from preset hex strings consumed one per call.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.encoders.SGHex;

public abstract class GeneralDRBG implements DRBG{
	public final int MAX_STRENGTH =  256;
	public final int SECURITY_STRENGTH_80 =  80;
	public final int SECURITY_STRENGTH_112 =  112;
	public final int SECURITY_STRENGTH_128 =  128;
	public final int SECURITY_STRENGTH_192 =  192;
	public final int SECURITY_STRENGTH_256 =  256;
	
	public final int OUT_LENGTH_SHA1 = 160;
	public final int OUT_LENGTH_SHA224 = 224;
	public final int OUT_LENGTH_SHA256 = 256;
	public final int OUT_LENGTH_SHA384 = 384;
	public final int OUT_LENGTH_SHA512 = 512;
	
	public boolean ALLOW_PREDICTION_RESISTANCE = true;
	public boolean PROVIDE_PREDICTION_RESISTANCE = true;
	public boolean NO_PREDICTION_RESISTANCE = false;
	

	public int mRequestedStrength = SECURITY_STRENGTH_80;
	public int mStrength = 0;
	public int mMinEntropy = 0;
	public int mOutLen = 0;
	public int mMinLength = 0;
	public int mMaxLength = 0;
	/**
	 * Counts generate calls since the last seeding; HMACDRBG reseeds once it exceeds
	 * mReseedInterval.
	 */
	public int mReseedCounter = 0;
	public int mReseedInterval = 1024;
	public boolean mPredictionResistanceFlag = false;
	public boolean mPredictionResistanceRequestFlag = true;
	
	public boolean mSettingEntropy = false;
	public String mEntropy[] = null;
	public int mEntropyCount = 0;

	public String mNonce = null;
	public String mPersonalizationString = null;
	public boolean mPredictionResistance = false;
	public String[] mAdditionalInput = new String[2];
	public String mAdditionalInputReseed = null;
	public int mPredictionReturnedBits = 0;

	public SGDigest mDigest = null;
	
	public GeneralDRBG(SGDigest digest){
		mDigest = digest;
	}

	/**
	 * エントロピーを取得する
	 * @param mi minentropy
	 * @param ml minlength
	 * @param ma maxlength
	 * @return エントロピー
	 */
	private byte[] getEntropy(int mi, int ml, int ma) {
		// mi is used as a byte count, so a minimum entropy of 120 yields 120 bytes; a fresh source
		// is built per call.
		byte[] arg = null;
		Entropy source = new Entropy();
		arg = source.getEntropy(mi);
		return arg;
	}

	/**
	 * Feeds ref into the shared digest and finishes it, returning getDigestSize() bytes.
	 */
	public byte[] digest(byte[] ref) throws SGException{
		byte[] digest = new byte[mDigest.getDigestSize()];
		mDigest.update(ref, 0, ref.length);
		mDigest.doFinal(digest, 0);
		return digest;
	}

	public abstract byte[] generatingDRBG(byte[] ref, int ReturnedBits) throws SGException;

	public String getAlgorithmName(){
		return mDigest.getAlgorithmName();
	}


	public int getDigestSize(){
		return mDigest.getDigestSize();
	}

	/* Builds the seed material: entropy || ref1 || ref2 */
	public byte[] instantiate(byte[] ref1, byte[] ref2, boolean predictionResistanceFlag){
		// The requested strength rounds up to a tier: a request of 100 selects 112, and anything
		// above 192 selects 256.
		mPredictionResistanceFlag = predictionResistanceFlag;

		/* security strength */
		if(mRequestedStrength <= SECURITY_STRENGTH_80){
			mStrength = SECURITY_STRENGTH_80;
		}else if(mRequestedStrength <= SECURITY_STRENGTH_112){
			mStrength = SECURITY_STRENGTH_112;
		}else if(mRequestedStrength <= SECURITY_STRENGTH_128){
			mStrength = SECURITY_STRENGTH_128;
		}else if(mRequestedStrength <= SECURITY_STRENGTH_192){
			mStrength = SECURITY_STRENGTH_192;
		}else{
			mStrength = SECURITY_STRENGTH_256;
		}

		// Strength 80 gives 120; strength 256 gives 256.
		mMinEntropy = Math.max(120, mStrength);

		/* Hash値長求める */
		mOutLen = getDigestSize() * 8;

		// mOutLen is digest bytes × 8, so a 64-byte digest gives 512 and mMinLength 512.
		mMinLength = Math.max(mOutLen, mStrength);

		byte[] ref3 = null;
		// Preset mode takes the next hex string; running past the array raises
		// ArrayIndexOutOfBoundsException.
		if(mSettingEntropy){
			ref3 = SGHex.decode(mEntropy[mEntropyCount++]);
		}else{
			ref3 = getEntropy(mMinEntropy, mMinLength, mMaxLength);
		}

		byte[] seedMaterial = null;
		// When ref2 is given ref1 is read too, so ref1 must then be non-null; absent inputs are
		// dropped.
		if(ref2 != null){
			seedMaterial = new byte[ref3.length + ref1.length + ref2.length];
			System.arraycopy(ref3, 0, seedMaterial, 0, ref3.length);
			System.arraycopy(ref1, 0, seedMaterial, ref3.length, ref1.length);
			System.arraycopy(ref2, 0, seedMaterial, ref3.length + ref1.length, ref2.length);
		}else if(ref1 != null){
			seedMaterial = new byte[ref3.length + ref1.length];
			System.arraycopy(ref3, 0, seedMaterial, 0, ref3.length);
			System.arraycopy(ref1, 0, seedMaterial, ref3.length, ref1.length);
		}else{
			seedMaterial = new byte[ref3.length];
			System.arraycopy(ref3, 0, seedMaterial, 0, ref3.length);
		}
		return seedMaterial;
	}

	public abstract int instantiateDRBG(byte[] ref1, byte[] ref2, boolean predictionResistanceFlag) throws SGException;

	/* Builds the reseed material: ref1 || entropy || ref2 */
	public byte[] reseeding(byte[] ref1, byte[] ref2){
		// Keeps the strength chosen at instantiation and sets the minimum length equal to the
		// minimum entropy.
		mMinEntropy = Math.max(120, mStrength);
		mMinLength = mMinEntropy;

		byte[] ref3 = null;
		// Entropy is gathered even in preset mode, then replaced by the next preset string.
		ref3 = getEntropy(mMinEntropy, mMinLength, mMaxLength);
		if(mSettingEntropy){
			ref3 = SGHex.decode(mEntropy[mEntropyCount++]);
		}

		byte[] seedMaterial = null;
		// Absent inputs are dropped, giving ref1 || entropy || ref2, entropy || ref2, ref1 ||
		// entropy, or entropy alone.
		if(ref2 != null){
			if(ref1 != null){
				seedMaterial = new byte[ref1.length + ref3.length + ref2.length];
				System.arraycopy(ref1, 0, seedMaterial, 0, ref1.length);
				System.arraycopy(ref3, 0, seedMaterial, ref1.length, ref3.length);
				System.arraycopy(ref2, 0, seedMaterial, ref1.length + ref3.length, ref2.length);
			}else{
				seedMaterial = new byte[ref3.length + ref2.length];
				System.arraycopy(ref3, 0, seedMaterial, 0, ref3.length);
				System.arraycopy(ref2, 0, seedMaterial, ref3.length, ref2.length);
			}
		}else{
			if(ref1 != null){
				seedMaterial = new byte[ref1.length + ref3.length];
				System.arraycopy(ref1, 0, seedMaterial, 0, ref1.length);
				System.arraycopy(ref3, 0, seedMaterial, ref1.length, ref3.length);
			}else{
				seedMaterial = new byte[ref3.length];
				System.arraycopy(ref3, 0, seedMaterial, 0, ref3.length);
			}
		}
		return seedMaterial;

	}

	public abstract int reseedingDRBG(byte[] ref) throws SGException;

	public void setEntropy(String[] entropy){
		// Copies the strings into a new array, restarts at the first entry and switches
		// instantiate() and reseeding() to preset mode.
		mEntropyCount = 0;
		mEntropy = new String[entropy.length];
		for(int i = 0; i < mEntropy.length; i ++){
			mEntropy[i] = entropy[i];
		}
		mSettingEntropy = true;
	}

}
