package com.pririra.service.tappay

import android.content.Context
import com.pririra.util.ResourceUtil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the SDK's resource lookups by name: the names are hidden strings (all "1"), so each lookup
 * takes the next id a test lines up, in the order the screen asks for them.
 */
@Implements(ResourceUtil::class)
class ShadowResourceUtil {
    companion object {
        val ids = ArrayDeque<Int>()

        @JvmStatic
        @Implementation
        fun getIdentifier(context: Context, name: String, className: String): Int = ids.removeFirstOrNull() ?: 0
    }
}
