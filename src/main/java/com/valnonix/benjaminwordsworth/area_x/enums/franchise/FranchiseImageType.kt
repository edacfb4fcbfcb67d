/*
 * Gives each franchise image kind a bitmap compression format and a fixed string key, with logos
 * kept as PNG and artwork as JPEG.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.franchise

import android.graphics.Bitmap

enum class FranchiseImageType {
    LOGO_WIDE,
    LOGO_RECT,
    ARTWORK_PORTRAIT,
    ARTWORK_LANDSCAPE;

    /**
     * Both when blocks are exhaustive, so a new constant fails to compile until it is handled here
     * and in key().
     */
    fun getCompressFormat(): Bitmap.CompressFormat {
        return when (this) {
            LOGO_WIDE -> Bitmap.CompressFormat.PNG
            LOGO_RECT -> Bitmap.CompressFormat.PNG
            ARTWORK_PORTRAIT -> Bitmap.CompressFormat.JPEG
            ARTWORK_LANDSCAPE -> Bitmap.CompressFormat.JPEG
        }
    }

    fun key(): String {
        return when (this) {
            LOGO_WIDE -> "logo-wide"
            LOGO_RECT -> "logo-rect"
            ARTWORK_PORTRAIT -> "artwork-portrait"
            ARTWORK_LANDSCAPE -> "artwork-landscape"
        }
    }
}
