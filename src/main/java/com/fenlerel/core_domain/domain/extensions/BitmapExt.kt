/*
 * Treats two bitmaps as the same when height, width and allocation size match, without comparing
 * pixels; null gives false.
 */
package com.fenlerel.core_domain.domain.extensions

import android.graphics.Bitmap

fun Bitmap.isTheSameAs(bitmap: Bitmap?): Boolean =
    bitmap?.let {
       it.height == height &&
       it.width == width &&
       it.allocationByteCount == allocationByteCount
    } ?: false
