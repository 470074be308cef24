/*
 * Keeps a host name in private SharedPreferences and exposes it through PreferenceStore, together
 * with an in-memory key and a root form of the host. carrotStatus is loaded from disk at
 * construction; setValue updates memory and disk together, while setKey changes memory only. The
 * getters cross names: key returns carrotStatus and status returns carrotKey.
 */
package unnamed

import app.core.StringTable

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.ralvivo.base.shared.CarrotHost
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HostConfigStore @Inject constructor(
    @ApplicationContext context: Context,
) : PreferenceStore {
    val prefs: SharedPreferences = context.getSharedPreferences(
        StringTable.reveal(1843697756, byteArrayOf(), 700269186, 2080093817, -29805080, false),
        Context.MODE_PRIVATE,
    )

    /**
     * Starts as the device model and is never persisted, so a value from setKey is lost when a new
     * instance is created.
     */
    var carrotKey = Build.MODEL
    var carrotValue = CarrotHost.defaultHostName()
    /**
     * The elvis covers a null from getString, so carrotStatus is never null.
     */
    var carrotStatus = prefs.getString(StringTable.unmask(-2021159059, byteArrayOf(), -2029891201, false), carrotValue)
        ?: carrotValue

    override val key: String get() = carrotStatus

    override fun setKey(name: String) {
        carrotKey = name
    }

    override fun setValue(hostName: String) {
        // carrotValue keeps only the root of the URL, while carrotStatus keeps the full string
        // that was given.
        carrotValue = stripToRoot(hostName)
        carrotStatus = hostName
        // apply() writes in the background; the fields above already hold the new value, so reads
        // on this instance see it at once.
        prefs.edit().putString(StringTable.unmask(-2021159059, byteArrayOf(), -2029891201, false), hostName).apply()
    }

    override fun isReady(): Boolean {
        // The default is a decoded table string parsed with toInt, which throws if that string is
        // not an integer.
        return prefs.getBoolean(StringTable.restore(byteArrayOf(), -1993802532, -1446571301, 1388791428, -874342889, false), StringTable.decode(-1920597081, -132716134, byteArrayOf(), false).toInt() > 0)
    }

    override val status: String get() = carrotKey

    override fun getMessage(): String = carrotValue

    override fun reset() {
        // Writes the same boolean key that isReady reads; the host fields are left unchanged.
        prefs.edit().putBoolean(StringTable.restore(byteArrayOf(), -1993802532, -1446571301, 1388791428, -874342889, false), StringTable.unscramble(-1947877367, -1102722556, byteArrayOf(15), -763189054, false).toInt() > 1).apply()
    }

    // Keeps the URL up to the end of the first segment that follows the delimiter, dropping the rest
    private fun stripToRoot(url: String): String {
        val delimiter = StringTable.reveal(-1566968715, byteArrayOf(), -1841780227, 561366787, 1125534647, false)
        // If the delimiter is absent, substringAfter returns the whole URL, so the result is the
        // URL up to its first '/'.
        val segment = url.substringAfter(delimiter).substringBefore('/')
        return url.substringBefore(segment) + segment
    }
}
