/*
 * Turns a three-plane YUV camera Image into a Bitmap by packing it as NV21, compressing it to JPEG
 * at quality 75 and decoding the JPEG. It also crops a bitmap to a centered band whose long side
 * is 1.58 times its short side, first rotating and/or mirroring it according to an orientation
 * code. Companion is a small holder for one boolean flag, which cropImage reads from a new
 * instance.
 */
package com.velderia.cellfie.entry.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Utility class for manipulating images.
 */
public final class ImageUtils {

    /**
     * Requires plane 0 to have pixel stride 1 and planes 1 and 2 to share strides; these are
     * checked only by assert. The buffer holds W*H luma bytes plus W*H/2 chroma bytes, so 640x480
     * needs 307200 + 153600 = 460800 bytes.
     */
    public final Bitmap imgToBitmap(Image img) {
        int Width  = img.getWidth();
        int Height = img.getHeight();
        int iLen = Width * Height;
        byte[] nv21Img = new byte[iLen + iLen / 4 * 2];

        ByteBuffer Yb = img.getPlanes()[0].getBuffer();
        ByteBuffer Ub = img.getPlanes()[1].getBuffer();
        ByteBuffer Vb = img.getPlanes()[2].getBuffer();
        int rowStride = img.getPlanes()[0].getRowStride();
        assert (img.getPlanes()[0].getPixelStride() == 1);

        int pos = 0;
        // Rows without padding are copied in one call. Padded rows are copied one row at a time,
        // skipping the rowStride - Width padding bytes each time.
        if (rowStride == Width) {
            Yb.get(nv21Img, 0, iLen);
            pos += iLen;
        } else {
            // Starts one stride before 0 so the first loop step positions the buffer at 0.
            long yBufferPos = -rowStride; // not an actual position
            for (; pos<iLen; pos+=Width) {
                yBufferPos += rowStride;
                Yb.position((int)yBufferPos);
                Yb.get(nv21Img, pos, Width);
            }
        }

        rowStride = img.getPlanes()[2].getRowStride();
        int pixelStride = img.getPlanes()[2].getPixelStride();

        assert (rowStride == img.getPlanes()[1].getRowStride());
        assert (pixelStride == img.getPlanes()[1].getPixelStride());

        boolean interleaved = false;
        // Checks whether the U and V buffers share memory as interleaved V,U pairs by flipping
        // V[1] and seeing whether U[0] changes. If so, one V byte followed by the whole remaining
        // U buffer already forms the NV21 VUVU sequence.
        if (pixelStride == 2 && rowStride == Width && Ub.get(0) == Vb.get(1)) {
            //chroma-interleaved in the system
            byte savePixel = Vb.get(1);
            byte tempPixel = (byte) ~savePixel;
            try {
                Vb.put(1, tempPixel);
                if (Ub.get(0) == tempPixel) {
                    Vb.put(1, savePixel);
                    Vb.position(0);
                    Ub.position(0);
                    Vb.get(nv21Img, iLen , 1);
                    Ub.get(nv21Img, iLen + 1, Ub.remaining());
                    interleaved = true;
                }
            } catch (ReadOnlyBufferException ex) {
            }
            // Restores the probed byte when the planes turned out not to alias.
            if (!interleaved) {
                Vb.put(1, savePixel);
            }
        }
        if (!interleaved) {
            // Generic path: takes one chroma sample per 2x2 pixel block at col*pixelStride +
            // row*rowStride and writes V before U, the order NV21 requires.
            for (int row = 0; row < Height / 2; row++) {
                for (int col = 0; col < Width / 2; col++) {
                    int vuPos = col * pixelStride + row * rowStride;
                    nv21Img[pos++] = Vb.get(vuPos);
                    nv21Img[pos++] = Ub.get(vuPos);
                }
            }
        }

        int mWidth = img.getWidth();
        int mHeight = img.getHeight();

        YuvImage yuvimage = new YuvImage(nv21Img, android.graphics.ImageFormat.NV21, mWidth, mHeight, null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), 75, baos);

        byte[] rawImage = baos.toByteArray();

        return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
    }

    /**
     * Holder for a single flag with a getter and a setter; as an inner class, each instance is
     * tied to an ImageUtils instance.
     */
    public final class Companion {
        public boolean cstFlag;

        public Companion(boolean cst) {
            this.cstFlag = cst;
        }

        public final boolean getCstFlag() {
            return this.cstFlag;
        }

        public final void setCstFlag(boolean cstFlag) {
            this.cstFlag = cstFlag;
        }
    }

    public final Bitmap cropImage(Bitmap paramBitmap, int rotationDegrees) {
        float left, right;
        int w = paramBitmap.getHeight();
        int h = paramBitmap.getWidth();

        float newWidth  = h;
        float newHeigth = w;

        float cropWidth = newHeigth * 0.95f;
        float cropHeight = cropWidth / 1.58f;

        right = ((newWidth - cropWidth) * 0.5f);
        left = ((newWidth + cropWidth) * 0.5f);

        int top = (int)((newHeigth - cropHeight) * 0.5f);
        int bottom = (int)((newHeigth + cropHeight) * 0.5f);

        if (!new Companion(false).getCstFlag()) {
            top = (int)(newHeigth * 0.025f);
            bottom = (int)(newHeigth * 0.975f);
            float cropHeight2 = (bottom - top)/1.58f;
            int cropStart = (int)((newWidth-cropHeight2) * 0.5f);
            int cropEnd = (int)((newWidth + cropHeight2) * 0.5f);
            right = (float)(cropStart);
            left = (float)(cropEnd);
        }

        // Rect takes (left, top, right, bottom), so the x range comes from top and bottom and the
        // y range from right and left. Example: a 1280x720 input gives Rect(18, 423, 702, 856).
        // After case 90 rotates the bitmap to 720x1280, the crop is 684x433.
        Rect rectOfInterest = new Rect((int)(top), (int)(right), (int)(bottom), (int)(left));

        Matrix matrix = new Matrix();
        // 3 rotates 180°. 4 rotates 180° and mirrors. 90 and 5 rotate 90°, and 5 also mirrors. 8
        // and 7 rotate -90°, and 7 also mirrors. 2 only mirrors. Any other value crops the bitmap
        // without transforming it.
        switch (rotationDegrees) {
            case 3:
                matrix.setRotate(180f);
                break;
            case 4:
                matrix.setRotate(180f);
                matrix.postScale(-1, 1);
                break;
            case 90:
                matrix.setRotate(90);
                break;
            case 8:
                matrix.setRotate(-90f);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 7:
                matrix.setRotate(-90f);
                matrix.postScale(-1, 1);
                break;
            case 2:
                matrix.setScale(-1, 1);
                break;
            default:
                return Bitmap.createBitmap(paramBitmap,
                        rectOfInterest.left,
                        rectOfInterest.top,
                        rectOfInterest.width(),
                        rectOfInterest.height());
        }
        // The filter flag smooths the transform, and the rectangle computed from the input size is
        // applied to the rotated bitmap.
        Bitmap rotatedBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), matrix, true);

        Bitmap croppedBitmap = Bitmap.createBitmap(rotatedBitmap,
                rectOfInterest.left,
                rectOfInterest.top,
                rectOfInterest.width(),
                rectOfInterest.height());

        return croppedBitmap;
    }
}
