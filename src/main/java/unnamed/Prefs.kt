/*
 * Exposes the SharedPreferences file named "pref", opened in mode 0 (private), on the Context
 * returned by ReflectiveInvoker's GET_CONTEXT call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

val Context.prefs: SharedPreferences
    get() {
        // Each read of the property repeats both reflective calls. The context is resolved first
        // and the file is then opened on it.
        return "0".toInt().let { zeroValue ->  
            ReflectiveInvoker.invoke(
                this,
                ReflectiveInvoker.GET_CONTEXT,
                arrayOfNulls<Any>(if (zeroValue > 1) 1 else 0)
            ) as Context
        }.let { target ->
            "0".toInt().let { zeroValue ->
                "pref"
                    .let { it as Any }
                    .let { name ->
                        "1".toInt().let { oneValue ->
                            zeroValue.let { it as Any }
                                .let { mode ->
                                    ReflectiveInvoker.invoke(
                                        target,
                                        ReflectiveInvoker.GET_SHARED_PREFERENCES,
                                        arrayOf(name, mode)
                                    ) as SharedPreferences
                                }
                        }
                    }
            }
        }
    }
