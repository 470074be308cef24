/*
 * Computes SHA-512 on top of LongDigest's eight 64-bit chaining words H1 to H8; reset() loads this
 * class's starting values and doFinal() writes all eight words out as 64 bytes, then resets.
 */
package com.seltavel.javarose.crypto.digests;

import com.seltavel.javarose.util.SGUtils;

/**
 * SHA-512
 */
public class SHA512Digest extends LongDigest
{

    public static final int DIGEST_LENGTH = 64;

    public static final int BLOCK_LENGTH = 128;

    public SHA512Digest() {}

    public SHA512Digest(SHA512Digest sha512)
    {
        super(sha512);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {

        this.finish();

        // Eight words at offsets stepping by 8 give 8 × 8 = 64 bytes, so out must hold 64 bytes
        // from outOff.
        SGUtils.longToBigEndian(this.H1, out, outOff);
        SGUtils.longToBigEndian(this.H2, out, outOff + 8);
        SGUtils.longToBigEndian(this.H3, out, outOff + 16);
        SGUtils.longToBigEndian(this.H4, out, outOff + 24);
        SGUtils.longToBigEndian(this.H5, out, outOff + 32);
        SGUtils.longToBigEndian(this.H6, out, outOff + 40);
        SGUtils.longToBigEndian(this.H7, out, outOff + 48);
        SGUtils.longToBigEndian(this.H8, out, outOff + 56);

        // Resetting right after output lets the instance start a new message without a separate
        // reset call.
        this.reset();

        return DIGEST_LENGTH;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-512";
    }

    @Override
    public int getBlockSize()
    {
        return BLOCK_LENGTH;
    }

    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    @Override
    public void reset()
    {
        // The parent's reset runs first, then H1 to H8 are overwritten with this algorithm's
        // starting values.
        super.reset();

        this.H1 = 0x6a09e667f3bcc908L;
        this.H2 = 0xbb67ae8584caa73bL;
        this.H3 = 0x3c6ef372fe94f82bL;
        this.H4 = 0xa54ff53a5f1d36f1L;
        this.H5 = 0x510e527fade682d1L;
        this.H6 = 0x9b05688c2b3e6c1fL;
        this.H7 = 0x1f83d9abfb41bd6bL;
        this.H8 = 0x5be0cd19137e2179L;
    }

}
