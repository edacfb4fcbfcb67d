/*
 * Puts a non-null bitmap into the activity's artwork image view.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap

fun GameActivity.updateArtwork(bitmap: Bitmap?) {
    bitmap?.let {
        artworkImageView.setImageBitmap(bitmap)
    }
}
