/*
 * Fills three fields of an existing CardOcrActivity: the camera controller, the text recognition
 * processor and the result store, each taken from its own provider. injectMembers resolves the
 * providers one after another and hands each value to a static setter that writes the field
 * directly. The static setters can also be called on their own, one field at a time.
 */
package unnamed;

import com.ralvivo.cardocr.CardOcrActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CardOcrActivityMembersInjector implements MembersInjector<CardOcrActivity> {
  public final Provider<CameraController> cameraDelegateProvider;

  public final Provider<TextRecognitionProcessor> ocrLauncherProvider;

  public final Provider<ResultStore> resultDataProvider;

  public CardOcrActivityMembersInjector(Provider<CameraController> cameraDelegateProvider,
      Provider<TextRecognitionProcessor> ocrLauncherProvider,
      Provider<ResultStore> resultDataProvider) {
    this.cameraDelegateProvider = cameraDelegateProvider;
    this.ocrLauncherProvider = ocrLauncherProvider;
    this.resultDataProvider = resultDataProvider;
  }

  public static MembersInjector<CardOcrActivity> create(
      Provider<CameraController> cameraDelegateProvider,
      Provider<TextRecognitionProcessor> ocrLauncherProvider,
      Provider<ResultStore> resultDataProvider) {
    return new CardOcrActivityMembersInjector(cameraDelegateProvider, ocrLauncherProvider, resultDataProvider);
  }

  @Override
  public void injectMembers(CardOcrActivity instance) {
    // Providers are resolved on every call in this order, so if a later provider throws, the
    // earlier fields stay set on the instance.
    injectCameraDelegate(instance, cameraDelegateProvider.get());
    injectOcrLauncher(instance, ocrLauncherProvider.get());
    injectResultData(instance, resultDataProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.cardocr.CardOcrActivity.cameraDelegate")
  public static void injectCameraDelegate(CardOcrActivity instance,
      CameraController cameraDelegate) {
    // The activity lives in another package, so this direct assignment compiles only while the
    // field stays public.
    instance.cameraDelegate = cameraDelegate;
  }

  @InjectedFieldSignature("com.ralvivo.cardocr.CardOcrActivity.ocrLauncher")
  public static void injectOcrLauncher(CardOcrActivity instance,
      TextRecognitionProcessor ocrLauncher) {
    instance.ocrLauncher = ocrLauncher;
  }

  @InjectedFieldSignature("com.ralvivo.cardocr.CardOcrActivity.resultData")
  public static void injectResultData(CardOcrActivity instance, ResultStore resultData) {
    instance.resultData = resultData;
  }
}
