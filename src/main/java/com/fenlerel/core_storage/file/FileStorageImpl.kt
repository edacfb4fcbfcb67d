/*
 * Implements file storage on Android with two ways of addressing files. Text reads and writes and
 * deleteFilename resolve the name inside the app's private files directory through Context. Bitmap
 * reads and writes treat the name as a file path, and deleteFile takes a File directly. Reads turn
 * failures into null, and bitmap writes log I/O failures instead of throwing.
 */
package com.fenlerel.core_storage.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class FileStorageImpl(private val context: Context): FileStorage {
    @Throws(IOException::class)
    override suspend fun write(data: String, filename: String): Boolean {
        return try {
            // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
            val outputStreamWriter =
                OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
            true
        } catch (e: Error) {
            false
        }
    }

    override suspend fun writeBitmap(
        image: Bitmap,
        filename: String,
        format: Bitmap.CompressFormat
    ) {
        // Parent directories must exist first, or FileOutputStream fails with
        // FileNotFoundException.
        createDirectory(filename)

        var out: FileOutputStream? = null
        try {
            val file = File(filename)
            out = FileOutputStream(file)
            // Quality is fixed at 90 for lossy formats such as JPEG; PNG ignores the quality
            // value.
            image.compress(format, 90, out)
            out.close()
        } catch (e: FileNotFoundException) {
            Log.d("IMAGE", "File not found: ${e.localizedMessage}")
        } catch (e: IOException) {
            Log.d("IMAGE", "Error accessing file: ${e.localizedMessage}")
        } finally {
            try {
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun readFromFile(filename: String): String? {
        try {
            // A missing file makes openFileInput throw FileNotFoundException, which the catch
            // below turns into null.
            val inputStream: InputStream? = context.openFileInput(filename)

            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()

                // The assignment inside also stores each line; readLine gives null at end of
                // stream, which ends the loop.
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString)
                }

                inputStream.close()
                return stringBuilder.toString()
            }
        } catch (e: Exception) {
            System.out.println(e)
            return null
        }
        return null
    }

    override suspend fun readBitmap(filename: String): Bitmap? {
        var b: Bitmap? = null
        try {
            val file = File(filename)
            // use closes the stream; decodeStream gives null for data it cannot decode, so null
            // covers both unreadable and undecodable files.
            b = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            return null
        }
        return b
    }

    override suspend fun deleteFilename(filename: String) {
        try {
            // The name is resolved in the app's private files directory; a missing file makes
            // deleteFile return false rather than throw.
            context.deleteFile(filename)
        } catch (e: Exception) {
            Log.d("DELETE", "failed to delete filename: $filename: ${e.message}")
        }
    }

    override suspend fun deleteFile(file: File) {
        // An absent file leaves nothing to delete, so the method returns without doing anything.
        if (!file.exists()) return
        file.delete()
    }

    // Creates the parent directory of the given file path if it is missing
    private fun createDirectory(filename: String) {
        // A bare name such as "photo.jpg" has no parent, so nothing is created; for
        // "/x/y/photo.jpg", mkdirs makes both x and y if they are missing.
        val folder = File(filename).parentFile
        if (folder != null && !folder.exists()) {
            folder.mkdirs()
        }
    }
}
