/*
 * Suspending contract for app file storage: text reads and writes by file name, bitmap reads and
 * writes, and deletes by name or by File, with JPEG as the default bitmap format.
 */
package com.fenlerel.core_storage.file

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

interface FileStorage {
    suspend fun deleteFile(file: File)
    suspend fun deleteFilename(filename: String)
    suspend fun readBitmap(filename: String): Bitmap?
    suspend fun readFromFile(filename: String): String?
    @Throws(IOException::class)
    suspend fun write(data: String, filename: String): Boolean
    suspend fun writeBitmap(
        image: Bitmap,
        filename: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    )
}
