/*
 * Runs object detection on frames through a zzax pipeline that is built lazily from the context
 * and options. start builds the pipeline once and then starts it on every call, and stop halts it
 * without discarding it. zzc calls start when no pipeline exists yet. It unwraps the frame and
 * feeds it to the pipeline either as a bitmap or as grayscale bytes. It then turns each result
 * into a zzj holding an integer box, an optional tracking ID, a confidence, a label and a
 * prominence. Every failure path returns an empty array instead of null.
 */
package com.google.firebase.ml.vision.objects;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzbe;
import com.google.android.gms.internal.firebase_ml.zzdl;
import com.google.android.gms.internal.firebase_ml.zzea;
import com.google.android.gms.internal.firebase_ml.zzfh;
import com.google.android.gms.internal.firebase_ml.zzfs;
import com.google.android.gms.internal.firebase_ml.zzft;
import com.google.android.gms.internal.firebase_ml.zzmi;
import com.google.android.gms.internal.firebase_ml.zzml;
import com.google.android.gms.internal.firebase_ml.zzn;
import com.google.android.gms.internal.firebase_ml.zzsb;
import com.google.android.gms.internal.firebase_ml.zzsx;
import com.google.android.gms.vision.Frame;
import com.google.android.libraries.vision.visionkit.pipeline.zzaj;
import com.google.android.libraries.vision.visionkit.pipeline.zzax;
import com.google.android.libraries.vision.visionkit.pipeline.zzaz;
import com.google.android.libraries.vision.visionkit.pipeline.zzbk;
import com.google.firebase.ml.vision.objects.internal.IObjectDetector;
import com.google.firebase.ml.vision.objects.internal.ObjectDetectorOptionsParcel;
import com.google.firebase.ml.vision.objects.internal.zzj;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link IObjectDetector}. Accepts requests from client, delegate work for running
 * object detection models to common pipeline.
 */
public final class ObjectDetectorImpl extends IObjectDetector.zza {
  /**
   * Stays null until the first start call and is never reset afterwards, so a start after stop
   * reuses the same instance.
   */
  public zzax pipeline = null;
  public final Context context;
  public final ObjectDetectorOptionsParcel options;

  public ObjectDetectorImpl(Context context, ObjectDetectorOptionsParcel options) {
    this.context = context;
    this.options = options;
  }

  @VisibleForTesting
  private static zzax createPipeline(@NonNull zzaz pipelineFactory) {
    return new zzax(pipelineFactory, "mlkitcommonpipeline");
  }

  /** Creates the pipeline on first use and starts it. */
  @Override
  public final void start() {
    if (pipeline == null) {
      // The default zzdl.zztl is used unless options.zzbug is set. If reading options from the
      // context throws an IOException, it is logged and the default is kept.
      zzfh clientOptions = zzdl.zztl;
      if (options.zzbug) {
        try {
          clientOptions = zzdl.zza(context);
        } catch (IOException e) {
          Log.e("ObjectDetectorImpl", "Failed to get ClassifierClientOptions: ", e);
        }
      }

      // When zzbue is 2 the zzdl.zzb branch is taken. Any other value takes the zzdl.zzc branch,
      // which passes the extra 300000L argument.
      pipeline =
          createPipeline(
              options.zzbue == 2
                  ? zzdl.zzb(
                      zzdl.zza(
                          context,
                          options.zzbuf,
                          clientOptions))
                  : zzdl.zzc(
                      zzdl.zza(
                          context,
                          options.zzbuf,
                          clientOptions,
                          300000L)));
    }
    // This runs on every call, even when the pipeline already existed.
    pipeline.start();
  }

  @Override
  public final void stop() {
    if (pipeline != null) {
      pipeline.stop();
    }
  }

  @Override
  public final zzj[] zzc(IObjectWrapper wrappedImageFrame, zzsb inputImageMetadata) {
    // The lazy start lets callers skip calling start first.
    if (pipeline == null) {
      start();
    }
    Frame imageFrame = (Frame) ObjectWrapper.unwrap(wrappedImageFrame);
    if (imageFrame == null) {
      Log.w("ObjectDetectorImpl", "Input image frame is null");
      return new zzj[0];
    }

    zzmi<zzbk> pipelineResult = zzmi.zzjf();
    if (imageFrame.getBitmap() != null) {
      // A bitmap wins over grayscale data when both are present. elapsedRealtime returns
      // milliseconds, so 5000 ms becomes the timestamp 5,000,000.
      pipelineResult =
          pipeline.zza(
              SystemClock.elapsedRealtime() * 1000L,
              imageFrame.getBitmap(),
              zzsx.zzca(inputImageMetadata.rotation));
    } else if (imageFrame.getGrayscaleImageData() != null) {
      // The buffer must be array-backed because array() throws otherwise. The bytes are tagged as
      // NV21, with width and height taken from the metadata.
      ByteBuffer grayscaleImageData = imageFrame.getGrayscaleImageData();
      pipelineResult =
          pipeline.zza(
              new zzaj()
                  .zza(grayscaleImageData.array())
                  .zza(zzsx.zzca(inputImageMetadata.rotation))
                  .zza(new zzbe(inputImageMetadata.width, inputImageMetadata.height))
                  .zzb(inputImageMetadata.zzbsg * 1000L)
                  .zza(zzn.NV21)
                  .zzbs());
    } else {
      // pipelineResult keeps the empty value from zzjf, so the check below returns an empty array.
      Log.w("ObjectDetectorImpl", "Input image frame is invalid.");
    }

    if (pipelineResult == null || !pipelineResult.isPresent()) {
      return new zzj[0];
    }

    zzft nativeRunnerResults = ((zzbk) pipelineResult.get()).zzch();
    // A count of zero or less yields an empty array.
    if (nativeRunnerResults.zzew() <= 0) {
      return new zzj[0];
    }
    Matrix mirrorMatrix = inputImageMetadata.zzqo();
    List<zzj> detectedObjectList = new ArrayList<zzj>();
    for (zzfs detectedObject : nativeRunnerResults.zzev()) {
      zzea boundingBox = detectedObject.zzes();
      zzml.checkNotNull(boundingBox, "Bounding box should not be null for detected object");
      // The box is converted from origin and size to edges. For example, x=10, y=20, w=30, h=40
      // gives (10, 20, 40, 60).
      RectF rect =
          new RectF(
              boundingBox.zzdi(),
              boundingBox.zzdj(),
              boundingBox.zzdi() + boundingBox.getWidth(),
              boundingBox.zzdj() + boundingBox.getHeight());
      // Map the box through the transform from the image metadata, if there is one.
      if (mirrorMatrix != null) {
        mirrorMatrix.mapRect(rect);
      }
      // The int casts truncate toward zero, so 12.7 becomes 12.
      int[] mirroredBoundingBox = new int[] {
          (int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom};
      // The ID is set only when zzeq() is true. Otherwise it stays null.
      Integer trackingId =
          detectedObject.zzeq() ? (int) detectedObject.zzer() : null;
      Float confidence = null;
      String label = "";
      // Only the first entry, zzab(0), is used. With no entries, the empty label falls through to
      // the default case below.
      if (detectedObject.zzet() > 0) {
        confidence = detectedObject.zzab(0).getScore();
        label = detectedObject.zzab(0).getClassName();
      }
      int prominence = 0;
      // Exactly five labels get prominence values 1 through 5. Anything else, including the empty
      // string, is rewritten to the fallback.
      switch(label) {
        case "/g/11g0srqwrg":
          prominence = 1;
          break;
        case "/g/11g0srrsqr":
          prominence = 2;
          break;
        case "/m/02wbm":
          prominence = 3;
          break;
        case "/g/11fhycwtxg":
          prominence = 4;
          break;
        case "/m/05s2s":
          prominence = 5;
          break;
        default:
          // Unrecognized labels are reported under a fallback label without a confidence.
          label = "/m/0bl9f";
          prominence = 0;
          confidence = null;
          break;
      }

      detectedObjectList.add(
          new zzj(
              mirroredBoundingBox,
              trackingId,
              confidence,
              label,
              prominence));
    }
    // Passing a zero-length array lets toArray allocate one of the exact size.
    return detectedObjectList.toArray(new zzj[0]);
  }
}
