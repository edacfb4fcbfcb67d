/*
 * Gives each game image kind a compression format and a fixed string key; only LOGO is PNG, the
 * other three are JPEG.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import android.graphics.Bitmap

enum class ImageType {
    COVER,
    MAIN_ARTWORK,
    LOGO,
    COVER_ARTWORK;

    fun getCompressFormat(): Bitmap.CompressFormat {
        return when (this) {
            COVER -> Bitmap.CompressFormat.JPEG
            MAIN_ARTWORK -> Bitmap.CompressFormat.JPEG
            COVER_ARTWORK -> Bitmap.CompressFormat.JPEG
            LOGO -> Bitmap.CompressFormat.PNG
        }
    }

    /**
     * Keys are literals not derived from the constant names, so renaming a constant leaves its key
     * unchanged.
     */
    fun key(): String {
        return when (this) {
            COVER -> "gameCover"
            MAIN_ARTWORK -> "artwork_huge"
            COVER_ARTWORK -> "cover_art_med"
            LOGO -> "title_logo_med"
        }
    }
}
