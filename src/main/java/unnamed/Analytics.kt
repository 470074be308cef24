/*
 * Wraps Firebase Analytics behind one object whose init must run first, because it sets the
 * lateinit Firebase handle and preferences and loads any cached app instance id. getId serves that
 * cached id, or fetches it from Firebase within three seconds, stores it in preferences and in
 * memory, and falls back to a default from StringDecoder on any failure. Both logEvent overloads
 * turn JSON into a Bundle, write a Logger line and send the event. Every property setter funnels
 * into putProperty(name, property), which logs and then forwards to Firebase.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

internal object Analytics {
    /**
     * Assigned only in init; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Empty until init or getId fills it; getId treats any blank value as not yet cached.
     */
    private var cachedAppInstanceId = ""
    
    /**
     * If the text is not valid JSON, JSONObject throws and the event goes out with an empty Bundle
     * instead of failing.
     */
    private fun parseBundle(value: String): Bundle {
        return runCatching {
            toBundle(JSONObject(value))
        }.getOrElse { Bundle() }
    }
    
    // Copies string, int, double and boolean values; other types are skipped.
    private fun toBundle(json: JSONObject): Bundle {
        return Bundle().apply {
            // A throw partway through the loop keeps the keys already copied rather than losing
            // the whole Bundle.
            runCatching {
                json.keys().forEach {
                    when (val element = json[it]) {
                        is String -> putString(it, element)
                        is Int -> putInt(it, element)
                        is Double -> putDouble(it, element)
                        is Boolean -> putBoolean(it, element)
                    }
                }
            }
        }
    }
    
    /**
     * Must be called before any other member here.
     */
    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        
        preferences = context.getSharedPreferences(
            StringDecoder.decode(
                353368734,
                1043922295,
                byteArrayOf(),
                2037012490,
                -1400611830,
                false
            ),
            Context.MODE_PRIVATE
        )
        
        // The elvis covers a stored null; the default is the same value getId returns on failure.
        cachedAppInstanceId = preferences.getString(
            StringDecoder.decode(
                2048566169,
                byteArrayOf(),
                -904989312,
                false
            ),
            StringDecoder.decode(837549016, byteArrayOf(), -712176105, -1184308772, false)
        ) ?: StringDecoder.decode(837549016, byteArrayOf(), -712176105, -1184308772, false)
    }
    
    // Returns the cached app instance id, or fetches it from Firebase and stores it.
    suspend fun getId(): String {
        // A cached empty or whitespace-only id triggers a fresh fetch.
        return cachedAppInstanceId.takeIf { it.isNotBlank() } ?: runCatching {
            
            // After 3000 ms this throws, and runCatching turns that into the default id.
            withTimeout(3000L) {
                // A null id throws below and also ends in the default; commit writes
                // synchronously, so a later init reads the stored id.
                analytics.appInstanceId.await()?.apply {
                    preferences.edit().putString(
                        StringDecoder.decode(
                            -1779385045,
                            -2010923303,
                            byteArrayOf(),
                            1841074064,
                            false
                        ),
                        this
                    ).commit()
                    // Cached in memory only after it has been stored.
                    cachedAppInstanceId = this
                } ?: throw Exception(
                    StringDecoder.decode(1833711574, byteArrayOf(), 1402330479, 1957001654, false)
                )
            }
        }.getOrDefault(
            StringDecoder.decode(837549016, byteArrayOf(), -712176105, -1184308772, false)
        )
    }
    
    /**
     * value is JSON text and goes through parseBundle's fallback.
     */
    fun logEvent(name: String, value: String) {
        parseBundle(value).let {
            Logger.log(
                StringDecoder.decode(1847231138, 1094724440, 1905247236, byteArrayOf(), 655881717, false),
                "logEvent($name) = $it"
            )
            analytics.logEvent(name, it)
        }
    }
    
    fun logEvent(name: String, value: JSONObject) {
        toBundle(value).let {
            Logger.log(
                StringDecoder.decode(1847231138, 1094724440, 1905247236, byteArrayOf(), 655881717, false),
                "logEvent($name) = $it"
            )
            analytics.logEvent(name, it)
        }
    }
    
    /**
     * Each property change is logged before it reaches Firebase.
     */
    fun putProperty(name: String, property: String) {
        Logger.log(
            StringDecoder.decode(1847231138, 1094724440, 1905247236, byteArrayOf(), 655881717, false),
            "setUserProperty($name=$property)"
        )
        analytics.setUserProperty(name, property)
    }
    
    fun setUserProperty(name: String, value: String) = putProperty(name, value)

    fun setBooleanProperty(enabled: Boolean) = putProperty(enabled)

    /**
     * Stores the flag as the text "true" or "false" under a fixed name from StringDecoder.
     */
    fun putProperty(enabled: Boolean) {
        putProperty(
            StringDecoder.decode(byteArrayOf(), 641451080, -2080365446, false),
            enabled.toString()
        )
    }

    // The event under the action's name with the given properties (FirmwareSync's update prompt).
    fun track(context: Context, action: String, userData: com.ralvivo.data.repository.bbi.model.BbiUserData, props: Map<String, String>) {
        // Only props reach Firebase, each as a string parameter.
        logEvent(action, JSONObject(props))
    }
}

/** The analytics front the app calls at start and from the web bridge: it is [Analytics]. */
internal typealias AnalyticsTracker = Analytics
