/*
 * Offers two ways to write text: writeToFile writes into the app's private files directory through
 * AppContext and only logs an IOException, while writeString writes to the given path and lets
 * IOException reach the caller.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import android.content.Context
import android.util.Log

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter

object FileManagerWrapper {

    fun writeToFile(data: String, fileName: String) {
        try {
            val outputStreamWriter = OutputStreamWriter(
                AppContext.instance.openFileOutput(fileName, Context.MODE_PRIVATE)
            )
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        }
        catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    @Throws(IOException::class)
    fun writeString (text: String, fileName: String) {
        // A relative fileName resolves against the process working directory, not the app's files
        // directory.
        File(fileName).writeText(text)
    }
}
