package com.ralvivo.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SelfTestConfiguration
import unnamed.uploadCaptureImage
import javax.inject.Inject

/**
 * Phone self-inspection (crack check): takes a photo of the phone, uploads it for crack detection
 * (uploadCaptureImage), sends the result on (sendMci), and returns RESULT_OK to MainActivity (request 1200)
 * once the result is in [jsonResult]. Cancelling the photo returns RESULT_CANCELED.
 */
@AndroidEntryPoint
class SelfTestActivity : Hilt_SelfTestActivity() {
    @Inject
    lateinit var configuration: SelfTestConfiguration

    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** The inspection result code; setting it ends the screen with RESULT_OK. */
    var jsonResult: String = ""
        set(value) {
            field = value
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, value))
                finish()
            }
        }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            crashlytics.log("crack: capture cancelled")
            setResult(RESULT_CANCELED)
            finish()
        } else {
            uploadCaptureImage(bitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics.log("crack: self test started")
        if (savedInstanceState == null) takePicture.launch(null)
    }

    companion object {
        const val EXTRA_RESULT = "jsonResult"
    }
}
