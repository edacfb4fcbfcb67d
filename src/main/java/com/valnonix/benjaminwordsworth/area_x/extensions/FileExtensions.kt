/*
 * Compresses a bitmap into this file, replacing its contents; use closes the stream even on
 * failure.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import android.graphics.Bitmap
import java.io.File

fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}
