/*
 * Lists the kinds of franchise image and gives each one a bitmap compression format and a string
 * key.
 */
package com.fenlerel.game_domain.model.franchise

import android.graphics.Bitmap

enum class FranchiseImageType {
    LOGO_WIDE,
    LOGO_RECT,
    ARTWORK_PORTRAIT,
    ARTWORK_LANDSCAPE;

    /**
     * Logos are compressed as PNG and artwork as JPEG. Each new constant needs its own branch in
     * this when.
     */
    val compressFormat: Bitmap.CompressFormat
        get() = when (this) {
            LOGO_WIDE -> Bitmap.CompressFormat.PNG
            LOGO_RECT -> Bitmap.CompressFormat.PNG
            ARTWORK_PORTRAIT -> Bitmap.CompressFormat.JPEG
            ARTWORK_LANDSCAPE -> Bitmap.CompressFormat.JPEG
        }

    /**
     * Gives each constant a lowercase key with hyphens, for example ARTWORK_PORTRAIT gives
     * artwork-portrait.
     */
    fun key(): String {
        return when (this) {
            LOGO_WIDE -> "logo-wide"
            LOGO_RECT -> "logo-rect"
            ARTWORK_PORTRAIT -> "artwork-portrait"
            ARTWORK_LANDSCAPE -> "artwork-landscape"
        }
    }
}
