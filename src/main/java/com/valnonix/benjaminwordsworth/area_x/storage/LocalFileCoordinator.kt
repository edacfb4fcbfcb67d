/*
 * Reads and writes text and bitmaps as files. Text goes through AppContext's private file storage
 * by bare name, while bitmaps, directories and File deletes use paths as given. Bitmap reads and
 * writes are launched on the IO dispatcher in GlobalScope, so both calls return before the work
 * finishes. readBitmap then delivers its result to the handler on a background thread.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocalFileCoordinator {

     /**
      * Returns true once the text is written, replacing any existing file because of MODE_PRIVATE;
      * an IOException yields false.
      */
     fun write(data: String, filename: String): Boolean {
         return try {
             val stream = AppContext.instance.openFileOutput(filename, Context.MODE_PRIVATE)
             OutputStreamWriter(stream).apply {
                 write(data)
                 close()
             }
             true
         } catch (error: IOException) {
             println("Failed to write to disk")
             false
         }
     }

    fun writeBitmap(image: Bitmap, filename: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) {
        GlobalScope.launch(Dispatchers.IO) {
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(File(filename))
                // Quality 90 applies to JPEG; the quality value is ignored for PNG, which is
                // lossless.
                image.compress(format, 90, fileOutputStream)
                fileOutputStream.close()
                return@launch
            } catch (e: FileNotFoundException) {
                Log.d("IMAGE", "File not found: " + e.localizedMessage)
            } catch (e: IOException) {
                Log.d("IMAGE", "Error accessing file: " + e.localizedMessage)
            } finally  {
                try {
                    fileOutputStream?.close()
                } catch  (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun readFromFile(filename: String) : String? {

        try {
            AppContext.instance.openFileInput(filename)?.let {
                val reader = InputStreamReader(it)
                val bufferedReader = BufferedReader(reader)
                val stringBuilder = StringBuilder()
                // readLine strips line terminators, so the lines are joined with no separators.
                var receiveString = bufferedReader.readLine()

                while (receiveString != null) {
                    stringBuilder.append(receiveString)
                    receiveString = bufferedReader.readLine()
                }

                it.close()
                return stringBuilder.toString()
            }
        } catch (e: Exception) {
            println(e)
        }
        // Any failure, including a missing file, ends here with null.
        return null
    }

    fun readBitmap(filename: String, handler: (image: Bitmap?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val file: File = File(filename)
                // decodeStream returns null for data it cannot decode, so the handler can get null
                // without an exception.
                val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                handler(bitmap)
            } catch (error: Exception) {
                handler(null)
            }
        }
    }


    /**
     * mkdirs also creates any missing parent directories; an existing path, even one that is a
     * file, is left untouched.
     */
    fun createDirectory(filename: String)  {
        val file = File(filename)
        if(!file.exists()) {
            file.mkdirs()
        }
    }


    /**
     * A failed delete is only logged; the caller gets no result.
     */
    fun deleteFile(file: File) {
        if(file.exists()) {
            if(!file.delete()) {
                Log.d("DELETE", "failed to delete file: ${file.path}")
            }
        }
    }


    /**
     * Deletes by bare name from the app's private files directory, unlike deleteFile, which takes
     * any File.
     */
    fun deleteFilename(filename: String) {
        try {
            AppContext.instance.deleteFile(filename)
        } catch (e: Exception) {
            Log.d("DELETE", "failed to delete filename: $filename: ${e.message}")
        }
    }

}
