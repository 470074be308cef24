/*
 * Runs the card OCR activity under Robolectric with a hand-built dependency graph in place of
 * generated Hilt components. CardOcrTestApp returns a singleton component built around ActivityC,
 * and ActivityC injects the camera controller, a text recognition processor and the result store
 * into the activity. It also gives the ViewModel factory an OcrScreenViewModel over that same
 * store, so the screen and the processor share one ResultStore. The test sets a fixed camera frame
 * before the activity starts, then waits for the OCR screen's title text to appear.
 */
package com.ralvivo.cardocr

import android.app.Application
import android.graphics.Bitmap
import androidx.camera.core.CameraStandIn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.ralvivo.cardocr.ui.OcrScreenViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.testViewModelFactories
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CameraController
import unnamed.CardOcrActivityMembersInjector
import unnamed.CardOcrInjector
import unnamed.ResultStore
import unnamed.TextRecognitionProcessor
import unnamed.TextRepository
import unnamed.TextResultHolder

/** Plays the Hilt activity / ViewModel components for CardOcrActivity and starts ML Kit as its init provider would
 *  (the manifest has no MlKitInitProvider: on CarrotApp, TextRecognition.getClient finds ML Kit not initialized). */
class CardOcrTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Built once when the application object is created and returned by generatedComponent, where
     * the application-level component lookup finds it; the lambda hands ActivityC this
     * application.
     */
    private val singleton = testSingletonComponent { ActivityC(this) }
    override fun generatedComponent(): Any = singleton
    override fun onCreate() {
        super.onCreate()
        MlKitContext.initializeIfNeeded(this)
    }

    class ActivityC(private val app: Application) : ActivityComponent, CardOcrInjector,
        DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
        /**
         * One store per ActivityC: the ViewModel factory, the processor and the activity's
         * resultData field all receive this object, so what the recognizer writes is what the
         * ViewModel reads.
         */
        private val store = ResultStore()
        override fun getHiltInternalFactoryFactory() =
            testViewModelFactories(OcrScreenViewModel::class.java to { OcrScreenViewModel(store) })
        override fun inject(cardOcrActivity: CardOcrActivity) {
            // Each inject call builds a new CameraController and processor for that activity
            // instance, both tied to the application context.
            CardOcrActivityMembersInjector.injectCameraDelegate(cardOcrActivity, CameraController(app))
            CardOcrActivityMembersInjector.injectOcrLauncher(cardOcrActivity,
                TextRecognitionProcessor(TextResultHolder(TextRepository()), store))
            CardOcrActivityMembersInjector.injectResultData(cardOcrActivity, store)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CardOcrTestApp::class)
class CardOcrActivityTest {
    /**
     * Runs in the constructor, before the compose rule launches the activity, so the camera has a
     * 200x60 frame from the start; JUnit builds a new instance per test, so this repeats for each
     * test.
     */
    init { CameraStandIn.setFrame(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) }

    @get:Rule val compose = createAndroidComposeRule<CardOcrActivity>()

    // Once the camera is ready the OCR screen comes up over it, while its frames go through the crop (createBitmap's
    // five arguments) to the recognizer.
    @Test fun theOcrScreenComesUpOverTheCamera() {
        // Polls for up to ten seconds until at least one node carries the title text; waitUntil
        // fails the test if the time runs out.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("카드 촬영").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(compose.activity.isFinishing)
    }
}
