/*
 * Singleton around the launcher SDK that ties its use to the stored user agreement: checkAgreement
 * either prompts the user or continues, while initIfAgreed and onMessageReceived act only when the
 * agreement is AGREE. Every SDK call goes through getLinker, which builds a new LauncherLinker
 * each time and yields null if construction throws, so callers skip the work instead of failing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.pririra.launcher.PririraConstants
import com.pririra.launcher.LauncherLinker
import com.pririra.launcher.LauncherListener
import com.ralvivo.external.pririra.entity.UserAgreement
import com.google.firebase.messaging.RemoteMessage

object PririraManager {

    const val TAG = "Pririra"

    const val SHARED_PREF_NAME = "shared_pririra"

    const val APP_KEY = "sample"

    const val DEFAULT_MESSAGE = ""

    private val PRIRIRA_PRODUCTION_SERVER: String
        get() = PririraConstants.PRIRIRA_PRODUCTION_SERVER

    /**
     * Shared callback handed to every linker that getLinker creates; it only logs the result code
     * and message.
     */
    @JvmField
    val resultListener = LauncherListener { result, message ->
        AppLogger.log(TAG, "result: $result, message: $message")
    }

    /**
     * Construction runs under this object's lock, so concurrent callers create linkers one at a
     * time, and any Exception from the constructor becomes null.
     */
    fun getLinker(context: Context): LauncherLinker? = try {
        synchronized(this) {
            LauncherLinker(context, resultListener)
        }
    } catch (e: Exception) {
        null
    }

    fun isAgreed(context: Context) =
        getUserAgreement(context) == UserAgreement.AGREE

    @RequiresApi(Build.VERSION_CODES.O)
    fun initNotifications(activity: AppCompatActivity) {
        PermissionFlowHelper.preparePermissionContracts(activity)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun checkAgreement(activity: AppCompatActivity) {
        getUserAgreement(activity).also {
            when (it) {
                // NONE and POSTPONE both show the prompt again, and any other value besides AGREE
                // does nothing.
                UserAgreement.NONE, UserAgreement.POSTPONE -> showAgreementPrompt(activity)
                UserAgreement.AGREE -> proceedAfterAgreement(activity)
                else -> Unit
            }
        }.also {
            // The agreement is read again rather than reused, so the log shows the stored value
            // after the branch above has run.
            AppLogger.log(
                STLaxm.STLayg(byteArrayOf(), -560757876, 1663225536, 499216276, -18148089, false),
                getUserAgreement(activity).toString()
            )
        }
    }

    fun onMessageReceived(context: Context, data: RemoteMessage) {
        if (getUserAgreement(context) != UserAgreement.AGREE) {
            return
        }
        // Every FCM data entry is copied as a string extra, so the SDK receives the payload as
        // Intent extras.
        val bundle = Bundle()
        for ((k, v) in data.data.entries) {
            bundle.putString(k, v)
        }
        val intent = Intent(
            STLaxm.STLayk(1338021110, -1243510987, -1635111831, -1885825766, byteArrayOf(), false)
        ).putExtras(bundle)
        getLinker(context)?.let { linker ->
            if (linker.isCloudMessageForFCC(intent)) {
                linker.runPririraService(intent)
            }
        }
    }

    fun initIfAgreed(context: Context) {
        if (getUserAgreement(context) == UserAgreement.AGREE) {
            initPririra(context)
        }
    }

    fun setAgreement(context: Context, isAgree: Boolean) {
        updateUserAgreement(context, isAgree)
    }

    fun initPririra(context: Context) {
        getLinker(context)?.apply {
            initPririraSDK(
                STLaxm.STLayg(byteArrayOf(), -1542663870, -514438057, 757257882, 1202240503, false),
                PRIRIRA_PRODUCTION_SERVER
            )
        }.also {
            AppLogger.logDetailed(
                STLaxm.STLayg(byteArrayOf(), -560757876, 1663225536, 499216276, -18148089, false),
                STLaxm.STLayd(-1848879677, byteArrayOf(), -1195144361, -657566574, false)
            )
        }
    }

}
