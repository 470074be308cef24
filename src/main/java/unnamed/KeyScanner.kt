package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import com.ralvivo.perhour.CaptureActivity
import com.ralvivo.perhour.Parts
import org.json.JSONObject
import java.io.File

class KeyScanner {

    lateinit var launcher: ActivityResultLauncher<Intent>

    fun register(activity: ComponentActivity, callback: (String) -> Unit) {
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val key = if (data != null) {
                    val args = arrayOfNulls<Any>(1)
                    args[0] = "perhour_key"
                    (DispatchTable.dispatch(data, DispatchTable.GET_STRING_EXTRA, args) as String?) ?: ""
                } else {
                    ""
                }
                callback(buildKeyPayload(activity, key = key))
            }
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    fun startScan(activity: ComponentActivity, key: String) {
        // A blank key, or one of the known part keys, may be scanned
        val isKnownKey = if (key.isBlank()) {
            true
        } else {
            val parts = Parts.values()
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
            val keys = ArrayList<String>(parts.size)
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
            var index = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0
            val length = parts.size
            while (index < length) {
                val part = parts[index]
                Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
                val partKey = part.key
                val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false)) > 0) 1 else 0)
                addArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0] = partKey
                DispatchTable.dispatch(keys, DispatchTable.LIST_ADD, addArgs) as Boolean
                index++
            }
            val containsArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false)) > 0) 1 else 0)
            containsArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0] = key
            DispatchTable.dispatch(keys, DispatchTable.LIST_CONTAINS, containsArgs) as Boolean
        }
        val check = if (isKnownKey) {
            Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1
        }
        if (check) {
            val intent = Intent(activity, CaptureActivity::class.java)
            val extraName = StringDecoder.decode(byteArrayOf(), 756130059, -431013054, -2146907300, false)
            val extraValue = if (key.isBlank()) StringDecoder.decode(1981971646, byteArrayOf(), -896707596, false) else key
            val launchIntent = InvokeTable.dispatch(intent, InvokeTable.PUT_EXTRA, arrayOf<Any?>(extraName, extraValue)) as Intent
            launcher.launch(launchIntent)
        } else {
            AppLogger.instance.log(StringDecoder.decode(1242120073, byteArrayOf(), 1883283933, 241989971, 503413605, false), "invalid key = $key")
        }
    }

    fun clearCache(context: Context): Unit {
        val directory = File(
            DispatchTable.dispatch(context, DispatchTable.CONTEXT_BASE_DIR, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0)) as File?,
            StringDecoder.decode(207395435, -999910201, byteArrayOf(), -91776974, false)
        )
        if (InvokeTable.dispatch(directory, InvokeTable.FILE_EXISTS, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) <= 1) 0 else 1)) as Boolean) {
            directory.deleteRecursively()
        }
    }

    private fun buildKeyPayload(context: Context, verified: Boolean = true, key: String = "", message: String = ""): String {
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
        Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false))
        val byBootstrapState = JsonBuilder()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
        byBootstrapState.putBoolean(StringDecoder.decode(-85635681, byteArrayOf(), -660100630, 756258725, false), verified)
        byBootstrapState.putString(StringDecoder.decode(1181748227, -1875655288, byteArrayOf(), false), message)
        val builder = StringDecoder.decode(-1786057592, byteArrayOf(), 343720042, 669143719, -425779517, false)
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
        val payloadObject: JSONObject = byBootstrapState.toJsonObject()
        Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false))
        val filesBuilder = JsonBuilder()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
        val parts = Parts.values()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
        var index = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0
        val length = parts.size
        while (index < length) {
            val part = parts[index]
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false))
            if (key == StringDecoder.decode(1981971646, byteArrayOf(), -896707596, false) || key == part.key) {
                filesBuilder.putString(part.key, encodeFileContents(part.getFile(context)))
            }
            index++
        }
        val jsonObject: JSONObject = filesBuilder.toJsonObject()
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(756964781, 1067304058, 1467434265, byteArrayOf(), false)) > 3) 3 else 2)
        args[0] = builder
        args[1] = jsonObject
        InvokeTable.dispatch(payloadObject, InvokeTable.JSON_PUT, args)
        return byBootstrapState.toJsonString()
    }

    // Encoded contents of the file, or a fallback value when the file check fails
    private fun encodeFileContents(file: File): String {
        val byBootstrapState2: String
        if (InvokeTable.dispatch(file, InvokeTable.FILE_EXISTS, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0)) as Boolean) {
            val bytes = file.readBytes()
            val flags = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(756964781, 1067304058, 1467434265, byteArrayOf(), false)) > 1) 2 else 1)
            args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -679950128, -1630855530, -929262730, false)) > 1) 1 else 0] = bytes
            args[if (Integer.parseInt(StringDecoder.decode(-1961903270, -1369417890, byteArrayOf(), 1262204629, false)) <= 0) 0 else 1] = flags
            byBootstrapState2 = InvokeTable.dispatch(null, InvokeTable.ENCODE_TO_STRING, args) as String
        } else {
            byBootstrapState2 = StringDecoder.decode(byteArrayOf(), 1111929186, -1280805630, false)
        }
        return byBootstrapState2
    }
}
