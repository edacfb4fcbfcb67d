/*
 * Stores the cover bitmap in the view model, then shows it.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap

fun GameActivity.updateCover(bitmap: Bitmap) {
    viewModel.cover = bitmap
    coverImageView.setImageBitmap(bitmap)
}
