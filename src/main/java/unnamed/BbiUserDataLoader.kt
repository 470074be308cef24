/*
 * Reads every file in the user directory returned by getUserDir and decodes each one's text into a
 * BbiUserData. The results come back in the order the directory listing gives them.
 */
package unnamed

import android.content.Context

import com.ralvivo.data.repository.bbi.model.BbiUserData

import java.io.File

fun TripTracker.loadUserData(context: Context): List<BbiUserData>
{
    val userDir = getUserDir(context)
    val userData = ArrayList<BbiUserData>()
    // The directory is listed reflectively with an empty argument array. A null listing skips the
    // loop and leaves the returned list empty.
    val files = ReflectiveInvoker.invoke(
        userDir,
        ReflectiveInvoker.opListFiles,
        arrayOfNulls<Any>(if ("0".toInt() > 1) 1 else 0)
    ) as Array<File?>?
    if (files != null)
    {
        "0".toInt()
        // The condition is false, so the walk starts at index 0, visits each entry once and passes
        // over null entries.
        var index = if ("0".toInt() > 1)
        {
            1
        }
        else
        {
            0
        }
        while (index < files.size)
        {
            val file = files[index]
            "0".toInt()
            if (file != null)
            {
                "0".toInt()
                // Files that cannot be read or parsed are skipped.
                runCatching {
                    "0".toInt()
                    // The file is read whole and decoded with the shared serialization instance,
                    // so one bad file only drops that file's entry.
                    userData.add(serialization.decodeFromString(BbiUserData.serializer(), file.readText()))
                }
            }
            index++
        }
    }
    return userData
}
