/*
 * Reads a whole file into a selectable TextView inside a ScrollView and shows it in a dialog
 * titled with the file name.
 */
package com.ralvivo.browsermode.ui

import android.app.Activity
import android.app.AlertDialog
import android.widget.ScrollView
import android.widget.TextView
import java.io.File

/** Shows a log file's text in a scrolling dialog over the activity. */
object FileViewer {
    fun startViewer(activity: Activity, path: String) {
        val file = File(path)
        val text = TextView(activity).apply {
            // readText loads the entire file as UTF-8 on the calling thread and throws if the path
            // cannot be read.
            text = file.readText()
            setTextIsSelectable(true)
        }
        AlertDialog.Builder(activity)
            .setTitle(file.name)
            .setView(ScrollView(activity).apply { addView(text) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
