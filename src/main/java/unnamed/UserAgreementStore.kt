/*
 * Keeps the user agreement state as an enum name in private preferences and forwards agreement
 * changes to the launcher linker when one exists.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.pririra.launcher.LauncherLinker
import com.ralvivo.external.pririra.entity.UserAgreement

const val PREF_KEY_USER_AGREEMENT = "user_agreement"

fun PririraManager.getUserAgreement(context: Context): UserAgreement {
    val sp: SharedPreferences = context.getSharedPreferences("shared_pririra", Context.MODE_PRIVATE)
    // With nothing stored, this parses "NONE". A stored string that names no constant makes
    // valueOf throw.
    return UserAgreement.valueOf(sp.getString(PREF_KEY_USER_AGREEMENT, "NONE") ?: "NONE")
}

fun PririraManager.setUserAgreement(context: Context, state: UserAgreement) {
    val sp: SharedPreferences = context.getSharedPreferences("shared_pririra", Context.MODE_PRIVATE)
    // apply saves to disk asynchronously, while later reads in this process already see the new
    // value.
    sp.edit()
        .putString(PREF_KEY_USER_AGREEMENT, state.name)
        .apply()
}

fun PririraManager.updateUserAgreement(context: Context, agreed: Boolean) {
    AppLogger.log("Pririra", "write user agreement -> $agreed")
    setUserAgreement(context, if (agreed) UserAgreement.AGREE else UserAgreement.DISAGREE)
    // With no linker, only the local preference changes.
    val linker: LauncherLinker? = getLinker(context)
    linker?.setServiceAgreement("", "carrot", agreed)
}
