/*
 * Checks that PririraManager passes its set-up and its incoming messages to the carrier SDK only
 * while the user's agreement is stored as given. Each test builds the same RemoteMessage, whose
 * data carries a marker unique to the run. It then looks at two effects: the app key the SDK
 * stores in PrefsStore on set-up, and the extra on CallEventHandler's intent after a message has
 * run. Message handling is posted to the main looper, so every test idles that looper before
 * reading the intent.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.CallEventHandler
import app.core.PrefsStore
import com.google.firebase.messaging.RemoteMessage
import com.ralvivo.external.pririra.entity.UserAgreement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 (carrier SDK): PririraManager hands the SDK its set-up and its messages only under the user's agreement.
 *  The SDK's message key is a hidden string ("1"). */
@RunWith(RobolectricTestRunner::class)
class PririraAgreementTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * nanoTime gives each test instance its own marker, so a value left in the CallEventHandler
     * singleton by an earlier test cannot match by chance.
     */
    private val marker = "order-${System.nanoTime()}"
    private val message = RemoteMessage.Builder("carrier").addData("1", marker).build()

    /**
     * init runs on every read, so the store is bound to this context even in the test where set-up
     * never ran.
     */
    private fun storedAppKey() = PrefsStore.getInstance().apply { init(ctx) }.userId
    private fun handedToSdk() = CallEventHandler.getInstance().intent?.getStringExtra("1")

    @Test fun withoutAgreementNothingReachesTheSdk() {
        // With nothing stored, the agreement reads as NONE, which is distinct from DISAGREE.
        assertEquals(UserAgreement.NONE, PririraManager.getUserAgreement(ctx))
        PririraManager.initIfAgreed(ctx)
        PririraManager.onMessageReceived(ctx, message)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(storedAppKey())
        // This is assertNotEquals rather than assertNull because the shared handler may still hold
        // an intent from another test.
        assertNotEquals(marker, handedToSdk())
    }

    @Test fun underAgreementTheSdkRegistersAndRunsTheMessage() {
        PririraManager.setAgreement(ctx, true)
        assertTrue(PririraManager.isAgreed(ctx))
        PririraManager.initIfAgreed(ctx)
        assertEquals("1", storedAppKey())

        PririraManager.onMessageReceived(ctx, message)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(marker, handedToSdk())
    }

    @Test fun withdrawnAgreementStopsTheSdkAgain() {
        PririraManager.setAgreement(ctx, true)
        // Withdrawing after agreeing stores DISAGREE, not a return to NONE.
        PririraManager.setAgreement(ctx, false)
        assertEquals(UserAgreement.DISAGREE, PririraManager.getUserAgreement(ctx))
        assertFalse(PririraManager.isAgreed(ctx))
        PririraManager.onMessageReceived(ctx, message)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(marker, handedToSdk())
    }
}
