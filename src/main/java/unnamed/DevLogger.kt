/*
 * Keeps a per-session developer log on disk and, optionally, in a message stream. start prepares a
 * directory, points logFile at the session file named by Clock, prunes old files and registers the
 * object with LogHub and with its receiver; stop undoes both registrations and deletes the dev_log
 * directory. Each AttributeSink setter, while DebugFlags is enabled, formats one timestamped line,
 * appends it to logFile and sends it to logFlow, skipping whichever is null. listLogFiles,
 * exportLogs and copyToDownloads read the stored files back out, copying them into a dev_log
 * folder under the directory looked up with Environment.DIRECTORY_DOWNLOADS.
 */
package unnamed

import android.content.Context
import android.os.Environment
import com.ralvivo.browsermode.BrReceiver
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow

object DevLogger : AttributeSink {
    /**
     * Null until initLogFile runs from start or stopAndClear; while it is null the setters write
     * nothing to disk.
     */
    var logFile: File? = null
    /**
     * Stays null until getOrCreateLogFlow is first called, so lines logged before that reach only
     * the file.
     */
    var logFlow: MessageBus? = null

    /**
     * Registered in start and unregistered in stop, so the two calls must be paired with the same
     * context.
     */
    val receiver = BrReceiver()

    private fun ensureDirs(context: Context) {
        val logDir = File(
            MethodInvoker.invokeByCode(context, MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File,
            StringDecoder.decodeBytesFirst(byteArrayOf(),-178682931,966766693,-43997111,false)
        )
        // MKDIRS_METHOD is called only when IS_DIRECTORY_METHOD reports false, so an existing
        // directory is left alone; the Boolean it returns is discarded.
        if (!(MethodInvoker.invokeByCode(logDir as File, MethodInvoker.IS_DIRECTORY_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as Boolean)) {
            MethodInvoker.invokeByCode(logDir, MethodInvoker.MKDIRS_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as Boolean
        }
    }

    private fun initLogFile(context: Context) {
        val baseDir = MethodInvoker.invokeByCode(MethodInvoker.invokeByCode(context, MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File, MethodInvoker.ABSOLUTE_PATH_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as String
        // Only the File object is built here; appendText in the setters creates the file on first
        // write, which needs the dev_log parent directory to exist already.
        val sessionFile = File("$baseDir/dev_log", Clock.getSessionFileName())
        logFile = sessionFile
    }

    private fun clearLogs(context: Context) {
        val baseDir = File(
            (MethodInvoker.invokeByCode(
                MethodInvoker.invokeByCode(context, MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File,
                MethodInvoker.ABSOLUTE_PATH_METHOD,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)
            ) as String) + "/dev_log"
        )
        // Removes the whole dev_log tree, including the session file that logFile still points to.
        if (baseDir.exists()) baseDir.deleteRecursively()
    }

    // Drops log files last modified more than 14 days ago
    private fun cleanOldLogs(context: Context) {
        val baseDir = File(
            (MethodInvoker.invokeByCode(
                MethodInvoker.invokeByCode(context, MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File,
                MethodInvoker.ABSOLUTE_PATH_METHOD,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)
            ) as String) + "/dev_log"
        )
        val today = toEpochDay(System.currentTimeMillis())

        // listFiles returns null when the directory is missing, in which case nothing is deleted.
        baseDir.listFiles()?.forEach { file ->
            val fileDay = toEpochDay(file.lastModified())
            // Compares whole day numbers from toEpochDay: with today at 20000, a file from day
            // 19985 (difference 15) is deleted, while one from day 19986 (difference 14) is kept.
            if (today - fileDay > 14L) {
                file.delete()
            }
        }
    }

    /**
     * Order matters: logFile is set before LogHub registration, so entries delivered right after
     * registering already have a file to go to.
     */
    fun start(context: Context) {
        ensureDirs(context)
        initLogFile(context)
        cleanOldLogs(context)

        LogHub.register(this) // реєструємо sink

        receiver.register(context)
    }

    fun stop(context: Context) {
        LogHub.unregister(this) // відписка від sink
        receiver.unregister(context)
        clearLogs(context)
    }

    // set ---------------------------------------------------------


    override fun setAttribute(key: String, value: Any?) {
        // All five setters share this body: the time from Clock.getCurrentTime() is prepended with
        // no separator, then key and value are joined by one space, so key "url" with a null value
        // gives the time, then "url null", then a newline.
        if (DebugFlags.isEnabled()) {
            val message = "${Clock.getCurrentTime()}$key $value\n"
            logFile?.appendText(message)
            logFlow?.sendMessage(message)
        }
    }

    /**
     * Same format and destinations as setAttribute; the setter's name is not written, so entries
     * from different setters cannot be told apart in the log.
     */
    override fun setExtra(key: String, value: Any?) {
        if (DebugFlags.isEnabled()) {
            val message = "${Clock.getCurrentTime()}$key $value\n"
            logFile?.appendText(message)
            logFlow?.sendMessage(message)
        }
    }

    override fun setMetadata(key: String, value: Any?) {
        if (DebugFlags.isEnabled()) {
            val message = "${Clock.getCurrentTime()}$key $value\n"
            logFile?.appendText(message)
            logFlow?.sendMessage(message)
        }
    }

    override fun setTag(key: String, value: Any?) {
        if (DebugFlags.isEnabled()) {
            val message = "${Clock.getCurrentTime()}$key $value\n"
            logFile?.appendText(message)
            logFlow?.sendMessage(message)
        }
    }

    override fun setOption(key: String, value: Any?) {
        if (DebugFlags.isEnabled()) {
            val message = "${Clock.getCurrentTime()}$key $value\n"
            logFile?.appendText(message)
            logFlow?.sendMessage(message)
        }
    }

    /**
     * Returns the listing of a directory named by StringDecoder under the FILES_DIR_METHOD
     * directory, or an arrayOfNulls fallback when that path is not a readable directory or its
     * listing is null.
     */
    fun listLogFiles(context: Context): Array<File?> {
        val baseDir = File(MethodInvoker.invokeByCode(context,
            MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File,
            StringDecoder.decodeSplitKey(217489564, byteArrayOf(),-205241213,false)
        )
        if (!(MethodInvoker.invokeByCode(baseDir, MethodInvoker.IS_DIRECTORY_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as Boolean) ||
            !(ReflectiveCallDispatcher.invokeByCode(baseDir, ReflectiveCallDispatcher.CAN_READ_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as Boolean)) return arrayOfNulls<File>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)
        return ReflectiveCallDispatcher.invokeByCode(baseDir, ReflectiveCallDispatcher.LIST_FILES_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as Array<File?>?
            ?: arrayOfNulls<File>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)
    }

    // Re-opens the session log file when the current one no longer matches the session file name
    fun stopAndClear(context: Context) {
        // Copying the property to a local lets the null check and the name comparison act on the
        // same File.
        val file = logFile
        if (file != null) {
            // Only logFile is reassigned; files already on disk are not touched.
            if ((MethodInvoker.invokeByCode(file, MethodInvoker.NAME_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as String?) != Clock.getSessionFileName()) {
                initLogFile(context)
            }
        }
    }

    fun copyToDownloads(file: File) {
        // Builds the argument array for EXTERNAL_PUBLIC_DIR_METHOD, which is invoked with a null
        // receiver and gets Environment.DIRECTORY_DOWNLOADS as its argument.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTrailingKey(-1591098002,-2022258604,278139658, byteArrayOf(23),-1642841828,false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0] = Environment.DIRECTORY_DOWNLOADS
        val publicDownloads = MethodInvoker.invokeByCode(
            null, MethodInvoker.EXTERNAL_PUBLIC_DIR_METHOD,
            args
        ) as File
        val downloadDir = File((MethodInvoker.invokeByCode(publicDownloads, MethodInvoker.ABSOLUTE_PATH_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as String) + "/dev_log")
        if (!downloadDir.exists()) {
            // mkdir creates only the last path level, so this depends on the public directory
            // already existing.
            downloadDir.mkdir()
        }

        var destFile = File(downloadDir, file.name)

        // An existing writable copy is deleted first because copyTo does not overwrite by default
        // and would throw.
        if (destFile.exists() && destFile.canWrite()) {
            destFile.delete()

        } else if (destFile.exists() && !destFile.canWrite()) {
            // A read-only existing copy is kept and a new name is used: session.log copied when
            // the clock ends in 123456 ms becomes session_3456.txt; copyTo still throws if that
            // name is also taken.
            val newName = file.nameWithoutExtension + "_" + (System.currentTimeMillis() % 10000)
            destFile = File(downloadDir, newName + ".txt")

        }

        file.copyTo(destFile)
    }


    fun exportLogs(context: Context) {
        val baseDir = File((MethodInvoker.invokeByCode(
            MethodInvoker.invokeByCode(context, MethodInvoker.FILES_DIR_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as File,
            MethodInvoker.ABSOLUTE_PATH_METHOD, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1248664776,-1317530394,-1515465021, byteArrayOf(),false)) > 1) 1 else 0)) as String) + "/dev_log"
        )
        if (!baseDir.exists() || !baseDir.isDirectory) return

        // Each entry is passed to copyToDownloads in listing order; an exception from one copy
        // stops the remaining ones.
        baseDir.listFiles()?.forEach { file -> copyToDownloads(file) }
    }

    fun getOrCreateLogFlow(): MessageBus {
        if (logFlow == null) {
            // MutableSharedFlow() with default settings keeps no replay, so collectors see only
            // lines sent after they start collecting.
            logFlow = MessageBus(
                MutableSharedFlow()
            )
        }
        return logFlow!!
    }
}
