package com.valnonix.benjaminwordsworth.area_x.extensions

import android.graphics.Bitmap
import java.nio.ByteBuffer
import kotlin.math.roundToInt

/**
 * Keeps the aspect ratio with height = width / (w / h). For example, a 100x50 bitmap resized to
 * width 200 becomes 200x100. Filtering is off.
 */
fun Bitmap.resizeByWidth(width: Int): Bitmap{
    return Bitmap.createScaledBitmap(this, width, (width / (this.width.toFloat() / this.height.toFloat())).roundToInt(), false)
}

/**
 * Returns the raw pixels in the bitmap's own config, byteCount bytes long, with no header or
 * compression.
 */
fun Bitmap.convertToByteArray(): ByteArray{
    val bytes: Int = this.byteCount

    val buffer = ByteBuffer.allocate(bytes) //Create a new buffer
    val array = ByteArray(bytes) //Create a new array with size of bytes

    this.copyPixelsToBuffer(buffer) //Move the byte data to the buffer

    // The copy leaves the position at the end, so it is reset to 0 before reading into the array.
    buffer.rewind()
    buffer.get(array)

    return array
}
