/*
 * Starts ConfigComposeActivity from the main activity when invoked, building the Intent from the
 * application context.
 */
package com.ralvivo.activity

import android.content.Intent
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import unnamed.STLaxm

class MainActivityWebViewDevModeConfig(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The launch flags are 65536 when the STLaxm.STLaxz result is at most 65537, and 65537
        // otherwise.
        activity.startActivity(
            Intent(activity.applicationContext, ConfigComposeActivity::class.java)
                .setFlags(
                    if (STLaxm.STLaxz(byteArrayOf(), -1957108028, -1919027814, false).toInt() <= 65537) 65536
                    else 65537
                )
        )
    }
}
