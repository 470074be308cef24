/*
 * Lists a folder's entries and publishes them as Compose state for the viewer. loadFiles collects
 * the non-null entries under a path, then puts every entry of whichever kind, directory or not,
 * appears first ahead of the other kind, keeping listing order within each kind, and writes the
 * result through files into filesState so readers recompose.
 */
package com.ralvivo.browsermode.explorer.ui.folderviewer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import unnamed.EncodedStrings

class FolderViewerViewModel : ViewModel() {
  val filesState: MutableState<List<File>> = mutableStateOf(emptyList())

  var files: List<File>
    get() {
      EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
      return filesState.value
    }
    private set(value) {
      EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
      filesState.value = value
    }

  fun loadFiles(path: String?) {
    // A null path or any thrown exception ends as an empty list through getOrNull.
    files = runCatching {
      EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
      path?.let { currentPath ->
        EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
        val file = File(currentPath)
        val rawList = mutableListOf<File>()
        EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
        // listFiles gives null for a non-directory or unreadable path, which leaves rawList and
        // the result empty.
        file.listFiles()?.let {
          EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
          // When that call's result exceeds 1, the first listed entry is skipped, so three listed
          // entries yield two.
          val startIndex =
            if (EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt() > 1) 1 else 0
          for (i in startIndex until it.size) {
            EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
            it[i]?.let { file -> rawList.add(file) }
          }
        }

        EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
        // Grouped by whether each entry is a directory, in the order each kind first appears
        val groups = LinkedHashMap<Boolean, MutableList<File>>()
        EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()

        rawList.forEach { file ->
          EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
          val isDirectory = file.isDirectory
          EncodedStrings.decode(1092562696, 340827927, 960917600, byteArrayOf(-44), false).toInt()
          groups.getOrPut(isDirectory) { ArrayList() }.add(file)
        }

        // With [a.txt, dir1, b.txt] this gives [a.txt, b.txt, dir1], since a plain file appears
        // first.
        groups.values.flatten()

      }
    }.getOrNull() ?: emptyList()
  }
}
