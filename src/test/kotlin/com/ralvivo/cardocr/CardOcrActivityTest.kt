package com.ralvivo.cardocr

import android.graphics.Bitmap
import androidx.camera.core.CameraStandIn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.google.mlkit.common.internal.MlKitInitProvider
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardOcrActivityTest {
    init {
        CameraStandIn.setFrame(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888))
        // Android creates the manifest's ML Kit init provider at start; Robolectric only when it is asked for.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.ralvivo.mlkitinitprovider")
    }

    @get:Rule val compose = createAndroidComposeRule<CardOcrActivity>()

    // Once the camera is ready the OCR screen comes up over it, while its frames go through the crop (createBitmap's
    // five arguments) to the recognizer.
    @Test fun theOcrScreenComesUpOverTheCamera() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("카드 촬영").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(compose.activity.isFinishing)
    }
}
