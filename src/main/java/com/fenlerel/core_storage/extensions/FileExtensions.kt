/*
 * Compresses a bitmap straight into this file, creating or overwriting it, and closes the stream
 * even if compression throws.
 */
package com.fenlerel.core_storage.extensions

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}
