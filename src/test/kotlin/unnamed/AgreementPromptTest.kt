package unnamed

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.ralvivo.external.pririra.entity.UserAgreement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agreement the carrier SDK rests on: a user who has not answered gets the prompt; agreeing stores AGREE and
 *  then, as the SDK is not set up without them, asks for the phone-state permissions. */
@RunWith(RobolectricTestRunner::class)
class AgreementPromptTest {
    /** Prepares the permission contracts in onCreate, as the main screen's PermissionBridge does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            PririraManager.initNotifications(this)
        }
    }

    @Test fun agreeingInThePromptStoresAgreeAndAsksForThePermissions() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        PririraManager.checkAgreement(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = activity.supportFragmentManager.fragments.single() as DialogFragmentBottom
        prompt.requireView().findViewById<Button>(R.id.dialogBottomButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UserAgreement.AGREE, PririraManager.getUserAgreement(activity))
        assertEquals(
            listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList(),
        )
    }
}
