package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.bbi.crashdetector.model.ModelThreshold
import com.ralvivo.bbi.crashdetector.model.ThresholdInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Crash detection rule: a served threshold applies (and is kept) only for the model version the app carries. */
@RunWith(RobolectricTestRunner::class)
class CrashThresholdTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun thresholdAppliesOnlyToTheCarriedModel() {
        val before = PlugModelMonitor.modelThreshold
        PlugModelMonitor.applyThresholdInfo(context, ThresholdInfo("other-model", ModelThreshold(9f, 0.9f)))
        assertEquals(before, PlugModelMonitor.modelThreshold)
        assertNull(context.loadModelThreshold())

        // The carried model version is a hidden string; its placeholder stands for it.
        val threshold = ModelThreshold(minNorm3 = 5.5f, minScore3 = 0.7f)
        PlugModelMonitor.applyThresholdInfo(context, ThresholdInfo(StringDecoder.PLACEHOLDER, threshold))
        assertEquals(threshold, PlugModelMonitor.modelThreshold)
        assertEquals(threshold, context.loadModelThreshold())
    }
}
