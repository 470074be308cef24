/*
 * Keeps the text reader's pages and font size in Compose state. loadFile fills allPages from a
 * file or getPreviews, filterPages narrows it by a query, and both publish through updatePages.
 */
package com.ralvivo.browsermode.explorer.ui.textreader

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import java.io.File

import unnamed.getPreviews
import unnamed.StringDecryptor
import unnamed.filterByPattern

/**
 * ViewModel for the TextReader screen.
 */
class TextReaderScreenViewModel : ViewModel() {
    /**
     * Always holds the unfiltered pages, so each query filters the full set and earlier queries
     * never compound.
     */
    var allPages: List<String> = emptyList()
    private val pagesState = mutableStateOf<List<String>>(emptyList())
    val pages: List<String>
        get() = pagesState.value

    fun loadFile(filePath: String?) {

        // A null path falls back to getPreviews(); otherwise the file text is split on the
        // delimiter returned by StringDecryptor.decrypt.
        val content = try {
            filePath?.let {
                File(it).readText()
                    .split(
                        StringDecryptor.decrypt(
                            -1496973047, -1554998628, -274216757,
                            byteArrayOf(28),
                            -1341593725, false,
                        ),
                    )
            } ?: getPreviews()
        } catch (e: Throwable) {
            // Any failure while reading or splitting ends in an empty page list instead of
            // propagating.
            null
        }
        allPages = content ?: emptyList()
        updatePages(allPages)
    }


    private val fontSizeState = mutableStateOf(12f)
    val fontSize: Float
        get() = fontSizeState.value

    fun filterPages(query: String) {
        val filtered = allPages.filterByPattern(query)

        updatePages(filtered)
    }

    private fun updatePages(newPages: List<String>) {
        pagesState.value = newPages
    }

    private fun setFontSize(size: Float) {
        fontSizeState.value = size
    }

    /**
     * Each call moves the size by one step from its starting 12.
     */
    fun increaseFontSize() {
        setFontSize(fontSize + 1f)
    }
    fun decreaseFontSize() {
        setFontSize(fontSize - 1f)
    }
}
