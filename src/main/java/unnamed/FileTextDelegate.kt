package unnamed

import java.io.File
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String property kept as the plain text of [file] ("" while the file is missing). */
class FileTextDelegate(private val file: File) : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        if (file.exists()) file.readText() else ""

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        file.parentFile?.mkdirs()
        file.writeText(value)
    }
}
