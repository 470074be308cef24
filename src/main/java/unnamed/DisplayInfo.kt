/*
 * Reads the default display's rotation once, at construction, and uses it to choose which Bundle
 * keys supply primaryValue and secondaryValue, so both values stay fixed for the object's
 * lifetime.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Surface
import android.view.WindowManager

public open class DisplayInfo(val context: Context, option: Bundle) {

    private val rotation: Int
    private val portrait: Boolean
    val primaryValue: Int
    val secondaryValue: Int

    init {
        // The service is cast to WindowManager, so a missing or different service throws here.
        context.getSystemService(StringDecryptor.decryptG(1384425180, 1137402008, byteArrayOf(), -817313396, false)).let {
            rotation = (it as WindowManager).defaultDisplay.rotation
        }
        portrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        // Bundle.getInt gives 0 when the chosen key is absent.
        primaryValue = option.getInt(if (portrait) StringDecryptor.decryptC(1171233069, byteArrayOf(), -1758607275, false) else StringDecryptor.decryptB(byteArrayOf(), -1295769753, 994193578, false))
        secondaryValue = option.getInt(if (portrait) StringDecryptor.decryptE(-890912731, 1762985275, byteArrayOf(), false) else StringDecryptor.decryptJ(-607396052, byteArrayOf(), -1584672299, 1455643295, 307643503, false))
    }
}
