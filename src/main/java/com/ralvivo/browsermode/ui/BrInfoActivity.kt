/*
 * Shows device, app and token details on one screen and lets the user copy the messaging push
 * token. onCreate inflates the binding, fills labels from Build, the network interfaces, the
 * package info and the companion settings, then calls getPushToken. Tokens from the two companion
 * providers are passed through tokenNormalizer, parsed as a JSON string map, have two epoch-second
 * fields turned into formatted dates, and are flattened into label text.
 */
package com.ralvivo.browsermode.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Enumeration

import unnamed.PedometerLayoutBinding
import unnamed.STLaxm
import unnamed.setStatusBarColor

class BrInfoActivity : AppCompatActivity() {

    /**
     * Process-wide state read once in onCreate, so it must be set before the activity is created;
     * changes made later do not refresh an open screen.
     */
    companion object TokenSettings {
        var statusText = ""
        var firstTokenProvider: (() -> String?)? = null
        var secondTokenProvider: (() -> String?)? = null
        var tokenNormalizer: ((String) -> String?)? = null
    }

    lateinit var binding: PedometerLayoutBinding

    // d is in seconds since the epoch
    private fun convertingDate(d: Long): String {
        // The input is scaled from seconds to the milliseconds Date expects, e.g. 1_700_000_000
        // becomes 1_700_000_000_000.
        val date = Date(d * 1000)
        val format = SimpleDateFormat(STLaxm.STLaya(797000933, byteArrayOf(), 333533939, false))
        return format.format(date)
    }

    private fun getLocalIpAddress(): String? {
        try {
            val networkInterfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val inetAddresses: Enumeration<InetAddress> = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    // Returns the first non-loopback IPv4 address in enumeration order and skips
                    // IPv6 addresses; the result is null when none exists or enumeration throws
                    // SocketException.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getPushToken() {
        var pushToken = STLaxm.STLaye(-1145264002, 1133927517, byteArrayOf(), 1458769171, false)
        // The token arrives asynchronously, so the label is filled later and a failed task leaves
        // both the label and pushToken unchanged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val token = task.result
                pushToken = token ?: ""
                binding.label3.text = pushToken
            })
        // The click lambda captures the pushToken variable rather than its value, so a tap copies
        // the latest token, or the initial value if the task has not finished or failed.
        binding.actionButton.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("device push token", pushToken)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "푸시토큰 복사 완료", Toast.LENGTH_SHORT).show()
        }
    }

    // Converts two epoch-second entries of the decoded token map to dates and flattens the map into display text
    private fun normalizationToken(token: String): String {
        // Yields null when no normalizer is set or it returns null, which sends control to the
        // fallback at the end.
        val self = tokenNormalizer?.let { self ->
            self(token)?.let { self2 ->
                val gson = Gson()
                val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
                // The cast is unchecked and holds only because generics are erased; all keys and
                // values are still Strings.
                val self3 = gson.fromJson(self2, typeToken) as HashMap<Any, Any>
                val key = STLaxm.STLayf(1037188926, 1799907163, -1927600737, byteArrayOf(), false)
                // The decoded JSON must contain this key with a decimal string; a missing key or a
                // non-numeric value makes the cast or toLong throw.
                val value = self3[key] as String
                var value2 = value.toLong()
                var dat = convertingDate(value2)
                key.also { self3.put(it, dat) }
                val key2 = STLaxm.STLayi(490043047, -199338260, byteArrayOf(), 112910078, -694881085, false)
                val value3 = self3[key2] as String
                value2 = value3.toLong()
                dat = convertingDate(value2)
                key2.also { self3.put(it, dat) }
                // HashMap.toString gives "{key=value, ...}" with entries in hash order, which the
                // Regex and two literal, case-sensitive replacements then rewrite.
                val result = self3.toString()
                Regex(STLaxm.STLaya(-304384370, byteArrayOf(), -1788836065, false))
                    .replace(result, STLaxm.STLaye(-1145264002, 1133927517, byteArrayOf(), 1458769171, false))
                    .replace(
                        STLaxm.STLayk(1690354376, -1137301208, 1263890421, -1282787368, byteArrayOf(), false),
                        STLaxm.STLayc(byteArrayOf(), 642878680, 13714809, -1736204251, false),
                        false
                    )
                    .replace(
                        STLaxm.STLayi(-2092847322, 1192951759, byteArrayOf(), -1520393507, -1854753411, false),
                        STLaxm.STLaye(566514599, -1547518112, byteArrayOf(), -1423064926, false),
                        false
                    )
            }
        }
        // The same fallback value as the initial pushToken and the defaults in onCreate.
        return self ?: STLaxm.STLaye(-1145264002, 1133927517, byteArrayOf(), 1458769171, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PedometerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(-1)
        val firstToken = firstTokenProvider?.invoke()
            ?: STLaxm.STLaye(-1145264002, 1133927517, byteArrayOf(), 1458769171, false)
        val secondToken = secondTokenProvider?.invoke()
            ?: STLaxm.STLaye(-1145264002, 1133927517, byteArrayOf(), 1458769171, false)
        binding.run {
            iconImage.setOnClickListener {
                finish()
            }
            label7.text = "${Build.MODEL}  (${Build.MANUFACTURER.uppercase()})"
            label9.text = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
            // A null from getLocalIpAddress is passed straight to the label.
            label5.text = getLocalIpAddress()
            label13.text = packageManager.getPackageInfo(packageName, 0).run {
                "$versionName ($versionCode)"
            }
            label14.text = statusText
            // Blank or missing tokens leave the label with its layout text, so normalizationToken
            // only ever sees non-blank input.
            if (firstToken.isNotBlank()) {
                label1.text =  normalizationToken(firstToken)
            }
            if (secondToken.isNotBlank()) {
                label11.text =  normalizationToken(secondToken)
            }
        }
        // Must run after the binding is set, because it writes to label3 and attaches the copy
        // button's listener.
        getPushToken()

    }


    override fun onPause() {
        super.onPause()
        // Passing zero for both animations suppresses the transition animation when the screen
        // leaves the foreground.
        overridePendingTransition(0, 0)
    }


}
