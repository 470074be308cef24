package unnamed

import android.content.Context
import java.io.File
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String property kept encrypted in [file] ("" while the file is missing or unreadable). */
class FileStringDelegate(private val context: Context, private val file: File) : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        if (file.exists()) EncryptedFileHelper.readEncryptedText(context, file).getOrDefault("") else ""

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        file.parentFile?.mkdirs()
        EncryptedFileHelper.writeEncryptedText(context, file, value)
    }
}
