/*
 * Computes SHA-384 on top of LongDigest, which holds the eight 64-bit chaining words H1 to H8.
 * reset() loads this class's starting values, and doFinal() emits only the first six words, so the
 * result is 48 bytes although a block is 128 bytes.
 */
package com.seltavel.javarose.crypto.digests;

import com.seltavel.javarose.util.SGUtils;

/**
 * SHA-384
 */
public class SHA384Digest extends LongDigest
{

    public static final int DIGEST_LENGTH = 48;

    public static final int BLOCK_LENGTH = 128;

    public SHA384Digest() {}

    public SHA384Digest(SHA384Digest sha384)
    {
        super(sha384);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {

        this.finish();

        // Six words of 8 bytes give 6 × 8 = 48 bytes, so out needs 48 free bytes from outOff; H7
        // and H8 never reach the output.
        SGUtils.longToBigEndian(this.H1, out, outOff);
        SGUtils.longToBigEndian(this.H2, out, outOff + 8);
        SGUtils.longToBigEndian(this.H3, out, outOff + 16);
        SGUtils.longToBigEndian(this.H4, out, outOff + 24);
        SGUtils.longToBigEndian(this.H5, out, outOff + 32);
        SGUtils.longToBigEndian(this.H6, out, outOff + 40);

        // Restores the starting state so the same object can hash a new message; the finished
        // state is not kept.
        this.reset();

        return DIGEST_LENGTH;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-384";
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
        super.reset();

        this.H1 = 0xcbbb9d5dc1059ed8L;
        this.H2 = 0x629a292a367cd507L;
        this.H3 = 0x9159015a3070dd17L;
        this.H4 = 0x152fecd8f70e5939L;
        this.H5 = 0x67332667ffc00b31L;
        this.H6 = 0x8eb44a8768581511L;
        this.H7 = 0xdb0c2e0d64f98fa7L;
        this.H8 = 0x47b5481dbefa4fa4L;
    }

}
