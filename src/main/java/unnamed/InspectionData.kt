package unnamed

import android.content.Context
import com.ralvivo.data.repository.userdata.model.UserValidationModel

/** What the start-up inspection (StartupValidator) collected: ad info, the page to open, the validated user. */
data class InspectionData(
    val adEnabled: Boolean = false,
    val adId: String = "",
    val devInputUrl: String = "",
    val widgetPath: String = "",
    val afDeepLinkPath: String = "",
    val intentPath: String = "",
    val shortcutPath: String = "",
    val navigation: String = "",
    val userValidation: UserValidationModel = UserValidationModel(),
) {
    /** The URL the main screen opens: the dev URL, else a pushed link, else the base URL with the first page path set. */
    fun getTargetUrl(context: Context, baseUrl: String): String {
        if (devInputUrl.isNotBlank()) return devInputUrl
        if (intentPath.isNotBlank()) return intentPath
        val path = listOf(widgetPath, afDeepLinkPath, shortcutPath, navigation).firstOrNull { it.isNotBlank() }
            ?: return baseUrl
        return baseUrl.trimEnd('/') + path
    }
}
