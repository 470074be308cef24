/*
 * On a BbiService that is neither tracking nor reporting, scans the trip directory and, in a
 * coroutine on the service scope, visits each file. Depending on a computed flag and the file
 * name, it either gzips the file and uploads it, deleting it only if the upload succeeds, or
 * deletes it without uploading. It counts sent and deleted files, then logs one event with those
 * counts and the flag. Failures are caught per file, so one bad file does not stop the loop.
 */
package unnamed

import com.ralvivo.bbi.service.BbiService
import kotlinx.coroutines.launch

fun BbiService.handleLocalData() {
    // Returns before listing anything, and so launches no coroutine, while tracking or reporting
    // is active.
    if (isTracking || reporting) return
    runCatching {
        val localFiles = PATHS.tripDirectory(this).listFiles()
        // listFiles gives null for a non-directory or an I/O error, so null and empty both mean
        // nothing to do.
        if (localFiles?.isNotEmpty() == true) {
            serviceScope.launch {
                val service = this@handleLocalData
                val currentLastTripId = repository.lastTripTag()
                // Whether matching local files may be uploaded; all other files are deleted.
                val ema = if ((if (currentLastTripId.isNotBlank()) Integer.parseInt(STLaxm.STLaya(373424931, byteArrayOf(45), 13631248, false)) > 0 else Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false)) > 1) &&
                    currentLastTripId != STLaxm.STLayb(1022526863, -797139256, byteArrayOf(), false)
                ) Integer.parseInt(STLaxm.STLaya(373424931, byteArrayOf(45), 13631248, false)) > 0 else Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false)) > 1
                
                var sentCount = 0
                var deletedCount = 0
                val totalFiles = localFiles.size
                
                Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false))
                // When the start is 1, the first listed entry is neither sent, deleted nor
                // counted, though totalFiles still includes it. For example, with 5 files, 2 sent
                // and 2 deleted, the log reads 2-2/5.
                val startIndex = if (Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false)) > 1) 1 else 0
                for (i in startIndex until totalFiles) {
                    val file = localFiles[i]
                    Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false))
                    // An exception while reading, compressing or sending leaves the file on disk
                    // and uncounted, and the loop moves on.
                    runCatching {
                        Integer.parseInt(STLaxm.STLayc(byteArrayOf(), -1964123126, -824832152, -2002176430, false))
                        if (ema) {
                            val suffix = STLaxm.STLayg(byteArrayOf(), 1907753975, -482390588, 1803639462, -1325635324, false)
                            val ignoreCase = Integer.parseInt(STLaxm.STLayc(byteArrayOf(-20), -1964123126, -824832152, -2002176430, false)) > 1
                            if (file.name.endsWith(suffix, if (Integer.parseInt(STLaxm.STLaxz(byteArrayOf(-37), -69096568, -45247417, false)) > 1) false else ignoreCase)) {
                                val bytes = GzipUtil.gzipUtf8(file.readText())
                                val isSuccess = service.reportBbiTripData(bytes)
                                
                                // A failed upload skips the delete below, so the file stays for a
                                // later call.
                                if (isSuccess) {
                                    Logger.log(STLaxm.STLayh(1339475694, byteArrayOf(), 747196767, 1077933854, 1918423822, false), "send local data (${file.name})")
                                    file.delete()
                                    sentCount++
                                }
                                return@runCatching
                            }
                        }
                        // Reached when uploading is off or the name lacks the suffix.
                        Logger.log(STLaxm.STLayh(1339475694, byteArrayOf(), 747196767, 1077933854, 1918423822, false), "delete temp file (${file.name})")
                        file.delete()
                        deletedCount++
                    }
                }
                
                logBbiEvent(service,
                    "handle local data ($sentCount-$deletedCount/$totalFiles)",
                    userData.ctmno,
                    userData.accountId,
                    extraData = mapOf(STLaxm.STLayi(-1757738694, 2019048746, byteArrayOf(), 862864841, -844099135, false) to ema))
            }
        }
    }
}
